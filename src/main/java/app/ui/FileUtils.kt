/*
 * Keeps a cached ad-server reply as a text file in the app's data directory, and builds shareable
 * Uris for files. Writing, reading and deleting all resolve the same path, dataDir plus "/" plus
 * adDataFileName().
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException

fun Context.writeAdData(json: String) {
    try {
        // FileWriter replaces any existing file. An IOException is printed and swallowed, so the
        // caller cannot tell that a write failed.
        val fileWriter = FileWriter(applicationInfo.dataDir + "/" + adDataFileName())
        fileWriter.write(json)
        fileWriter.flush()
        fileWriter.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

fun Context.deleteAdData() {
    val file =
        File(applicationInfo.dataDir + "/" + adDataFileName())
    if (file.exists())
        file.delete()
}

fun Context.readAdData(): String {
    try {
        val fileInputStream = FileInputStream(
            File(
                applicationInfo.dataDir + "/" + adDataFileName()
            )
        )
        // The buffer is sized from available() and filled by a single read. A missing file or read
        // error is printed, and the function then returns an empty string.
        val size = fileInputStream.available()
        val buffer = ByteArray(size)
        fileInputStream.read(buffer)

        fileInputStream.close()

        return String(buffer,charset = Charsets.UTF_8 )

    } catch (e: IOException) {
        e.printStackTrace()
    }
    return ""
}

fun getFileUri(file: File,context: Context): Uri {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(
            context,
            "com.example.digitaldiary.provider",
            file
        )
    } else
        Uri.fromFile(file)
}

/** Name of the cached ad-server reply in the app's data directory. */
fun adDataFileName() = "ad_data.json"
