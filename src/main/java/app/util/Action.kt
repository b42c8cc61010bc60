package app.util

/** An action role that app.compat.CompatHelper takes on; no member of it is called. */
interface Action
