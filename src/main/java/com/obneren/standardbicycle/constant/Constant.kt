/*
 * Application-wide constants: the gateway address chosen by build flavour, server result codes,
 * key names, rental state values, notification channel settings, HTTP header names and values, and
 * the push type codes matched by StandardBaseActivity.
 */
package com.obneren.standardbicycle.constant

import com.obneren.standardbicycle.AppConfig

object Constant {

    /**
     * Evaluated once when Constant is first loaded, so a later change to AppConfig.isFormal does
     * not switch gateways.
     */
    val REQUEST_BASE_URL = if (AppConfig.isFormal) "http://gateway.bikeshare.example" else "http://gateway1.bikeshare.example"

    const val REQUEST_SUCCESS = 1 // 请求成功
    const val TOKEN_EXPIRED = -99 // Token过期

    const val LOGIN_RESP_KV = "loginResp"
    const val RSA_KEY_KV = "rsaPrivateKey"
    const val SESSION_ID_KV = "sessionID"
    const val CLIENT_ID_KV = "kvClientId"

    const val LOGIN_INFO = "loginInfo" // 登录信息
    const val REGISTER_FLAG = "Regist"
    const val FIND_BACK_FLAG = "Back"
    const val SEARCH_CONTENT = "searchContent"
    const val RENT_DISTANCE = "rentDistance"
    const val USER_DATA ="KV_USER_DATA"

    const val LONGITUDE = "longitude" // 经度
    const val LATITUDE = "latitude" // 纬度

    const val DEPOSIT = "deposit"

    /**
     * Two distinct state values, 1 for idle and 2 for renting.
     */
    const val IDLE_STATE = 1
    const val RENT_STATE = 2

    class WXPay {
        companion object {
            const val PAY_ID = "YOUR_WECHAT_APP_ID"
        }
    }

    /**
     * Each CHANNEL_ID_ constant is an identifier, and the CHANNEL_ constant with the same suffix
     * is its display name.
     */
    class Notifications {
        companion object {
            const val NOTIFICATION_GROUP1 = "group_001"
            const val NOTIFICATION_GROUP1_CONTENT = "应用消息"
            const val CHANNEL_ID_RENT = "channelRent"
            const val CHANNEL_ID_USER = "channelUser"
            const val CHANNEL_RENT = "骑行信息"
            const val CHANNEL_USER = "用户信息"
        }
    }

    /**
     * Header names are paired with values: APP_ID with APP_ID_VALUE and FROM with ANDROID. VERSION
     * has no value here.
     */
    class HttpHeaderContent{
        companion object {
            const val APP_ID_VALUE = "YOUR_APP_ID"
            const val APP_ID = "appid"
            const val FROM = "from"
            const val ANDROID = "android"
            const val VERSION = "version"
        }
    }

    /**
     * Codes must stay unique, because the when in StandardBaseActivity runs the first branch that
     * matches. For example, pushType 21 reaches rentPushMessageHandle, while 1 or 8 falls through
     * unhandled.
     */
    class ReceiveType{
        companion object {
            const val RECHARGE= 2
            const val RETURN_BIKE = 3
            const val LOGIN_OTHER_DEVICE = 4
            const val RETURN_MONEY_SUCCESS= 5
            const val RETURN_MONEY_FAILURE= 6
            const val RENT_BY_PHONE = 7
            const val SERVICE_FAIL = 9
            const val FORCEDLOCK = 10
            const val APPLY_FOR_PARK_SUCCESS =20
            const val PARK_SUCCESS= 21
            const val PARK_UNLOCK_SUCCESS= 22
        }
    }
}
