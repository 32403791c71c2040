/*
 * Data-binding adapters that turn layout attribute values into view state: visibility switches, a
 * lock icon and text style for a TextView, a text callback for an EditText, index-based selection
 * for rows and checkboxes, and Glide image loading. Generated binding code calls each annotated
 * function when its bound values change. The image loaders chain through overloads, so a layout
 * that sets only image_url and isCircle ends up in the five-argument loader with radius 0 and
 * gender 1.
 */
package com.obneren.standardbicycle.adapters

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.obneren.libcommon.listener.SimpleWatcher
import com.obneren.libcommon.utils.PixUtils
import com.obneren.standardbicycle.APPApplication
import com.obneren.standardbicycle.R

@BindingAdapter("isGone")
fun bindIsGone(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter("drawableStart")
fun bindDrawableStart(view: View, drawableStart: Int?) {
    (view as TextView).run {
        // Only the value 5 gets the lock icon; null or any other value clears all four compound
        // drawables, so a rebound view does not keep the icon from an earlier value.
        if (drawableStart != null && drawableStart == 5) {
            val mDrawable: Drawable? =
                ContextCompat.getDrawable(APPApplication.instance().applicationContext, R.mipmap.icon_black_lock)
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's own minimum size.
            mDrawable?.setBounds(0, 0, mDrawable.minimumWidth, mDrawable.minimumHeight)
            setCompoundDrawables(mDrawable, null, null, null)
        } else {
            setCompoundDrawables(null, null, null, null)
        }
        // This reads the text already on the view when the adapter runs. That one fixed message is
        // shown grey at normal weight, and any other text is shown bold.
        if (view.text == "工作人员审核后,帮您结束费用"){
            setTextColor(Color.parseColor("#999999"))
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        }else {
            //设置文字加粗
            typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            // In the bold branch, only 22 gives red text; every other value, including 5 and null,
            // gives near-black.
            if (drawableStart != null && drawableStart == 22){
                setTextColor(Color.RED)
            }else {
                setTextColor(Color.parseColor("#151916"))
            }
        }
    }
}

@BindingAdapter("turnInVisible")
fun bindIsInVisible(view: View, turnInVisible: Int?) {
    // A null value leaves visibility unchanged; 0 hides the view but keeps its layout space, and
    // any other value shows it.
    if (turnInVisible == null) return
    view.visibility = if (turnInVisible == 0) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("afterTextChanged")
fun afterTextChanged(editText: EditText, action: (String) -> Unit) {
    // The action gets the whole current text on each change from onTextChanged, with an empty
    // string when s is null.
    editText.addTextChangedListener(object : SimpleWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            action(s?.toString() ?: "")
        }
    })
}

@BindingAdapter(value = ["orderIndex", "showIndex"])
fun handleVisibleTransact(textView: TextView, orderIndex: Int, showIndex: Int) {
    // For example, orderIndex 2 with showIndex 2 gives VISIBLE, and with showIndex 3 gives GONE,
    // so the row takes no space.
    textView.visibility = if (orderIndex == showIndex) View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["checkedIndex", "selectIndex"])
fun handleShowedCheckBox(checkView: View, checkedIndex: Int, selectIndex: Int) {
    // On a mismatch a CheckBox is unchecked and any other view is deactivated. On a match a
    // CheckBox keeps its current state and any other view is activated.
    if (checkedIndex != selectIndex) {
        if (checkView is CheckBox) {
            if (checkView.isChecked) checkView.isChecked = false
        } else {
            if (checkView.isActivated) checkView.isActivated = false
        }
    } else {
        if (checkView !is CheckBox)
            // The indexes are equal in this branch, so this always sets isActivated to true.
            checkView.isActivated = checkedIndex == selectIndex
    }
}

@BindingAdapter(value = ["image_url", "isCircle"], requireAll = true)
fun setStandardImageUrl(view: ImageView, imageUrl: String?, isCircle: Boolean) {
    // Radius 0 means no rounding, so a non-circle image gets a plain centre crop.
    setStandardImageUrl(view, imageUrl, isCircle, 0)
}

/**
 * 加载图片，自动缓存
 */
@BindingAdapter(value = ["image_url", "isCircle", "radius"], requireAll = false)
fun setStandardImageUrl(view: ImageView, imageUrl: String?, isCircle: Boolean, radius: Int) {
    // Gender 1's placeholder and error image are the plain avatar, R.mipmap.ic_mine.
    setStandardImageUrl(view, imageUrl, isCircle, radius, 1)
}

/**
 * This overload has no binding annotation and is called directly. iGender 1, 2 or 3 picks the
 * placeholder and error image, and any other value sets neither. For example, isCircle false with
 * radius 8 applies CenterCrop and then RoundedCorners(dp2px(8)), and skips the plain centerCrop
 * below.
 */
fun setStandardImageUrl(view: ImageView, imageUrl: String?, isCircle: Boolean, radius: Int,iGender :Int) {
    val requestBuilder = Glide.with(view).load(imageUrl)
    if (isCircle) {
        //设置圆形
        requestBuilder.transform(CircleCrop())
    } else if (radius > 0) {
        //设置圆角, on the centre crop (a later centerCrop would replace the rounding)
        requestBuilder.transform(CenterCrop(), RoundedCorners(PixUtils.dp2px(radius)))
    }
    // MATCH_PARENT and WRAP_CONTENT are negative, so a fixed size is forced only when both layout
    // dimensions are real pixel sizes; otherwise Glide sizes to the view.
    if (view.layoutParams.width > 0 && view.layoutParams.height > 0) {
        requestBuilder.override(view.layoutParams.width, view.layoutParams.height)
    }
    // This is the only case with no transform so far, so it still gets a centre crop.
    if (!isCircle && radius <= 0) {
        requestBuilder.centerCrop()//改为中心点截图显示，如果imgageview的scaleType改了这里可能要改
    }
    if (iGender == 1){
        requestBuilder.placeholder(R.mipmap.ic_mine) //占位
        requestBuilder.error(R.mipmap.ic_mine)
    }else if (iGender == 2){
        requestBuilder.placeholder(R.mipmap.icon_female) //占位
        requestBuilder.error(R.mipmap.icon_female)
    }else if (iGender == 3){
        requestBuilder.placeholder(R.mipmap.icon_moren) //占位
        requestBuilder.error(R.mipmap.icon_moren)
    }

    requestBuilder.into(view)
}
