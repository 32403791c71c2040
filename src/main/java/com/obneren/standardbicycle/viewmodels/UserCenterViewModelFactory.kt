/*
 * Returns a UserCenterViewModel over the given repository for any modelClass; the cast to T is
 * unchecked, so request only that class.
 */
package com.obneren.standardbicycle.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obneren.standardbicycle.data.repository.UserCenterRepository

class UserCenterViewModelFactory(private val repository: UserCenterRepository) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return UserCenterViewModel(repository) as T
    }
}
