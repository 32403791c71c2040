package com.obneren.libcommon.view

import android.view.View

import androidx.core.content.ContextCompat

/**
 * Resolves a color resource through ContextCompat so it works across API levels.
 */
fun View.getColor(resource: Int) = ContextCompat.getColor(context, resource)
