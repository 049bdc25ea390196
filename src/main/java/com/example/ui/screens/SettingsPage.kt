/*
 * Provides the settings screen and the view-model actions behind it: office details, backup and
 * restore, demo data, app updates, about, terms and logout. Each action extension runs through
 * settingsAction, which launches it on viewModelScope and turns its returned text into
 * globalSuccessMsg and any exception into globalErrorMsg. SettingsScreen loads the stored license
 * once and edits its office fields through the license DAO. It gets backup and restore locations
 * from system document pickers, and keeps one dialog name that decides which confirmation or
 * information dialog is shown. Logout, restore and demo data run only from a dialog's confirm
 * button.
 */
package com.example.ui.screens

import android.app.Application
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.viewModelScope
import com.example.data.AppViewModel
import com.example.data.LicenseCache
import com.example.data.Screen
import com.example.data.exportWorkspaceZip
import com.example.data.restoreWorkspaceBackup
import com.example.data.saveWorkspaceSnapshotForUsername
import com.example.data.seedDemoWorkspaceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.example.ui.screens.ComposableSingletonsSettingsScreenKt as S

// Runs a settings action; its returned text becomes the success message, a failure the error message.
private fun AppViewModel.settingsAction(failure: String, block: suspend () -> String?) = viewModelScope.launch {
    // A null returned text leaves globalSuccessMsg unchanged, so logout and restore set no success
    // text here. An exception without a message falls back to the action's own failure text. The
    // launch runs on viewModelScope, so the action keeps running after the settings screen leaves
    // composition.
    runCatching { block() }
        .onSuccess { msg -> msg?.let { globalSuccessMsg = it } }
        .onFailure { globalErrorMsg = it.message ?: failure }
}

/**
 * Content resolver of the application context, used to open the streams behind the document URIs
 * that the pickers return.
 */
private val AppViewModel.resolver get() = getApplication<Application>().contentResolver

fun AppViewModel.logoutToActivation() = settingsAction("تعذر تسجيل الخروج.") {
    // The current workspace is snapshotted under its username before its live files are cleared;
    // reversing these two steps would snapshot an already emptied workspace. With no current
    // username the snapshot is skipped.
    repository.currentWorkspaceUsername()?.let { repository.saveWorkspaceSnapshotForUsername(it) }
    // File deletion runs on the IO dispatcher, off the main thread that viewModelScope uses by
    // default.
    withContext(Dispatchers.IO) { repository.clearLiveWorkspaceFiles() }
    // No active account is left, so the next activation does not snapshot the emptied workspace over this one.
    repository.setActiveWorkspaceUsername("")
    // Called after the account is cleared and before navigation, so it sees the workspace in its
    // logged-out state.
    onWorkspaceChanged()
    navigateTo(Screen.Activation)
    null
}

fun AppViewModel.exportBackupTo(uri: Uri) = settingsAction("تعذر حفظ النسخة الاحتياطية.") {
    // use closes the output stream after the zip is written, whether or not the export throws.
    resolver.openOutputStream(uri)!!.use { repository.exportWorkspaceZip(it) }
    "تم حفظ النسخة الاحتياطية."
}

fun AppViewModel.restoreBackupFrom(uri: Uri) = settingsAction("تعذر استعادة النسخة الاحتياطية.") {
    // Reached only after the user confirms the restore warning dialog in SettingsScreen; the input
    // stream is closed by use once the restore returns or throws.
    resolver.openInputStream(uri)!!.use { restoreWorkspaceBackup(it) }
    null
}

fun AppViewModel.addDemoWorkspaceData() = settingsAction("تعذر إضافة بيانات العرض.") {
    val counts = mutableMapOf<String, Int>()
    // seedDemoWorkspaceData fills counts with per-kind totals, which the success message below
    // reads by key.
    repository.seedDemoWorkspaceData(counts)
    "تمت إضافة بيانات العرض: ${counts["clients"]} موكلين، ${counts["cases"]} قضايا، ${counts["sessions"]} جلسات، " +
        "${counts["tasks"]} مهام، ${counts["files"]} ملفات، ${counts["fees"]} سجلات أتعاب."
}

