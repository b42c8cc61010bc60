/*
 * Provides builder-block entry points for Coordinates: coordinates starts from a new empty
 * builder, copy starts from this message's toBuilder, and each runs the block on the Dsl wrapper
 * before building the message.
 */
@file:kotlin.jvm.JvmName("CoordinatesKtKt")

package com.zenvitix.marine

@kotlin.jvm.JvmName("_initializecoordinates")
@kotlin.jvm.JvmSynthetic
public inline fun coordinates(block: com.zenvitix.marine.CoordinatesKt.Dsl.() -> kotlin.Unit): com.zenvitix.marine.Coordinates =
  com.zenvitix.marine.CoordinatesKt.Dsl._create(com.zenvitix.marine.Coordinates.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this `Coordinates` with the changes made in `block`.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.zenvitix.marine.Coordinates.copy(block: com.zenvitix.marine.CoordinatesKt.Dsl.() -> kotlin.Unit): com.zenvitix.marine.Coordinates =
  com.zenvitix.marine.CoordinatesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
