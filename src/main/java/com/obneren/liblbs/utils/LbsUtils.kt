/*
 * Location helpers built on the AMap SDK. They open the Baidu or AMap navigation app through URI
 * intents, convert coordinates between GPS, AMap and Baidu systems, measure straight-line
 * distance, and reverse-geocode a point into a short address. Baidu navigation first converts AMap
 * points with getBaiDuLocationFromAMap, then puts them and the app's package name, read through
 * getPackageInfo, into a baidumap URI. The GCJ-02 to WGS-84 path runs transform, which adds
 * offsets from transformLat and transformLon, then mirrors that offset back. The object keeps no
 * state except the constants pi, semiMajorAxis and eccentricitySquared.
 */
package com.obneren.liblbs.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.widget.Toast

import com.amap.api.location.AMapLocation
import com.amap.api.location.DPoint
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult

import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object LbsUtils {
    /**
     * @param context
     * @return 当前包名
     */
    fun getPackageName(context: Context?): String {
        val packageInfo = getPackageInfo(context)
        // Throws NullPointerException when getPackageInfo returns null, as it does for a null
        // context or an unknown package.
        return packageInfo!!.packageName
    }
    /**
     * 获取包信息
     */
    fun getPackageInfo(context: Context?): PackageInfo? {
        var info: PackageInfo? = null
        try {
            // A null context short-circuits to null through the safe calls; flag 0 asks for no
            // extra package details.
            info = context?.packageManager?.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return info
    }


    //1:公交，2:驾车，3:步行,4:骑马模式
    fun useBaiDuMapNav(context: Context, startLatLng: LatLng?, endLatLng: LatLng?, mode: Int): Boolean {
        if (endLatLng == null) {
            // A missing destination returns true without starting any activity.
            return true
        }
        //坐标转换成百度
        val pkgName = getPackageName(context)
        // A mode outside 1..4 leaves baiDuMode blank, so the URI carries no mode value.
        var baiDuMode = ""
        if(mode == 1) {
            baiDuMode = "transit"
        }else if(mode == 2) {
            baiDuMode = "driving"
        }else if(mode == 3) {
            baiDuMode = "walking"
        }else if(mode == 4) {
            baiDuMode = "riding"
        }
        // endLatLng is non-null here, so the !! inside getBaiDuLocationFromAMap cannot throw for
        // the destination.
        val dest = getBaiDuLocationFromAMap(context, endLatLng)
        //转三合一地址
        var uri: String
        // Without a start point the origin parameter is left out of the URI entirely.
        if (startLatLng != null) {
            val origin = getBaiDuLocationFromAMap(context, startLatLng)
            val format ="baidumap://map/direction?origin=%s,%s&destination=%s,%s&mode=%s&src=%s"
            // Values go in latitude,longitude order; a converted point with latitude 39.91 and
            // longitude 116.4 becomes destination=39.91,116.4.
            uri = String.format(
                format,
                origin.latitude.toString(),
                origin.longitude.toString(),
                dest.latitude.toString(),
                dest.longitude.toString(),
                baiDuMode,
                pkgName
            )
        } else {
            uri =String.format(
                "baidumap://map/direction?destination=%s,%s&mode=%s&src=%s",
                dest.latitude.toString(),
                dest.longitude.toString(),
                baiDuMode,
                pkgName
            )
        }
        try {
            // No action is set; the intent resolves only through the baidumap URI scheme.
            val intent = Intent()
            intent.data = Uri.parse(uri)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When nothing handles the URI, a long toast asks the user to install Baidu Map and
            // false is returned.
            Toast.makeText(context, "请安装百度地图", Toast.LENGTH_LONG).show()
            return false
        }

        return true
    }
    /**
     * uri跳转高德地图导航的方法
     * @param startLatLng
     * @param endLatLng
     * @param dName
     * @param mode
     * @return
     */
    fun useAmapNav(context: Context, startLatLng: LatLng?, endLatLng: LatLng, dName: String?, mode: String?): Boolean {
        val url: String
        if(startLatLng != null){
            // The start name is fixed to the "我的位置" label. A null dName or mode is formatted by %s
            // as the text "null".
            url = String.format(
                "amapuri://route/plan/?sname=%s&slat=%s&slon=%s&dlat=%s&dlon=%s&dname=%s&dev=0&t=%s",
                "我的位置",
                startLatLng.latitude.toString(),
                startLatLng.longitude.toString(),
                endLatLng.latitude.toString(),
                endLatLng.longitude.toString(),
                dName,
                mode)
        }else{
            url = String.format(
                "amapuri://route/plan/?dlat=%s&dlon=%s&dname=%s&dev=0&t=%s",
                endLatLng.latitude.toString(),
                endLatLng.longitude.toString(),
                dName,
                mode)
        }
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse(url)
            // Restricting the package means a missing AMap app raises ActivityNotFoundException.
            // Unlike the Baidu path, this one returns false without a toast.
            intent.setPackage("com.autonavi.minimap")
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            return false
        }
        return true
    }

    /**
     * 两个点之间的距离
     * @param latLng1
     * @param latLng2
     * @return
     */
    fun getDistanceInTwoPoint(latLng1: LatLng?, latLng2: LatLng?): Double {
        // Widens the Float from AMapUtils.calculateLineDistance to Double.
        return AMapUtils.calculateLineDistance(latLng1, latLng2).toDouble()
    }

    /**
     * 将高德地图经纬转换为百度地图经纬
     * @param context
     * @param latLng
     * @return
     */
    fun getBaiDuLocationFromAMap(context: Context?, latLng: LatLng?): LngLat {
        // context is unused. The !! throws on a null latLng. LngLat takes longitude first.
        return Coordinate.bd_encrypt(LngLat(latLng!!.longitude, latLng.latitude))
    }

    /**
     * 通过Gps经纬转换为高德经纬
     * @param context
     * @param latitude 纬度
     * @param longitude 经度
     * @return
     */
    fun getAmapLocationFromGps(context: Context?, latitude: String?, longitude: String?): LatLng {
        val sourceLatLng = LatLng(latitude!!.toDouble(), longitude!!.toDouble())
        // from and coord must both be set before convert produces the converted point.
        val converter = CoordinateConverter(context)
        // CoordType.GPS 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.GPS)
        // sourceLatLng待转换坐标点 LatLng类型
        converter.coord(sourceLatLng)
        // 执行转换操作
        return converter.convert()
    }

    /**
     * 通过Gps经纬转换为高德经纬
     * @param context
     * @param latitude 纬度
     * @param longitude 经度
     * @return
     */
    fun getAmapLocationFromGps(context: Context?, latitude: Double, longitude: Double): LatLng {
        // Same conversion as the String overload, without the parsing step.
        val sourceLatLng = LatLng(latitude, longitude)
        val converter = CoordinateConverter(context)
        // CoordType.GPS 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.GPS)
        // sourceLatLng待转换坐标点 LatLng类型
        converter.coord(sourceLatLng)
        // 执行转换操作
        return converter.convert()
    }

    /**
     * 通过Gps转换成高德Location对象
     * @param context
     * @param location
     * @return
     */
    fun fromGpsToAmap(context: Context, location: Location): AMapLocation {
        val amapLoc = AMapLocation(location)
        // Uses the location package's converter and DPoint, not the maps package's
        // CoordinateConverter.
        val converter = com.amap.api.location.CoordinateConverter(context)
        converter.from(com.amap.api.location.CoordinateConverter.CoordType.GPS)
        // If conversion throws, the error is printed and amapLoc is returned without the converted
        // latitude and longitude.
        try {
            converter.coord(DPoint(location.latitude, location.longitude))
            val point = converter.convert()
            amapLoc.latitude = point.latitude
            amapLoc.longitude = point.longitude
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return amapLoc
    }
    fun calculateLineDistance(point1: CustomLatLng?, point2: CustomLatLng?): Float {
        if (point1 == null || point2 == null) {
            // A null point gives the sentinel -1, while any Throwable during the math gives 0.
            return -1f
        }
        try {

            // 角度转弧度
            val rad1: Double = point1.longitude * 0.01745329251994329
            val rad2: Double = point1.latitude * 0.01745329251994329
            val rad3: Double = point2.longitude * 0.01745329251994329
            val rad4: Double = point2.latitude * 0.01745329251994329
            val sinLon1 = sin(rad1)
            val sinLat1: Double = sin(rad2)
            val cosLon1: Double = cos(rad1)
            val cosLat1: Double = cos(rad2)
            val sinLon2: Double = sin(rad3)
            val sinLat2: Double = sin(rad4)
            val cosLon2: Double = cos(rad3)
            val cosLat2: Double = cos(rad4)
            // Each point becomes a unit vector on a sphere: (cosLat·cosLon, cosLat·sinLon,
            // sinLat).
            val vector1 = doubleArrayOf(cosLon1 * cosLat1, cosLat1 * sinLon1, sinLat1)
            val vector2 = doubleArrayOf(cosLon2 * cosLat2, cosLat2 * sinLon2, sinLat2)
            // Half the chord length between the vectors equals sin(θ/2), so asin gives half the
            // central angle. Multiplying by the diameter gives the arc length R·θ. For two equator
            // points 1° apart, the chord is 0.034905, half is 0.0087265, and the distance is about
            // 111195 m.
            val angle: Double = asin(
                sqrt(
                    (vector1[0] - vector2[0]) * (vector1[0] - vector2[0]) + (vector1[1] - vector2[1]) * (vector1[1] - vector2[1]) + (vector1[2] - vector2[2]) * (vector1[2] - vector2[2])
                )
                        / 2
            )
            // 乘以地球平均直径得到距离
            return (angle * 12742001.5798544).toFloat()
        } catch (th: Throwable) {
            th.printStackTrace()
            return 0f
        }
    }

    // GCJ-02 to WGS-84
    fun gcj02_To_Gps84(lat: Double, lon: Double): DoubleArray {
        // transform returns the input shifted by the offset. Subtracting it once more, as lon −
        // (gps[1] − lon), gives an approximate one-step inverse. Outside the box, transform
        // returns the input, so the result equals the input.
        val gps: DoubleArray = transform(lat, lon)
        val longitude = lon * 2 - gps[1]
        val latitude = lat * 2 - gps[0]
        return doubleArrayOf(latitude, longitude)
    }


    fun transform(lat: Double, lon: Double): DoubleArray {
        // Points outside the bounding box get no offset.
        if (outOfChina(lat, lon)) {
            return doubleArrayOf(lat, lon)
        }
        // Both offset polynomials are evaluated relative to the origin 105°E, 35°N.
        var dLat = transformLat(lon - 105.0, lat - 35.0)
        var dLon = transformLon(lon - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * pi
        var magic = sin(radLat)
        // magic = 1 − e²·sin²φ. It feeds the ellipsoid radii of curvature below.
        magic = 1 - eccentricitySquared * magic * magic
        val sqrtMagic = sqrt(magic)
        // Divides the latitude offset by the meridian radius a(1−e²)/magic^1.5, then scales by
        // 180/π to get degrees.
        dLat =
            dLat * 180.0 / (semiMajorAxis * (1 - eccentricitySquared) / (magic * sqrtMagic) * pi)
        // The longitude offset uses the prime-vertical radius a/√magic times cos φ, which shrinks
        // toward the poles.
        dLon = dLon * 180.0 / (semiMajorAxis / sqrtMagic * cos(radLat) * pi)
        val mgLat = lat + dLat
        val mgLon = lon + dLon
        return doubleArrayOf(mgLat, mgLon)
    }

    /**
     * x is the longitude offset and y is the latitude offset. A polynomial is summed with three
     * sine pairs, each scaled by 2/3. At x = y = 0 every sine and the √|x| term vanish, so the
     * result is −100.
     */
    fun transformLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(
            abs(
                x
            )
        )
        ret += (20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0
        ret += (20.0 * sin(y * pi) + 40.0 * sin(y / 3.0 * pi)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * pi) + 320 * sin(y * pi / 30.0)) * 2.0 / 3.0
        return ret
    }

    /**
     * Mirrors transformLat with different coefficients and sines driven by x. At x = y = 0 it
     * returns 300.
     */
    fun transformLon(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0
        ret += (20.0 * sin(x * pi) + 40.0 * sin(x / 3.0 * pi)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * pi) + 300.0 * sin(x / 30.0 * pi)) * 2.0 / 3.0
        return ret
    }

    /**
     * pi is a public var; reassigning it changes every later transform result.
     */
    var pi: Double = Math.PI
    private val semiMajorAxis = 6378245.0
    private val eccentricitySquared: Double = 0.006693421622965946

    fun outOfChina(lat: Double, lon: Double): Boolean {
        // The test is a plain rectangle, so any point inside these longitude and latitude bounds
        // is treated as inside.
        if (lon < 72.004 || lon > 137.8347) return true
        return lat < 0.8293 || lat > 55.8271
    }


    /**
     * Exposes the method to Java as a static call on LbsUtils.
     */
    @JvmStatic
    fun requireLocationByLatLng(context: Context?, latLng: LatLng, receivedListener: OnLocationReceivedListener){
        // The callback reads weakRef to skip delivery once the context has been collected.
        // GeocodeSearch itself receives weakRef.get() at construction.
        val weakRef = WeakReference(context)
        val geocodeSearch = GeocodeSearch(weakRef.get())
        val point = LatLonPoint(latLng.latitude, latLng.longitude)
        // Searches within a 500 radius around an AMap-system point.
        val query =
            RegeocodeQuery(point, 500f, GeocodeSearch.AMAP)
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult, i: Int) {
                // A failed search, or one without an address, leaves the shown address as it was.
                val regeocodeAddress = regeocodeResult.regeocodeAddress
                if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeAddress == null) return
                val formatAddress =
                    regeocodeAddress.formatAddress
                // removePrefix strips province, city and district only when formatAddress starts
                // with exactly that joined text. "ProvinceCityDistrictStreet 1" becomes "Street
                // 1"; otherwise the full formatted address is kept.
                val address = formatAddress.removePrefix(regeocodeAddress.province + regeocodeAddress.city
                        + regeocodeAddress.district) //去掉省市区
                // When the context is gone, the listener is not called.
                if (weakRef.get() == null) {
                    return
                }
                receivedListener.onLocationReceived(address)
            }
            //这个方法如果不实现，如果本包下的类想用，则需要我们重写，所以需要加上空的实现否则报错
            override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {
            }
        })
        // 发起异步逆地理编码
        geocodeSearch.getFromLocationAsyn(query)
    }

}
