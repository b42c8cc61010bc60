package app.sync

/** An owner that counts its current holders in [counter]. */
class CountedOwner(val counter: PackedCounter)
