package app.enumswitch

/**
 * The band of a tide coefficient, as the tides card colours its badge: up to 39 DEAD, 40-59 LOW, 60-79 NEAP,
 * 80-100 SPRING, from 101 EXTRAORDINARY.
 */
enum class CoefficientCategory {
    DEAD,
    LOW,
    NEAP,
    SPRING,
    EXTRAORDINARY,
}
