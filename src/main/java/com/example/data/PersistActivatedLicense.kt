/*
 * Stores a server-confirmed license activation. It builds a LicenseCache row and saves it through
 * licenseDao, then records the token, status and check time in preferences. It finally makes the
 * payload's username the active workspace and seeds templates if none exist.
 */
package com.example.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Repository.persistActivatedLicense(payload: LicenseActivationPayload): LicenseCache = withContext(Dispatchers.IO) {
    // One timestamp is shared by activationDate, lastCheckDate and the stored last-check preference.
    val now = System.currentTimeMillis()
    // The row always has id 1, and the payload's licenseKey goes into the barNumber field.
    val cache = LicenseCache(
        id = 1,
        username = payload.username.trim(),
        activationCode = "server_auth",
        activatedDeviceId = payload.deviceId,
        activationDate = now,
        lastCheckDate = now,
        expiryDate = parseServerExpiryMillis(payload.expiresAt),
        status = "\u0646\u0634\u0637",
        lawyerName = payload.lawyerName,
        officeName = payload.officeName,
        phone = payload.phone,
        barNumber = payload.licenseKey,
    )
    licenseDao.insertLicense(cache)
    prefs.edit()
        .putString("license_token", payload.token)
        .putString("license_status", "\u0646\u0634\u0637")
        .putLong("license_last_check", now)
        .apply()
    setActiveWorkspaceUsername(payload.username)
    seedTemplatesIfEmpty()
    cache
}
