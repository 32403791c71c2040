/*
 * Handles the outcome of the map permission request for a RentFragment. A denial only shows a
 * toast. A grant builds the fragment's map from its map view and saved state, disables rotate and
 * tilt gestures, then calls initMapSet and then setLoction.
 */
package com.obneren.standardbicycle.ui.rent

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.obneren.liblbs.utils.MapUtils
import com.obneren.standardbicycle.base.toast
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapPermissionCallback(private val fragment: RentFragment):OnRequestPermissionsCallBack{
    override fun onDenied(permission: String?, retry: Boolean) {
        fragment.toast(" 无法使用地图相关功能,请开启相关权限 ")

    }

    override fun onGrant() {
        // This guard keeps a repeated grant from creating a second map.
        if (fragment.mAMap == null) {
            Log.d("map", "33333")
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                // Map setup touches the map view, so it runs on the main thread.
                withContext(Dispatchers.Main) {
                    fragment.mAMap = MapUtils.initMap(fragment.binding?.mainRentLayout?.mapView, fragment.mSavedInstanceState)
                    fragment.mAMap?.uiSettings?.isRotateGesturesEnabled = false
                    fragment.mAMap?.uiSettings?.isTiltGesturesEnabled = false
                    fragment.initMapSet()
                    fragment.setLoction()
                }
            }
        }
    }
}
