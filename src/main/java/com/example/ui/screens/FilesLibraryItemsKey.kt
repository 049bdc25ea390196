package com.example.ui.screens

/**
 * Turns an index into key(items[index]); the index must lie within items.
 */
private class FilesLibraryItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}
