/*
 * Builds the guide screen. The pager gets one page per image from GuideViewModel, and a button
 * stays hidden until the last page is selected. The button opens RentActivity, then finishes the
 * host activity. The view model comes from a factory that passes the repository singleton.
 */
package com.obneren.standardbicycle.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.obneren.standardbicycle.adapters.SimpleViewAdapter
import com.obneren.standardbicycle.data.repository.GuideContentRepository
import com.obneren.standardbicycle.databinding.GuideFragmentBinding
import com.obneren.standardbicycle.ui.rent.RentActivity
import com.obneren.standardbicycle.viewmodels.GuideViewModel

/**
 * The guide pages, one image each; the button shows on the last page and opens the map screen.
 */
class GuideFragment : Fragment() {

    private val viewModel: GuideViewModel by viewModels {
        object : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T =
                GuideViewModel(GuideContentRepository.getInstance()) as T
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = GuideFragmentBinding.inflate(inflater, container, false)
        // The button starts hidden; the page callback below sets this value whenever a page is
        // selected.
        binding.showButton = false
        binding.clickListener = View.OnClickListener {
            RentActivity.actionStart(requireContext())
            activity?.finish()
        }
        // Observed with viewLifecycleOwner, so this observer stops with the fragment's view. Each
        // emission sets a new adapter and registers another page callback on the same pager.
        viewModel.guideContents.observe(viewLifecycleOwner, Observer { images ->
            binding.viewPager.adapter = SimpleViewAdapter(images)
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Example: with 3 images, position 2 shows the button and positions 0 and 1
                    // hide it; with an empty list the target is -1, so no position shows it.
                    binding.showButton = position == images.size - 1
                }
            })
        })
        return binding.root
    }
}
