/*
 * Declares a bare marker annotation with no members or meta-annotations.
 */
package com.eldetra.component.news.utils

annotation class DevicesPreviews
