package com.obneren.standardbicycle.data

/**
 * cardType: 1 ordinary member card, 2 group card, otherwise VIP.
 */
class MyCardBen(val cardType: Int, val cardNo: String?)
