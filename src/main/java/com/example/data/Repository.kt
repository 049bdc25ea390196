package com.example.data

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import java.security.MessageDigest
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class Repository(val context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("mohamy_prefs", Context.MODE_PRIVATE)

    // Read on each access, so a database closed by a workspace switch is opened again.
    private val db: AppDatabase get() = AppDatabase.getInstance(context)
    val clientDao: ClientDao get() = db.clientDao()
    val caseDao: CaseDao get() = db.caseDao()
    val sessionDao: SessionDao get() = db.sessionDao()
    val taskDao: TaskDao get() = db.taskDao()
    val fileDao: FileDao get() = db.fileDao()
    val clientInteractionDao: ClientInteractionDao get() = db.clientInteractionDao()
    val templateDao: TemplateDao get() = db.templateDao()
    val generatedDocDao: GeneratedDocDao get() = db.generatedDocDao()
    val feeDao: FeeDao get() = db.feeDao()
    val customCaseCategoryDao: CustomCaseCategoryDao get() = db.customCaseCategoryDao()
    val licenseDao: LicenseDao get() = db.licenseDao()

    // Drops diacritics and tatweel, folds the hamza forms of alef, ؤ, ة and ى (ئ stays, as in "جنائي"), and turns Arabic-Indic digits into ASCII.
    fun normalizeArabic(text: String): String {
        val out = StringBuilder()
        for (c in text.trim().lowercase()) {
            when (c) {
                in '\u064B'..'\u0652', '\u0640' -> Unit
                'أ', 'إ', 'آ', 'ٱ' -> out.append('ا')
                'ة' -> out.append('ه')
                'ى' -> out.append('ي')
                'ؤ' -> out.append('و')
                in '\u0660'..'\u0669' -> out.append('0' + (c - '\u0660'))
                else -> out.append(c)
            }
        }
        return out.toString().replace(Regex("\\s+"), " ").trim()
    }

    val workspaceFilesRoot: File get() = File(context.filesDir, "case_files")

    fun getCaseFilesDirectory(caseId: Int): File = File(workspaceFilesRoot, "case_$caseId").apply { mkdirs() }

    // Workspaces: each account keeps a copy of the database, the case files and the session prefs.
    fun currentWorkspaceUsername(): String? = prefs.getString(ACTIVE_WORKSPACE_KEY, null)

    fun setActiveWorkspaceUsername(name: String) {
        prefs.edit().putString(ACTIVE_WORKSPACE_KEY, name.trim()).apply()
    }

    fun accountWorkspaceKey(username: String): String =
        MessageDigest.getInstance("SHA-256").digest(username.trim().lowercase().toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    fun getAccountWorkspaceDir(key: String): File = File(context.filesDir, "accounts/$key")
    fun getAccountDatabaseDir(key: String): File = File(getAccountWorkspaceDir(key), "database")
    fun getAccountFilesDir(key: String): File = File(getAccountWorkspaceDir(key), "files")

    val liveDatabaseFile: File get() = context.getDatabasePath("mohamy_phone_database")
    val liveDatabaseWalFile: File get() = File(liveDatabaseFile.path + "-wal")
    val liveDatabaseShmFile: File get() = File(liveDatabaseFile.path + "-shm")

    fun checkpointDatabaseWal() {
        // The cursor must be stepped, or the pragma is only prepared.
        db.openHelper.writableDatabase.query("PRAGMA wal_checkpoint(FULL)").use { it.moveToFirst() }
    }

    fun clearLiveWorkspaceFiles() {
        AppDatabase.closeInstance()
        liveDatabaseFile.delete()
        liveDatabaseWalFile.delete()
        liveDatabaseShmFile.delete()
        deleteDirectoryContents(workspaceFilesRoot)
    }

    // A missing source deletes the target, so an account without a snapshot starts empty.
    fun copyFileIfExists(src: File, dst: File) {
        if (src.exists()) {
            dst.parentFile?.mkdirs()
            src.copyTo(dst, overwrite = true)
        } else {
            dst.delete()
        }
    }

    fun copyDirectory(src: File, dst: File) {
        if (src.exists()) src.copyRecursively(dst, overwrite = true)
    }

    fun deleteDirectoryContents(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    fun saveCurrentSessionPrefsToAccount(key: String) {
        val editor = context.getSharedPreferences("account_$key", Context.MODE_PRIVATE).edit().clear()
        prefs.all.forEach { (name, value) -> if (isAccountPref(name)) putPref(editor, name, value) }
        editor.apply()
    }

    fun loadAccountSessionPrefsToLive(key: String) {
        val editor = prefs.edit()
        prefs.all.keys.filter { isAccountPref(it) }.forEach { editor.remove(it) }
        context.getSharedPreferences("account_$key", Context.MODE_PRIVATE).all
            .forEach { (name, value) -> if (isAccountPref(name)) putPref(editor, name, value) }
        editor.apply()
    }

    // The active workspace name and the device settings (server URLs) are not copied per account.
    private fun isAccountPref(name: String) = name != ACTIVE_WORKSPACE_KEY && name !in DEVICE_PREF_KEYS

    private fun putPref(editor: SharedPreferences.Editor, name: String, value: Any?) {
        when (value) {
            is String -> editor.putString(name, value)
            is Long -> editor.putLong(name, value)
            is Int -> editor.putInt(name, value)
            is Boolean -> editor.putBoolean(name, value)
            is Float -> editor.putFloat(name, value)
            is Set<*> -> editor.putStringSet(name, value.filterIsInstance<String>().toSet())
        }
    }

    suspend fun seedTemplatesIfEmpty() {
        if (templateDao.count() == 0) templateDao.insertAll(defaultLegalTemplates())
    }

    // Epoch millis or an ISO date / date-time (UTC unless it carries an offset); 0 (expired) when unreadable.
    fun parseServerExpiryMillis(raw: String?): Long {
        val text = raw?.trim().orEmpty()
        if (text.isEmpty()) return 0L
        if (text.all { it.isDigit() }) return text.toLongOrNull() ?: 0L
        for (pattern in EXPIRY_PATTERNS) {
            val format = SimpleDateFormat(pattern, Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
                isLenient = false
            }
            val position = ParsePosition(0)
            val date = format.parse(text, position)
            if (date != null && position.index == text.length) return date.time
        }
        return 0L
    }

    private companion object {
        const val ACTIVE_WORKSPACE_KEY = "active_workspace_username"
        val DEVICE_PREF_KEYS = setOf("license_server_url", "update_manifest_url")
        val EXPIRY_PATTERNS = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"
        )
    }
}
