package com.obneren.liblbs.utils

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import com.amap.api.maps.AMap
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MyLocationStyle
import com.obneren.liblbs.R

/**
 * 地图工具类
 */
object MapUtils {

	/**
	 * 初始化地图
	 * @param mapView MapView
	 * @param savedInstanceState Bundle?
	 */
	fun initMap(mapView: MapView?, savedInstanceState: Bundle?):AMap?{
		// A null view returns null before any map setting is touched.
		mapView?:return null
		val aMap = mapView.map
		aMap.uiSettings.isRotateGesturesEnabled = true //旋转
		aMap.uiSettings.isMyLocationButtonEnabled = false //true: 显示定位按钮 , false: 隐藏定位按钮
		aMap.uiSettings.isZoomControlsEnabled = false //true: 显示缩放按钮 , false: 隐藏缩放按钮
		aMap.uiSettings.isCompassEnabled = true//true: 显示指南针 , false: 隐藏指南针
		aMap.uiSettings.isTiltGesturesEnabled = false//true: 倾斜手势可用 , false: 手势不可用
		aMap.uiSettings.isGestureScaleByMapCenter = true//true/false 以地图中心为中心缩放/以手势中心为中心缩放
		initMapStyle(aMap, mapView.context)

		// Map settings are applied before the view's onCreate receives the saved state.
		mapView.onCreate(savedInstanceState)
		return aMap
	}

	/**
	 * 初始化地图
	 * @param mapView TextureMapView
	 * @param savedInstanceState Bundle?
	 */
	fun initMap(mapView: TextureMapView?, savedInstanceState: Bundle?):AMap?{
		// Same steps as the MapView overload; keep the two in step.
		mapView?:return null
		val aMap = mapView.map
		aMap.uiSettings.isRotateGesturesEnabled = true //旋转
		aMap.uiSettings.isMyLocationButtonEnabled = false //true: 显示定位按钮 , false: 隐藏定位按钮
		aMap.uiSettings.isZoomControlsEnabled = false //true: 显示缩放按钮 , false: 隐藏缩放按钮
		aMap.uiSettings.isCompassEnabled = true//true: 显示指南针 , false: 隐藏指南针
		aMap.uiSettings.isTiltGesturesEnabled = false//true: 倾斜手势可用 , false: 手势不可用
		aMap.uiSettings.isGestureScaleByMapCenter = true//true/false 以地图中心为中心缩放/以手势中心为中心缩放
		initMapStyle(aMap, mapView.context)

		mapView.onCreate(savedInstanceState)
		return aMap
	}

	/**
	 * Shared by both initMap overloads, so both views get the same location dot.
	 */
	private fun initMapStyle(aMap:AMap, context: Context){
		//设置定位蓝点
		val myLocationStyle = MyLocationStyle()
		// The location dot refreshes on its own interval, separate from LocationManager's.
		myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
		myLocationStyle.interval(5000)
		//自定义定位蓝点的半径
		myLocationStyle.strokeColor(Color.argb(0,0,0,0))
		// Alpha 0 in both the stroke colour above and this fill hides the accuracy circle, leaving
		// only the icon.
		myLocationStyle.radiusFillColor(Color.argb(0,0,0,0))
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
			.fromResource(R.drawable.ic_location))
		// Anchors the icon at its centre on the location point.
		myLocationStyle.anchor(0.5f,0.5f)
		aMap.myLocationStyle = myLocationStyle//设置定位蓝点的Style
		// Fixes come from our LocationManager (AMapLocationClient), not from the map's own locator.
		aMap.setLocationSource(ClientLocationSource(context))
		// The style is assigned first so the dot uses it once enabled.
		aMap.isMyLocationEnabled = true// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位
		myLocationStyle.showMyLocation(true)
	}
}

/**
 * The map's location source: a LocationManager started while the map shows my location, its fixes
 * handed to the map (which moves the dot and tells its OnMyLocationChangeListener).
 */
private class ClientLocationSource(private val context: Context) : LocationSource {
	private var manager: LocationManager? = null

	override fun activate(listener: LocationSource.OnLocationChangedListener?) {
		manager?.onDestroy()
		manager = LocationManager(context, 5000) { listener?.onLocationChanged(it) }.apply { startLocation() }
	}

	override fun deactivate() {
		manager?.onDestroy()
		manager = null
	}
}
