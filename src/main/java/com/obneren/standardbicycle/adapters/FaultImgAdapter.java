/*
 * Shows fault photos from a list of image URLs, followed by an extra placeholder slot until the
 * list holds two photos. A row whose position falls inside the list loads that URL and shows the
 * mView overlay. The extra row hides mView and passes an empty string to the image loader. Taps go
 * through the OnItemClick listener: a tap on the image reports whether the row holds a photo, and
 * a tap on mView asks for that position to be deleted. setData swaps in a new list and redraws
 * every row.
 */
package com.obneren.standardbicycle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.obneren.standardbicycle.R;
import com.obneren.standardbicycle.utilities.ImageLoadUtils;

import java.util.List;

/**
 * @ClassName FaultImgAdapter
 */
public class FaultImgAdapter extends RecyclerView.Adapter<FaultImgAdapter.PHolder> {
    private List<String> stringList;
    private OnItemClick onItemClick;

    public FaultImgAdapter(List<String> s) {
        stringList = s;
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    @NonNull
    @Override
    public PHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fault_img, parent, false);
        return new PHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PHolder holder, int position) {
        if(stringList.size() == 0){
            holder.mView.setVisibility(View.GONE);
            ImageLoadUtils.loadNormalNetworkImage(holder.imageView.getContext(), holder.imageView, "");
        }else{
            // With one URL, position 0 shows the photo and position 1 is the placeholder.
            if(position <= stringList.size()-1){
                holder.mView.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadNormalNetworkImage(holder.imageView.getContext(), holder.imageView, stringList.get(position));
            }else{
                holder.mView.setVisibility(View.GONE);
                ImageLoadUtils.loadNormalNetworkImage(holder.imageView.getContext(), holder.imageView, "");
            }
        }

        holder.imageView.setOnClickListener(view -> {
            // Without a listener, image taps do nothing; this unbraced if covers the whole if/else
            // below it.
            if(onItemClick != null)
                if(stringList.size() == 0){
                    onItemClick.onClick(false);
                }else{
                    if(position <= stringList.size()-1){
                        onItemClick.onClick(true);
                    }else{
                        onItemClick.onClick(false);
                    }
                }

        });

        // Passes this row's position so the listener can remove that URL. onItemClick must be set
        // before mView is tapped.
        holder.mView.setOnClickListener(view -> {
            onItemClick.delete(position);
        });
    }

    @Override
    public int getItemCount() {
        // For example, 0 URLs give 1 row, 1 URL gives 2 rows, and 2 URLs give 2 rows with no
        // placeholder; any other size n gives n+1 rows.
        if(stringList.size() == 2){
            return 2;
        }else{
            return stringList.size()+1;
        }
    }


    /**
     * Keeps a reference to the passed list rather than a copy, then redraws all rows.
     */
    public void setData(List<String> s) {
        stringList = s;
        notifyDataSetChanged();
    }

    public class PHolder extends RecyclerView.ViewHolder {
        AppCompatImageView imageView;
        View mView;
        public PHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fault_img);
            mView = itemView.findViewById(R.id.mView);
        }
    }

    public interface OnItemClick{
        void onClick(boolean hasImg);
        void delete(int index);
    }
}
