package hostoptions

/** The host's options that app.work.WorkComponents' registry is built with; the registry only keeps them. */
class HostOptions
