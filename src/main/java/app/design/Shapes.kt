package app.design

/**
 * The shapes of the caption and pictogram boxes: [cornerRadius] (in dp) rounds their corners.
 */
class Shapes(val cornerRadius: Float)
