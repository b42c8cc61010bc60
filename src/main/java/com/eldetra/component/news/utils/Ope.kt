package com.eldetra.component.news.utils

/** Image-server operation code put in the <>oper<> placeholder of image URLs. */
enum class Ope(val value: Int) {
    CROP(10)
}
