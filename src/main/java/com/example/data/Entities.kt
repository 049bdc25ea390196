package com.example.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "clients")
data class Client(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String = "",
    val phone: String = "",
    val email: String = "",
    val nationalId: String = "",
    val address: String = "",
    val notes: String = "",
    val status: String = "",
    val createdDate: Long = System.currentTimeMillis()
)

@Entity(tableName = "cases")
data class LegalCase(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String = "",
    val caseNumber: String = "",
    val caseYear: String = "",
    val caseType: String = "",
    val clientId: Int = 0,
    val clientName: String = "",
    val opponentName: String = "",
    val courtName: String = "",
    val courtCircle: String = "",
    val startDate: String = "",
    val lastSessionDate: String = "",
    val nextSessionDate: String = "",
    val status: String = "",
    val priority: String = "",
    val summary: String = "",
    val notes: String = "",
    val isArchived: Boolean = false,
    val createdDate: Long = System.currentTimeMillis()
)

@Entity(tableName = "sessions")
data class CaseSession(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val caseId: Int = 0,
    val caseTitle: String = "",
    val clientId: Int = 0,
    val clientName: String = "",
    val title: String = "",
    val type: String = "",
    val court: String = "",
    val courtCircle: String = "",
    val date: String = "",
    val time: String = "",
    val requirements: String = "",
    val result: String = "",
    val nextSessionDate: String = "",
    val notes: String = "",
    val status: String = ""
)

@Entity(tableName = "tasks")
data class LegalTask(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String = "",
    val description: String = "",
    val dueDate: String = "",
    val priority: String = "",
    val status: String = "",
    val caseId: Int? = null,
    val caseTitle: String? = null,
    val clientId: Int? = null,
    val clientName: String? = null
)

@Entity(tableName = "files")
data class CaseFile(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val caseId: Int = 0,
    val caseTitle: String = "",
    val clientId: Int = 0,
    val clientName: String = "",
    val linkedSessionId: Int? = null,
    val fileName: String = "",
    val filePath: String = "",
    val docType: String = "",
    val fileLength: Long = 0L,
    val uploadDate: Long = System.currentTimeMillis(),
    val extractedText: String = "",
    val extractionStatus: String = "",
    val normalizedSearchIndex: String = "",
    val accentColorHex: String = "#D4AF37",
    val cardStyle: String = "rounded"
)

@Entity(tableName = "client_interactions")
data class ClientInteraction(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val clientId: Int = 0,
    val clientName: String = "",
    val interactionType: String = "",
    val title: String = "",
    val details: String = "",
    val relatedCaseId: Int? = null,
    val relatedCaseTitle: String = "",
    val createdAt: Long = System.currentTimeMillis()
)

@Entity(tableName = "templates")
data class LegalTemplate(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String = "",
    val category: String = "",
    val caseType: String = "",
    val description: String = "",
    val requiredFieldsJson: String = "",
    val templateBody: String = ""
)

@Entity(tableName = "generated_documents")
data class GeneratedDocument(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val caseId: Int = 0,
    val templateId: Int = 0,
    val documentTitle: String = "",
    val dateCreated: Long = System.currentTimeMillis(),
    val filledFieldsJson: String = "",
    val content: String = ""
)

@Entity(tableName = "fee_records")
data class FeeRecord(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val clientId: Int = 0,
    val clientName: String = "",
    val caseId: Int? = null,
    val caseTitle: String? = null,
    val title: String = "",
    val totalAmount: Double = 0.0,
    val paidAmount: Double = 0.0,
    val currency: String = "ج.م",
    val dueDate: String = "",
    val status: String = "",
    val paymentMethod: String = "",
    val notes: String = "",
    val createdAt: Long = System.currentTimeMillis()
)

@Entity(tableName = "custom_case_categories", indices = [Index(value = ["normalizedName"], unique = true)])
data class CustomCaseCategory(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String = "",
    val normalizedName: String = "",
    val createdDate: Long = System.currentTimeMillis()
)

// A single row (id 1); expiryDate 0 means expired.
@Entity(tableName = "license_cache")
data class LicenseCache(
    @PrimaryKey val id: Int = 1,
    val username: String = "",
    val activationCode: String = "",
    val activatedDeviceId: String = "",
    val activationDate: Long = 0L,
    val lastCheckDate: Long = 0L,
    val expiryDate: Long = 0L,
    val status: String = "",
    val lawyerName: String = "",
    val officeName: String = "",
    val phone: String = "",
    val barNumber: String = ""
)
