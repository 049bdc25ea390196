/*
 * Validates a legal case and inserts it through caseDao. For newly created cases only, it adds one
 * task for each deadline rule of the case type. Validation failures set globalErrorMsg and return
 * without calling onDone.
 */
package com.example.data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun AppViewModel.saveCase(legalCase: LegalCase, onDone: () -> Unit) {
    if (legalCase.title.trim().isBlank()) {
        globalErrorMsg = "عنوان القضية مطلوب."
        return
    }
    if (legalCase.caseNumber.trim().isBlank()) {
        globalErrorMsg = "رقم القضية مطلوب."
        return
    }
    if (legalCase.clientId <= 0) {
        globalErrorMsg = "يجب ربط القضية بموكل صالح."
        return
    }
    // Checked before the insert because an id of 0 marks an unsaved case, and caseId comes from
    // the insert's return value.
    val isNew = legalCase.id == 0
    val caseId = repository.caseDao.insertCase(legalCase).toInt()
    
    if (isNew) {
        CaseRulesEngine.getRules(legalCase.caseType, repository::normalizeArabic).deadline.forEach { (title, daysOffset) ->
            // 86400000 ms per day
            val dueTime = daysOffset * 86400000L + System.currentTimeMillis()
            // The English locale keeps ASCII digits, and the date uses the device's default time
            // zone.
            val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(dueTime))
            repository.taskDao.insertTask(
                LegalTask(
                    caseId = caseId,
                    title = title,
                    dueDate = formattedDate,
                    description = "مهمة تلقائية مولدة بناءً على نوع القضية",
                    status = "مفتوحة"
                )
            )
        }
    }

    onDone()
}
