/*
 * Switches the live workspace to another account. It snapshots the current account first when that
 * account is a different one. It then closes the database, clears the live files and copies in the
 * target's saved database and files. Last, it loads the target's session preferences and marks it
 * as active.
 */
package com.example.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun Repository.switchToAccountWorkspace(username: String): Unit = withContext(Dispatchers.IO) {
    val safeUsername = username.trim()
    if (safeUsername.isBlank()) throw IllegalArgumentException("username_required")

    // Snapshot the previous account's workspace before replacing the live files
    val previousUsername = currentWorkspaceUsername()
    // Names are compared ignoring case, so switching to the same account skips the snapshot.
    if (!previousUsername.isNullOrBlank() && !previousUsername.equals(safeUsername, ignoreCase = true)) {
        saveWorkspaceSnapshotForUsername(previousUsername)
    }

    // The database instance is closed before its live files are cleared and overwritten.
    AppDatabase.closeInstance()
    clearLiveWorkspaceFiles()

    val key = accountWorkspaceKey(safeUsername)
    val dbDir = getAccountDatabaseDir(key)
    val filesDir = getAccountFilesDir(key)

    copyFileIfExists(File(dbDir, "mohamy_phone_database"), liveDatabaseFile)
    copyFileIfExists(File(dbDir, "mohamy_phone_database-wal"), liveDatabaseWalFile)
    copyFileIfExists(File(dbDir, "mohamy_phone_database-shm"), liveDatabaseShmFile)
    copyDirectory(filesDir, workspaceFilesRoot)

    loadAccountSessionPrefsToLive(key)
    setActiveWorkspaceUsername(safeUsername)
}
