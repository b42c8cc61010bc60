package app.coroutines

/**
 * Outcome of ConfigurationRepository.loadSettings when no configuration could be fetched.
 */
object ConfigUnavailable : ConfigState
