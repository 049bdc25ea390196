package com.example.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [Client::class, LegalCase::class, CaseSession::class, LegalTask::class, CaseFile::class,
        ClientInteraction::class, LegalTemplate::class, GeneratedDocument::class, FeeRecord::class,
        CustomCaseCategory::class, LicenseCache::class],
    version = 6,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun clientDao(): ClientDao
    abstract fun caseDao(): CaseDao
    abstract fun sessionDao(): SessionDao
    abstract fun taskDao(): TaskDao
    abstract fun fileDao(): FileDao
    abstract fun clientInteractionDao(): ClientInteractionDao
    abstract fun templateDao(): TemplateDao
    abstract fun generatedDocDao(): GeneratedDocDao
    abstract fun feeDao(): FeeDao
    abstract fun customCaseCategoryDao(): CustomCaseCategoryDao
    abstract fun licenseDao(): LicenseDao

    companion object {
        @Volatile private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "mohamy_phone_database")
                .fallbackToDestructiveMigration(true)
                .build()
                .also { instance = it }
        }

        // The next getInstance opens the database file afresh (used when the workspace files are swapped).
        fun closeInstance() = synchronized(this) {
            instance?.close()
            instance = null
        }
    }
}
