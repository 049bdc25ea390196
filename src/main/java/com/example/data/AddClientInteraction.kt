/*
 * Saves a client interaction record after checking its title, and reports the outcome through the
 * model's global error or success message.
 */
package com.example.data

suspend fun addClientInteraction(
    title: String,
    model: AppViewModel,
    client: Client,
    interactionType: String,
    details: String,
    relatedCase: LegalCase?
) {
    // A title of only spaces, such as "   ", sets the error and inserts nothing.
    if (title.trim().isBlank()) {
        model.globalErrorMsg = "عنوان سجل التواصل مطلوب."
    } else {
        model.repository.clientInteractionDao.insert(
            ClientInteraction(
                clientId = client.id,
                clientName = client.name,
                interactionType = interactionType,
                title = title.trim(),
                details = details.trim(),
                relatedCaseId = relatedCase?.id,
                relatedCaseTitle = relatedCase?.title.orEmpty()
            )
        )
        model.globalSuccessMsg = "تم حفظ سجل التواصل للموكل."
    }
}
