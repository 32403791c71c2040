/*
 * Builds a VerifyCodeViewModel from a login repository, phone number, type and verify id, whatever
 * class is requested.
 */
package com.obneren.standardbicycle.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obneren.standardbicycle.data.repository.LoginRepository

class VerifyCodeViewModelFactory constructor(private val repository: LoginRepository,
                                             private val phoneNo:String,
                                             private val type:Int,
                                             private val verifyId:String)
    : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // VerifyCodeViewModel takes verifyId before type, unlike this factory's order; the
        // unchecked cast relies on callers asking for that class.
        return VerifyCodeViewModel(repository,phoneNo,verifyId,type) as T
    }
}
