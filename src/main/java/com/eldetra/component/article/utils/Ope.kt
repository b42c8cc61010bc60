package com.eldetra.component.article.utils

/** Image-server operation code put in the <>oper<> placeholder of image URLs. */
enum class Ope(val value: Int) {
    CROP(10)
}
