/*
 * Turns a list index into the content type of the item there.
 */
package com.example.ui.screens

class SessionsListContentTypeLookup(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
