package com.zenvitix.marine.core.utils

/**
 * A password does not have to match all the rules.
 * Important rules: 8 to 16 length and 3 of any of the following.
 */
enum class PasswordRules(val rule: String) {
    /**
     * Each pattern requires a non-empty string with at least one character of its class.
     */
    LETTER("^(?=.*[a-z]).+"),
    UPPERCASE_LETTER("^(?=.*[A-Z]).+"),
    NUMERIC("^(?=.*[0-9]).+"),
    SPECIAL_CHARACTER("^(?=.*[!\"#\$%&'()*+,-./:;<=>?@\\[\\\\\\]^_`{|}~]).+");

}
