/*
 * Inserts a session only if it has a positive case id and a usable date, then updates that case's
 * dates.
 */
package com.example.data

suspend fun saveSession(
   session: CaseSession,
   model: AppViewModel,
   onDone: () -> Unit,
) {
if (session.caseId <= 0) {
      model.globalErrorMsg = "يجب ربط الجلسة بقضية."
      return
    }
// A blank result from ensureDateFormat counts as an invalid date.
if (model.ensureDateFormat(session.date).isBlank()) {
      model.globalErrorMsg = "تاريخ الجلسة يجب أن يكون بصيغة YYYY-MM-DD."
      return
    }

model.repository.sessionDao.insertSession(session)
model.updateCaseDatesFromSessions(session.caseId)

onDone()
  }
