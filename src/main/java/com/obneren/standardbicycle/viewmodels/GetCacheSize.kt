package com.obneren.standardbicycle.viewmodels

import com.obneren.libcommon.utils.DataCleanManager

/**
 * 获取缓存数据大小
 */
suspend fun UserCenterViewModel.getCacheSize() = DataCleanManager.getTotalCacheSize()
