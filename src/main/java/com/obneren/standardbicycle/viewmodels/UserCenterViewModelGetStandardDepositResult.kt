/*
 * Delegates the standard-deposit request to repository.getStandardDeposit and returns its result
 * unchanged.
 */
package com.obneren.standardbicycle.viewmodels

internal suspend fun UserCenterViewModel.fetchStandardDeposit() = repository.getStandardDeposit()
