/*
 * Exposes the rental server calls (nearby sites, renting, parking, faults, violation reports,
 * upgrade info, unread count and picture uploads) as suspend functions. Each one forwards to a
 * single shared RentNetwork and returns its nullable response-and-string pair unchanged. The
 * instance is shared across callers through getInstance. The picture methods first turn a file or
 * a list of paths into body parts, using helpers inherited from BaseRepository, before handing
 * them to the network layer.
 */
package com.obneren.standardbicycle.data.repository

import com.obneren.standardbicycle.data.BaseResponse
import com.obneren.standardbicycle.data.reqandresp.PicUpResp
import com.obneren.standardbicycle.data.reqandresp.rent.FaultBean
import com.obneren.standardbicycle.data.reqandresp.rent.FaultUploadReq
import com.obneren.standardbicycle.data.reqandresp.rent.LoginInfoBean
import com.obneren.standardbicycle.data.reqandresp.rent.SiteBean
import com.obneren.standardbicycle.data.reqandresp.rent.UpgradeInfo
import com.obneren.standardbicycle.data.reqandresp.rent.UpgradeInfoReq
import com.obneren.standardbicycle.data.reqandresp.user.ReportTypeBean
import com.obneren.standardbicycle.data.reqandresp.user.ReportViolationReq
import com.obneren.standardbicycle.httprequest.network.RentNetwork

import java.io.File

class RentRepository private constructor(private val rentNetwork:RentNetwork):BaseRepository(){

    companion object{
        /**
         * Holds the shared repository and stays null until the first getInstance call.
         */
        private var instance:RentRepository?=null
        /**
         * Double-checked creation: the outer check skips locking once the instance is built, and
         * the inner check inside synchronized stops two first callers from each building one.
         * After that, the rentNetwork argument is ignored.
         */
        fun getInstance(rentNetwork:RentNetwork):RentRepository{
            return instance?: synchronized(this) {
                instance?: RentRepository(rentNetwork).also { instance=it }
            }
        }
    }


    suspend fun getNearbySites(latitude:Double, longitude:Double): Pair<BaseResponse<ArrayList<SiteBean>>?, String?>? {
        return rentNetwork.getNearbySites(latitude, longitude)
    }

    suspend fun getLoginInfo(): Pair<BaseResponse<LoginInfoBean>?, String?>? {
        return rentNetwork.getLoginInfo()
    }

    /**
     * The Triple is passed through as is, so the order of its three values must match what
     * RentNetwork.sendRentRequest reads.
     */
    suspend fun sendRentRequest(reqData:Triple<Int,String,Int>): Pair<BaseResponse<Any>?, String?>? {
        return rentNetwork.sendRentRequest(reqData)
    }

    suspend fun reqForPark(): Pair<BaseResponse<Any>?, String?>? {
        return rentNetwork.reqForPark()
    }

    suspend fun reqForParkUnlock(bikeNo:String): Pair<BaseResponse<Any>?, String?>? {
        return rentNetwork.reqForParkUnlock(bikeNo)
    }

    suspend fun getFaultBeans(): Pair<BaseResponse<MutableList<FaultBean>>?, String?>? {
        return rentNetwork.getFaultBeans()
    }

    suspend fun uploadFault(req: FaultUploadReq):Pair<BaseResponse<Any>?, String?>?{
        return rentNetwork.uploadFault(req)
    }

    suspend fun getReportList(): Pair<BaseResponse<List<ReportTypeBean>>?, String?>? {
        return rentNetwork.getReportList()
    }

    suspend fun upgrade_info(req: UpgradeInfoReq): Pair<BaseResponse<UpgradeInfo>?, String?>? {
        return rentNetwork.upgrade_info(req)
    }

    suspend fun unread_count(): Pair<BaseResponse<Int>?, String?>? {
        return rentNetwork.unread_count()
    }

    suspend fun uploadPic(imageFile: File):Pair<BaseResponse<PicUpResp>?, String?>?{
        // Every single-picture upload uses this fixed part name.
        val picBodyPart = getPicBodyPart(imageFile, "mainpic")
        return rentNetwork.uploadPic(picBodyPart)
    }

    suspend fun uploadsPic(imageFile: List<String>):Pair<BaseResponse<List<PicUpResp>>?, String?>?{
        // If the helper yields null for the given paths, the method returns null before any
        // request is made, so callers must handle null as well as a pair.
        val picBodyPartList = getPicBodyParts(imageFile)?:return null
        return rentNetwork.uploadsPic(picBodyPartList)
    }

    suspend fun reportViolation(req: ReportViolationReq):Pair<BaseResponse<Any>?, String?>?{
        return rentNetwork.reportViolation(req)
    }

}
