package com.obneren.standardbicycle.data

/**
 * One page of a list: its rows, whether another page follows and its number.
 */
class PageHelper<T>(
    val list: List<T>,
    val hasNextPage: Boolean,
    val nextPage: Int?
)
