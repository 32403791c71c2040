/*
 * On click, requests map permission and then picks a path. If a network is connected and
 * AndroidUtils.isOnline() passes, it re-centres the map on locateLatLng and calls initData();
 * otherwise it calls setLoction().
 */
package com.obneren.standardbicycle.ui.rent

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obneren.libcommon.utils.AndroidUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MapPermissionClickListener(
	private val fragment: RentFragment
) : View.OnClickListener {
	override fun onClick(v: View?) {
		fragment.requestMapPermission()
		when (AndroidUtils.isNetworkConnected(fragment.requireContext())) {
			true ->
				fragment.lifecycleScope.launch(Dispatchers.IO) {
					val online = AndroidUtils.isOnline()
					// The map is moved on the main thread.
					withContext(Dispatchers.Main) { when (online) {
						true -> {
							fragment.adjustMapAngle(fragment.locateLatLng)
							fragment.initData()
						}
						else -> {
							fragment.setLoction()
						}
					} }
				}
			else ->
				fragment.setLoction()
		}
	}
}
