/*
 * Repository helpers: wraps local files as multipart form parts for upload and formats
 * epoch-millisecond strings as dates.
 */
package com.obneren.standardbicycle.data.repository

import android.annotation.SuppressLint
import java.io.File
import java.text.SimpleDateFormat

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

open class BaseRepository {


    fun getPicBodyPart(file: File, name: String): MultipartBody.Part {
        // OkHttp reads the file when it writes the request, not here, so a missing or unreadable
        // path fails only at send time.
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(name, file.name, requestFile)
    }

    fun getPicBodyParts(list: List<String>): List<MultipartBody.Part> {
        val parts = ArrayList<MultipartBody.Part>()
        for (i in list) {
            val file = File(i)
            val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // Every part uses the field name mainpics, so N paths give N parts under one repeated
            // field; an empty list gives an empty list.
            val part = MultipartBody.Part.createFormData("mainpics", file.name, requestFile)
            parts.add(part)
        }
        return parts
    }

    /**
     * 时间转换
     */
    @SuppressLint("SimpleDateFormat")
    fun getTimes(date: String): String {
        // The string must parse as a Long of milliseconds since the epoch, else toLong throws
        // NumberFormatException; output uses the default time zone, e.g. "0" gives 1970-01-01
        // 00:00 in UTC. A new formatter per call means no SimpleDateFormat instance is shared
        // between threads.
        return SimpleDateFormat("yyyy-MM-dd HH:mm").format(date.toLong())
    }

}
