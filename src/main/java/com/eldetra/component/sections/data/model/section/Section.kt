/*
 * Sealed root of all section kinds, so every subtype must be declared in this module and package.
 */
package com.eldetra.component.sections.data.model.section

sealed interface Section
