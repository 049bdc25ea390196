/*
 * Saves the live workspace under a username by copying the database files and workspace files into
 * that account's directories, which replaces any earlier snapshot there, and then stores the
 * session preferences for that account. A blank name does nothing.
 */
package com.example.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun Repository.saveWorkspaceSnapshotForUsername(username: String): Unit = withContext(Dispatchers.IO) {
    val safeUsername = username.trim()
    if (safeUsername.isBlank()) return@withContext

    // The WAL checkpoint runs before the database, -wal and -shm files are copied.
    checkpointDatabaseWal()

    val key = accountWorkspaceKey(safeUsername)
    val accountDir = getAccountWorkspaceDir(key)
    val dbDir = getAccountDatabaseDir(key)
    val filesDir = getAccountFilesDir(key)

    if (accountDir.exists()) {
        deleteDirectoryContents(accountDir)
    }
    dbDir.mkdirs()
    filesDir.mkdirs()

    copyFileIfExists(liveDatabaseFile, File(dbDir, "mohamy_phone_database"))
    copyFileIfExists(liveDatabaseWalFile, File(dbDir, "mohamy_phone_database-wal"))
    copyFileIfExists(liveDatabaseShmFile, File(dbDir, "mohamy_phone_database-shm"))

    deleteDirectoryContents(filesDir)
    copyDirectory(workspaceFilesRoot, filesDir)

    saveCurrentSessionPrefsToAccount(key)
}
