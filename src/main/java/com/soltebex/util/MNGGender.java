package com.soltebex.util;

/**
 * Gender targeting value of an ad request.
 */
public enum MNGGender {
    MNGGenderUnknown,
    MNGGenderMale,
    MNGGenderFemale
}
