/*
 * Builds the bottom-anchored navigation popup for RentFragment and wires its callback to hand a
 * route to one of two LbsUtils navigation helpers, chosen by label. The fragment's navigate popup
 * is dismissed only when the chosen helper returns true, so a failed launch leaves it open.
 */
package com.obneren.standardbicycle.ui.rent

import android.view.Gravity
import com.amap.api.maps.model.LatLng
import com.obneren.liblbs.utils.LbsUtils
import com.obneren.standardbicycle.views.popup.NavigatePopupView

internal class NavigatePopupFactory(
	private val fragment: RentFragment
) : () -> NavigatePopupView {
	override fun invoke(): NavigatePopupView {
		// The type is the map app's display label, and other labels do nothing; endLatLng must be
		// non-null or the !! throws.
		val navigatePopupListener: (type: String, startLatLng: LatLng?, endLatLng: LatLng?, isRide: Boolean) -> Unit =
			{ type, startLatLng, endLatLng: LatLng?, isRide ->
				when (type) {
					"高德" -> {
						// A ride passes mode "3" and anything else "2"; the second branch passes 4
						// and 3 the same way.
						if (LbsUtils.useAmapNav(fragment.requireContext(), startLatLng, endLatLng!!, "目的地", when (isRide) {
								true -> "3"
								else -> "2"
							}
							)
						) {
							fragment.getNavigatePop().dismiss()
						}
					}
					"百度" ->
						if (LbsUtils.useBaiDuMapNav(fragment.requireContext(), startLatLng, endLatLng!!, when (isRide) {
								true -> 4
								else -> 3
							}
							)
						) {
							fragment.getNavigatePop().dismiss()
						}
				}
			}
		return NavigatePopupView(fragment.requireContext(), navigatePopupListener).apply {
			popupGravity = Gravity.BOTTOM
		}
	}
}
