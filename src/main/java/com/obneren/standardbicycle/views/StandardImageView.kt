/*
 * An ImageView that applies outline attributes from its XML through ViewHelper when it is built,
 * and loads images by URL through setStandardImageUrl with false as the third argument. The
 * constructor throws if context is null.
 */
package com.obneren.standardbicycle.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obneren.libcommon.view.ViewHelper
import com.obneren.standardbicycle.adapters.setStandardImageUrl

class StandardImageView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context!!, attrs, defStyleAttr) {

    init {
        ViewHelper.setViewOutline(this, attrs, defStyleAttr, 0)
    }

    fun setImageUrl(imageUrl: String?) {
        setStandardImageUrl(this, imageUrl, false)
    }
}
