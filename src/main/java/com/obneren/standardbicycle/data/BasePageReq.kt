/*
 * Mutable page request: page number, page size and session id, all required at construction.
 */
package com.obneren.standardbicycle.data

class BasePageReq(var pageNo: Int, var pageSize: Int, var sessionId: String)
