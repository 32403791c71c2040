/*
 * Reads the whole response body as text and parses it into the Type that Retrofit requested.
 */
package com.obneren.libnetwork.fastjson

import okhttp3.ResponseBody
import retrofit2.Converter
import java.lang.reflect.Type

class FastJsonResponseBodyConverter<T>

    (private val type: Type) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        val responseStr = value.string()
        // The unchecked cast relies on that Type matching T.
        return com.alibaba.fastjson.JSON.parseObject<Any>(responseStr, type) as T
    }

}
