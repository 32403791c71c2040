package com.obneren.standardbicycle.data.reqandresp.rent

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelized so it can travel in a Bundle; only minBalance, unlockStatus and rentStatus must be
 * present.
 */
@Parcelize
data class LoginInfoBean(
    val bicycleRent: BicycleRent?,
    val bicycleStauts: String?,
    val isRentBicycle: Int?,
    val maxCharge: Int?,
    val shortRentTime: String?,
    val timeCharge: Int?,
    val userInfo: UserInfo?,
    val minBalance: Double,
    val unlockStatus: Int,
    val rentStatus: Int

) : Parcelable
