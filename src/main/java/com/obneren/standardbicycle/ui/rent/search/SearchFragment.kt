/*
 * A destination search screen that merges two result sources into one ConcatAdapter list. The
 * sources are nearby stations, filtered locally by the typed text, and map input tips, fetched
 * after a 500 ms pause. With an empty field the list shows stored search history and a
 * clear-history footer; with text, it shows matching stations and then tips. Picking an item
 * reaches this fragment through RentViewModel observables. The fragment then returns the item to
 * the host activity with RESULT_OK and finishes; a picked location is also added to saved history.
 * onCreateView must build every adapter before fetchSearchHistory and initDataListener touch them.
 */
package com.obneren.standardbicycle.ui.rent.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.amap.api.services.core.AMapException
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.obneren.libcommon.listener.SimpleWatcher
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.adapters.SearchFooterAdapter
import com.obneren.standardbicycle.adapters.SearchLocationAdapter
import com.obneren.standardbicycle.adapters.SearchSiteAdapter
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.data.reqandresp.rent.SiteBean
import com.obneren.standardbicycle.data.reqandresp.user.SearchContents
import com.obneren.standardbicycle.databinding.FragmentSearchBinding
import com.obneren.standardbicycle.utilities.CommonUtils
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.viewmodels.RentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

class SearchFragment : BaseFragment(), Inputtips.InputtipsListener {


    companion object {
        fun newInstance(): SearchFragment {
            return SearchFragment()
        }
    }


    private lateinit var binding: FragmentSearchBinding
    private val viewModel by viewModels<RentViewModel> { InjectorUtils.provideRentViewModelFactory() }
    lateinit var tipAdapter: SearchLocationAdapter
    lateinit var historyAdapter: SearchLocationAdapter
    /**
     * Nullable, unlike the other adapters, so the text watcher and showSites reach it through !!
     * and ?. respectively.
     */
    private var siteAdapter: SearchSiteAdapter? = null
    lateinit var searchFooterAdapter: SearchFooterAdapter
    /**
     * The pending debounce coroutine; each keystroke cancels it and starts a new one, so only text
     * left unchanged for 500 ms is sent for tips.
     */
    var job: Job? = null
    /**
     * Child order decides display order: history then footer when idle, stations then tips while
     * typing.
     */
    lateinit var mergeAdapter: ConcatAdapter
    // The stations near the last fix (nearby_site): the ones whose name holds the typed text are
    // listed above the place tips.
    private var sites: List<SiteBean> = emptyList()

