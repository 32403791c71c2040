/*
 * Carries one parking violation report with its place, image string and session; the report type
 * ids are a Set, so each id is sent once.
 */
package com.obneren.standardbicycle.data.reqandresp.user

/**
 *@Description report illegal parking request
 **/
data class ReportViolationReq(
  val address: String,
  val bicycleNo: String? = null,
  val image: String,
  val latitude: Double,
  val location: Int? = null,
  val longitude: Double,
  val reportTypeIds: Set<Long>,
  val sessionId: String,
  val userRemark: String
) {
  /**
   * Unlike the data class default, this quotes the String fields, so empty values stay visible.
   */
  override fun toString(): String {
    return "ReportViolationReq(address='$address', bicycleNo=$bicycleNo, image='$image', latitude=$latitude, location=$location, longitude=$longitude, reportTypeIds=$reportTypeIds, sessionId='$sessionId', userRemark='$userRemark')"
  }
}
