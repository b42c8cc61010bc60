package app.storage

/** A function run over an open database (app.compat.CompatHelper reads the transport contexts that have events). */
interface DatabaseFunction {
    fun apply(arg: Any): Any
}
