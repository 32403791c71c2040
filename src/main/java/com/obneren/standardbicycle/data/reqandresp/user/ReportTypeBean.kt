/*
 * Holds one report type entry; every field is nullable, so each reader must handle null.
 */
package com.obneren.standardbicycle.data.reqandresp.user

data class ReportTypeBean(
  val createdAt: Long?,
  val creatorId: String?,
  val creatorName: String?,
  val id: Long?,
  val name: String?,
  val parentId: Long?,
  val sort: Int?,
  val updatedAt: Long?
)
