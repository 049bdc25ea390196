@file:OptIn(ExperimentalCoroutinesApi::class)

package com.example.data

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AppViewModel(application: Application) : AndroidViewModel(application) {
    val repository = Repository(application)

    // Bumped after Repository.switchToAccountWorkspace replaces the database, so every list re-reads it.
    private val workspaceGeneration = MutableStateFlow(0)

    private fun <T> dbList(source: Repository.() -> Flow<List<T>>): StateFlow<List<T>> =
        workspaceGeneration.flatMapLatest { repository.source() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val clients = dbList { clientDao.getAllClients() }
    val cases = dbList { caseDao.getAllCases() }
    val sessions = dbList { sessionDao.getAllSessions() }
    val tasks = dbList { taskDao.getAllTasks() }
    val files = dbList { fileDao.getAllFiles() }
    val feeRecords = dbList { feeDao.getAll() }
    val interactions = dbList { clientInteractionDao.getAll() }
    val generatedDocuments = dbList { generatedDocDao.getAll() }
    val templates = dbList { templateDao.getAllTemplates() }
    val customCategories = dbList { customCaseCategoryDao.getAll() }

    val fileSearchQuery = MutableStateFlow("")

    @Suppress("UNCHECKED_CAST")
    val fileSearchResults: StateFlow<List<CaseFile>> = fileSearchQuery
        .flatMapLatest { q -> flow<Any?> { emitFileSearch(this@AppViewModel, q) } }
        .map { it as List<CaseFile> }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    var activeScreen by mutableStateOf<Screen>(Screen.Splash)
    private val backStack = ArrayDeque<Screen>()
    var activeCaseId by mutableStateOf<Int?>(null)

    var globalErrorMsg by mutableStateOf<String?>(null)
    var globalSuccessMsg by mutableStateOf<String?>(null)
    var globalInfoMsg by mutableStateOf<String?>(null)

    /** A document picked for a case (case id to its uri), waiting for the main layout's import confirm dialog. */
    var pendingDocumentImport by mutableStateOf<Pair<Int, android.net.Uri>?>(null)

    var updateCheckInProgress by mutableStateOf(false)
    var updateStatusMessage by mutableStateOf<String?>(null)
    var downloadedUpdateFilePath by mutableStateOf<String?>(null)
    var updateDownloadProgress by mutableStateOf(0)
    var updateDownloadInProgress by mutableStateOf(false)
    var updateAvailable by mutableStateOf(false)
    var updateRemoteVersionCode by mutableStateOf<Int?>(null)
    var updateRemoteVersionName by mutableStateOf<String?>(null)
    var updateRemoteReleaseTitle by mutableStateOf<String?>(null)
    var updateRemoteReleaseNotes by mutableStateOf("")
    var updateRemoteDownloadUrl by mutableStateOf("")
    var updateRemoteReleasePageUrl by mutableStateOf("")

    var appReloadNonce by mutableStateOf(0)
        private set

    init {
        viewModelScope.launch { repository.seedTemplatesIfEmpty() }
    }

    // Activation seeds the templates itself (persistActivatedLicense), and a restore reloads the app.
    fun onWorkspaceChanged() {
        workspaceGeneration.value++
    }

    fun requestAppReload() { appReloadNonce++ }
    fun consumeAppReload() { appReloadNonce = 0 }

    // Splash and Activation are never returned to, and nothing behind Activation is reachable by back from it.
    fun navigateTo(screen: Screen) {
        if (screen == activeScreen) return
        if (screen is Screen.Activation) backStack.clear()
        else if (activeScreen !is Screen.Splash && activeScreen !is Screen.Activation) backStack.addLast(activeScreen)
        activeScreen = screen
    }

    /** Returns false when there is nothing to go back to. */
    fun goBack(): Boolean {
        activeScreen = backStack.removeLastOrNull() ?: return false
        return true
    }

    fun setActiveCase(case: LegalCase?) { activeCaseId = case?.id }

    private fun launchAction(block: suspend () -> Unit) { viewModelScope.launch { block() } }

    fun saveClient(client: Client, onDone: () -> Unit = {}) = launchAction { com.example.data.saveClient(client, this, onDone) }
    fun launchSaveCase(legalCase: LegalCase, onDone: () -> Unit = {}) = launchAction { saveCase(legalCase, onDone) }
    fun saveSession(session: CaseSession, onDone: () -> Unit = {}) = launchAction { com.example.data.saveSession(session, this, onDone) }
    fun addClientInteraction(title: String, client: Client, interactionType: String, details: String, relatedCase: LegalCase?) =
        launchAction { com.example.data.addClientInteraction(title, this, client, interactionType, details, relatedCase) }
    fun saveGeneratedDocument(caseId: Int, templateId: Int, title: String, filledFields: String, docContent: String) =
        launchAction { com.example.data.saveGeneratedDocument(caseId, templateId, title, filledFields, docContent, this) }
    fun updateFileManualText(file: CaseFile, newText: String, accentColorHex: String, cardStyle: String, onDone: () -> Unit = {}) =
        launchAction { com.example.data.updateFileManualText(file, newText, this, accentColorHex, cardStyle, onDone) }
    fun deleteFile(file: CaseFile) = launchAction { com.example.data.deleteFile(file, this) }
    fun toggleTaskCompleted(task: LegalTask) = launchAction { com.example.data.toggleTaskCompleted(task, this) }
    fun launchCheckForAppUpdate(showUserFeedback: Boolean) = launchAction { checkForAppUpdate(showUserFeedback) }
    fun launchDownloadAndInstallAppUpdate() = launchAction { downloadAndInstallAppUpdate() }

    fun deleteTask(task: LegalTask) = launchAction { repository.taskDao.deleteTask(task) }
    fun deleteSession(session: CaseSession) = launchAction {
        repository.sessionDao.deleteSession(session)
        updateCaseDatesFromSessions(session.caseId)
    }
    fun deleteClient(client: Client) = launchAction { repository.clientDao.deleteClient(client) }
    fun deleteCase(legalCase: LegalCase) = launchAction { repository.caseDao.deleteCase(legalCase) }
    fun deleteInteraction(interaction: ClientInteraction) = launchAction { repository.clientInteractionDao.delete(interaction) }
    fun deleteFee(fee: FeeRecord) = launchAction { repository.feeDao.delete(fee) }
    fun deleteGeneratedDocument(doc: GeneratedDocument) = launchAction { repository.generatedDocDao.deleteGeneratedDocument(doc) }

    fun saveTask(task: LegalTask, onDone: () -> Unit = {}) = launchAction {
        if (task.title.isBlank()) {
            globalErrorMsg = "عنوان المهمة مطلوب."
        } else {
            repository.taskDao.insertTask(task)
            onDone()
        }
    }

    fun saveFee(fee: FeeRecord, onDone: () -> Unit = {}) = launchAction {
        if (fee.title.isBlank()) {
            globalErrorMsg = "عنوان سجل الأتعاب مطلوب."
        } else {
            repository.feeDao.insert(fee)
            onDone()
        }
    }

    fun addCustomCategory(name: String) = launchAction {
        if (name.isNotBlank()) repository.customCaseCategoryDao.insert(
            CustomCaseCategory(name = name.trim(), normalizedName = repository.normalizeArabic(name.trim()))
        )
    }

    fun updateCaseNotes(legalCase: LegalCase, notes: String) = launchAction { repository.caseDao.insertCase(legalCase.copy(notes = notes)) }

    // ---- dates ----

    private fun parse(pattern: String, text: String): Long? =
        runCatching { SimpleDateFormat(pattern, Locale.ENGLISH).apply { isLenient = false }.parse(text)?.time }.getOrNull()

    fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

    fun parseSessionDateTime(session: CaseSession): Long? =
        parse("yyyy-MM-dd HH:mm", "${session.date.trim()} ${session.time.trim()}") ?: parse("yyyy-MM-dd", session.date.trim())

    fun ensureDateFormat(date: String): String {
        val d = date.trim()
        return if (Regex("\\d{4}-\\d{2}-\\d{2}").matches(d) && parse("yyyy-MM-dd", d) != null) d else ""
    }

    suspend fun updateCaseDatesFromSessions(caseId: Int) {
        val legalCase = repository.caseDao.getCaseById(caseId) ?: return
        val today = today()
        val dates = repository.sessionDao.getSessionsForCaseList(caseId).map { ensureDateFormat(it.date) }.filter { it.isNotBlank() }
        repository.caseDao.insertCase(
            legalCase.copy(
                lastSessionDate = dates.filter { it < today }.maxOrNull().orEmpty(),
                nextSessionDate = dates.filter { it >= today }.minOrNull().orEmpty()
            )
        )
    }

    // ---- local rules over the case's own data ----

    private fun caseFiles(c: LegalCase) = files.value.filter { it.caseId == c.id }
    private fun caseSessions(c: LegalCase) =
        sessions.value.filter { it.caseId == c.id }.sortedWith(AppViewModelGetSmartAssistantSummarySortedBy(this))
    private fun nextSession(c: LegalCase) = caseSessions(c).firstOrNull { ensureDateFormat(it.date) >= today() }
    private fun lastSession(c: LegalCase) = caseSessions(c).lastOrNull { ensureDateFormat(it.date).let { d -> d.isNotBlank() && d < today() } }
    private fun openTasks(c: LegalCase) = tasks.value.filter { it.caseId == c.id && it.status != "منتهية" }

    private fun missingDocs(c: LegalCase, rules: CaseTypeRules): List<String> {
        val caseFiles = caseFiles(c)
        return rules.requiredDocs.filter { doc ->
            val n = repository.normalizeArabic(doc)
            caseFiles.none { it.normalizedSearchIndex.contains(n) || repository.normalizeArabic("${it.fileName} ${it.docType}").contains(n) }
        }
    }

    private fun sessionLine(s: CaseSession?) =
        s?.let { "${it.date} ${it.time}".trim() + (if (it.title.isNotBlank()) " - ${it.title}" else "") } ?: "لا توجد جلسة قادمة مسجلة."

    private fun StringBuilder.bullets(header: String, items: List<String>, empty: String) {
        appendLine(header)
        if (items.isEmpty()) appendLine("- $empty") else items.forEach { appendLine("- $it") }
    }

    fun getCaseActionPlan(legalCase: LegalCase): String {
        val rules = CaseRulesEngine.getRules(legalCase.caseType, AppViewModelGetCaseActionPlanRules(repository)::invoke)
        return buildString {
            appendLine("خطة العمل لقضية: ${legalCase.title} (${rules.type})")
            rules.pathSteps.forEachIndexed { i, step -> appendLine("${i + 1}. $step") }
            bullets("المستندات الناقصة:", missingDocs(legalCase, rules), "لا توجد مستندات ناقصة.")
            appendLine("الجلسة القادمة: ${sessionLine(nextSession(legalCase))}")
            bullets("المهام المفتوحة:", openTasks(legalCase).map { "${it.title} (${it.dueDate})" }, "لا توجد مهام مفتوحة.")
        }.trim()
    }

    fun getMissingDocumentsSuggestion(legalCase: LegalCase): String {
        val rules = CaseRulesEngine.getRules(legalCase.caseType, AppViewModelGetMissingDocumentsSuggestionRules(repository)::invoke)
        val missing = missingDocs(legalCase, rules)
        if (missing.isEmpty()) return "جميع المستندات الأساسية لقضايا ${rules.type} موجودة ضمن ملفات القضية."
        return buildString { bullets("المستندات المطلوبة غير المرفقة بعد (${rules.type}):", missing, "") }.trim()
    }

    fun getSessionPrepAssistant(legalCase: LegalCase): String {
        val rules = CaseRulesEngine.getRules(legalCase.caseType, AppViewModelGetSessionPrepAssistantRules(repository)::invoke)
        val next = nextSession(legalCase)
        return buildString {
            appendLine("التحضير للجلسة القادمة: ${sessionLine(next)}")
            if (!next?.requirements.isNullOrBlank()) appendLine("المطلوب في الجلسة: ${next?.requirements}")
            bullets("أسئلة يجب طرحها على الموكل:", rules.questionsToAsk, "")
            bullets("مستندات يجب استكمالها:", missingDocs(legalCase, rules), "لا توجد مستندات ناقصة.")
            bullets("مهام مفتوحة:", openTasks(legalCase).map { it.title }, "لا توجد مهام مفتوحة.")
        }.trim()
    }

    fun getSuggestedTemplatesForCase(legalCase: LegalCase): List<LegalTemplate> {
        val normalize = AppViewModelGetSuggestedTemplatesForCaseRules(repository)::invoke
        val rules = CaseRulesEngine.getRules(legalCase.caseType, normalize)
        return templates.value.filter { normalize(it.caseType) == normalize(rules.type) || it.title in rules.commonClauses }
    }

    fun getSmartAssistantSummary(legalCase: LegalCase): String {
        val rules = CaseRulesEngine.getRules(legalCase.caseType, normalizeRule(repository))
        return buildString {
            appendLine("ملخص القضية: ${legalCase.title} - رقم ${legalCase.caseNumber}/${legalCase.caseYear}")
            appendLine("النوع: ${rules.type} | الموكل: ${legalCase.clientName} | الخصم: ${legalCase.opponentName}")
            appendLine("المحكمة: ${legalCase.courtName} ${legalCase.courtCircle}".trim())
            appendLine("الجلسة السابقة: ${lastSession(legalCase)?.let { "${it.date} ${it.result}".trim() } ?: "لا توجد."}")
            appendLine("الجلسة القادمة: ${sessionLine(nextSession(legalCase))}")
            appendLine("المستندات: ${caseFiles(legalCase).size} | الناقصة: ${missingDocs(legalCase, rules).size}")
            appendLine("المهام المفتوحة: ${openTasks(legalCase).size}")
            appendLine("الجاهزية: ${caseReadinessScore(legalCase)}% (${caseReadinessLabel(legalCase)})")
        }.trim()
    }

    // Sessions and open tasks of the coming 7 days (overdue tasks too), soonest first.
    fun localAlertsSummary(): String {
        val limit = System.currentTimeMillis() + 7 * 86400000L
        val today = today()
        val alerts = sessions.value.mapNotNull { s ->
            parseSessionDateTime(s)?.takeIf { ensureDateFormat(s.date) >= today && it <= limit }
                ?.let { "جلسة ${s.caseTitle} ${s.date} ${s.time}".trim() to it }
        } + tasks.value.filter { it.status != "منتهية" }.mapNotNull { t ->
            parse("yyyy-MM-dd", ensureDateFormat(t.dueDate))?.takeIf { it <= limit }?.let { "مهمة ${t.title} ${t.dueDate}" to it }
        }
        if (alerts.isEmpty()) return "لا توجد تنبيهات قريبة."
        return alerts.sortedWith(AppViewModelLocalAlertsSummarySortedBy()).joinToString("\n") { "- ${it.first}" }
    }

    // Score: 70 x share of the type's required documents found among the case's files, +15 when a next
    // session is scheduled, +15 when open tasks are being tracked.
    fun caseReadinessScore(legalCase: LegalCase): Int {
        val rules = CaseRulesEngine.getRules(legalCase.caseType, normalizeRule(repository))
        val required = rules.requiredDocs.size.coerceAtLeast(1)
        val present = rules.requiredDocs.size - missingDocs(legalCase, rules).size
        return (70 * present / required +
            (if (nextSession(legalCase) != null) 15 else 0) +
            (if (openTasks(legalCase).isNotEmpty()) 15 else 0)).coerceIn(0, 100)
    }

    fun caseReadinessLabel(legalCase: LegalCase): String = when (caseReadinessScore(legalCase)) {
        in 80..100 -> "جاهزة"
        in 50..79 -> "جاهزية متوسطة"
        else -> "تحتاج استكمال"
    }
}
