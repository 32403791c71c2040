/*
 * Builds each view model factory on a repository taken from that repository's getInstance over a
 * network getInstance. The rent factory uses RentNetwork; the user-center, forget-password,
 * phone-input and verify-code factories use UserNetWork. Every call creates a new factory object.
 * Whether repositories are shared between factories is decided by their getInstance methods.
 */
package com.obneren.standardbicycle.utilities

import com.obneren.standardbicycle.data.repository.ForgetPasswordRepository
import com.obneren.standardbicycle.data.repository.LoginRepository
import com.obneren.standardbicycle.data.repository.RentRepository
import com.obneren.standardbicycle.data.repository.UserCenterRepository
import com.obneren.standardbicycle.httprequest.network.RentNetwork
import com.obneren.standardbicycle.httprequest.network.UserNetWork
import com.obneren.standardbicycle.viewmodels.ForgetPasswordViewModelFactory
import com.obneren.standardbicycle.viewmodels.PhoneInputViewModelFactory
import com.obneren.standardbicycle.viewmodels.RentViewModelFactory
import com.obneren.standardbicycle.viewmodels.UserCenterViewModelFactory
import com.obneren.standardbicycle.viewmodels.VerifyCodeViewModelFactory

/**
 * Hands out the view model factories, each built on its repository.
 */
object InjectorUtils {

    fun provideRentViewModelFactory() = RentViewModelFactory(RentRepository.getInstance(RentNetwork.getInstance()))

    fun provideUserCenterViewModelFactory() =
        UserCenterViewModelFactory(UserCenterRepository.getInstance(UserNetWork.getInstance()))

    fun provideForgetPasswordModelFactory() =
        ForgetPasswordViewModelFactory(ForgetPasswordRepository.getInstance(UserNetWork.getInstance()))

    fun providePhoneInputModelFactory() = PhoneInputViewModelFactory(LoginRepository.getInstance(UserNetWork.getInstance()))

    /**
     * VerifyCodeViewModelFactory takes type before verifyId, the reverse of this method's
     * parameters, so the arguments are reordered here on purpose.
     */
    fun provideVerifyCodeViewModelFactory(accountNo: String, verifyId: String, type: Int) =
        VerifyCodeViewModelFactory(LoginRepository.getInstance(UserNetWork.getInstance()), accountNo, type, verifyId)
}
