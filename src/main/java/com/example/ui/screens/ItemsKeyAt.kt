/*
 * Maps an index to the key function applied to that item.
 */
package com.example.ui.screens

class ItemsKeyAt(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = key(items[index])
}
