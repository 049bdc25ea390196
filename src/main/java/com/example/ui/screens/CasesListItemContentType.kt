package com.example.ui.screens

import com.example.data.LegalCase

/** يُرجع نوع محتوى الملف الموجود في الموضع المعطى من القائمة. */
class CasesListItemContentType(
    private val contentType: (LegalCase) -> Any?,
    private val items: List<LegalCase>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // Same index rule as the key lookup: it must lie inside items.
        return contentType(items[index])
    }
}
