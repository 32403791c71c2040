/*
 * Shows a paged list of JourneyBean rows with pull-to-refresh and load-more. Every request goes
 * through the activity-scoped UserCenterViewModel with the shared mPageReq. Results come back
 * through journeyPage or journeyFail, which initDataListeners observes. The refresh flag, set
 * before each request, decides whether a page replaces mList or is appended to it, and which
 * refresh-layout animation onLoadFinish stops. A string posted on the LiveDataBusX channel becomes
 * the adapter's money and redraws all rows.
 */
package com.obneren.standardbicycle.ui.rent.journey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.adapters.JourneyAdapter
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.data.BasePageReq
import com.obneren.standardbicycle.data.PageHelper
import com.obneren.standardbicycle.data.reqandresp.user.JourneyBean
import com.obneren.standardbicycle.databinding.FragmentJourneyBinding
import com.obneren.standardbicycle.utilities.CommonUtils
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.utilities.LiveDataBusX
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel

class JourneyFragment: BaseFragment() {
    // Scoped to the hosting activity
    val viewModel: UserCenterViewModel by viewModels({ requireActivity() }) {
        InjectorUtils.provideUserCenterViewModelFactory()
    }
    /**
     * One request object is shared by every load and its pageNo is changed in place, starting at
     * page 1 with 10 rows per page; CommonUtils.getSession() must return a value when the fragment
     * is created, or the !! throws.
     */
    val mPageReq= BasePageReq(
        1,
        10,
        CommonUtils.getSession()!!
    )
    /**
     * Holds the last page received and stays null until the first response, so load-more then
     * treats the list as having no next page.
     */
    private var pageHelper: PageHelper<JourneyBean>? = null
    /**
     * True means the next response replaces the list; false means it is appended.
     */
    var refresh = true
    lateinit var adapter: JourneyAdapter
    val mList = arrayListOf<JourneyBean>()
    private var money="0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter= JourneyAdapter()
    }
    lateinit var binding:FragmentJourneyBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setup uses this local binding; the field of the same name is only assigned just before
        // returning.
        val binding: FragmentJourneyBinding = FragmentJourneyBinding.inflate(inflater, container, false)
        binding.ivBack.setOnClickListener{
            activity?.finish()
        }
        binding.recyclerView.adapter=adapter
        // Each new view (also back from the detail) loads page 1 as a refresh, so rows are not added twice.
        refresh = true
        mPageReq.pageNo = 1
        viewModel.getMyJourney(mPageReq,true)
        binding.refreshLayout.setOnRefreshListener {
            refresh = true
            mPageReq.pageNo=1
            viewModel.getMyJourney(mPageReq,true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            refresh = false
             // With pageNo 3 and a next page, pageNo becomes 4 and that page is requested;
             // otherwise no response will arrive, so the animation is stopped here.
             if (pageHelper?.hasNextPage == true) {
                    mPageReq.pageNo += 1
                    viewModel.getMyJourney(mPageReq,false)
                    return@setOnLoadMoreListener
                }
            toast("无下一页内容")
            onLoadFinish()
        }

        initDataListeners()
        // The observers read this field, and LiveData delivers to them only once the view
        // lifecycle has started, which is after this method returns.
        this.binding=binding
        return binding.root
    }
    private fun initDataListeners(){
        LiveDataBusX.get().with("JourneyDetailFragment_Monery", String::class.java)
            .observe(viewLifecycleOwner, Observer {
                money = it
                adapter.money = money
                adapter.notifyDataSetChanged()
            })
        viewModel.journeyPage.observe(viewLifecycleOwner, Observer { pages->
            pages?.let { page->
                try {
                // Stored before the empty check, so hasNextPage stays current even for an empty
                // page.
                pageHelper = page
                onLoadFinish()
                // onLoadFinish has already run, so the spinner also stops for an empty page.
                if (page.list.isEmpty()) {
                    binding.statusLayout.showEmptyData()
                    return@Observer
                }
                // Rows after an empty or error state: the list shows again.
                binding.statusLayout.showContent()
                // On load-more with 10 rows shown and 10 more received, mList holds 20.
                if (!refresh) {
                    for (re  in page.list) {
                        mList.add(re)
                    }
                    adapter.submitList(mList)
                    adapter.notifyDataSetChanged()
                } else {
                    // On refresh the old rows are dropped, so page 1 replaces them.
                    mList.clear()
                    adapter.notifyDataSetChanged()
                    for (re  in page.list) {
                        mList.add(re)
                    }
                    adapter.submitList(mList)
                    adapter.notifyDataSetChanged()
                }
            }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
        // A failure stops the running animation and shows the message in the error view.
        viewModel.journeyFail.observe(viewLifecycleOwner, Observer {
            it?.let { msg ->
                onLoadFinish()
                binding.statusLayout.showError(R.drawable.status_unknow, msg)
            }
        })


    }
    /**
     * Picks the animation to stop from refresh, so refresh must not change between a request and
     * its response.
     */
    private fun onLoadFinish() {
        if (refresh) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

}
