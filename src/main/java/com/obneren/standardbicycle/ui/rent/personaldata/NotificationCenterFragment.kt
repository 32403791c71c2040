/*
 * Shows a paged list of notifications fetched with RentNetwork.messagePage: pull-to-refresh
 * reloads page 1, and load-more asks for the next page. getData runs the request on the IO
 * dispatcher. Back on the lifecycle scope it replaces or appends the adapter items, switches the
 * status layout between empty and content, and closes the refresh or load-more indicator. pageNo
 * is shared state: the load-more listener raises it before calling getData, and getData lowers it
 * again when a later page comes back empty or with a message. The binding and listeners are set up
 * once, so a recreated view reuses them.
 */
package com.obneren.standardbicycle.ui.rent.personaldata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obneren.standardbicycle.adapters.NotificationCenterAdapter
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.databinding.FragmentNotificationCenterBinding
import com.obneren.standardbicycle.httprequest.network.RentNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationCenterFragment : BaseFragment() {
    /**
     * Never cleared here, so a later onCreateView returns the same view tree with its adapter and
     * click listener already attached.
     */
    internal var binding: FragmentNotificationCenterBinding? = null
    /**
     * Makes onViewCreated register the listeners and start the first load only once per fragment
     * instance.
     */
    private var isNavigationViewInit = false
    /**
     * Marks the item read only after navigating, so the destination receives its previous isRead
     * value; the row is redrawn without its unread dot.
     */
    val mAdapter: NotificationCenterAdapter by lazy {
        NotificationCenterAdapter(activity) { position, item ->
            findNavController().navigate(NotificationCenterFragmentDirections.actionWebViewFragment(item.id,item.isRead))
            item.isRead = 1
            mAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Last page requested, starting at 1; refresh, load-more and the rollbacks in getData all
     * write it.
     */
    internal var pageNo = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (null == binding) {
            FragmentNotificationCenterBinding.inflate(inflater, container, false).apply {
                binding = this
                ivBack.setOnClickListener {
                    activity?.finish()
                }
               recyclerView.adapter = mAdapter
            }
        }
        return binding?.root
    }

    /**
     * A pageNo of 1 or lower replaces the list and anything higher appends. The list in first and
     * the message in second are handled separately, so a response carrying both updates the list
     * and also toasts.
     */
    fun getData(pageNo: Int) {
        lifecycleScope.launch {
            // Only the request leaves the main thread; the code after it touches views and the
            // adapter.
            val resp = withContext(Dispatchers.IO) {
                RentNetwork.getInstance().messagePage(pageNo)
            }
            resp?.first?.resData?.list?.let {
                if (pageNo <= 1) {
                    if (it.isEmpty()) {
                        binding?.statusLayout?.showEmptyData()
                    } else {
                        binding?.statusLayout?.showContent()
                    }
                    mAdapter.items.clear()
                    mAdapter.items.addAll(it)
                    mAdapter.notifyDataSetChanged()
                } else {
                    // An empty page means there is nothing more to load; step back so the next load retries it
                    if (it.isEmpty()) {
                        this@NotificationCenterFragment.pageNo--
                    }
                    mAdapter.items.addAll(it)
                    // Insertion starts at the old size: with 20 items and a page of 10, the range
                    // starts at 20 with a count of 10.
                    mAdapter.notifyItemRangeInserted(
                        mAdapter.items.size - it.size,
                        it.size
                    )
                }
            }

            // A message in second is toasted; on the first page the list is shown as empty, and a
            // later page that failed is asked for again by the next load.
            resp?.second?.let {
                toast(this@NotificationCenterFragment,it)
                if (pageNo <= 1) {
                    binding?.statusLayout?.showEmptyData()
                } else {
                    binding?.statusLayout?.showContent()
                    this@NotificationCenterFragment.pageNo--
                }
            }
            // Runs even when resp is null, so the indicator never stays spinning.
            if (pageNo <= 1) {
                binding?.refreshLayout?.finishRefresh()
            } else {
                binding?.refreshLayout?.finishLoadMore()
            }
            showLoading(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isNavigationViewInit) {
            isNavigationViewInit = true
            binding?.refreshLayout?.setOnRefreshListener {
                // Resetting to 1 makes getData replace the list instead of appending.
                pageNo = 1
                getData(pageNo)
            }
            binding?.refreshLayout?.setOnLoadMoreListener {
                // Pre-increment: with pageNo 1 this requests page 2 and stores 2, which getData
                // may roll back to 1.
                getData(++pageNo)
            }
            showLoading(true)
            getData(pageNo)
        }
    }
}
