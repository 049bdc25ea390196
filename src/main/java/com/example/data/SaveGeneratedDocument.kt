/*
 * Builds a generated document from a template's filled fields and content, inserts it, sets a
 * success message and posts a notification naming the document and its case.
 */
package com.example.data

import android.app.Application

suspend fun saveGeneratedDocument(
   caseId: Int,
   templateId: Int,
   title: String,
   filledFields: String,
   docContent: String,
   model: AppViewModel
 ) {
        val doc =
       GeneratedDocument(
         caseId = caseId,
         templateId = templateId,
         documentTitle = title,
         filledFieldsJson = filledFields,
         content = docContent
       )
        // The success message and notification happen only if this insert returns without
        // throwing.
        model.repository.generatedDocDao.insertGeneratedDocument(doc)
        model.globalSuccessMsg =
           "تم حفظ نموذج المستند ضمن القضايا الملحقة لملف القضية بنجاح!"
        AppNotificationManager.notifyDocumentStored(
           model.getApplication<Application>(),
           doc.documentTitle,
           model.repository.caseDao.getCaseById(caseId)?.title ?: ""
         )
}
