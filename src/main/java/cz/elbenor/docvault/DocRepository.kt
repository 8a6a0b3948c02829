/*
 * Persists bytes and values to separate app locations (a files folder, a private SQLite database,
 * the cache, shared preferences and public Downloads); the methods share only the context.
 */
package cz.elbenor.docvault

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Environment
import java.io.File

class DocRepository(private val context: Context) {

    @Suppress("DEPRECATION")
    fun saveDocument(name: String, bytes: ByteArray) {
        // Uses internal filesDir when getExternalFilesDir returns null.
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "DocVault")
        dir.mkdirs()
        // Overwrites any existing file with that name.
        File(dir, name).writeBytes(bytes)
    }

    fun openDb(): SQLiteDatabase {
        // The caller must close the returned handle.
        return context.openOrCreateDatabase("docs.db", Context.MODE_PRIVATE, null)
    }

    fun cacheScan(bytes: ByteArray) {
        // The fixed name means each call replaces the previous scan.
        File(context.cacheDir, "last_scan.jpg").writeBytes(bytes)
    }

    fun savePin(pin: String) {
        context.getSharedPreferences("v", Context.MODE_PRIVATE)
            .edit().putString("pin", pin).apply()
    }

    @Suppress("DEPRECATION")
    fun exportTemp(bytes: ByteArray) {
        File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ),
            "docvault_export.pdf"
        ).writeBytes(bytes)
    }
}
