package com.example.ui.screens

/** نوع المحتوى الافتراضي لعناصر قائمة الملفات: بلا نوع. */
object CasesListNullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        // Returns null for every item, so all items share one content type.
        return null
    }
}
