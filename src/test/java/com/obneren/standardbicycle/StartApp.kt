/*
 * Launches the app's launcher activity under Robolectric with native graphics, prints an outline
 * of the visible views and writes a PNG of the window. TestBackend is started first, and its base
 * URL is read back from the Backend.BASE_URL_PROPERTY system property. The launcher class comes
 * from the package manager's launch intent. The activity is driven through setup() before
 * Screen.idle(), and only then is the decor view walked by describe and drawn into a bitmap.
 */
package com.obneren.standardbicycle

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.obneren.standardbicycle.support.Screen
import com.obneren.standardbicycle.support.TestBackend
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Backend
import java.io.File

/**
 * The start command (not a test; run it by name): mvn -q -B test -Dtest=StartApp
 * Starts the replacement backend, points the app at it, launches the manifest's launcher activity
 * under Robolectric, prints what the screen shows and saves a screenshot (start.screenshot, default
 * target/start-screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        TestBackend.start()
        println("Backend at ${System.getProperty(Backend.BASE_URL_PROPERTY)}")
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the run with a NullPointerException if the manifest declares no launcher
        // activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, launch).setup().get()
        Screen.idle()
        val root = activity.window.decorView
        println("Launcher: ${cls.name}")
        val lines = describe(root)
        lines.forEach { println("  $it") }
        val file = File(System.getProperty("start.screenshot", "target/start-screen.png"))
        // Creating the parent directories first lets a custom start.screenshot path point into a
        // folder that does not exist yet.
        file.absoluteFile.parentFile.mkdirs()
        // The bitmap takes the decor view's laid-out size; a zero width or height here makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath} (${root.width}x${root.height})")
        // The run fails only if no visible view was described at all.
        assertTrue(lines.isNotEmpty())
    }

    /** The shown views a user would notice: texts, buttons, pages and images. */
    private fun describe(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is not visible, so a hidden container
        // drops its whole subtree.
        !view.isShown -> emptyList()
        // Buttons and edit fields are TextView subclasses, so they land here too, and the printed
        // class name tells them apart.
        view is TextView -> listOf("${view.javaClass.simpleName} \"${view.text}\"")
        // currentItem is zero-based, so the first page prints as page 1. The pager's first child
        // is cast to ViewGroup, and its attached children, the laid-out pages, are described in
        // turn.
        view is ViewPager2 -> listOf("pages: ${view.adapter?.itemCount}, showing page ${view.currentItem + 1}") +
            (view.getChildAt(0) as ViewGroup).let { pages -> (0 until pages.childCount).flatMap { describe(pages.getChildAt(it)) } }
        // The background wins over the drawable when naming the image's drawable class; if both
        // are null, only the size is printed.
        view is ImageView -> listOf("image ${view.width}x${view.height}" +
            (view.background ?: view.drawable)?.let { " (${it.javaClass.simpleName})" }.orEmpty())
        // Other containers add no line of their own, only their children's lines in child order.
        view is ViewGroup -> (0 until view.childCount).flatMap { describe(view.getChildAt(it)) }
        else -> emptyList()
    }
}
