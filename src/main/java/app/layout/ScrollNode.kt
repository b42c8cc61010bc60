package app.layout

/** A node of the layout tree visited when looking for a scrollable container. */
interface ScrollNode
