/*
 * Static, Java-callable entry that loads a URL into an ImageView by delegating to
 * setStandardImageUrl with false as its third argument.
 */
package com.obneren.standardbicycle.utilities

import android.content.Context
import android.widget.ImageView
import com.obneren.standardbicycle.adapters.setStandardImageUrl

object ImageLoadUtils {

    @JvmStatic
    fun loadNormalNetworkImage(context: Context, imageView: ImageView, url: String) =
        setStandardImageUrl(imageView, url, false)
}
