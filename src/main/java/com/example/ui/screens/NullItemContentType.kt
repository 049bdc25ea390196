package com.example.ui.screens

/** contentType mặc định: null cho mọi item. */
object NullItemContentType : (Any?) -> Any? {
    /**
     * Every item gets the same null type, so all items share one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
