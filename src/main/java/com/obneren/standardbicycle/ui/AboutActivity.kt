/*
 * Shows the about layout, and tapping the back image finishes the activity, returning to the
 * previous screen on the back stack.
 */
package com.obneren.standardbicycle.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.StandardBaseActivity

class AboutActivity : StandardBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        findViewById<ImageView>(R.id.mBackImg).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }
}
