package com.obneren.standardbicycle.data

/**
 * A signed request body: the request itself and the signature over its sorted JSON text.
 */
class BaseRequest<T>(val data: T, val sign: String)
