/*
 * Shows one paged list of wallet records, either charges or consumption, chosen by the type stored
 * in the fragment arguments. Pull-to-refresh and load-more requests go through the activity-scoped
 * UserCenterViewModel. Each instance observes only the LiveData pair for its own type, so results
 * reach handleListResult and errors reach handleFail. The refresh flag is set before every
 * request; onLoadFinish reads it to choose which spinner to stop, and handleListResult reads it to
 * choose between replacing mList and appending to it.
 */
package com.obneren.standardbicycle.ui.rent.wallet.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.adapters.ChargeDetailAdapter
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.data.PageHelper
import com.obneren.standardbicycle.data.reqandresp.user.ChargeDetailBean
import com.obneren.standardbicycle.databinding.FragmentChargeDetailBinding
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel

class ChargeDetailFragment : Fragment() {


    companion object {
        /**
         * Keeps the type in the arguments Bundle, so it is still there when the system recreates
         * the fragment.
         */
        fun newInstance(type: Int): ChargeDetailFragment {
            return ChargeDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(DETAIL_TYPE, type)
                }
            }
        }

        private const val DETAIL_TYPE = "detailType"
        const val CHARGE_TYPE = 1
        const val CONSUME_TYPE = 2
    }


    lateinit var binding: FragmentChargeDetailBinding

    /**
     * The owner is the activity, so both tabs share one view model; they stay apart only because
     * each observes different LiveData.
     */
    val viewModel: UserCenterViewModel by viewModels(
        { requireActivity() },
        { InjectorUtils.provideUserCenterViewModelFactory() })

    lateinit var adapter: ChargeDetailAdapter
    /**
     * Holds the last page received, and its hasNextPage and nextPage drive load-more; it stays
     * null until the first response arrives.
     */
    private var pageHelper: PageHelper<ChargeDetailBean>? = null

    // true while a refresh (first page) is loading, false while loading more
    private var refresh: Boolean = true

    /**
     * This is null when there are no arguments, which is why each caller supplies a fallback type.
     */
    val type by lazy { arguments?.getInt(DETAIL_TYPE) }

    /**
     * Collects every page loaded since the last refresh, and this same list instance is what the
     * adapter receives.
     */
    val mList = ArrayList<ChargeDetailBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is made once per fragment instance, so it and mList outlive view recreation.
        adapter = ChargeDetailAdapter(type ?: CHARGE_TYPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChargeDetailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter

        initLiveDataListener()

        binding.refreshLayout.setOnRefreshListener {
            refresh = true
            viewModel.getChargeDetailByType(type ?: CHARGE_TYPE, 1)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            refresh = false
            // When there is no next page, no request is sent; the load-more spinner is stopped
            // straight away.
            if (pageHelper?.hasNextPage == true) {
                viewModel.getChargeDetailByType(type ?: CHARGE_TYPE, pageHelper?.nextPage ?: 1)
            } else {
                toast("无下一页内容")
                onLoadFinish()
            }
        }

        initData()
        return binding.root
    }

    private fun initData() {
        refresh = true
        viewModel.getChargeDetailByType(type ?: 0, 1)
    }

    private fun onLoadFinish() {
        if (refresh) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun initLiveDataListener() {
        // Any type other than the two constants registers no observers, so the list would never
        // fill.
        when (type) {
            CHARGE_TYPE -> {

                viewModel.chargeTypePager.observe(viewLifecycleOwner, Observer {
                    handleListResult(it)
                })
                viewModel.chargeFail.observe(viewLifecycleOwner, Observer {
                    handleFail(it)
                })
            }
            CONSUME_TYPE -> {
                viewModel.consumeTypePager.observe(viewLifecycleOwner, Observer {
                    handleListResult(it)
                })
                viewModel.consumeFail.observe(viewLifecycleOwner, Observer {
                    handleFail(it)
                })

            }
        }
    }

    private fun handleListResult(pager: PageHelper<ChargeDetailBean>?) {
        // Stops the spinner before any processing, so it ends even if the code below throws.
        onLoadFinish()
        try {
            pageHelper = pager
            val size = pager?.list?.size ?: 0
            // A null or empty page shows the empty state and leaves mList and pageHelper's
            // previous items untouched.
            if (size == 0) {
                binding.statusLayout.showEmptyData()
            } else {
                // For example, a refresh that returns 10 items leaves mList at 10, and a following
                // load-more with 10 more brings it to 20.
                if (refresh) {
                    mList.clear()
                    adapter.notifyDataSetChanged()
                    for (bean in pageHelper?.list!!) {
                        mList.add(bean!!)
                    }
                    adapter.submitList(mList)
                    adapter.notifyDataSetChanged()
                } else {
                    for (bean in pageHelper?.list!!) {
                        mList.add(bean!!)
                    }
                    adapter.submitList(mList)
                    adapter.notifyDataSetChanged()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()

        }


    }

    private fun handleFail(fail: String?) {
        onLoadFinish()
        // The error status and the toast both show the server message, or the default text when it
        // is null.
        binding.statusLayout.showError(R.drawable.status_unknow, fail ?: "请求失败")

        if (fail != null) {
            toast(fail)
        } else {
            toast("请求失败")
        }
    }


}
