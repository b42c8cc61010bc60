/*
 * Wraps a proto.InteractiveMapSettingsBuilder so Kotlin code can set the map settings fields as
 * properties inside a builder block. Every property getter, setter and clear call forwards
 * directly to the wrapped builder, which holds all the state, and _build turns that state into an
 * InteractiveMapSettings.
 */
package com.zenvitix.marine

/**
 * Kotlin DSL around the generated `proto.InteractiveMapSettingsBuilder`.
 */
public object InteractiveMapSettingsKt {
  /**
   * The constructor is private, so instances come only through _create, which the inline entry
   * functions call.
   */
  public class Dsl private constructor(
    private val _builder: proto.InteractiveMapSettingsBuilder
  ) {
    public companion object {
      @JvmSynthetic
      public fun _create(builder: proto.InteractiveMapSettingsBuilder): Dsl = Dsl(builder)
    }

    /**
     * PublishedApi lets the public inline builder functions call this internal method, and the
     * result reflects the builder's state at the moment of the call.
     */
    @JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): InteractiveMapSettings {
      val result = _builder.build()
      return result
    }
     public var isEnable: kotlin.Boolean
      @JvmName("getIsEnable")
      get() = _builder.getIsEnable()
      @JvmName("setIsEnable")
      set(value) {
        _builder.setIsEnable(value)
      }
    public fun clearIsEnable() {
      _builder.clearIsEnable()
    }

     public var isDebuggable: kotlin.Boolean
      @JvmName("getIsDebuggable")
      get() = _builder.getIsDebuggable()
      @JvmName("setIsDebuggable")
      set(value) {
        _builder.setIsDebuggable(value)
      }
    public fun clearIsDebuggable() {
      _builder.clearIsDebuggable()
    }

     public var version: kotlin.String
      @JvmName("getVersion")
      get() = _builder.getVersion()
      @JvmName("setVersion")
      set(value) {
        _builder.setVersion(value)
      }
    public fun clearVersion() {
      _builder.clearVersion()
    }

     public var coordinates: com.zenvitix.marine.Coordinates
      @JvmName("getCoordinates")
      get() = _builder.getCoordinates()
      @JvmName("setCoordinates")
      set(value) {
        _builder.setCoordinates(value)
      }
    public fun clearCoordinates() {
      _builder.clearCoordinates()
    }
    /**
     * Forwards to the builder's presence check, which tells a set coordinates field apart from an
     * unset one.
     */
    public fun hasCoordinates(): kotlin.Boolean {
      return _builder.hasCoordinates()
    }
     public var zoom: kotlin.Int
      @JvmName("getZoom")
      get() = _builder.getZoom()
      @JvmName("setZoom")
      set(value) {
        _builder.setZoom(value)
      }
    public fun clearZoom() {
      _builder.clearZoom()
    }

  }
}
