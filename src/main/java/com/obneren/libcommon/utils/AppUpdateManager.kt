/*
 * Declares an empty singleton object that has no members or behaviour.
 */
package com.obneren.libcommon.utils

object AppUpdateManager {
}
