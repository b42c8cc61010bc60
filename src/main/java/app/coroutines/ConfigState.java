package app.coroutines;

/**
 * Outcome of ConfigurationRepository.loadSettings; ConfigResult is the loaded case.
 */
public interface ConfigState {}
