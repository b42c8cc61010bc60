/*
 * Provides entry points for building InteractiveMapSettings in Kotlin blocks, plus a nullable
 * accessor for its coordinates.
 */
@file:kotlin.jvm.JvmName("InteractiveMapSettingsKtKt")

package com.zenvitix.marine

/**
 * Starts from a fresh builder, runs block on the Dsl and returns the built message, so any field
 * the block leaves alone keeps the builder's default.
 */
@kotlin.jvm.JvmName("_initializeinteractiveMapSettings")
@kotlin.jvm.JvmSynthetic
public inline fun interactiveMapSettings(block: com.zenvitix.marine.InteractiveMapSettingsKt.Dsl.() -> kotlin.Unit): com.zenvitix.marine.InteractiveMapSettings =
  com.zenvitix.marine.InteractiveMapSettingsKt.Dsl._create(com.zenvitix.marine.InteractiveMapSettings.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this `InteractiveMapSettings` with the changes made in `block`.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.zenvitix.marine.InteractiveMapSettings.copy(block: com.zenvitix.marine.InteractiveMapSettingsKt.Dsl.() -> kotlin.Unit): com.zenvitix.marine.InteractiveMapSettings =
  com.zenvitix.marine.InteractiveMapSettingsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null whenever hasCoordinates is false, rather than the value of the coordinates getter.
 */
public val com.zenvitix.marine.InteractiveMapSettingsOrBuilder.coordinatesOrNull: com.zenvitix.marine.Coordinates?
  get() = if (this.hasCoordinates()) {
	this.coordinates
  } else {
	null
  }
