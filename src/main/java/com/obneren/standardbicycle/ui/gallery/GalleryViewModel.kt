/*
 * Holds the gallery screen's text, preset to a fixed string.
 */
package com.obneren.standardbicycle.ui.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GalleryViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is gallery Fragment"
    }
    /**
     * Read-only view of _text, so only this class can change the value.
     */
    val text: LiveData<String> = _text


}
