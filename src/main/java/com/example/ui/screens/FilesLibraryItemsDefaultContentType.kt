/*
 * Content-type function that returns null for every item, so all rows share one type.
 */
package com.example.ui.screens

internal object FilesLibraryItemsDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
