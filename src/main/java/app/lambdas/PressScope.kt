package app.lambdas

/** A press-gesture scope: the press it tracks can be awaited until it is released or cancelled. */
interface PressScope
