package app.meteo.util

import androidx.sqlite.SQLiteConnection

/** Holds the open database connection once it is made. */
class DatabaseHolder {
    var database: SQLiteConnection? = null
}
