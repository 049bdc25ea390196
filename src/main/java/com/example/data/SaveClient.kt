/*
 * Inserts a client only when both name and phone are non-blank, then calls onDone; otherwise it
 * sets globalErrorMsg and returns.
 */
package com.example.data

suspend fun saveClient(
   client: Client,
   model: AppViewModel,
   onDone: () -> Unit,
) {
if (client.name.trim().isBlank() || client.phone.trim().isBlank()) {
     model.globalErrorMsg = "اسم الموكل ورقم الهاتف مطلوبان."
     return
   }

   model.repository.clientDao.insertClient(client)

   onDone()
 }
