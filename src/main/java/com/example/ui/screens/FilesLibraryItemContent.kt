/*
 * Shows a scrollable library of the stored case files. FilesLibraryScreen collects files, cases
 * and clients from the view model and builds a LazyColumn. FilesLibraryItemContent,
 * FilesLibraryItemsKey and FilesLibraryItemsContentType each turn a row index into a value by
 * indexing the same files list that sets the item count, so all of them must be given that one
 * list. Each row can open the file, jump to its case, share it through shareCaseFile, or delete it
 * through the view model.
 */
package com.example.ui.screens

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.data.AppViewModel
import com.example.data.CaseFile
import com.example.data.Client
import com.example.data.LegalCase
import com.example.data.Screen
import com.example.data.fileProviderUri
import com.example.ui.components.FileDocumentCard
import com.example.ui.components.MohamyButton
import com.example.ui.openCaseFile
import com.example.ui.theme.MohamyDimens
import java.io.File

/**
 * Returns the row lambda that LazyColumn.items expects. The index is used directly on files, so it
 * must be below files.size. Cases and clients are only used for lookups.
 */
private fun FilesLibraryItemContent(
    files: List<CaseFile>,
    cases: List<LegalCase>,
    clients: List<Client>,
    context: Context,
    viewModel: AppViewModel
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val file = files[index]
    val matchingCase = cases.any { it.id == file.caseId }
    // Show the client's current name when the client still exists, otherwise the name stored with the file
    val clientName = clients.find { it.id == file.clientId }?.name ?: file.clientName
    FileDocumentCard(
        file = file.copy(clientName = clientName),
        onClick = { openCaseFile(context, file) },
        actions = {
            MohamyButton("فتح الملف", { openCaseFile(context, file) }, Modifier.weight(1f), icon = Icons.AutoMirrored.Filled.OpenInNew)
            OutlinedButton(onClick = { viewModel.navigateTo(Screen.CaseDetails(file.caseId)) }, modifier = Modifier.weight(1f), enabled = matchingCase) {
                // The button's enabled flag is false when no loaded case has the file's caseId, so
                // it never navigates to CaseDetails for a case that is not in the list.
                Icon(Icons.Default.Folder, null, Modifier.padding(end = 6.dp))
                Text("القضية")
            }
            IconButton(
                onClick = { shareCaseFile(context, file) },
                modifier = Modifier
                    .size(46.dp)
                    .background(
                        MaterialTheme.colorScheme.primary.copy(alpha = 0.12f),
                        CircleShape
                    )
            ) {
                // Sharing goes through shareCaseFile, which opens the system chooser for this one
                // file.
                Icon(Icons.Default.Share, null, tint = MaterialTheme.colorScheme.primary)
            }
            IconButton(
                onClick = { viewModel.deleteFile(file) },
                modifier = Modifier
                    .size(46.dp)
                    .background(
                        MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.45f),
                        CircleShape
                    )
            ) {
                // The row calls viewModel.deleteFile directly and shows no confirmation step of
                // its own.
                Icon(Icons.Default.Delete, null, tint = MaterialTheme.colorScheme.error)
            }
        }
    )
}

// Every case file, newest first, one FilesLibraryItemContent row each.
@Composable
fun FilesLibraryScreen(viewModel: AppViewModel) {
    // Each collectAsState recomposes the screen when its flow emits, so the rows are rebuilt with
    // fresh lookups.
    val files by viewModel.files.collectAsState()
    val cases by viewModel.cases.collectAsState()
    val clients by viewModel.clients.collectAsState()
    // This context is captured by the row lambdas for opening and sharing files.
    val context = LocalContext.current
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(MohamyDimens.itemGap)) {
        // The title is the first lazy item, so a file at index 0 appears at list position 1. The
        // index passed to the rows still starts at 0.
        item { ScreenTitle("مكتبة المستندات") }
        // The count, key, content type and row content all come from the same files snapshot. Keys
        // are CaseFile.id, so ids must be unique within files, or LazyColumn throws.
        items(
            files.size,
            key = FilesLibraryItemsKey({ (it as CaseFile).id }, files),
            contentType = FilesLibraryItemsContentType(FilesLibraryItemsDefaultContentType, files),
            itemContent = FilesLibraryItemContent(files, cases, clients, context, viewModel),
        )
    }
}

// Sends the stored file to another app (ACTION_SEND) through the app's FileProvider.
fun shareCaseFile(context: Context, file: CaseFile) {
    // The file is handed out as a content URI built from its stored path, never as a raw path.
    val uri = fileProviderUri(context, File(file.filePath))
    val send = Intent(Intent.ACTION_SEND)
        .setType(context.contentResolver.getType(uri) ?: "*/*")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // The chooser is titled with the file name. startActivity throws if no activity can handle the
    // intent.
    context.startActivity(Intent.createChooser(send, file.fileName))
}

/**
 * Adapts a function on each item to the index-based key lambda that items(count) takes.
 */
private class FilesLibraryItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * Looks up the item in the list captured at construction, then applies key to it.
     */
    override fun invoke(index: Int): Any =
        key(items[index])
}

/**
 * Does the same adaptation as the key class, but for content types, which may be null.
 */
private class FilesLibraryItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * A null result here puts the item in the default content type.
     */
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
