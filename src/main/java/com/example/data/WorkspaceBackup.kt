package com.example.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

// Backup zip layout: "database/<live database files>" and "files/<path under workspaceFilesRoot>".
private const val DB_PREFIX = "database/"
private const val FILES_PREFIX = "files/"

private val Repository.liveDatabaseFiles get() = listOf(liveDatabaseFile, liveDatabaseWalFile, liveDatabaseShmFile)

suspend fun Repository.exportWorkspaceZip(out: OutputStream): Unit = withContext(Dispatchers.IO) {
    checkpointDatabaseWal()
    val zip = ZipOutputStream(out)
    fun put(name: String, file: File) {
        zip.putNextEntry(ZipEntry(name))
        file.inputStream().use { it.copyTo(zip) }
        zip.closeEntry()
    }
    liveDatabaseFiles.filter { it.exists() }.forEach { put(DB_PREFIX + it.name, it) }
    workspaceFilesRoot.walkTopDown().filter { it.isFile }
        .forEach { put(FILES_PREFIX + it.relativeTo(workspaceFilesRoot).invariantSeparatorsPath, it) }
    zip.finish()
}

// Unzips over the live workspace; the database is closed and its old files dropped first, so no
// stale -wal pairs with the restored database. An input that is not a zip with a "database/" entry changes nothing:
// it is copied aside (cache) and checked before anything is deleted.
suspend fun Repository.importWorkspaceZip(input: InputStream): Unit = withContext(Dispatchers.IO) {
    val copy = File(context.cacheDir, "restore.zip").apply { outputStream().use { input.copyTo(it) } }
    val isBackup = ZipInputStream(copy.inputStream()).use { z -> generateSequence { z.nextEntry }.any { it.name.startsWith(DB_PREFIX) } }
    if (!isBackup) throw IllegalArgumentException("ملف النسخة الاحتياطية غير صالح.").also { copy.delete() }
    val zip = ZipInputStream(copy.inputStream())
    AppDatabase.closeInstance()
    liveDatabaseFiles.forEach { it.delete() }
    generateSequence { zip.nextEntry }.filter { !it.isDirectory }.forEach { entry ->
        val dir = when {
            entry.name.startsWith(DB_PREFIX) -> liveDatabaseFile.parentFile!!
            entry.name.startsWith(FILES_PREFIX) -> workspaceFilesRoot
            else -> return@forEach
        }
        val target = File(dir, entry.name.substringAfter('/'))
        if (!target.canonicalPath.startsWith(dir.canonicalPath + File.separator)) return@forEach
        target.parentFile?.mkdirs()
        target.outputStream().use { zip.copyTo(it) }
    }
    zip.close()
    copy.delete()
}

/** Restores a backup zip into the live workspace, then asks the app to reload on the restored data. */
suspend fun AppViewModel.restoreWorkspaceBackup(input: InputStream) {
    repository.importWorkspaceZip(input)
    requestAppReload()
}
