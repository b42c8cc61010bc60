package app.data.dao

import app.composable.ComposableLambda
import app.coroutine.Alignments
import app.coroutine.BaseModifier
import app.coroutine.Modifiers
import app.coroutine.UiModifier
import app.coroutine3.Composer
import app.coroutine3.Updaters
import app.fonts.FontWeights
import app.foundation.Images
import app.layout.Arrangements
import app.layout.RowLayout
import app.layout.Sizing
import app.layout.Spacers
import app.ui4.AlertDialog2
import app.node.NodeSetters
import app.resources.Painters
import app.theme.AppColorLocals
import app.theme.AppColors
import app.units.TextUnits

    /**
     * The mode is fixed by the secondary constructor: 0 runs a composable lambda for an item, and
     * 1 draws an icon with a text label.
     */
    class ContentLambda
        private constructor(val mode: Int, val index: Int, val content: Any?) : Function3<Any?, Any?, Any?, Any?> {

        constructor(index: Int, text: String) : this(1, index, text)
        constructor(content: ComposableLambda, index: Int) : this(0, index, content)

        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            when (mode) {
                0 -> {
                    val lambda = content as ComposableLambda
                    val item = p1 as CoastalBulletinRequest
                    val composer = p2 as Composer
                    var block = p3 as Int
                    // When bits 2 and 4 are both unset, the argument's state is computed here: 4
                    // if it changed, 2 if it is the same.
                    if ((block and 6) == 0) block = block or if (composer.changed(item)) 4 else 2
                    // Mask 19 covers bits 1, 2 and 16. A value of exactly 18 makes the second
                    // argument false, which lets the composer skip. Only bits 2, 4 and 8 are
                    // passed on.
                    if (composer.shouldExecute(block and 1, (block and 19) != 18)) lambda.invoke(item, index, composer, block and 14)
                    else composer.skipToGroupEnd()
                }

                else -> {
                    val text = content as String
                    val modifier = p1 as UiModifier
                    val composer = p2 as Composer
                    var block = p3 as Int
                    if ((block and 6) == 0) block = block or if (composer.changed(modifier)) 4 else 2
                    if (composer.shouldExecute(block and 1, (block and 19) != 18)) {
                        val vertical = Alignments.centerVertically
                        val rowPolicy = RowLayout.measurePolicy(Arrangements.start, vertical, composer, 48)
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val locals = composer.currentLocalMap()
                        val materialized = Modifiers.materialize(modifier, composer)
                        val factory = NodeSetters.factory
                        // Creating a node while inserting and reusing one otherwise keeps the node
                        // tree in step with the slot table.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updaters.set(rowPolicy, NodeSetters.measurePolicy, composer)
                        Updaters.set(locals, NodeSetters.locals, composer)
                        Updaters.setHash(composer, keyHash, NodeSetters.keyHash)
                        Updaters.runOn(composer, NodeSetters.attach)
                        Updaters.set(materialized, NodeSetters.modifier, composer)
                        val base = BaseModifier
                        // A 24-size icon followed by a width-5 spacer before the label.
                        val iconModifier = Sizing.size(base, 24)
                        Images.image(Painters.painterFor(index, composer, 0), "", iconModifier, Alignments.center, null, 0.0f, null, composer, 3512, 112)
                        Spacers.spacer(Sizing.width(base, 5), composer)
                        AlertDialog2.text(text, null, (composer.consume(AppColorLocals.local) as AppColors).textPrimary, TextUnits.sp(11), FontWeights.emphasis, null, 0L, null,
                                TextUnits.sp(12), 2, false, 2, 0, null, composer, 1597440, 25008, 239530)
                        // Closes the node opened by startReusableNode.
                        composer.end(true)
                    }
                    else composer.skipToGroupEnd()
                }
            }
            return Unit
        }

    }
