package com.obneren.standardbicycle.ui.rent

import com.obneren.standardbicycle.data.repository.RentRepository
import com.obneren.standardbicycle.data.reqandresp.rent.LoginInfoBean
import com.obneren.standardbicycle.httprequest.network.RentNetwork
import com.obneren.standardbicycle.viewmodels.RentViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The riding panel's fee rule (RentViewModel.rentFee), which the backend's charge follows. */
@RunWith(RobolectricTestRunner::class)
class RideRulesTest {
    @Test
    fun feeIsFreeForTheFirstHourThenHourlyAndCappedPerDay() {
        val vm = RentViewModel(RentRepository.getInstance(RentNetwork.getInstance()))
        // 2 yuan an hour, at most 10 a day (the cap is reached after 5 hours)
        vm.loginInfo.value = LoginInfoBean(null, "2", 2, 10, "2", 2, null, 2.0, 1, 1)
        val fees = mutableListOf<String?>()
        vm.rentFee.observeForever { fees += it }
        fun fee(minutes: Int): String? = fees.also { vm.rentTime.value = minutes }.last()
        assertEquals("0元", fee(59)) // hours = round(minutes / 60 + 0.5): 1
        assertEquals("2元", fee(60)) // 2 hours, the first free
        assertEquals("8元", fee(250)) // 5 hours
        assertEquals("10元", fee(330)) // 6 hours: capped
        assertEquals("12元", fee(1500)) // 26 hours: a day's cap and 2 hours more
        vm.loginInfo.value = LoginInfoBean(null, "2", 2, 10, "2", 3, null, 2.0, 1, 1) // 3 yuan an hour
        assertEquals("9元", fee(210)) // 4 hours, 3 charged: under the cap
    }
}
