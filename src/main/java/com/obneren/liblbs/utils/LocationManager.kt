/*
 * Wraps an AMapLocationClient that init configures once: high-accuracy mode, repeated fixes every
 * interval milliseconds, address lookup and a 20000 ms HTTP timeout. startLocation and
 * stopLocation switch updates on and off, and each non-null fix reaches the callback through
 * onLocationChanged. onDestroy stops and destroys the client, after which start and stop do
 * nothing.
 */
package com.obneren.liblbs.utils

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

/**
 * 高德地图定位管理者
 */
class LocationManager(
	val context: Context,
	private val interval: Long,
	val callback:(location: AMapLocation)->Unit
): AMapLocationListener {

	private var mLocationClient:AMapLocationClient? = null
	var mLocationOption: AMapLocationClientOption? = null

	init {
		//初始化定位
		mLocationClient = AMapLocationClient(context)
		//设置定位回调监听
		mLocationClient?.setLocationListener(this)
		//初始化AMapLocationClientOption对象
		mLocationOption = AMapLocationClientOption()
		// 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
		mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
		// 设置定位时间间隔
		mLocationOption?.interval = interval
		// 设置是否返回地址信息
		mLocationOption?.setNeedAddress(true)
		// 设置定位请求超时时间
		mLocationOption?.httpTimeOut = 20000
		// 给定位客户端设置定位参数
		mLocationClient?.setLocationOption(mLocationOption)
	}

	//启动定位
	fun startLocation(){
		mLocationClient?.startLocation()
	}

	//停止定位
	fun stopLocation(){
		mLocationClient?.stopLocation()
	}

	//销毁定位
	fun onDestroy(){
		// 停止定位
		mLocationClient?.stopLocation()
		// 销毁定位客户端，同时销毁本地定位服务。
		mLocationClient?.onDestroy()
		// Nulling the fields turns the safe calls above into no-ops, so a new instance is needed
		// to locate again.
		mLocationClient = null
		mLocationOption = null
	}

	//高德地图实时定位回调
	override fun onLocationChanged(aMapLocation: AMapLocation?) {
		if(aMapLocation!=null){
			//返回定位原始信息
			callback(aMapLocation)
		}
	}
}
