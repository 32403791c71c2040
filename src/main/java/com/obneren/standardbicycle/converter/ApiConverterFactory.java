/*
 * Plugs into Retrofit as a JSON converter factory, and one Gson instance is shared by request and
 * response conversion. While no session ID is stored, a request body is plain Gson JSON. Once one
 * is stored, the value is serialized with fastjson, and if that text contains sessionId it is
 * signed and wrapped in a BaseRequest before Gson writes it. A response body is parsed with the
 * Gson adapter for the declared type and read as a BaseResponse, so an expired-login code turns a
 * successful HTTP reply into a RuntimeException.
 */
package com.obneren.standardbicycle.converter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.obneren.libcommon.utils.KVUtil;
import com.obneren.standardbicycle.constant.Constant;
import com.obneren.standardbicycle.data.BaseRequest;
import com.obneren.standardbicycle.data.BaseResponse;
import com.obneren.standardbicycle.utilities.CommonUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * @ClassName ApiConverterFactory
 * @Description 自定义 Converter
 */
public class ApiConverterFactory extends Converter.Factory {

    public final static MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    private final Gson gson;

    public static ApiConverterFactory create() {
        // The default Gson reads and writes Date fields in the yyyy-MM-dd HH:mm:ss pattern.
        return create(createMyGson());
    }

    public static ApiConverterFactory create(Gson gson) {
        return new ApiConverterFactory(gson);
    }

    private ApiConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson can not be null");
        this.gson = gson;
    }

    private static Gson createMyGson() {
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    /**
     * 解析响应体的转换器，检查登录是否过期
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new MyResponseConverter<>(adapter);
    }

    /**
     * 构建请求体的转换器
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The declared type and annotations are ignored, so every request body goes through the
        // same converter.
        return new MyRequestConverter<>(gson);
    }


    /**
     * 构建请求体的转换器，登录后附加签名
     *
     * @param <F>
     */
    private class MyRequestConverter<F> implements Converter<F, RequestBody> {
        private Gson gson;

        public MyRequestConverter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public RequestBody convert(F value) {
            String  sessionID = KVUtil.INSTANCE.getString("sessionID");
            if(TextUtils.isEmpty(sessionID)){//未登录
                String content = gson.toJson(value);
                return RequestBody.create(MEDIA_TYPE_JSON, content);//直接请求
            }else{//已登录，签名处理
                // Numbers and booleans are written as strings and map fields are sorted, so the
                // same values always produce the same text before signing.
                String paramsJson = JSON.toJSONString(value, SerializerFeature.WriteNonStringValueAsString, SerializerFeature.MapSortField);
                // This is a case-sensitive substring test on the whole JSON text, so it matches
                // whether sessionId appears as a key or inside a value.
                if (paramsJson.contains("sessionId")) {
                    String signJson = "";
                    try {
                        String s = CommonUtils.INSTANCE.getSign(paramsJson);
                        BaseRequest<F> req = new BaseRequest<>(value, s);
                        signJson = gson.toJson(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If signing or serialization throws, the stack trace is printed and an empty
                    // body is sent.
                    return RequestBody.create(MEDIA_TYPE_JSON, signJson);
                }
                // When signed in but without sessionId, the request sends the fastjson text with
                // stringified values instead of Gson output.
                return RequestBody.create(MEDIA_TYPE_JSON, paramsJson);
            }
        }
    }

    /**
     * 解析响应体的转换器，登录过期时抛出异常
     *
     * @param <T>
     */
    private class MyResponseConverter<T> implements Converter<ResponseBody, T> {
        private TypeAdapter<T> mAdapter;

        public MyResponseConverter(TypeAdapter<T> adapter) {
            mAdapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {

            try {

                // The whole body is read as one string; if the result type is not a BaseResponse,
                // the cast below fails with ClassCastException.
                T t = mAdapter.fromJson(value.string());

                // codeId TOKEN_EXPIRED marks an expired login. The call then fails with a RuntimeException
                // instead of returning the result.
                if (((BaseResponse) t).getCodeId() == Constant.TOKEN_EXPIRED) {
                    throw new RuntimeException("登录过期");
                }
                return t;

            } finally {
                // Closing in finally releases the body even when parsing fails or the
                // expired-login exception is thrown.
                value.close();
            }

        }
    }

}
