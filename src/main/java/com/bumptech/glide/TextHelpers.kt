package com.bumptech.glide

// Text helpers (R8 merged them into this class): O is the "has text" test the older bulletin screen
// (BulletinNewActivity) applies to its intent's strings.
object TextHelpers {

    // True when the text is neither null nor empty.
    @JvmStatic
    fun O(text: CharSequence?): Boolean = !text.isNullOrEmpty()
}
