/*
 * Enumerates notification kinds, each constant built with an integer code and overriding
 * getTipsMessage in its own body. The codes are not contiguous: 2 through 7, then 20 through 22.
 */
package com.obneren.standardbicycle.data

/**
 * Constants are declared in this order, so ordinal values 0 through 8 differ from the integer
 * codes in parentheses; for example RECHARGE has ordinal 0 but code 2.
 */
enum class ReceiveType(receiveType: Int) {
    /**
     * 在线续费
     */
    RECHARGE(2) {
        override fun getTipsMessage(): String {
            TODO("Not yet implemented")
        }
    },
    /**
     * 临时还车
     */
    RETURN_BIKE(3) {
        override fun getTipsMessage(): String {
            TODO("Not yet implemented")
        }
    },
    /**
     * 其他设备登陆
     */
    LOGIN_OTHER_DEVICE(4) {
        override fun getTipsMessage(): String {
            TODO("Not yet implemented")
        }
    },
    /**
     * 退款成功
     */
    RETURN_MONEY_SUCCESS(5) {
        override fun getTipsMessage(): String {
            TODO("Not yet implemented")
        }

    },
    /**
     * 退款失败
     */
    RETURN_MONEY_FAILURE(6) {
        override fun getTipsMessage(): String {
            TODO("Not yet implemented")
        }

    },
    /**
     * 电话租车
     */
    RENT_BY_PHONE(7) {
        override fun getTipsMessage(): String {
            TODO("Not yet implemented")
        }

    },
    /**
     * 申请停车成功
     */
    APPLY_FOR_PARK_SUCCESS(20) {
        override fun getTipsMessage(): String {
            TODO("Not yet implemented")
        }

    },
    /**
     * 停车成功
     */
    PARK_SUCCESS(21) {
        override fun getTipsMessage(): String {
            TODO("Not yet implemented")
        }

    },
    /**
     * 场地锁解锁成功
     */
    PARK_UNLOCK_SUCCESS(22) {
        override fun getTipsMessage(): String {
            TODO("Not yet implemented")
        }

    };

    /**
     * Declared abstract, so each constant must supply its own override; a new constant without one
     * will not compile.
     */
    abstract fun getTipsMessage(): String

}
