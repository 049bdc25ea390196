/*
 * Deletes a saved case document from disk and then its database row, and reports the result
 * through the model's messages.
 */
package com.example.data

import java.io.File

suspend fun deleteFile(fileObj: CaseFile, model: AppViewModel) {
    try {
        val fileDiskObj = File(fileObj.filePath)
        if (fileDiskObj.exists()) {
            fileDiskObj.delete()
        }
        // Runs even when the file was already missing from disk.
        model.repository.fileDao.deleteFile(fileObj)
        model.globalSuccessMsg = "تم حذف المستند المحفوظ بنجاح."
    } catch (e: Exception) {
        model.globalErrorMsg = "خطأ في حذف المستند: ${e.message}"
    }
}
