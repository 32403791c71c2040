/*
 * Plugs fastjson into Retrofit. Each response type gets a converter that parses into that type,
 * and each request body is serialized with this factory's SerializeConfig. The no-argument create
 * uses fastjson's global config.
 */
package com.obneren.libnetwork.fastjson

import retrofit2.Converter
import retrofit2.Retrofit
import okhttp3.RequestBody
import okhttp3.ResponseBody
import java.lang.reflect.Type

class FastJsonConverterFactory(
        private val serializeConfig: com.alibaba.fastjson.serializer.SerializeConfig? = null
) : Converter.Factory() {

    companion object {
        fun create(): FastJsonConverterFactory = create(com.alibaba.fastjson.serializer.SerializeConfig.globalInstance)

        fun create(serializeConfig: com.alibaba.fastjson.serializer.SerializeConfig): FastJsonConverterFactory = FastJsonConverterFactory(serializeConfig)
    }

    init {
        // A null config, including the constructor's default, fails at construction, so the
        // request converters never get null.
        if (serializeConfig == null) throw NullPointerException("serializeConfig cant't be null.")
    }

    /**
     * Returned for every type, so this factory claims every response body.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        return FastJsonResponseBodyConverter<Any>(type)
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody> {
        return FastJsonRequestBodyConverter<Any>(serializeConfig)
    }

}
