package parameter

import kotlin.reflect.KClass
import weather.UnitDisplayConfiguration
import weather.legend.GlobalTemperature
import weather.legend.SwellHeight
import weather.legend.SwellPeriod
import weather.legend.WindGust
import weather.legend.WindSeaHeight
import weather.legend.WindSpeed

/**
 * The kind of a forecast parameter of the hourly table, by its legend id: every parameter the legend lists (a
 * positive id) has a row; fromId gives null for an id that names none. [item] is the class of the hour's value that
 * the row shows (null for an id the table below doesn't name: its row stays empty), [unit] the unit of the table's
 * settings it shows in. The ids are those of the served hourly legend (the web-service stand-in's settings.json).
 */
class ParameterKind private constructor(val id: Int) {
    val item: KClass<*>? get() = kinds[id]?.first

    fun unit(units: UnitDisplayConfiguration): KClass<*>? = kinds[id]?.second?.invoke(units)

    override fun equals(other: Any?): Boolean = other is ParameterKind && other.id == id
    override fun hashCode(): Int = id

    companion object {
        private val kinds: Map<Int, Pair<KClass<*>, (UnitDisplayConfiguration) -> KClass<*>?>> = mapOf(
            1 to (WindSpeed::class to { it.speed }),
            2 to (WindGust::class to { it.speed }),
            3 to (SwellHeight::class to { it.height }),
            4 to (SwellPeriod::class to { null }),
            5 to (WindSeaHeight::class to { it.height }),
            6 to (GlobalTemperature::class to { it.temperature }),
        )

        @JvmStatic
        fun fromId(id: Int): ParameterKind? = if (id > 0) ParameterKind(id) else null
    }
}
