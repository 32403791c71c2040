package com.obneren.standardbicycle.data.reqandresp.user

import com.amap.api.services.help.Tip

/**
 *@Description  search content
 **/
class SearchContents(var searchList: ArrayList<Tip>)
