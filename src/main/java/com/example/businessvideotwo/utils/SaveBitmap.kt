/*
 * Writes a bitmap into the shared Pictures collection so it appears in the gallery. Its single
 * method picks the storage path by Android version and compresses at JPEG quality 100. Every
 * failure, exceptions included, becomes false plus a log line.
 */
package com.example.businessvideotwo.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.File
import java.io.FileOutputStream

object SaveBitmap {

    /**
     * Saves bitmap as a JPEG named fileName into the gallery (Pictures) and returns whether it was
     * written. From Android 10 through MediaStore, before that as a file in the public Pictures
     * folder followed by a media scan.
     */
    @Suppress("FunctionName")
    fun SaveBitmap(bitmap: Bitmap?, fileName: String, context: Context): Boolean {
        // A null bitmap returns false before anything is created on storage.
        if (bitmap == null) return false
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val resolver = context.contentResolver
                // The gallery entry is created first; null means the provider refused the insert.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: return false
                // use closes the stream; a null stream counts as not written.
                val written = resolver.openOutputStream(uri)?.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                } ?: false
                // Deletes the empty entry insert created, so a failed save leaves nothing in the
                // gallery.
                if (!written) resolver.delete(uri, null, null)
                written
            } else {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                // A missing folder that cannot be created ends the save with false.
                if (!dir.exists() && !dir.mkdirs()) return false
                val file = File(dir, fileName)
                // FileOutputStream replaces any existing file with the same name.
                val written = FileOutputStream(file).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                if (written) {
                    @Suppress("DEPRECATION")
                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
                }
                written
            }
        } catch (e: Exception) {
            Log.e("SaveBitmap", "save $fileName failed: ${e.message}")
            false
        }
    }
}
