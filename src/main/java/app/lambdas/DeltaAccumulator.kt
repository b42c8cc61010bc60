package app.lambdas

/** The delta gathered since the last flush (app.dispatch.ActionHandler kind 9 hands it on and zeroes it). */
class DeltaAccumulator {
    var pending: Float = 0f
}
