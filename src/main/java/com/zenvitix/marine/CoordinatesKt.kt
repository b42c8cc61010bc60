package com.zenvitix.marine

/**
 * Kotlin DSL around the generated `Coordinates.Builder`.
 */
public object CoordinatesKt {
  /**
   * Wraps a mutable builder. Instances are made only through _create, which coordinates() and
   * copy() use.
   */
  public class Dsl private constructor(
    private val _builder: proto.CoordinatesBuilder
  ) {
    public companion object {
      @JvmSynthetic
      public fun _create(builder: proto.CoordinatesBuilder): Dsl = Dsl(builder)
    }

    /**
     * PublishedApi lets the public inline builder functions call this internal method.
     */
    @JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Coordinates {
      val result = _builder.build()
      return result
    }
    /**
     * latitude to represent a Coordinates
     */
     public var latitude: kotlin.Double
      @JvmName("getLatitude")
      get() = _builder.getLatitude()
      @JvmName("setLatitude")
      set(value) {
        _builder.setLatitude(value)
      }
    /**
     * latitude to represent a Coordinates
     */
    public fun clearLatitude() {
      _builder.clearLatitude()
    }

    /**
     * longitude to represent a Coordinates
     */
     public var longitude: kotlin.Double
      @JvmName("getLongitude")
      get() = _builder.getLongitude()
      @JvmName("setLongitude")
      set(value) {
        _builder.setLongitude(value)
      }
    /**
     * longitude to represent a Coordinates
     */
    public fun clearLongitude() {
      _builder.clearLongitude()
    }

  }
}
