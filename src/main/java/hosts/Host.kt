package hosts

/** The host that app.work.WorkComponents' registry is built for; the registry only keeps it. */
class Host
