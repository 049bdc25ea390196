package com.example.ui.screens

/**
 * Turns an index into contentType(items[index]); the index must lie within items.
 */
private class FilesLibraryItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
