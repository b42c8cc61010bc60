/*
 * Checks that DataManager.resetHelper closes a helper that was fetched twice and had its database
 * opened.
 */
package com.solsafen.bkdroid.data

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataManagerTest {

    @Test
    fun resettingClosesAHelperTakenMoreThanOnce() {
        val manager = DataManager.getInstance()
        // Resets first, so a helper left in the singleton by an earlier test does not carry over.
        manager.resetHelper()
        manager.setApplicationContext(RuntimeEnvironment.getApplication())
        manager.setOpenHelperFactory { DatabaseSaveTest.Helper(it) }
        val helper = manager.helper
        manager.helper.writableDatabase

        manager.resetHelper()

        assertFalse(helper.isOpen)
    }
}
