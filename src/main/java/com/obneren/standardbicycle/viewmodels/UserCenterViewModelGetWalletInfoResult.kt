/*
 * Delegates the wallet-info request to repository.getWalletInfo and returns its result unchanged.
 */
package com.obneren.standardbicycle.viewmodels

internal suspend fun UserCenterViewModel.fetchWalletInfo() = repository.getWalletInfo()
