/*
 * Chooses a unit class for each measured quantity. Speed, direction, height and temperature must
 * be given, while the other six default to fixed unit classes.
 */
package weather

import kotlin.reflect.KClass

data class UnitDisplayConfiguration(
    val speed: KClass<*>,
    val direction: KClass<*>,
    val height: KClass<*>,
    val temperature: KClass<*>,
    val time: KClass<*> = Seconds::class,
    val pressure: KClass<*> = HectoPascal::class,
    val precipitation: KClass<*> = Millimeters::class,
    val percentage: KClass<*> = RiskValue::class,
    val visibility: KClass<*> = Kilometers::class,
    val uv: KClass<*> = UvValue::class
)
