/*
 * Shows the test layout and reacts when the VerifyEditText reports finished input by logging the
 * text and showing it as a toast. The activity also implements OnInputFinishListener, but the
 * listener it registers is a separate anonymous object.
 */
package com.obneren.standardbicycle.test

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.obneren.libcommon.view.OnInputFinishListener
import com.obneren.libcommon.view.VerifyEditText
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.toast

class TestActivity : AppCompatActivity(), OnInputFinishListener {

    private lateinit var verifyEditText: VerifyEditText
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        verifyEditText = findViewById(R.id.verify_editText)
        // This anonymous object is what gets called, not the activity's own onInputFinished below.
        verifyEditText.setOnInputFinishListener(object : OnInputFinishListener {
            override fun onInputFinished(inputText: String) {
                Log.e("TestOnInputFinished", "onInputFinished--$inputText")
                // this@TestActivity is needed because plain this is the anonymous listener.
                this@TestActivity.toast(inputText)
            }
        })
    }

    /**
     * Not registered with verifyEditText in this code; it only logs.
     */
    override fun onInputFinished(inputText: String) {
        Log.e("TestActivity","onInputFinished--$inputText")
    }
}
