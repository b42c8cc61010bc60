/*
 * Wraps a proto.UserDataBuilder so the user record's id, mail, subscription flag and favorites
 * version can be set as properties inside a Kotlin builder block. Each accessor and clear call
 * forwards straight to the wrapped builder, which holds all the state, and _build produces the
 * UserData from it.
 */
package com.zenvitix.marine

/**
 * Kotlin DSL around the generated `UserData.Builder`.
 */
public object UserDataKt {
  /**
   * The constructor is private, so the userData and copy functions obtain instances only through
   * _create.
   */
  public class Dsl private constructor(
    private val _builder: proto.UserDataBuilder
  ) {
    public companion object {
      @JvmSynthetic
      public fun _create(builder: proto.UserDataBuilder): Dsl = Dsl(builder)
    }

    /**
     * Marked PublishedApi so the public inline userData and copy functions can reach this internal
     * method.
     */
    @JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): UserData {
      val result = _builder.build()
      return result
    }
    /**
     * id user data
     */
     public var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    /**
     * id user data
     */
    public fun clearId() {
      _builder.clearId()
    }

     public var mail: kotlin.String
      @JvmName("getMail")
      get() = _builder.getMail()
      @JvmName("setMail")
      set(value) {
        _builder.setMail(value)
      }
    public fun clearMail() {
      _builder.clearMail()
    }

     public var hasSubscriptions: kotlin.Boolean
      @JvmName("getHasSubscriptions")
      get() = _builder.getHasSubscriptions()
      @JvmName("setHasSubscriptions")
      set(value) {
        _builder.setHasSubscriptions(value)
      }
    public fun clearHasSubscriptions() {
      _builder.clearHasSubscriptions()
    }

    /**
     * favorites version
     */
     public var favoritesVersion: kotlin.Long
      @JvmName("getFavoritesVersion")
      get() = _builder.getFavoritesVersion()
      @JvmName("setFavoritesVersion")
      set(value) {
        _builder.setFavoritesVersion(value)
      }
    /**
     * favorites version
     */
    public fun clearFavoritesVersion() {
      _builder.clearFavoritesVersion()
    }

  }
}
