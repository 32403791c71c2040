/*
 * Kotlin extension and top-level helpers shared across screens: toasts, image loading through
 * setStandardImageUrl, color lookups, a two-button confirm dialog, a delayed popup callback, and
 * single-image pickers built on PictureSelector. Some extensions have a same-named top-level twin
 * marked with @JvmName, so Java callers get a distinct static method. The picker helpers only
 * launch the selector; the chosen image comes back later in the caller's onActivityResult under
 * the given request code.
 */
package com.obneren.standardbicycle.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.obneren.libcommon.gloabal.AppGlobals
import com.obneren.libcommon.utils.ToastUtil
import com.obneren.standardbicycle.adapters.setStandardImageUrl

import razerdp.basepopup.BasePopupWindow

import com.obneren.libcommon.utils.GlideEngine

/**
 * Delegates to ToastUtil with the receiver itself, so any Context, whether an Activity or the
 * Application, can show it.
 */
fun Context.toast(content: String) {
    ToastUtil.show(this, content)
}

/**
 * The cast throws when the fragment is not attached, because activity is then null.
 */
fun Fragment.toast(content: String) {
    ToastUtil.show(activity as Context, content)
}

/**
 * Renamed on the JVM because this function and the Context extension would otherwise both compile
 * to a static toast(Context, String) in the same class.
 */
@JvmName("toastIn")
fun toast(context: Context, content: String) = context.toast(content)

@JvmName("toastFrom")
fun toast(fragment: Fragment, content: String) = fragment.toast(content)

fun ImageView.setImageUrl(url: String) {
    setStandardImageUrl(this, url, false)
}

fun ImageView.setImageUrl(url: String, isCircle: Boolean) {
    setStandardImageUrl(this, url, isCircle)
}

/**
 * Passes 0 in the fourth slot, the one the radius overload fills, so the gender value is sent with
 * a radius of 0.
 */
fun ImageView.setImageUrl(url: String, isCircle: Boolean, iGender: Int) {
    setStandardImageUrl(this, url, isCircle, 0, iGender)


}

fun ImageView.setImageUrl(url: String, radius: Int) {
    setStandardImageUrl(this, url, false, radius)
}

/**
 * Resolves the color through the view's own context, so it follows that context's theme and
 * configuration.
 */
fun View.getColor(resource: Int): Int {
    return ContextCompat.getColor(this.context, resource)
}

/**
 * Uses the application from AppGlobals, so it can be called with no Activity or Fragment at hand;
 * the toast is centered and long.
 */
fun commonToast(content: String) {
    ToastUtil.show(AppGlobals.getApplication(), content, Gravity.CENTER, Toast.LENGTH_LONG)
}

/**
 * A positive tap calls callbacks(true) and a negative tap callbacks(false); closing the dialog
 * another way, such as with the back key, calls neither.
 */
fun commonDialog(
    context: Context,
    title: String?,
    message: String,
    positiveText: String = "确定",
    negativeText: String = "取消",
    callbacks: (Boolean) -> Unit
) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { _: DialogInterface, _: Int -> callbacks(true) }
        .setNegativeButton(negativeText) { _: DialogInterface, _: Int -> callbacks(false) }
        .create()
        .show()
}

/**
 * Does not close the popup itself: it posts callbacks on the content view to run 200 ms later, and
 * if contentView is null nothing runs.
 */
fun BasePopupWindow.dismissWith(callbacks: () -> Unit) {
    contentView?.postDelayed({ callbacks() }, 200)
}

@JvmName("dismissPopupWith")
fun dismissWith(popup: BasePopupWindow, callbacks: () -> Unit) = popup.dismissWith(callbacks)

fun Fragment.getColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(requireContext(), colorRes)
}

fun Activity.getColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

/**
 * Opens the gallery for one still image, with GIFs and the camera tile off, compression on and
 * free-style cropping allowed; the result arrives in onActivityResult under requestCode.
 */
fun Activity.useAlbum(requestCode: Int) {
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        .selectionMode(PictureConfig.SINGLE)
        .maxSelectNum(1)
        .previewVideo(false)
        .isGif(false)
        .isCamera(false)
        .freeStyleCropEnabled(true)
        .compress(true)
        .minimumCompressSize(100)
        .loadImageEngine(GlideEngine.createGlideEngine())
        .forResult(requestCode)
}

/**
 * Goes straight to the camera for one image, with preview off, compression on and cropping turned
 * on explicitly.
 */
fun Activity.useCamera(requestCode: Int) {
    PictureSelector.create(this)
        .openCamera(PictureMimeType.ofImage())
        .selectionMode(PictureConfig.SINGLE)
        .maxSelectNum(1)
        .previewImage(false)
        .previewVideo(false)
        .isGif(false)
        .compress(true)
        .enableCrop(true)
        .freeStyleCropEnabled(true)
        .minimumCompressSize(100)
        .loadImageEngine(GlideEngine.createGlideEngine())
        .forResult(requestCode)
}


/**
 * Fragment counterpart of the Activity album picker, built from the fragment, with cropping also
 * switched on.
 */
fun Fragment.useAlbum(requestCode: Int) {
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        .selectionMode(PictureConfig.SINGLE)
        .maxSelectNum(1)
        .previewVideo(false)
        .isGif(false)
        .isCamera(false)
        .freeStyleCropEnabled(true)
        .compress(true)
        .enableCrop(true)
        .freeStyleCropEnabled(true)
        .minimumCompressSize(100)
        .loadImageEngine(GlideEngine.createGlideEngine())
        .forResult(requestCode)
}

fun Fragment.useCamera(requestCode: Int) {
    PictureSelector.create(this)
        .openCamera(PictureMimeType.ofImage())
        .selectionMode(PictureConfig.SINGLE)
        .maxSelectNum(1)
        .previewImage(false)
        .previewVideo(false)
        .isGif(false)
        .compress(true)
        .enableCrop(true)
        .freeStyleCropEnabled(true)
        .minimumCompressSize(100)
        .loadImageEngine(GlideEngine.createGlideEngine())
        .forResult(requestCode)
}
