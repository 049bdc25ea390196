package com.example.ui.screens

import com.example.data.LegalCase

/** يُرجع مفتاح الملف الموجود في الموضع المعطى من القائمة. */
class CasesListItemKey(
    private val key: (LegalCase) -> Any?,
    private val items: List<LegalCase>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // Index must lie inside items, or IndexOutOfBoundsException is thrown here.
        return key(items[index])
    }
}
