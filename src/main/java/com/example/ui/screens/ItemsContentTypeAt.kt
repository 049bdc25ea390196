/*
 * Adapts a per-item content-type function into an index-based lookup over items.
 */
package com.example.ui.screens

class ItemsContentTypeAt(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
