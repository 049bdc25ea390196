/*
 * Robolectric tests of Repository against its database, which is closed after each test so the
 * next one reopens it.
 */
package com.example.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersistenceTest {
    private val repo = Repository(ApplicationProvider.getApplicationContext())

    @After
    fun close() = AppDatabase.closeInstance()

    @Test
    fun caseTypeResolvesThroughNormalizeArabic() {
        val normalize = repo::normalizeArabic
        // Different spellings resolve to one type once passed through normalizeArabic, and empty
        // input gives "عام".
        assertEquals("إيجارات", CaseRulesEngine.getRules("عقد ايجار", normalize).type)
        assertEquals("إيجارات", CaseRulesEngine.getRules("إيجارات", normalize).type)
        assertEquals("أسرة", CaseRulesEngine.getRules("الأسرة", normalize).type)
        assertEquals("جنائي", CaseRulesEngine.getRules("جنائي", normalize).type)
        assertEquals("عام", CaseRulesEngine.getRules("", normalize).type)
    }

    @Test
    fun eachAccountKeepsItsOwnDatabase(): Unit = runBlocking {
        // Switching workspace changes what clientDao sees: account b starts empty, and switching
        // back to a shows only A's row.
        repo.switchToAccountWorkspace("a")
        repo.clientDao.insertClient(Client(name = "A"))
        repo.switchToAccountWorkspace("b")
        assertTrue(repo.clientDao.getAllClients().first().isEmpty())
        repo.clientDao.insertClient(Client(name = "B"))
        repo.switchToAccountWorkspace("a")
        assertEquals(listOf("A"), repo.clientDao.getAllClients().first().map { it.name })
    }
}
