package com.example.ui

import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.TaskAlt
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import com.example.data.AppViewModel
import com.example.data.CaseFile
import com.example.data.LocalBusinessRules
import com.example.data.Screen
import com.example.data.deviceId
import com.example.data.extractAndCleanText
import com.example.data.extractTextFromImage
import com.example.ui.screens.ActivationScreen
import com.example.ui.screens.CaseAddEditScreen
import com.example.ui.screens.CaseDetailsScreen
import com.example.ui.screens.CasesListScreen
import com.example.ui.screens.ClientAddEditScreen
import com.example.ui.screens.ClientDetailsScreen
import com.example.ui.screens.ClientsListScreen
import com.example.ui.screens.DashboardScreen
import com.example.ui.screens.FilesLibraryScreen
import com.example.ui.screens.SessionAddEditScreen
import com.example.ui.screens.SessionsListScreen
import com.example.ui.screens.SettingsScreen
import com.example.ui.screens.SmartAssistantScreen
import com.example.ui.screens.TaskAddEditScreen
import com.example.ui.screens.TasksListScreen
import com.example.ui.screens.TemplatesScreen
import com.example.ui.screens.UnifiedSearchScreen
import com.example.ui.theme.MohamyDanger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

private class Section(val screen: Screen, val label: String, val icon: ImageVector)

private val sections = listOf(
    Section(Screen.Dashboard, "الرئيسية", Icons.Default.Dashboard),
    Section(Screen.Clients, "الموكلين", Icons.Default.People),
    Section(Screen.Cases, "القضايا", Icons.Default.Folder),
    Section(Screen.Tasks, "المهام", Icons.Default.TaskAlt),
    Section(Screen.Settings, "الإعدادات", Icons.Default.Settings),
)

// The bottom-bar section a screen belongs to.
private fun sectionOf(screen: Screen): Screen = when (screen) {
    is Screen.ClientDetails, is Screen.ClientAddEdit -> Screen.Clients
    is Screen.CaseDetails, is Screen.CaseAddEdit, is Screen.SessionAddEdit -> Screen.Cases
    is Screen.TaskAddEdit -> Screen.Tasks
    else -> screen
}

@Composable
fun MainLayout(viewModel: AppViewModel) {
    val context = LocalContext.current
    val activeScreen = viewModel.activeScreen
    val notificationPermissionRequested = remember { mutableStateOf(false) }
    val notificationPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}

    LaunchedEffect(activeScreen) {
        requestNotificationPermissionIfNeeded(activeScreen, context, notificationPermissionLauncher, notificationPermissionRequested)
    }
    LaunchedEffect(viewModel.appReloadNonce) { reloadAppIfRequested(viewModel, context as? ComponentActivity) }
    BackHandler { if (!viewModel.goBack()) (context as? ComponentActivity)?.finish() }

    when (activeScreen) {
        Screen.Splash -> Splash(viewModel)
        Screen.Activation -> ActivationScreen(viewModel)
        else -> Scaffold(
            bottomBar = {
                NavigationBar {
                    sections.forEach { s ->
                        NavigationBarItem(
                            selected = sectionOf(activeScreen) == s.screen,
                            onClick = { viewModel.navigateTo(s.screen) },
                            icon = { Icon(s.icon, null) },
                            label = { Text(s.label) },
                        )
                    }
                }
            }
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) { ScreenContent(viewModel, activeScreen) }
        }
    }

    MessageDialogs(viewModel)
    viewModel.pendingDocumentImport?.let { (caseId, uri) -> ImportDocumentDialog(viewModel, caseId, uri) }
}

@Composable
private fun ScreenContent(viewModel: AppViewModel, screen: Screen) {
    when (screen) {
        Screen.Dashboard -> DashboardScreen(viewModel)
        Screen.Clients -> ClientsListScreen(viewModel)
        is Screen.ClientDetails -> ClientDetailsScreen(viewModel, screen.id)
        is Screen.ClientAddEdit -> ClientAddEditScreen(viewModel, screen.id)
        Screen.Cases -> CasesListScreen(viewModel)
        is Screen.CaseDetails -> CaseDetailsScreen(viewModel, screen.id)
        is Screen.CaseAddEdit -> CaseAddEditScreen(viewModel, screen.id, screen.clientId)
        Screen.Sessions -> SessionsListScreen(viewModel)
        is Screen.SessionAddEdit -> SessionAddEditScreen(viewModel, screen.id, screen.caseId)
        Screen.Tasks -> TasksListScreen(viewModel)
        is Screen.TaskAddEdit -> TaskAddEditScreen(viewModel, screen.id, screen.caseId)
        Screen.FilesLibrary -> FilesLibraryScreen(viewModel)
        Screen.Search -> UnifiedSearchScreen(viewModel)
        Screen.Templates -> TemplatesScreen(viewModel)
        Screen.SmartAssistant -> SmartAssistantScreen(viewModel)
        Screen.Settings -> SettingsScreen(viewModel)
        Screen.Splash, Screen.Activation -> Unit
    }
}

