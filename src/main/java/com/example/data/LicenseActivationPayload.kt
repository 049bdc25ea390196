package com.example.data

// What the licence server returns on a successful activation.
data class LicenseActivationPayload(
    val username: String,
    val deviceId: String,
    val expiresAt: String?,
    val lawyerName: String,
    val officeName: String,
    val phone: String,
    val licenseKey: String,
    val token: String
)
