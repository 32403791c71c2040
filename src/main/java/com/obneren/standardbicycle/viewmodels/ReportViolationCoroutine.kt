package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast
import com.obneren.standardbicycle.constant.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

internal suspend fun RentViewModel.requestReportViolation(
    address: String,
    bicycleNo: String?,
    latitude: Double,
    location: Int?,
    longitude: Double,
    reportTypeIds: Set<Long>,
    sessionId: String,
    userRemark: String,
    imageFile: List<String>
) {
    showLoading.value = true
    // violationPicUrl holds the joined URIs from an earlier successful upload; once set, later
    // calls skip the upload and report with it.
    when (violationPicUrl) {
        null -> {
            val pair = withContext(Dispatchers.IO) {
                repository.uploadsPic(imageFile)
            }
            // A codeId of REQUEST_SUCCESS means the upload succeeded. Otherwise loading is hidden and
            // pair.second, if present, is shown as a toast.
            if (pair?.first?.codeId == Constant.REQUEST_SUCCESS) {
                val picList = pair.first?.resData
                val sb = StringBuffer()
                // Pictures with URIs a and b build "a,b,", and the trailing comma is cut below.
                picList?.forEach {
                    sb.append(it.picUri).append(",")
                }
                // Join the uploaded picture URIs, dropping the trailing comma
                val picUrl = sb.toString().removeSuffix(",")
                violationPicUrl = picUrl
                handleReportViolation(
                    address,
                    bicycleNo,
                    picUrl,
                    latitude,
                    location,
                    longitude,
                    reportTypeIds,
                    sessionId,
                    userRemark
                )
            } else {
                showLoading.value = false
                pair?.second?.run {
                    commonToast(this)
                }
            }
        }
        else -> {
            handleReportViolation(
                address,
                bicycleNo,
                violationPicUrl!!,
                latitude,
                location,
                longitude,
                reportTypeIds,
                sessionId,
                userRemark
            )
        }
    }
}
