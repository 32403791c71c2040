// Stand-in for zxing-lite 1.x's CameraManager (com.king.zxing.camera; not served), with the two calls
// the scan screen makes: the torch, through Android's camera2 torch mode, and the ambient light
// readings of Android's light sensor (dark at 45 lux or less, light at 100 lux or more).
package com.king.zxing.camera

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class CameraManager(context: Context) {
    fun interface OnSensorListener {
        fun onSensorChanged(light: Boolean, tooDark: Boolean, ambientLightLux: Float)
    }

    private val sensors = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private val cameras = context.getSystemService(Context.CAMERA_SERVICE) as android.hardware.camera2.CameraManager?
    private var sensorListener: OnSensorListener? = null
    private val lightListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val lux = event.values[0]
            sensorListener?.onSensorChanged(lux >= 100f, lux <= 45f, lux)
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    fun setOnSensorListener(listener: OnSensorListener?) {
        sensorListener = listener
    }

    /** No camera, or none with a flash: the torch stays off. */
    fun setTorch(on: Boolean) {
        runCatching { cameras?.cameraIdList?.firstOrNull()?.let { cameras.setTorchMode(it, on) } }
    }

    internal fun open() {
        sensors?.getDefaultSensor(Sensor.TYPE_LIGHT)?.let {
            sensors.registerListener(lightListener, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    internal fun close() {
        sensors?.unregisterListener(lightListener)
    }
}
