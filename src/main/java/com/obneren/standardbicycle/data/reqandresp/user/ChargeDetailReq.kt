/*
 * Mutable paging request whose all-default fields allow building it with no arguments.
 */
package com.obneren.standardbicycle.data.reqandresp.user

data class ChargeDetailReq(var pageNo: Int = 0,
                           var pageSize: Int = 0,
                           var sessionId: String = "",
                           var type: Int = 0)
