/*
 * Wraps each RentService endpoint in a suspend function that runs the call through the shared
 * StandardNetWork.simpleCall. Callers reach it through the getInstance singleton, and the network
 * helper and the service proxy are both created lazily on first use and then reused. Most methods
 * build a request from the stored session. The query-style ones serialize that request to JSON,
 * sign the JSON with CommonUtils.getSign, and pass the session and signature as separate
 * arguments. Every method that reads the session with !! throws NullPointerException when no
 * session is stored.
 */
package com.obneren.standardbicycle.httprequest.network

import com.google.gson.Gson
import com.obneren.libcommon.utils.KVUtil
import com.obneren.libnetwork.basenet.ServiceCreator
import com.obneren.standardbicycle.data.BasePageReq
import com.obneren.standardbicycle.data.MessageDetailReq
import com.obneren.standardbicycle.data.ScanBicycleReq
import com.obneren.standardbicycle.data.SessionReq
import com.obneren.standardbicycle.data.reqandresp.rent.FaultUploadReq
import com.obneren.standardbicycle.data.reqandresp.rent.ParkUnlockReq
import com.obneren.standardbicycle.data.reqandresp.rent.ProblemReq
import com.obneren.standardbicycle.data.reqandresp.rent.RentReq
import com.obneren.standardbicycle.data.reqandresp.rent.UpgradeInfoReq
import com.obneren.standardbicycle.data.reqandresp.rent.UploadDistanceReq
import com.obneren.standardbicycle.data.reqandresp.user.ReportViolationReq
import com.obneren.standardbicycle.httprequest.StandardNetWork
import com.obneren.standardbicycle.httprequest.services.RentService
import com.obneren.standardbicycle.utilities.CommonUtils
import okhttp3.MultipartBody

class RentNetwork private constructor() {
    /**
     * Resolved on the first call of any method, so constructing the singleton does no network
     * setup.
     */
    private val network by lazy { StandardNetWork.instance }

    private val rentService by lazy {
        ServiceCreator.create(RentService::class.java)
    }

    suspend fun updateStatus(req: ProblemReq) =
        network.simpleCall { rentService.updateStatus(req) }

    suspend fun forceLock(req: SessionReq) = network.simpleCall { rentService.forceLock(req) }

    suspend fun getNearbySites(latitude: Double, longitude: Double) =
        network.simpleCall { rentService.getNearbySites(latitude, longitude) }

    suspend fun getLoginInfo() =
        network.simpleCall {
            // The signature covers the JSON of a SessionReq built from the stored sessionID. The
            // same key is read again for the call, so the signed session and the sent session come
            // from the same stored value.
            val sessionJson = Gson().toJson(SessionReq(KVUtil.getString("sessionID")!!))
            val sign = CommonUtils.getSign(sessionJson)
            rentService.getUserInfo(KVUtil.getString("sessionID")!!, sign)
        }

    companion object {
        private var rentNetwork: RentNetwork? = null

        /**
         * 获取到 单例模式的 RentNetwork
         * @return 返回 RentNetwork
         */
        fun getInstance(): RentNetwork {
            // Double-checked locking: the outer test skips the lock once the instance exists, and
            // the inner test stops two threads that both passed the outer test from each creating
            // an instance.
            if (rentNetwork == null) {
                synchronized(this) {
                    if (rentNetwork == null) {
                        rentNetwork = RentNetwork()
                    }
                }
            }
            return rentNetwork!!
        }
    }

    /**
     * The Triple is reordered for RentReq: second and third go first, the session third and first
     * last, so Triple(1, "x", 2) becomes RentReq("x", 2, session, 1).
     */
    suspend fun sendRentRequest(reqData: Triple<Int, String, Int>) =
        network.simpleCall {
            val req = RentReq(
                reqData.second,
                reqData.third,
                CommonUtils.getSession()!!,
                reqData.first
            )
            rentService.sendRentRequest(req)
        }

    suspend fun reqForPark() =
        network.simpleCall {
            val req = SessionReq(CommonUtils.getSession()!!)
            rentService.reqForPark(req)
        }

    suspend fun reqForParkUnlock(bikeNo: String) =
        network.simpleCall {
            val req = ParkUnlockReq(bikeNo, CommonUtils.getSession()!!)
            rentService.reqForParkUnlock(req)
        }

    suspend fun getFaultBeans() =
        network.simpleCall {
            val req = SessionReq(CommonUtils.getSession()!!)
            // The same req object is signed and supplies the sessionId that is sent, which keeps
            // the signature and the query parameters in step. getReportList and unread_count
            // follow the same pattern.
            val sign = CommonUtils.getSign(CommonUtils.getLegalJsonStr(req))
            rentService.getFaultBeans(req.sessionId, sign)
        }

    suspend fun uploadFault(req: FaultUploadReq) =
        network.simpleCall {
            rentService.uploadFault(req)
        }

    suspend fun uploadPic(part: MultipartBody.Part) =
        network.simpleCall { rentService.uploadPic(part) }

    /**
     * Unlike uploadPic, this attaches the stored session alongside the list of parts.
     */
    suspend fun uploadsPic(part: List<MultipartBody.Part>) =
        network.simpleCall { rentService.uploadsPic(CommonUtils.getSession()!!, part) }

    suspend fun getReportList() =
        network.simpleCall {
            val req = SessionReq(CommonUtils.getSession()!!)
            val sign = CommonUtils.getSign(CommonUtils.getLegalJsonStr(req))
            rentService.getReportList(req.sessionId, sign)
        }

    suspend fun reportViolation(req: ReportViolationReq) =
        network.simpleCall { rentService.reportViolation(req) }

    suspend fun scan_bicycle(req: ScanBicycleReq) =
        network.simpleCall { rentService.scan_bicycle(req) }

    /**
     * The caller must have filled sessionId and sign already, since either being null throws
     * before the request is sent.
     */
    suspend fun upgrade_info(req: UpgradeInfoReq) =
        network.simpleCall { rentService.upgrade_info(req.appOs,req.appVersion,req.sessionId!!,req.sign!!,req.type) }

    suspend fun uploadDistance(req: UploadDistanceReq) =
        network.simpleCall {
            rentService.uploadDistance(req)
        }

    suspend fun unread_count() =
        network.simpleCall {
            val req = SessionReq(CommonUtils.getSession()!!)
            val sign = CommonUtils.getSign(CommonUtils.getLegalJsonStr(req))
            rentService.unread_count(req.sessionId, sign)
        }

    suspend fun messagePage(pageNo: Int) =
        network.simpleCall {
            // Page size is fixed at 10, so pageNo 3 requests the third block of ten messages. The
            // signature covers pageNo, pageSize and sessionId together.
            val req = BasePageReq(pageNo, 10, CommonUtils.getSession()!!)
            val sign = CommonUtils.getSign(CommonUtils.getLegalJsonStr(req))
            rentService.messagePage(
                pageNo = req.pageNo, pageSize = req.pageSize, sessionId = req.sessionId, sign = sign
            )
        }

    suspend fun messageDetail(req: MessageDetailReq) =
        network.simpleCall {
            // The caller's req is changed here before signing, so the signature includes the
            // current session. Signing before this assignment would cover whatever sessionId the
            // caller had set.
            req.sessionId = CommonUtils.getSession()!!
            val sign = CommonUtils.getSign(CommonUtils.getLegalJsonStr(req))
            rentService.messageDetail(
                req.id,
                req.isRead,
                req.sessionId,
                sign
            )
        }

}
