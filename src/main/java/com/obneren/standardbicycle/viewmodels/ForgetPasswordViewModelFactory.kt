/*
 * Returns a ForgetPasswordViewModel over the given repository whatever modelClass asks for; the
 * cast to T is unchecked, so request only that class.
 */
package com.obneren.standardbicycle.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obneren.standardbicycle.data.repository.ForgetPasswordRepository

class ForgetPasswordViewModelFactory(private val repository: ForgetPasswordRepository) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ForgetPasswordViewModel(repository) as T
    }
}
