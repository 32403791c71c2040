// Stand-in for zxing-lite 1.x's ViewfinderView (com.king.zxing), which is not served here: the scan
// screen's layout places it over the camera preview. A plain View; it draws nothing.
package com.king.zxing

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
