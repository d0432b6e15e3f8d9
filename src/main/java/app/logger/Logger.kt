/*
 * Writes debug-level messages to the Android log under the caller's tag.
 */
package app.logger

import android.util.Log

fun printLog(tag: String, msg: String) {
    Log.d(tag, msg)
}
