package com.eldetra.component.sections.utils

/**
 * Image-server operation code put in the <>oper<> placeholder of image URLs. The codes are those of
 * IodHelper.CropOperation on the same URL template (Crop "10", NoCrop "20").
 */
enum class Ope(val value: Int) {
    CROP(10),
    NO_CROP(20)
}
