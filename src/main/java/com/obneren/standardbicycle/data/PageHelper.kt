package com.obneren.standardbicycle.data

/**
 * One page of a list: the rows (list, and the same rows as records), whether another page follows
 * and its number.
 */
class PageHelper<T>(
    val list: List<T>,
    val records: List<T>?,
    val hasNextPage: Boolean,
    val nextPage: Int?
)
