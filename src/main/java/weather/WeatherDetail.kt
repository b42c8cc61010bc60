package weather

/** The weather detail a forecast screen shows for the item picked (kept in a state by app.recovery.StateSetter). */
interface WeatherDetail
