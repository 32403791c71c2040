/*
 * Serializes a request value to JSON bytes with fastjson, using the given config, and sends them
 * with a UTF-8 JSON media type.
 */
package com.obneren.libnetwork.fastjson

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

class FastJsonRequestBodyConverter<T>

(var serializeConfig: com.alibaba.fastjson.serializer.SerializeConfig? = null) : Converter<T, RequestBody> {

    companion object {
        val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaTypeOrNull()
    }

    override fun convert(value: T): RequestBody {
        val bytes = com.alibaba.fastjson.JSON.toJSONBytes(value, serializeConfig)
        // Offset 0 and the full length send the whole array.
        return bytes.toRequestBody(MEDIA_TYPE, 0, bytes.size)
    }

}
