/*
 * Replaces a file's extracted text and card styling and rebuilds its normalized search index from
 * the file's name, type, case, client and new text.
 */
package com.example.data

suspend fun updateFileManualText(
   fileObj: CaseFile,
   newText: String,
   model: AppViewModel,
   accentColorHex: String,
   cardStyle: String,
   onDone: () -> Unit
 ) {
         try {
           // This uses normalizeArabic, the same normalization that file searches apply to their
           // query.
           val updatedSearch = model.repository.normalizeArabic("${fileObj.fileName} ${fileObj.docType} ${fileObj.caseTitle} ${fileObj.clientName} $newText")
           model.repository.fileDao.insertFile(
             fileObj.copy(
               extractedText = newText,
               normalizedSearchIndex = updatedSearch,
               accentColorHex = accentColorHex,
               cardStyle = cardStyle
             )
           )
           model.globalSuccessMsg = "تم حفظ النص وتحديث الفهرسة بالملف بنجاح."
           onDone()
         } catch (e: Exception) {
           // An exception from normalizing or saving becomes an error message, and onDone is not
           // called.
           model.globalErrorMsg = "فشل في تحديث النص: ${e.message}"
         }
       }
