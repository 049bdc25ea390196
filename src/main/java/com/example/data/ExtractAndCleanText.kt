/*
 * Reads a file's whole contents as UTF-8 text on the IO dispatcher, but only when its type passes
 * the searchable-text check; otherwise it returns an empty string.
 */
package com.example.data

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream

internal suspend fun extractAndCleanText(file: File, fileType: String): String = withContext(Dispatchers.IO) {
    try {
        if (!file.exists()) return@withContext ""
        
        // Falls back to the file's own extension when no type is given
        val extension = fileType.lowercase().ifBlank { file.extension.lowercase() }
        if (!LocalBusinessRules.isSearchableTextExtension(extension)) return@withContext ""

        FileInputStream(file).use { it.readBytes().toString(Charsets.UTF_8) }
    } catch (e: Exception) {
        // Any failure, such as an IO error, is logged and becomes an empty string.
        Log.e("Repository", "Error extracting text", e)
        ""
    }
}
