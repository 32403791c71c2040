/*
 * Declares the Retrofit endpoints for the riding side of the app: nearby dock sites, bicycle
 * scanning, unlock, billing pause, forced lock, lend and return, ride distance, fault and
 * violation reports, upgrade info, messages, login info and picture uploads. Retrofit generates
 * the implementation, and each suspend method makes one HTTP call whose body is decoded into
 * BaseResponse with a typed payload. POST calls take a single request object as the JSON body. GET
 * calls take their values, usually sessionId plus sign, as query parameters the caller supplies.
 */
package com.obneren.standardbicycle.httprequest.services

import com.obneren.standardbicycle.base.MessagePageBen
import com.obneren.standardbicycle.data.BaseResponse
import com.obneren.standardbicycle.data.ScanBicycleBen
import com.obneren.standardbicycle.data.ScanBicycleReq
import com.obneren.standardbicycle.data.SessionReq
import com.obneren.standardbicycle.data.reqandresp.NotificationBen
import com.obneren.standardbicycle.data.reqandresp.PicUpResp
import com.obneren.standardbicycle.data.reqandresp.rent.FaultBean
import com.obneren.standardbicycle.data.reqandresp.rent.FaultUploadReq
import com.obneren.standardbicycle.data.reqandresp.rent.LoginInfoBean
import com.obneren.standardbicycle.data.reqandresp.rent.ParkUnlockReq
import com.obneren.standardbicycle.data.reqandresp.rent.ProblemReq
import com.obneren.standardbicycle.data.reqandresp.rent.RentReq
import com.obneren.standardbicycle.data.reqandresp.rent.SiteBean
import com.obneren.standardbicycle.data.reqandresp.rent.UpgradeInfo
import com.obneren.standardbicycle.data.reqandresp.rent.UploadDistanceReq
import com.obneren.standardbicycle.data.reqandresp.user.ReportTypeBean
import com.obneren.standardbicycle.data.reqandresp.user.ReportViolationReq

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Paths here mix two forms, and Retrofit resolves them differently: a path starting with "/"
 * replaces any path segment of the base URL and starts from the host root, while a path without it
 * is appended to the base URL's path. Keep that in mind before changing the base URL or adding a
 * slash.
 */
interface RentService {
    //获取附近停车点
    @GET("EQUIPMENT-SERVICE/docksite/nearby_site")
    suspend fun getNearbySites(@Query("gpsLatitude") latitude: Double, @Query("gpsLongitude") longitude: Double): BaseResponse<ArrayList<SiteBean>>

    //扫码并获取自行车编号
    @POST("EQUIPMENT-SERVICE/bicycle/scan_bicycle")
    suspend fun scan_bicycle(@Body req: ScanBicycleReq): BaseResponse<ScanBicycleBen>

    // 续/暂停计费
    @POST("USER-SERVICE/rent_bicycle/temporaryStop")
    suspend fun reqForPark(@Body req: SessionReq): BaseResponse<Any>

    //开锁(租车或者机智锁取车都是这个接口)
    @POST("USER-SERVICE/rent_bicycle/unlock")
    suspend fun reqForParkUnlock(@Body req: ParkUnlockReq): BaseResponse<Any>

    //强制关锁
    @POST("/USER-SERVICE/rent_bicycle/forceLock")
    suspend fun forceLock(@Body req: SessionReq): BaseResponse<Any>

    /**
     * 租车，还车
     */
    @POST("USER-SERVICE/rent_bicycle/lend")
    suspend fun sendRentRequest(@Body req: RentReq): BaseResponse<Any>

    /**
     * 上传骑行记录
     */
    @POST("USER-SERVICE/rent_bicycle/upload_distance")
    suspend fun uploadDistance(@Body req: UploadDistanceReq): BaseResponse<Any>


    /**
     * 上传故障  图片使用上传图片接口提供返回list
     */
    @POST("OPERATOR-SERVICE/user_report_fault/save")
    suspend fun uploadFault(@Body req: FaultUploadReq): BaseResponse<Any>

    /**
     * 获取故障列表
     * @return 故障
     */
    @GET("OPERATOR-SERVICE/user_report_fault/select")
    suspend fun  getFaultBeans(
        @Query("sessionId") sessionId: String,
        @Query("sign") sign: String
    ): BaseResponse<MutableList<FaultBean>>


    /**
     * Fetches the report type entries; like the other GETs here, the session travels only as the
     * sessionId and sign query values the caller builds.
     */
    @GET("OPERATOR-SERVICE/report_type/select")
    suspend fun getReportList(
        @Query("sessionId") sessionId: String,
        @Query("sign") sign: String
    ): BaseResponse<List<ReportTypeBean>>

    /**
     * 举报
     */
    @POST("OPERATOR-SERVICE/user_report/save")
    suspend fun reportViolation(@Body req: ReportViolationReq): BaseResponse<Any>

    /**
     * Posts a ProblemReq to the short-rent status endpoint; the payload is typed Any, so callers
     * can rely only on the BaseResponse wrapper, and the leading "/" makes the path host-root
     * relative.
     */
    @POST("/USER-SERVICE/bicycle_short_rent/update_status")
    suspend fun updateStatus(
        @Body req: ProblemReq
    ): BaseResponse<Any>



    /**
     * Retrofit appends the five query values in declaration order; appOs and type are plain Int
     * codes sent exactly as passed, and appVersion is a free string.
     */
    @GET("/OPERATOR-SERVICE/app_version/upgrade_info")
    suspend fun upgrade_info(
        @Query("appOs") appOs: Int,
        @Query("appVersion") appVersion: String,
        @Query("sessionId") sessionId: String,
        @Query("sign") sign: String,
        @Query("type") type: Int
        ): BaseResponse<UpgradeInfo>

    /**
     * Paged message list: pageNo and pageSize are sent as given, and the page container comes back
     * as MessagePageBen.
     */
    @GET("/OPERATOR-SERVICE/message/page")
    suspend fun messagePage(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sessionId") sessionId: String,
        @Query("sign") sign: String
    ): BaseResponse<MessagePageBen>

    /**
     * Loads one message by id; isRead is sent as a raw Int flag, so the caller decides its value.
     */
    @GET("/OPERATOR-SERVICE/message/detail")
    suspend fun messageDetail(
        @Query("id") id: Int,
        @Query("isRead") isRead: Int,
        @Query("sessionId") sessionId: String,
        @Query("sign") sign: String
    ): BaseResponse<NotificationBen>

    /**
     * The unread message total arrives as the bare Int payload of the response.
     */
    @GET("/OPERATOR-SERVICE/message/unread_count")
    suspend fun unread_count(
        @Query("sessionId") sessionId: String,
        @Query("sign") sign: String
    ): BaseResponse<Int>

    /**
     * Same path, parameters and return type as UserService.getUserInfo, so either interface can
     * load the login info.
     */
    @GET("USER-SERVICE/user/getLoginInfo")
    suspend fun getUserInfo(
        @Query("sessionId") sessionId: String,
        @Query("sign") sign: String
    ): BaseResponse<LoginInfoBean>

    //上传文件
    @Multipart
    @POST("USER-SERVICE/app/pic/upload/")
    suspend fun uploadPic(@Part part: MultipartBody.Part): BaseResponse<PicUpResp>
    //批量上传文件/app/pic/uploads/

    @Multipart
    @POST("USER-SERVICE/app/pic/uploads/")
    suspend fun uploadsPic(@Query("sessionId") sessionId: String,@Part partList: List<MultipartBody.Part>): BaseResponse<List<PicUpResp>>
}
