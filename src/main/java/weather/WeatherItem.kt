package weather

/**
 * Common type of the forecast items shown in a bulletin (legend cells, layers, wind, wave, temperature...).
 */
interface WeatherItem
