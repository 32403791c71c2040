/*
 * Inflates the gallery layout and keeps its text view in step with the text LiveData of a
 * fragment-scoped GalleryViewModel. Each time the view is created, a fresh observer is bound to
 * the view's lifecycle.
 */
package com.obneren.standardbicycle.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.obneren.standardbicycle.R

class GalleryFragment : Fragment() {

    private lateinit var galleryViewModel: GalleryViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so the same ViewModel and its text survive configuration
        // changes.
        galleryViewModel =
            ViewModelProviders.of(this).get(GalleryViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_gallery, container, false)
        val textView: TextView = root.findViewById(R.id.text_gallery)
        // viewLifecycleOwner removes the observer when the view is destroyed, so recreated views
        // don't pile up observers.
        galleryViewModel.text.observe(this.viewLifecycleOwner, Observer {
            textView.text = it
        })
        return root
    }
}
