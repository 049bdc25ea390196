package com.example.data

import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

// Kept outside "mohamy_prefs", so a workspace switch never changes the device's id. The splash check compares it too.
internal fun deviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.takeIf { it.isNotBlank() }
        ?: context.getSharedPreferences("mohamy_device", Context.MODE_PRIVATE).let { p ->
            p.getString("device_id", null) ?: UUID.randomUUID().toString().also { p.edit().putString("device_id", it).apply() }
        }

// Sends the activation request to the licence server URL of the form (kept in "license_server_url"). Only a 2xx answer
// with status "active" is persisted; any refusal or failure goes to globalErrorMsg and the app stays on Activation.
suspend fun AppViewModel.activateLicense(
    serverUrl: String, username: String, licenseKey: String,
    lawyerName: String, officeName: String, phone: String, barNumber: String,
) {
    val url = serverUrl.trim()
    repository.prefs.edit().putString("license_server_url", url).apply()
    if (url.isBlank()) { globalErrorMsg = "أدخل رابط سيرفر التراخيص."; return }
    if (username.isBlank() || licenseKey.isBlank()) { globalErrorMsg = "اسم المستخدم وكود التفعيل مطلوبان."; return }
    val deviceId = deviceId(getApplication())
    val request = JSONObject().put("username", username.trim()).put("licenseKey", licenseKey.trim()).put("deviceId", deviceId)
        .put("lawyerName", lawyerName.trim()).put("officeName", officeName.trim()).put("phone", phone.trim()).put("barNumber", barNumber.trim())
    val (code, body) = try {
        withContext(Dispatchers.IO) {
            val conn = URL(url).openConnection() as HttpURLConnection
            try {
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.connectTimeout = 15000
                conn.readTimeout = 15000
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                conn.outputStream.use { it.write(request.toString().toByteArray(Charsets.UTF_8)) }
                val code = conn.responseCode
                code to ((if (code in 200..299) conn.inputStream else conn.errorStream)?.bufferedReader()?.use { it.readText() }.orEmpty())
            } finally {
                conn.disconnect()
            }
        }
    } catch (e: Exception) {
        globalErrorMsg = "تعذر الاتصال بسيرفر التراخيص: ${e.message}"
        return
    }
    val json = runCatching { JSONObject(body) }.getOrDefault(JSONObject())
    if (code !in 200..299 || json.optString("status") != "active") {
        globalErrorMsg = json.optString("reason").ifBlank { json.optString("message") }
            .ifBlank { "رفض سيرفر التراخيص التفعيل (HTTP $code)." }
        return
    }
    val payload = LicenseActivationPayload(
        username = username.trim(),
        deviceId = deviceId,
        expiresAt = json.optString("expiresAt").ifBlank { null },
        lawyerName = lawyerName.trim(),
        officeName = officeName.trim(),
        phone = phone.trim(),
        licenseKey = licenseKey.trim(),
        token = json.optString("token"),
    )
    repository.switchToAccountWorkspace(payload.username)
    onWorkspaceChanged()
    repository.persistActivatedLicense(payload)
    navigateTo(Screen.Dashboard)
}