// Decides once: a cached active licence of this device that has not expired opens the dashboard, anything else Activation.
@Composable
private fun Splash(viewModel: AppViewModel) {
    LaunchedEffect(Unit) {
        val license = viewModel.repository.licenseDao.getLicense()
        val valid = license != null && license.status == "\u0646\u0634\u0637" && license.expiryDate > System.currentTimeMillis() &&
            license.activatedDeviceId == deviceId(viewModel.getApplication())
        if (viewModel.activeScreen == Screen.Splash) viewModel.navigateTo(if (valid) Screen.Dashboard else Screen.Activation)
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

@Composable
private fun MessageDialogs(viewModel: AppViewModel) {
    viewModel.globalErrorMsg?.let { msg ->
        AlertDialog(
            onDismissRequest = { viewModel.globalErrorMsg = null },
            confirmButton = { TextButton(onClick = { viewModel.globalErrorMsg = null }, content = ComposableSingletonsMainLayoutKt.errorCloseButton) },
            text = { Text(msg) },
            containerColor = MohamyDanger,
            textContentColor = Color.White,
        )
    }
    viewModel.globalInfoMsg?.let { msg ->
        AlertDialog(
            onDismissRequest = { viewModel.globalInfoMsg = null },
            confirmButton = { TextButton(onClick = { viewModel.globalInfoMsg = null }, content = ComposableSingletonsMainLayoutKt.infoOkButton) },
            text = { Text(msg) },
        )
    }
    viewModel.globalSuccessMsg?.let { msg ->
        AlertDialog(
            onDismissRequest = { viewModel.globalSuccessMsg = null },
            confirmButton = { TextButton(onClick = { viewModel.globalSuccessMsg = null }, content = ComposableSingletonsMainLayoutKt.successOkButton) },
            text = { Text(msg) },
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            textContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
        )
    }
}

@Composable
private fun ImportDocumentDialog(viewModel: AppViewModel, caseId: Int, uri: Uri) {
    var docType by remember(uri) { mutableStateOf("") }
    var sessionId by remember(uri) { mutableStateOf<Int?>(null) }
    val sessions by viewModel.sessions.collectAsState()
    val close = { viewModel.pendingDocumentImport = null }
    AlertDialog(
        onDismissRequest = close,
        title = ComposableSingletonsMainLayoutKt.importDialogTitle,
        text = {
            Column {
                OutlinedTextField(
                    docType, { docType = it }, Modifier.fillMaxWidth(), singleLine = true,
                    label = ComposableSingletonsMainLayoutKt.docTypeLabel,
                    placeholder = ComposableSingletonsMainLayoutKt.docTypePlaceholder,
                )
                Row(Modifier.fillMaxWidth().clickable { sessionId = null }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(sessionId == null, { sessionId = null })
                    ComposableSingletonsMainLayoutKt.noSessionLabel()
                }
                sessions.filter { it.caseId == caseId }.forEach { s ->
                    Row(Modifier.fillMaxWidth().clickable { sessionId = s.id }, verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(sessionId == s.id, { sessionId = s.id })
                        Text("${s.date} ${s.time} ${s.title}".trim())
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                close()
                viewModel.viewModelScope.launch { importDocument(viewModel, caseId, uri, docType.trim(), sessionId) }
            }, content = ComposableSingletonsMainLayoutKt.confirmImportButton)
        },
        dismissButton = { TextButton(onClick = close, content = ComposableSingletonsMainLayoutKt.cancelImportButton) },
    )
}

// Copies the picked document into the case's folder, extracts its text and indexes it.
private suspend fun importDocument(viewModel: AppViewModel, caseId: Int, uri: Uri, docType: String, sessionId: Int?) {
    val repository = viewModel.repository
    try {
        val legalCase = repository.caseDao.getCaseById(caseId)
        val target = withContext(Dispatchers.IO) {
            val resolver = repository.context.contentResolver
            val name = runCatching {
                resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
            }.getOrNull() ?: uri.lastPathSegment?.substringAfterLast('/') ?: "document"
            val dir = repository.getCaseFilesDirectory(caseId)
            val file = File(dir, name).let { if (it.exists()) File(dir, "${System.currentTimeMillis()}_$name") else it }
            resolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            file
        }
        val text = if (LocalBusinessRules.isImageExtension(target.extension)) repository.extractTextFromImage(target)
        else extractAndCleanText(target, target.extension)
        val caseTitle = legalCase?.title.orEmpty()
        val clientName = legalCase?.clientName.orEmpty()
        repository.fileDao.insertFile(
            CaseFile(
                caseId = caseId,
                caseTitle = caseTitle,
                clientId = legalCase?.clientId ?: 0,
                clientName = clientName,
                linkedSessionId = sessionId,
                fileName = target.name,
                filePath = target.absolutePath,
                docType = docType,
                fileLength = target.length(),
                extractedText = text,
                extractionStatus = if (text.isBlank()) "بدون نص مستخرج" else "جاهز للبحث النصي",
                normalizedSearchIndex = repository.normalizeArabic("${target.name} $docType $caseTitle $clientName $text"),
            )
        )
        viewModel.globalSuccessMsg = "تم استيراد المستند وأرشفته في ملف القضية."
    } catch (e: Exception) {
        viewModel.globalErrorMsg = "فشل استيراد المستند: ${e.message}"
    }
}
