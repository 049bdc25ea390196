/*
 * Adapts an item-based key function to index-based lookup, so the index must be within items.
 */
package com.example.ui.screens

/** key(index) -> key(items[index]). */
class ItemKeyLambda(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
