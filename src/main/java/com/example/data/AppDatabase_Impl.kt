package com.example.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class AppDatabase_Impl : AppDatabase() {
  private val _clientDao: Lazy<ClientDao> = lazy {
    ClientDao_Impl(this)
  }


  private val _caseDao: Lazy<CaseDao> = lazy {
    CaseDao_Impl(this)
  }


  private val _sessionDao: Lazy<SessionDao> = lazy {
    SessionDao_Impl(this)
  }


  private val _taskDao: Lazy<TaskDao> = lazy {
    TaskDao_Impl(this)
  }


  private val _fileDao: Lazy<FileDao> = lazy {
    FileDao_Impl(this)
  }


  private val _clientInteractionDao: Lazy<ClientInteractionDao> = lazy {
    ClientInteractionDao_Impl(this)
  }


  private val _templateDao: Lazy<TemplateDao> = lazy {
    TemplateDao_Impl(this)
  }


  private val _generatedDocDao: Lazy<GeneratedDocDao> = lazy {
    GeneratedDocDao_Impl(this)
  }


  private val _feeDao: Lazy<FeeDao> = lazy {
    FeeDao_Impl(this)
  }


  private val _customCaseCategoryDao: Lazy<CustomCaseCategoryDao> = lazy {
    CustomCaseCategoryDao_Impl(this)
  }


  private val _licenseDao: Lazy<LicenseDao> = lazy {
    LicenseDao_Impl(this)
  }


  protected override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(6,
      "11e19e09671d220348d8f65c18151c4e", "3938b74cb1c5943389203e0252dfa358") {
    public override fun createAllTables(connection: SQLiteConnection) {
      connection.execSQL("CREATE TABLE IF NOT EXISTS `clients` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `nationalId` TEXT NOT NULL, `address` TEXT NOT NULL, `notes` TEXT NOT NULL, `status` TEXT NOT NULL, `createdDate` INTEGER NOT NULL)")
      connection.execSQL("CREATE TABLE IF NOT EXISTS `cases` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `caseNumber` TEXT NOT NULL, `caseYear` TEXT NOT NULL, `caseType` TEXT NOT NULL, `clientId` INTEGER NOT NULL, `clientName` TEXT NOT NULL, `opponentName` TEXT NOT NULL, `courtName` TEXT NOT NULL, `courtCircle` TEXT NOT NULL, `startDate` TEXT NOT NULL, `lastSessionDate` TEXT NOT NULL, `nextSessionDate` TEXT NOT NULL, `status` TEXT NOT NULL, `priority` TEXT NOT NULL, `summary` TEXT NOT NULL, `notes` TEXT NOT NULL, `isArchived` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL)")
      connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `caseId` INTEGER NOT NULL, `caseTitle` TEXT NOT NULL, `clientId` INTEGER NOT NULL, `clientName` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `court` TEXT NOT NULL, `courtCircle` TEXT NOT NULL, `date` TEXT NOT NULL, `time` TEXT NOT NULL, `requirements` TEXT NOT NULL, `result` TEXT NOT NULL, `nextSessionDate` TEXT NOT NULL, `notes` TEXT NOT NULL, `status` TEXT NOT NULL)")
      connection.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `dueDate` TEXT NOT NULL, `priority` TEXT NOT NULL, `status` TEXT NOT NULL, `caseId` INTEGER, `caseTitle` TEXT, `clientId` INTEGER, `clientName` TEXT)")
      connection.execSQL("CREATE TABLE IF NOT EXISTS `files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `caseId` INTEGER NOT NULL, `caseTitle` TEXT NOT NULL, `clientId` INTEGER NOT NULL, `clientName` TEXT NOT NULL, `linkedSessionId` INTEGER, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `docType` TEXT NOT NULL, `fileLength` INTEGER NOT NULL, `uploadDate` INTEGER NOT NULL, `extractedText` TEXT NOT NULL, `extractionStatus` TEXT NOT NULL, `normalizedSearchIndex` TEXT NOT NULL, `accentColorHex` TEXT NOT NULL, `cardStyle` TEXT NOT NULL)")
      connection.execSQL("CREATE TABLE IF NOT EXISTS `client_interactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientId` INTEGER NOT NULL, `clientName` TEXT NOT NULL, `interactionType` TEXT NOT NULL, `title` TEXT NOT NULL, `details` TEXT NOT NULL, `relatedCaseId` INTEGER, `relatedCaseTitle` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)")
      connection.execSQL("CREATE TABLE IF NOT EXISTS `templates` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `category` TEXT NOT NULL, `caseType` TEXT NOT NULL, `description` TEXT NOT NULL, `requiredFieldsJson` TEXT NOT NULL, `templateBody` TEXT NOT NULL)")
      connection.execSQL("CREATE TABLE IF NOT EXISTS `generated_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `caseId` INTEGER NOT NULL, `templateId` INTEGER NOT NULL, `documentTitle` TEXT NOT NULL, `dateCreated` INTEGER NOT NULL, `filledFieldsJson` TEXT NOT NULL, `content` TEXT NOT NULL)")
      connection.execSQL("CREATE TABLE IF NOT EXISTS `fee_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientId` INTEGER NOT NULL, `clientName` TEXT NOT NULL, `caseId` INTEGER, `caseTitle` TEXT, `title` TEXT NOT NULL, `totalAmount` REAL NOT NULL, `paidAmount` REAL NOT NULL, `currency` TEXT NOT NULL, `dueDate` TEXT NOT NULL, `status` TEXT NOT NULL, `paymentMethod` TEXT NOT NULL, `notes` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)")
      connection.execSQL("CREATE TABLE IF NOT EXISTS `custom_case_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `normalizedName` TEXT NOT NULL, `createdDate` INTEGER NOT NULL)")
      connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_custom_case_categories_normalizedName` ON `custom_case_categories` (`normalizedName`)")
      connection.execSQL("CREATE TABLE IF NOT EXISTS `license_cache` (`id` INTEGER NOT NULL, `username` TEXT NOT NULL, `activationCode` TEXT NOT NULL, `activatedDeviceId` TEXT NOT NULL, `activationDate` INTEGER NOT NULL, `lastCheckDate` INTEGER NOT NULL, `expiryDate` INTEGER NOT NULL, `status` TEXT NOT NULL, `lawyerName` TEXT NOT NULL, `officeName` TEXT NOT NULL, `phone` TEXT NOT NULL, `barNumber` TEXT NOT NULL, PRIMARY KEY(`id`))")
      connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '11e19e09671d220348d8f65c18151c4e')")
    }

    public override fun dropAllTables(connection: SQLiteConnection) {
      connection.execSQL("DROP TABLE IF EXISTS `clients`")
      connection.execSQL("DROP TABLE IF EXISTS `cases`")
      connection.execSQL("DROP TABLE IF EXISTS `sessions`")
      connection.execSQL("DROP TABLE IF EXISTS `tasks`")
      connection.execSQL("DROP TABLE IF EXISTS `files`")
      connection.execSQL("DROP TABLE IF EXISTS `client_interactions`")
      connection.execSQL("DROP TABLE IF EXISTS `templates`")
      connection.execSQL("DROP TABLE IF EXISTS `generated_documents`")
      connection.execSQL("DROP TABLE IF EXISTS `fee_records`")
      connection.execSQL("DROP TABLE IF EXISTS `custom_case_categories`")
      connection.execSQL("DROP TABLE IF EXISTS `license_cache`")
    }

    public override fun onOpen(connection: SQLiteConnection) {
      internalInitInvalidationTracker(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
      dropFtsSyncTriggers(connection)
    }

    public override fun onValidateSchema(connection: SQLiteConnection):
        RoomOpenDelegate.ValidationResult {
      val _columnsClients: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsClients.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsClients.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsClients.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsClients.put("email", TableInfo.Column("email", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsClients.put("nationalId", TableInfo.Column("nationalId", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsClients.put("address", TableInfo.Column("address", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsClients.put("notes", TableInfo.Column("notes", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsClients.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsClients.put("createdDate", TableInfo.Column("createdDate", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysClients: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesClients: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoClients: TableInfo = TableInfo("clients", _columnsClients, _foreignKeysClients,
          _indicesClients)
      val _existingClients: TableInfo = read(connection, "clients")
      if (!_infoClients.equals(_existingClients)) {
        return RoomOpenDelegate.ValidationResult(false,
            """
            |clients(com.example.data.Client).
            | Expected:
            |""".trimMargin() + _infoClients + """
            |
            | Found:
            |""".trimMargin() + _existingClients)
      }
      val _columnsCases: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsCases.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCases.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCases.put("caseNumber", TableInfo.Column("caseNumber", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCases.put("caseYear", TableInfo.Column("caseYear", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCases.put("caseType", TableInfo.Column("caseType", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCases.put("clientId", TableInfo.Column("clientId", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCases.put("clientName", TableInfo.Column("clientName", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCases.put("opponentName", TableInfo.Column("opponentName", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCases.put("courtName", TableInfo.Column("courtName", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCases.put("courtCircle", TableInfo.Column("courtCircle", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCases.put("startDate", TableInfo.Column("startDate", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCases.put("lastSessionDate", TableInfo.Column("lastSessionDate", "TEXT", true, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsCases.put("nextSessionDate", TableInfo.Column("nextSessionDate", "TEXT", true, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsCases.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCases.put("priority", TableInfo.Column("priority", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCases.put("summary", TableInfo.Column("summary", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCases.put("notes", TableInfo.Column("notes", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCases.put("isArchived", TableInfo.Column("isArchived", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCases.put("createdDate", TableInfo.Column("createdDate", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysCases: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesCases: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoCases: TableInfo = TableInfo("cases", _columnsCases, _foreignKeysCases, _indicesCases)
      val _existingCases: TableInfo = read(connection, "cases")
      if (!_infoCases.equals(_existingCases)) {
        return RoomOpenDelegate.ValidationResult(false,
            """
            |cases(com.example.data.LegalCase).
            | Expected:
            |""".trimMargin() + _infoCases + """
            |
            | Found:
            |""".trimMargin() + _existingCases)
      }
      val _columnsSessions: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsSessions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsSessions.put("caseId", TableInfo.Column("caseId", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsSessions.put("caseTitle", TableInfo.Column("caseTitle", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsSessions.put("clientId", TableInfo.Column("clientId", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsSessions.put("clientName", TableInfo.Column("clientName", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsSessions.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsSessions.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsSessions.put("court", TableInfo.Column("court", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsSessions.put("courtCircle", TableInfo.Column("courtCircle", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsSessions.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsSessions.put("time", TableInfo.Column("time", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsSessions.put("requirements", TableInfo.Column("requirements", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsSessions.put("result", TableInfo.Column("result", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsSessions.put("nextSessionDate", TableInfo.Column("nextSessionDate", "TEXT", true, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsSessions.put("notes", TableInfo.Column("notes", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsSessions.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysSessions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesSessions: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoSessions: TableInfo = TableInfo("sessions", _columnsSessions, _foreignKeysSessions,
          _indicesSessions)
      val _existingSessions: TableInfo = read(connection, "sessions")
      if (!_infoSessions.equals(_existingSessions)) {
        return RoomOpenDelegate.ValidationResult(false,
            """
            |sessions(com.example.data.CaseSession).
            | Expected:
            |""".trimMargin() + _infoSessions + """
            |
            | Found:
            |""".trimMargin() + _existingSessions)
      }
      val _columnsTasks: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsTasks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsTasks.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsTasks.put("description", TableInfo.Column("description", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsTasks.put("dueDate", TableInfo.Column("dueDate", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsTasks.put("priority", TableInfo.Column("priority", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsTasks.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsTasks.put("caseId", TableInfo.Column("caseId", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsTasks.put("caseTitle", TableInfo.Column("caseTitle", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsTasks.put("clientId", TableInfo.Column("clientId", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsTasks.put("clientName", TableInfo.Column("clientName", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysTasks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesTasks: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoTasks: TableInfo = TableInfo("tasks", _columnsTasks, _foreignKeysTasks, _indicesTasks)
      val _existingTasks: TableInfo = read(connection, "tasks")
      if (!_infoTasks.equals(_existingTasks)) {
        return RoomOpenDelegate.ValidationResult(false,
            """
            |tasks(com.example.data.LegalTask).
            | Expected:
            |""".trimMargin() + _infoTasks + """
            |
            | Found:
            |""".trimMargin() + _existingTasks)
      }
      val _columnsFiles: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsFiles.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFiles.put("caseId", TableInfo.Column("caseId", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFiles.put("caseTitle", TableInfo.Column("caseTitle", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFiles.put("clientId", TableInfo.Column("clientId", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFiles.put("clientName", TableInfo.Column("clientName", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFiles.put("linkedSessionId", TableInfo.Column("linkedSessionId", "INTEGER", false, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsFiles.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFiles.put("filePath", TableInfo.Column("filePath", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFiles.put("docType", TableInfo.Column("docType", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFiles.put("fileLength", TableInfo.Column("fileLength", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFiles.put("uploadDate", TableInfo.Column("uploadDate", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFiles.put("extractedText", TableInfo.Column("extractedText", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFiles.put("extractionStatus", TableInfo.Column("extractionStatus", "TEXT", true, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsFiles.put("normalizedSearchIndex", TableInfo.Column("normalizedSearchIndex", "TEXT",
          true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsFiles.put("accentColorHex", TableInfo.Column("accentColorHex", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFiles.put("cardStyle", TableInfo.Column("cardStyle", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysFiles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesFiles: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoFiles: TableInfo = TableInfo("files", _columnsFiles, _foreignKeysFiles, _indicesFiles)
      val _existingFiles: TableInfo = read(connection, "files")
      if (!_infoFiles.equals(_existingFiles)) {
        return RoomOpenDelegate.ValidationResult(false,
            """
            |files(com.example.data.CaseFile).
            | Expected:
            |""".trimMargin() + _infoFiles + """
            |
            | Found:
            |""".trimMargin() + _existingFiles)
      }
      val _columnsClientInteractions: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsClientInteractions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsClientInteractions.put("clientId", TableInfo.Column("clientId", "INTEGER", true, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsClientInteractions.put("clientName", TableInfo.Column("clientName", "TEXT", true, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsClientInteractions.put("interactionType", TableInfo.Column("interactionType", "TEXT",
          true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsClientInteractions.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsClientInteractions.put("details", TableInfo.Column("details", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsClientInteractions.put("relatedCaseId", TableInfo.Column("relatedCaseId", "INTEGER",
          false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsClientInteractions.put("relatedCaseTitle", TableInfo.Column("relatedCaseTitle",
          "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsClientInteractions.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysClientInteractions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesClientInteractions: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoClientInteractions: TableInfo = TableInfo("client_interactions",
          _columnsClientInteractions, _foreignKeysClientInteractions, _indicesClientInteractions)
      val _existingClientInteractions: TableInfo = read(connection, "client_interactions")
      if (!_infoClientInteractions.equals(_existingClientInteractions)) {
        return RoomOpenDelegate.ValidationResult(false,
            """
            |client_interactions(com.example.data.ClientInteraction).
            | Expected:
            |""".trimMargin() + _infoClientInteractions + """
            |
            | Found:
            |""".trimMargin() + _existingClientInteractions)
      }
      val _columnsTemplates: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsTemplates.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsTemplates.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsTemplates.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsTemplates.put("caseType", TableInfo.Column("caseType", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsTemplates.put("description", TableInfo.Column("description", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsTemplates.put("requiredFieldsJson", TableInfo.Column("requiredFieldsJson", "TEXT",
          true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsTemplates.put("templateBody", TableInfo.Column("templateBody", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysTemplates: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesTemplates: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoTemplates: TableInfo = TableInfo("templates", _columnsTemplates, _foreignKeysTemplates,
          _indicesTemplates)
      val _existingTemplates: TableInfo = read(connection, "templates")
      if (!_infoTemplates.equals(_existingTemplates)) {
        return RoomOpenDelegate.ValidationResult(false,
            """
            |templates(com.example.data.LegalTemplate).
            | Expected:
            |""".trimMargin() + _infoTemplates + """
            |
            | Found:
            |""".trimMargin() + _existingTemplates)
      }
      val _columnsGeneratedDocuments: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsGeneratedDocuments.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsGeneratedDocuments.put("caseId", TableInfo.Column("caseId", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsGeneratedDocuments.put("templateId", TableInfo.Column("templateId", "INTEGER", true,
          0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsGeneratedDocuments.put("documentTitle", TableInfo.Column("documentTitle", "TEXT",
          true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsGeneratedDocuments.put("dateCreated", TableInfo.Column("dateCreated", "INTEGER", true,
          0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsGeneratedDocuments.put("filledFieldsJson", TableInfo.Column("filledFieldsJson",
          "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsGeneratedDocuments.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysGeneratedDocuments: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesGeneratedDocuments: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoGeneratedDocuments: TableInfo = TableInfo("generated_documents",
          _columnsGeneratedDocuments, _foreignKeysGeneratedDocuments, _indicesGeneratedDocuments)
      val _existingGeneratedDocuments: TableInfo = read(connection, "generated_documents")
      if (!_infoGeneratedDocuments.equals(_existingGeneratedDocuments)) {
        return RoomOpenDelegate.ValidationResult(false,
            """
            |generated_documents(com.example.data.GeneratedDocument).
            | Expected:
            |""".trimMargin() + _infoGeneratedDocuments + """
            |
            | Found:
            |""".trimMargin() + _existingGeneratedDocuments)
      }
      val _columnsFeeRecords: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsFeeRecords.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFeeRecords.put("clientId", TableInfo.Column("clientId", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFeeRecords.put("clientName", TableInfo.Column("clientName", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFeeRecords.put("caseId", TableInfo.Column("caseId", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFeeRecords.put("caseTitle", TableInfo.Column("caseTitle", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFeeRecords.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFeeRecords.put("totalAmount", TableInfo.Column("totalAmount", "REAL", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFeeRecords.put("paidAmount", TableInfo.Column("paidAmount", "REAL", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFeeRecords.put("currency", TableInfo.Column("currency", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFeeRecords.put("dueDate", TableInfo.Column("dueDate", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFeeRecords.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFeeRecords.put("paymentMethod", TableInfo.Column("paymentMethod", "TEXT", true, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsFeeRecords.put("notes", TableInfo.Column("notes", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsFeeRecords.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysFeeRecords: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesFeeRecords: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoFeeRecords: TableInfo = TableInfo("fee_records", _columnsFeeRecords,
          _foreignKeysFeeRecords, _indicesFeeRecords)
      val _existingFeeRecords: TableInfo = read(connection, "fee_records")
      if (!_infoFeeRecords.equals(_existingFeeRecords)) {
        return RoomOpenDelegate.ValidationResult(false,
            """
            |fee_records(com.example.data.FeeRecord).
            | Expected:
            |""".trimMargin() + _infoFeeRecords + """
            |
            | Found:
            |""".trimMargin() + _existingFeeRecords)
      }
      val _columnsCustomCaseCategories: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsCustomCaseCategories.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCustomCaseCategories.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCustomCaseCategories.put("normalizedName", TableInfo.Column("normalizedName", "TEXT",
          true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsCustomCaseCategories.put("createdDate", TableInfo.Column("createdDate", "INTEGER",
          true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysCustomCaseCategories: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesCustomCaseCategories: MutableSet<TableInfo.Index> = mutableSetOf()
      _indicesCustomCaseCategories.add(TableInfo.Index("index_custom_case_categories_normalizedName", true, listOf("normalizedName"), listOf("ASC")))
      val _infoCustomCaseCategories: TableInfo = TableInfo("custom_case_categories",
          _columnsCustomCaseCategories, _foreignKeysCustomCaseCategories,
          _indicesCustomCaseCategories)
      val _existingCustomCaseCategories: TableInfo = read(connection, "custom_case_categories")
      if (!_infoCustomCaseCategories.equals(_existingCustomCaseCategories)) {
        return RoomOpenDelegate.ValidationResult(false,
            """
            |custom_case_categories(com.example.data.CustomCaseCategory).
            | Expected:
            |""".trimMargin() + _infoCustomCaseCategories + """
            |
            | Found:
            |""".trimMargin() + _existingCustomCaseCategories)
      }
      val _columnsLicenseCache: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsLicenseCache.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsLicenseCache.put("username", TableInfo.Column("username", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsLicenseCache.put("activationCode", TableInfo.Column("activationCode", "TEXT", true, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsLicenseCache.put("activatedDeviceId", TableInfo.Column("activatedDeviceId", "TEXT",
          true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsLicenseCache.put("activationDate", TableInfo.Column("activationDate", "INTEGER", true,
          0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsLicenseCache.put("lastCheckDate", TableInfo.Column("lastCheckDate", "INTEGER", true,
          0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsLicenseCache.put("expiryDate", TableInfo.Column("expiryDate", "INTEGER", true, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsLicenseCache.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsLicenseCache.put("lawyerName", TableInfo.Column("lawyerName", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsLicenseCache.put("officeName", TableInfo.Column("officeName", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsLicenseCache.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsLicenseCache.put("barNumber", TableInfo.Column("barNumber", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysLicenseCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesLicenseCache: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoLicenseCache: TableInfo = TableInfo("license_cache", _columnsLicenseCache,
          _foreignKeysLicenseCache, _indicesLicenseCache)
      val _existingLicenseCache: TableInfo = read(connection, "license_cache")
      if (!_infoLicenseCache.equals(_existingLicenseCache)) {
        return RoomOpenDelegate.ValidationResult(false,
            """
            |license_cache(com.example.data.LicenseCache).
            | Expected:
            |""".trimMargin() + _infoLicenseCache + """
            |
            | Found:
            |""".trimMargin() + _existingLicenseCache)
      }
      return RoomOpenDelegate.ValidationResult(true, null)
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "clients", "cases", "sessions",
        "tasks", "files", "client_interactions", "templates", "generated_documents", "fee_records",
        "custom_case_categories", "license_cache")
  }

  public override fun clearAllTables() {
    super.performClear(false, "clients", "cases", "sessions", "tasks", "files",
        "client_interactions", "templates", "generated_documents", "fee_records",
        "custom_case_categories", "license_cache")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ClientDao::class, ClientDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CaseDao::class, CaseDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SessionDao::class, SessionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TaskDao::class, TaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FileDao::class, FileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClientInteractionDao::class, ClientInteractionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TemplateDao::class, TemplateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GeneratedDocDao::class, GeneratedDocDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FeeDao::class, FeeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CustomCaseCategoryDao::class,
        CustomCaseCategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LicenseDao::class, LicenseDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun clientDao(): ClientDao = _clientDao.value

  public override fun caseDao(): CaseDao = _caseDao.value

  public override fun sessionDao(): SessionDao = _sessionDao.value

  public override fun taskDao(): TaskDao = _taskDao.value

  public override fun fileDao(): FileDao = _fileDao.value

  public override fun clientInteractionDao(): ClientInteractionDao = _clientInteractionDao.value

  public override fun templateDao(): TemplateDao = _templateDao.value

  public override fun generatedDocDao(): GeneratedDocDao = _generatedDocDao.value

  public override fun feeDao(): FeeDao = _feeDao.value

  public override fun customCaseCategoryDao(): CustomCaseCategoryDao = _customCaseCategoryDao.value

  public override fun licenseDao(): LicenseDao = _licenseDao.value
}