/**
 * Bold section heading whose extra top padding separates groups inside the evenly spaced column.
 */
@Composable
private fun Section(title: String) = Text(title, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp))

@Composable
fun SettingsScreen(viewModel: AppViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // License data is read and written directly through this DAO from the screen's own coroutines.
    val licenseDao = viewModel.repository.licenseDao
    var license by remember { mutableStateOf<LicenseCache?>(null) }
    var lawyerName by remember { mutableStateOf("") }
    var officeName by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    var barNumber by remember { mutableStateOf("") }
    // Runs once when the screen enters composition. With no stored license the four fields stay
    // empty and license stays null, which makes the save button report an error.
    LaunchedEffect(Unit) {
        license = licenseDao.getLicense()?.also {
            lawyerName = it.lawyerName; officeName = it.officeName; phone = it.phone; barNumber = it.barNumber
        }
    }
    // Name of the dialog to show, matched by the when block at the end; null shows none, so only
    // one dialog can be open at a time.
    var dialog by remember { mutableStateOf<String?>(null) }
    var restoreUri by remember { mutableStateOf<Uri?>(null) }
    // Opens the system save-as picker for a zip; a null uri means the user cancelled and nothing
    // runs.
    val backupLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/zip")) { uri ->
        uri?.let { viewModel.exportBackupTo(it) }
    }
    // Picking a file does not restore yet: the uri is kept and the restore warning opens, and
    // restoreBackupFrom runs only from its confirm button.
    val restoreLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) { restoreUri = uri; dialog = "restore" }
    }
    // Computed once per composition lifetime; PackageInfoCompat reads the long version code the
    // same way on old and new API levels.
    val versionLabel = remember {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        "${info.versionName} (${PackageInfoCompat.getLongVersionCode(info)})"
    }

    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Section("بيانات المكتب")
        // One shared modifier for all full-width fields and for the download progress bar.
        val field = Modifier.fillMaxWidth()
        OutlinedTextField(lawyerName, { lawyerName = it }, field, label = S.lawyerNameLabel)
        OutlinedTextField(officeName, { officeName = it }, field, label = S.officeNameLabel)
        OutlinedTextField(phone, { phone = it }, field, label = S.officePhoneLabel)
        OutlinedTextField(barNumber, { barNumber = it }, field, label = S.barNumberLabel)
        // Reads license once into current so the null check and the copy below use the same value.
        Button(onClick = {
            val current = license
            if (current == null) {
                viewModel.globalErrorMsg = "لا يوجد ترخيص مفعل لحفظ بيانات المكتب."
            } else scope.launch {
                // Each field is trimmed before saving, so surrounding spaces never reach the
                // stored license, while the text fields keep the untrimmed input.
                val updated = current.copy(lawyerName = lawyerName.trim(), officeName = officeName.trim(), phone = phone.trim(), barNumber = barNumber.trim())
                licenseDao.insertLicense(updated)
                // Keeping the saved copy as the local license makes the next save copy from the
                // updated values.
                license = updated
                viewModel.globalSuccessMsg = "تم حفظ بيانات المكتب."
            }
        }) { Text("حفظ بيانات المكتب") }

        Section("النسخ الاحتياطي")
        // The argument is only the suggested file name in the picker; the user may change it.
        Button(onClick = { backupLauncher.launch("mohamy-backup.zip") }) { Text("حفظ نسخة احتياطية") }
        // Both MIME types are allowed so zip files that a provider labels as generic binary can
        // still be picked.
        OutlinedButton(onClick = { restoreLauncher.launch(arrayOf("application/zip", "application/octet-stream")) }) { Text("استعادة نسخة احتياطية") }

        Section("بيانات العرض")
        OutlinedButton(onClick = { dialog = "demo" }) { Text("إضافة بيانات تجريبية") }

        Section("التحديثات")
        Text("الإصدار الحالي: $versionLabel")
        // Disabled while a check runs, so repeated taps cannot start overlapping checks.
        Button(onClick = { viewModel.launchCheckForAppUpdate(true) }, enabled = !viewModel.updateCheckInProgress) { Text("التحقق من التحديثات") }
        if (viewModel.updateCheckInProgress) Text("جارٍ التحقق من التحديثات...")
        viewModel.updateStatusMessage?.let { Text(it) }
        if (viewModel.updateAvailable) {
            // Shows the remote version name, falling back to the version code when the name is
            // null or blank.
            Text("الإصدار الجديد: ${viewModel.updateRemoteVersionName?.takeIf { it.isNotBlank() } ?: viewModel.updateRemoteVersionCode}")
            viewModel.updateRemoteReleaseTitle?.takeIf { it.isNotBlank() }?.let { Text(it, fontWeight = FontWeight.Bold) }
            if (viewModel.updateRemoteReleaseNotes.isNotBlank()) Text(viewModel.updateRemoteReleaseNotes)
            Button(onClick = { viewModel.launchDownloadAndInstallAppUpdate() }, enabled = !viewModel.updateDownloadInProgress) {
                Text("تنزيل وتثبيت التحديث")
            }
        }
        if (viewModel.updateDownloadInProgress) {
            // Progress is held as a percentage; dividing by 100f maps it to the 0 to 1 range the
            // indicator expects, so 45 becomes 0.45.
            LinearProgressIndicator(progress = { viewModel.updateDownloadProgress / 100f }, modifier = field)
            Text("${viewModel.updateDownloadProgress}%")
        }

        Section("حول التطبيق")
        OutlinedButton(onClick = { dialog = "about" }) { S.aboutTitle() }
        OutlinedButton(onClick = { dialog = "terms" }) { Text("شروط الاستخدام") }
        // Logout does not run here; this only opens its confirmation dialog.
        Button(onClick = { dialog = "logout" }, content = S.logoutButton)
    }

    // Each dialog button clears dialog first and then runs its action, so the dialog closes even
    // if the action later fails.
    val close = { dialog = null }
    // A value with no matching branch shows no dialog.
    when (dialog) {
        "logout" -> AlertDialog(
            onDismissRequest = close, title = S.logoutConfirmTitle, text = S.logoutConfirmText,
            confirmButton = { TextButton(onClick = { close(); viewModel.logoutToActivation() }, content = S.confirmLogoutButton) },
            dismissButton = { TextButton(onClick = close, content = S.cancelLogoutButton) }
        )
        "restore" -> AlertDialog(
            onDismissRequest = close, title = S.restoreWarningTitle, text = S.restoreWarningText,
            confirmButton = { TextButton(onClick = { close(); restoreUri?.let { viewModel.restoreBackupFrom(it) } }) { Text("استعادة") } },
            dismissButton = { TextButton(onClick = close, content = S.cancelRestoreButton) }
        )
        "demo" -> AlertDialog(
            onDismissRequest = close, title = S.demoDataTitle, text = S.demoDataText,
            confirmButton = { TextButton(onClick = { close(); viewModel.addDemoWorkspaceData() }, content = S.addDemoDataButton) },
            dismissButton = { TextButton(onClick = close, content = S.cancelDemoDataButton) }
        )
        "about" -> AlertDialog(
            onDismissRequest = close, title = S.aboutTitle, text = S.aboutText,
            confirmButton = { TextButton(onClick = close, content = S.closeAboutButton) }
        )
        "terms" -> AlertDialog(
            onDismissRequest = close, title = S.termsTitle, text = S.termsText,
            confirmButton = { TextButton(onClick = close, content = S.termsUnderstoodButton) }
        )
    }
}
