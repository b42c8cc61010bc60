package entries

// The features that gate entries of app.work.WorkComponents' registry. No file turns one on, so none reports available.

object PrimaryFeature {
    val available: Boolean = false
}

object SecondaryFeature {
    val available: Boolean = false
}

object SharedFeature {
    val available: Boolean = false
}

object TypedFeature {
    val available: Boolean = false
}
