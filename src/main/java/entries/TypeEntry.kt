package entries

import kotlin.reflect.KClass

/** An entry of app.work.WorkComponents' registry: a node type paired with its factory. */
class TypeEntry(val type: KClass<*>, val factory: EntryFactory)
