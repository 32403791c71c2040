/*
 * Implements PictureSelector's image engine with Glide through one shared instance; each request
 * is tied to the given context's lifecycle and loads straight into the view.
 */
package com.obneren.libcommon.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * PictureSelector's image loading, done by Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    companion object {
        /**
         * Created eagerly; createGlideEngine always hands back this same object, since the
         * constructor is private.
         */
        private val instance = GlideEngine()

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * The long-image view and completion callback are ignored; loading falls back to the plain
     * single-view overload.
     */
    override fun loadImage(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
    ) = loadImage(context, url, imageView)

    override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView?) =
        loadImage(context, url, imageView)

    /**
     * let { } drops the target Glide returns, so the body evaluates to Unit and matches the
     * interface's void return.
     */
    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) =
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView).let { }

    override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) =
        Glide.with(context).asGif().load(url).into(imageView).let { }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) =
        Glide.with(context).load(url).centerCrop().into(imageView).let { }
}
