/*
 * Checks isPasswordValid: 8 or 9 characters from three character kinds pass, while two kinds, 4
 * characters or 17 characters fail.
 */
package com.zenvitix.marine.core.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordRulesTest {
    @Test
    fun passwordNeedsLengthAndThreeRules() {
        assertTrue(isPasswordValid("abcdEF12"))
        assertTrue(isPasswordValid("abcdefg1!"))
        assertFalse(isPasswordValid("abcdefgh1"))
        assertFalse(isPasswordValid("aB1!"))
        assertFalse(isPasswordValid("abcdEF12abcdEF12x"))
    }
}
