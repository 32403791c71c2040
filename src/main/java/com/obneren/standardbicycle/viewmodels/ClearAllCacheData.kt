/*
 * Lets UserCenterViewModel clear all app cache through DataCleanManager's clearAllCache.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.libcommon.utils.DataCleanManager

/**
 * 清理APP缓存数据
 */
suspend fun UserCenterViewModel.clearAllCacheData(){
    DataCleanManager.clearAllCache()
}
