/*
 * Adapts an item-based contentType function to the index-based form that a lazy list calls.
 */
package com.example.ui.screens

/** contentType(index) -> contentType(items[index]). */
class ItemContentTypeLambda(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
