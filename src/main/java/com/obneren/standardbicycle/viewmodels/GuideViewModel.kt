/*
 * Exposes the repository's guide images to observers as LiveData.
 */
package com.obneren.standardbicycle.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.obneren.standardbicycle.data.repository.GuideContentRepository

class GuideViewModel(guideContentRepository: GuideContentRepository): ViewModel() {
    /**
     * The block runs once an observer becomes active, not when the view model is constructed.
     */
    val guideContents = liveData {
        emit(guideContentRepository.getGuideImages())
    }
}
