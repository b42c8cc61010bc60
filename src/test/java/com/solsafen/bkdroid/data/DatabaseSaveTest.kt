/*
 * Saves lists of SpotRow through AbstractDatabaseHelper into spots.db, built by Helper, which
 * DataManager creates through the factory set in the test. The second save passes true. For that
 * save the test expects three things: rows missing from the list are removed, rows whose keys are
 * kept are updated, and a key given twice is stored only once.
 */
package com.solsafen.bkdroid.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.DatabaseTable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseSaveTest {

    @DatabaseTable(tableName = "spot")
    class SpotRow() : AbstractManagedData<Int>() {
        @field:DatabaseField(id = true)
        var key: Int = 0

        @field:DatabaseField
        var name: String? = null

        constructor(key: Int, name: String) : this() {
            this.key = key
            this.name = name
        }

        override fun getId() = key
    }

    class Helper(context: Context) : AbstractDatabaseHelper(context, "spots.db", null, 1) {
        init {
            // The table list belongs to AbstractDatabaseHelper, not to one Helper, so this check
            // keeps every new Helper from adding SpotRow a second time.
            if (SpotRow::class.java !in AbstractDatabaseHelper.getListTableToCreate()) addTableToCreate(SpotRow::class.java)
        }

        override fun onUpgrade(database: SQLiteDatabase?, connectionSource: ConnectionSource?, oldVersion: Int, newVersion: Int) {}
    }

    @Test
    fun savingWithClearDropsRowsNotListedUpdatesKeptOnesAndCreatesNewOnesOnce() {
        DataManager.getInstance().setApplicationContext(RuntimeEnvironment.getApplication())
        DataManager.getInstance().setOpenHelperFactory { Helper(it) }

        AbstractDatabaseHelper.save(SpotRow::class.java, listOf(SpotRow(1, "Brest"), SpotRow(2, "Sein")), false)
        // Key 1 is absent, so its row goes. Key 2 is renamed. Key 3 appears twice and ends up with
        // its first name, Ouessant.
        AbstractDatabaseHelper.save(
            SpotRow::class.java, listOf(SpotRow(2, "Ile de Sein"), SpotRow(3, "Ouessant"), SpotRow(3, "twice")), true
        )

        val rows = AbstractDatabaseHelper.getList(SpotRow::class.java).sortedBy { it.key }.map { it.key to it.name }
        assertEquals(listOf(2 to "Ile de Sein", 3 to "Ouessant"), rows)
    }
}
