/*
 * Provides builder-block entry points for UserData: userData starts from UserData.newBuilder and
 * copy from this message's toBuilder, and both apply the block to a Dsl wrapper before building a
 * new message.
 */
@file:kotlin.jvm.JvmName("UserDataKtKt")

package com.zenvitix.marine

@kotlin.jvm.JvmName("_initializeuserData")
@kotlin.jvm.JvmSynthetic
public inline fun userData(block: com.zenvitix.marine.UserDataKt.Dsl.() -> kotlin.Unit): com.zenvitix.marine.UserData =
  com.zenvitix.marine.UserDataKt.Dsl._create(com.zenvitix.marine.UserData.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this `UserData` with the changes made in `block`.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.zenvitix.marine.UserData.copy(block: com.zenvitix.marine.UserDataKt.Dsl.() -> kotlin.Unit): com.zenvitix.marine.UserData =
  com.zenvitix.marine.UserDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