    // Only digits and CJK characters are accepted
    var typeFilter = InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
        val allowedInput = "[0-9|\\u4e00-\\u9fa5]+"
        // The filter sees only the inserted chunk (source), not the whole field, so pasting "ab12"
        // is rejected as a whole. Returning "" drops the insert and null keeps it. A deletion has
        // an empty source, fails the + pattern, and "" leaves the deletion unchanged.
        val pattern = Pattern.compile(allowedInput)
        val matcher = pattern.matcher(source.toString())
        if (!matcher.matches()) "" else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A local binding is filled here; the field is assigned only at the end, after all
        // listeners are wired.
        val binding = DataBindingUtil.inflate<FragmentSearchBinding>(
            inflater, R.layout.fragment_search, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.tvCancel.setOnClickListener {
            activity?.finish()
        }
        mergeAdapter = ConcatAdapter()
        siteAdapter = SearchSiteAdapter(viewModel)
        tipAdapter = SearchLocationAdapter(viewModel)
        historyAdapter = SearchLocationAdapter(viewModel)
        // Clearing history deletes the stored list and reloads it, which submits an empty history.
        // The footer is then replaced by a single blank entry instead of being removed.
        searchFooterAdapter =
            SearchFooterAdapter {
                CommonUtils.removeSearchContent()
                fetchSearchHistory()
                searchFooterAdapter.submitList(
                    listOf("")
                )
            }
        // Stations can arrive after the user has typed, so each new list is filtered against the
        // field's current text.
        viewModel.siteBeans.observe(viewLifecycleOwner, Observer { sites = it; showSites(binding.etSearch.text) })
        // The location pair is passed with its second element as the first argument.
        CommonUtils.locationData.run { viewModel.getNearbySites(second.toDouble(), first.toDouble()) }
        mergeAdapter.addAdapter(historyAdapter)
        mergeAdapter.addAdapter(searchFooterAdapter)
        binding.recyclerView.adapter = mergeAdapter
        fetchSearchHistory()
        initDataListener()
        binding.etSearch.filters = arrayOf(typeFilter)
        binding.etSearch.addTextChangedListener(object : SimpleWatcher() {
            override fun afterTextChanged(s: Editable) {
                if(s.isNotEmpty()){
                    // While text is present, tip suggestions (tipAdapter) go at the top and history
                    // and its footer are hidden. Clearing the text restores history at positions 0
                    // and 1.
                    mergeAdapter.removeAdapter(historyAdapter)
                    mergeAdapter.removeAdapter(searchFooterAdapter)
                    mergeAdapter.addAdapter(0,tipAdapter)
                    // Both inserts use index 0, so the station adapter ends up above the tip
                    // adapter.
                    mergeAdapter.addAdapter(0, siteAdapter!!)
                    showSites(s)
                    job?.cancel()
                    job = lifecycleScope.launch {
                        // debounce typing before querying tips
                        withContext(Dispatchers.IO) {
                            delay(500)
                        }
                        // The Editable is read after the delay, so the query uses the text present
                        // then, not at the keystroke.
                        searchForInput("${s}")
                    }
                }else{
                    mergeAdapter.removeAdapter(tipAdapter)
                    mergeAdapter.removeAdapter(siteAdapter!!)
                    mergeAdapter.addAdapter(0, historyAdapter)
                    mergeAdapter.addAdapter(1, searchFooterAdapter)
                }
            }
        })
        binding.etSearch.setOnEditorActionListener{ _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH ->{
                    // The search key shows tips only; unlike the text watcher it does not add the
                    // station adapter.
                    mergeAdapter.removeAdapter(historyAdapter)
                    mergeAdapter.removeAdapter(searchFooterAdapter)
                    mergeAdapter.addAdapter(0,tipAdapter)
                    job?.cancel()
                    job = lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            delay(500)
                        }
                        searchForInput("${binding.etSearch.text}")
                    }
                    // Returning false lets the editor's default search handling run too; any other
                    // action returns true and is consumed here.
                    return@setOnEditorActionListener false
                }
                else -> true
            }
        }
        this@SearchFragment.binding = binding
        return binding.root
    }

    private fun showSites(text: CharSequence) {
        // A case-sensitive substring match; stations with a null name never match, and empty text
        // clears the list.
        siteAdapter?.submitList(if (text.isEmpty()) emptyList() else sites.filter { it.docksiteName?.contains(text) == true })
    }

    private fun fetchSearchHistory(){
        val contents = CommonUtils.getSearchContent()
        // The footer label is set only when history exists; with no history the footer keeps
        // whatever list it last had.
        if (contents != null && contents.searchList.size > 0) {
            historyAdapter.submitList(contents.searchList)
            searchFooterAdapter.submitList(listOf("清空历史记录"))
        }else{
            historyAdapter.submitList(emptyList<Tip>())
        }

    }

    fun searchForInput(inputText: String) {
        val inputquery = InputtipsQuery(inputText, "")
        val inputTips = Inputtips(requireContext(), inputquery)
        // Results arrive asynchronously in onGetInputtips on this fragment.
        inputTips.setInputtipsListener(this)
        inputTips.requestInputtipsAsyn()
    }

    private fun initDataListener() {
        // A chosen station is returned under "searchResult"; null values are ignored, so a reset
        // does not finish the activity.
        viewModel.observableSiteBean.observe(viewLifecycleOwner, Observer {
            if (it!=null) {
                val nextIntent = Intent().apply {
                    putExtra("searchResult",it)
                }
                activity?.setResult(Activity.RESULT_OK, nextIntent)
                activity?.finish()
            }
        })
        viewModel.observableSiteLocationBean.observe(viewLifecycleOwner, Observer {
            if (it!=null) {
                CommonUtils.getSearchContent()?.also { contents ->
                    var isRegistered = false
                    // Any saved tip with the same address marks the pick as known. For example,
                    // history [A, B] plus a pick of B stays [A, B], while a pick of C becomes [A,
                    // B, C].
                    contents.searchList.forEach {  tip ->
                        if (tip.address.equals(it.address)) {
                            isRegistered = true
                            return@forEach
                        }
                    }
                    if(!isRegistered)
                        contents.searchList.add(it)
                    // Saved even when nothing was added.
                    CommonUtils.saveSearchContent(contents)
                }?:SearchContents(arrayListOf(it)).apply { CommonUtils.saveSearchContent(this) }
                val nextIntent = Intent().apply {
                    // A chosen location is returned under "searchLocate".
                    putExtra("searchLocate",it)
                }
                activity?.setResult(Activity.RESULT_OK, nextIntent)
                activity?.finish()
            }
        })
    }

    override fun onGetInputtips(tips: MutableList<Tip>?, rcode: Int) {
        // Only result code CODE_AMAP_SUCCESS updates the list. Other codes or null tips leave the previous
        // suggestions on screen.
        if(rcode == AMapException.CODE_AMAP_SUCCESS)
            tips?.also {
                tipAdapter.submitList(it)
            }
    }

}
