package measure

/**
 * One measured line of items as DispatchLambda kind 4 adds it up: the packed sizes of its items (an IntSize each: width
 * in the high 32 bits, height in the low 32 bits), or null when it has none.
 */
class MeasuredLine(val sizes: LongArray?)
