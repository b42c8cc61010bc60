/*
 * Saves one bookmark through BookMarkHelper on a database that the core DatabaseHelper creates
 * fresh, then checks that the bookmark is listed and found by its id. The DataManager singleton
 * and AbstractDatabaseHelper's static table list are reset before and after each test, so no open
 * helper or pending table carries into another test.
 */
package com.zenvitix.marine.core.helpers

import com.solsafen.bkdroid.data.AbstractDatabaseHelper
import com.solsafen.bkdroid.data.DataManager
import com.zenvitix.marine.core.model.local.BookMark
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The bookmarks (BookMarkHelper) on a fresh lcmm.db opened by the core DatabaseHelper. */
@RunWith(RobolectricTestRunner::class)
class BookMarkHelperTest {
    @Before @After
    fun freshDatabase() {
        DataManager.getInstance().resetHelper()
        AbstractDatabaseHelper.getListTableToCreate().clear()
    }

    @Test
    fun aBookMarkSavedOnAFreshInstallIsListedAndFound() {
        // The context and the open-helper factory are set before the first helper call opens the
        // database. Id 42 is expected back as the string "42".
        DataManager.getInstance().setApplicationContext(RuntimeEnvironment.getApplication())
        DataManager.getInstance().setOpenHelperFactory { DatabaseHelper(it) }

        BookMarkHelper.saveOnBottom(BookMark().apply { setId(42L); name = "Brest" })

        assertEquals(listOf("42" to "Brest"), BookMarkHelper.getList().map { it.id to it.name })
        assertTrue(BookMarkHelper.alreadySaved(BookMark().apply { setId(42L) }))
    }
}
