package com.example.data

object LocalBusinessRules {
    private val searchableTextExtensions = setOf("txt", "md", "csv", "json", "xml", "html", "htm", "log", "rtf")
    private val imageExtensions = setOf("jpg", "jpeg", "png", "webp", "bmp", "gif", "heic")

    private fun clean(ext: String) = ext.trim().removePrefix(".").lowercase()

    fun isSearchableTextExtension(ext: String): Boolean = clean(ext) in searchableTextExtensions

    fun isImageExtension(ext: String): Boolean = clean(ext) in imageExtensions
}
