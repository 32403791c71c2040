/*
 * Gives AMap camera listeners an empty onCameraChange, so subclasses implement only the remaining
 * callback.
 */
package com.obneren.standardbicycle.ui.rent

import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition

abstract class OnCameraChangeListenerAdapter : AMap.OnCameraChangeListener {
    override fun onCameraChange(cameraPosition: CameraPosition) {}

}
