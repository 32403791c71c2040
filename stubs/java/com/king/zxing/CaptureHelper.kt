// Stand-in for zxing-lite 1.x's capture (com.king.zxing: CaptureHelper, OnCaptureCallback,
// DecodeFormatManager; not served). The camera is a device: while the screen is resumed the stand-in
// takes its frame from the image file named by the system property zxing.frame, decodes it with
// com.google.zxing:core and hands the text to the callback on the main looper. No file, or no code
// in it, gives no result, as a camera that sees none.
package com.king.zxing

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.king.zxing.camera.CameraManager
import java.io.File
import java.util.EnumSet
import javax.imageio.ImageIO

fun interface OnCaptureCallback {
    /** True when the result is handled here; false lets the helper return it to the caller and finish. */
    fun onResultCallback(result: String?): Boolean
}

object DecodeFormatManager {
    @JvmField
    val QR_CODE_FORMATS: Set<BarcodeFormat> = EnumSet.of(BarcodeFormat.QR_CODE)
}

class CaptureHelper(
    private val activity: Activity,
    surfaceView: SurfaceView?,
    viewfinderView: View?,
    ivTorch: View?
) {
    val cameraManager = CameraManager(activity)
    private val main = Handler(Looper.getMainLooper())
    private var callback: OnCaptureCallback? = null
    private var formats: Collection<BarcodeFormat> = DecodeFormatManager.QR_CODE_FORMATS
    private var continuousScan = false
    private var autoRestart = true
    private var playBeep = false
    private var vibrate = false
    private var resumed = false
    private var beeper: ToneGenerator? = null

    fun setOnCaptureCallback(callback: OnCaptureCallback?) = apply { this.callback = callback }
    fun continuousScan(continuousScan: Boolean) = apply { this.continuousScan = continuousScan }
    fun autoRestartPreviewAndDecode(autoRestart: Boolean) = apply { this.autoRestart = autoRestart }
    fun decodeFormats(formats: Collection<BarcodeFormat>) = apply { this.formats = formats }
    fun playBeep(playBeep: Boolean) = apply { this.playBeep = playBeep }
    fun vibrate(vibrate: Boolean) = apply { this.vibrate = vibrate }

    fun onCreate() {}

    fun onResume() {
        resumed = true
        cameraManager.open()
        restartPreviewAndDecode()
    }

    fun onPause() {
        resumed = false
        main.removeCallbacksAndMessages(null)
        cameraManager.close()
    }

    fun onDestroy() {
        onPause()
        beeper?.release()
        beeper = null
    }

    /** The file's frame has no zoom to pinch. */
    fun onTouchEvent(event: MotionEvent?) = false

    /** Takes and decodes a frame again (after a result, when it does not restart by itself). */
    fun restartPreviewAndDecode() {
        main.removeCallbacksAndMessages(null)
        if (resumed) main.post { decodeFrame()?.let { onResult(it) } }
    }

    private fun decodeFrame(): String? {
        val file = System.getProperty("zxing.frame")?.let { File(it) }?.takeIf { it.isFile } ?: return null
        val image = ImageIO.read(file) ?: return null
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        val bitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))
        val hints = mapOf(DecodeHintType.POSSIBLE_FORMATS to formats, DecodeHintType.TRY_HARDER to true)
        return try {
            MultiFormatReader().decode(bitmap, hints).text
        } catch (e: ReaderException) {
            null
        }
    }

    @Suppress("DEPRECATION")
    private fun onResult(text: String) {
        if (playBeep) (beeper ?: ToneGenerator(AudioManager.STREAM_MUSIC, 80).also { beeper = it })
            .startTone(ToneGenerator.TONE_PROP_BEEP, 150)
        if (vibrate) (activity.getSystemService(Activity.VIBRATOR_SERVICE) as Vibrator?)?.vibrate(200)
        if (callback?.onResultCallback(text) != true) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", text))
            activity.finish()
        } else if (continuousScan && autoRestart) {
            restartPreviewAndDecode()
        }
    }
}
