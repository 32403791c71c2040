/*
 * Opens the PictureSelector image picker from an activity or a fragment, in either gallery or
 * camera mode. Every variant sets images only, one item in single-selection mode, compression with
 * a 50 KB threshold, no cropping, no GIFs, no video preview, and the Glide image engine. The
 * picked result comes back to the caller under the given requestCode, so the caller must handle
 * that code.
 */
package com.obneren.libcommon.utils

import android.app.Activity

import androidx.fragment.app.Fragment

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

object PictureSelectManager {

    /**
     * 相册
     */
    fun useAlbum(activity: Activity, requestCode: Int) {
        // The Fragment overload below repeats this configuration, so any change here must be
        // mirrored there.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .compress(true)
            .previewVideo(false)
            .isGif(false)
            .enableCrop(false)//是否裁剪
            .minimumCompressSize(50)//图片小于多少kb不压缩
            .maxSelectNum(1)
            .selectionMode(1)//单选
            .loadImageEngine(GlideEngine.createGlideEngine())
            .forResult(requestCode)
    }

    fun useAlbum(fragment: Fragment, requestCode: Int) {
        PictureSelector.create(fragment)
            .openGallery(PictureMimeType.ofImage())
            .compress(true)
            .previewVideo(false)
            .isGif(false)
            .enableCrop(false)//是否裁剪
            .minimumCompressSize(50)//图片小于多少kb不压缩
            .maxSelectNum(1)
            .selectionMode(1)//单选
            .loadImageEngine(GlideEngine.createGlideEngine())
            .forResult(requestCode)
    }

    /**
     * Camera mode also turns off image preview; the gallery variants leave it unset.
     */
    fun useCamera(activity: Activity, requestCode: Int) {
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .selectionMode(1)//单选
            .maxSelectNum(1)
            .previewImage(false)//是否预览图片
            .previewVideo(false)//是否预览视频
            .isGif(false)//是否显示gif图片
            .compress(true)//是否压缩
            .enableCrop(false)//是否裁剪
            .minimumCompressSize(50)//图片小于多少kb不压缩
            .loadImageEngine(GlideEngine.createGlideEngine())
            .forResult(requestCode)

    }

    /**
     * Mirrors the Activity camera variant; keep the two configurations identical.
     */
    fun useCamera(fragment: Fragment, requestCode: Int) {
        PictureSelector.create(fragment)
            .openCamera(PictureMimeType.ofImage())
            .selectionMode(1)//单选
            .maxSelectNum(1)
            .previewImage(false)//是否预览图片
            .previewVideo(false)//是否预览视频
            .isGif(false)//是否显示gif图片
            .compress(true)//是否压缩
            .enableCrop(false)//是否裁剪
            .minimumCompressSize(50)//图片小于多少kb不压缩
            .loadImageEngine(GlideEngine.createGlideEngine())
            .forResult(requestCode)

    }
}
