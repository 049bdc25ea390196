/*
 * Returns null as the content type for every item given.
 */
package com.example.ui.screens

object ItemsNullContentType : Function1<Any?, Any?> {
    override fun invoke(item: Any?) = null
}
