package com.example.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface ClientDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertClient(client: Client): Long
    @Delete suspend fun deleteClient(client: Client)
    @Query("SELECT * FROM clients ORDER BY name") fun getAllClients(): Flow<List<Client>>
}

@Dao
interface CaseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertCase(legalCase: LegalCase): Long
    @Delete suspend fun deleteCase(legalCase: LegalCase)
    @Query("SELECT * FROM cases ORDER BY createdDate DESC") fun getAllCases(): Flow<List<LegalCase>>
    @Query("SELECT * FROM cases WHERE id = :id") suspend fun getCaseById(id: Int): LegalCase?
}

@Dao
interface SessionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertSession(session: CaseSession): Long
    @Delete suspend fun deleteSession(session: CaseSession)
    @Query("SELECT * FROM sessions ORDER BY date ASC, time ASC") fun getAllSessions(): Flow<List<CaseSession>>
    @Query("SELECT * FROM sessions WHERE caseId = :caseId ORDER BY date ASC, time ASC")
    suspend fun getSessionsForCaseList(caseId: Int): List<CaseSession>
}

@Dao
interface TaskDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertTask(task: LegalTask): Long
    @Update suspend fun updateTask(task: LegalTask)
    @Delete suspend fun deleteTask(task: LegalTask)
    @Query("SELECT * FROM tasks ORDER BY dueDate ASC") fun getAllTasks(): Flow<List<LegalTask>>
}

@Dao
interface FileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertFile(file: CaseFile): Long
    @Delete suspend fun deleteFile(file: CaseFile)
    @Query("SELECT * FROM files ORDER BY uploadDate DESC") fun getAllFiles(): Flow<List<CaseFile>>
    @Query("SELECT * FROM files WHERE normalizedSearchIndex LIKE '%' || :query || '%' ORDER BY uploadDate DESC")
    fun searchFilesText(query: String): Flow<List<CaseFile>>
}

@Dao
interface ClientInteractionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insert(interaction: ClientInteraction): Long
    @Delete suspend fun delete(interaction: ClientInteraction)
    @Query("SELECT * FROM client_interactions ORDER BY createdAt DESC") fun getAll(): Flow<List<ClientInteraction>>
}

@Dao
interface TemplateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertAll(templates: List<LegalTemplate>)
    @Query("SELECT * FROM templates") fun getAllTemplates(): Flow<List<LegalTemplate>>
    @Query("SELECT COUNT(*) FROM templates") suspend fun count(): Int
}

@Dao
interface GeneratedDocDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertGeneratedDocument(doc: GeneratedDocument): Long
    @Delete suspend fun deleteGeneratedDocument(doc: GeneratedDocument)
    @Query("SELECT * FROM generated_documents ORDER BY dateCreated DESC") fun getAll(): Flow<List<GeneratedDocument>>
}

@Dao
interface FeeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insert(fee: FeeRecord): Long
    @Delete suspend fun delete(fee: FeeRecord)
    @Query("SELECT * FROM fee_records ORDER BY createdAt DESC") fun getAll(): Flow<List<FeeRecord>>
}

@Dao
interface CustomCaseCategoryDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE) suspend fun insert(category: CustomCaseCategory): Long
    @Query("SELECT * FROM custom_case_categories ORDER BY name") fun getAll(): Flow<List<CustomCaseCategory>>
}

@Dao
interface LicenseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertLicense(license: LicenseCache)
    @Query("SELECT * FROM license_cache WHERE id = 1") suspend fun getLicense(): LicenseCache?
}
