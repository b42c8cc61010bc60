package com.zalnelia.bluestack.initialization

/**
 * State of BlueStack's mediation adapters, keyed by adapter name; empty until the SDK reports
 * them.
 */
class InitializationStatus {
    val adapterStatusMap: MutableMap<String, AdapterStatus> = LinkedHashMap()

    override fun toString(): String = "InitializationStatus(adapterStatusMap=$adapterStatusMap)"
}
