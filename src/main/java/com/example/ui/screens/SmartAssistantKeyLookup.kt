/*
 * Looks up the item at an index and returns the key computed for it.
 */
package com.example.ui.screens

class SmartAssistantKeyLookup(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
