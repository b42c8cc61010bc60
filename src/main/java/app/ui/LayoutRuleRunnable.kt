/*
 * Centers one view in its RelativeLayout parent: the settings drawer when snapshotPipeline is
 * true, otherwise the toolbar title.
 */
package app.ui

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

class LayoutRuleRunnable(
    private val snapshotPipeline: Boolean,
    private val settingsDrawer: View,
    private val toolbarTitle: TextView
) : Runnable {
    override fun run() {
        if (!snapshotPipeline) {
            val updatedTitleLayout = toolbarTitle.layoutParams as RelativeLayout.LayoutParams
            // Passing 0 as the subject removes the ALIGN_PARENT_LEFT rule, which would otherwise
            // pin the view to the left against CENTER_IN_PARENT.
            updatedTitleLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
            updatedTitleLayout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            // Assigning layoutParams back requests a new layout, so the changed rules take effect.
            toolbarTitle.layoutParams = updatedTitleLayout
        } else {
            val updatedPad = settingsDrawer.layoutParams as RelativeLayout.LayoutParams
            updatedPad.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
            updatedPad.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            settingsDrawer.layoutParams = updatedPad
        }
    }
}
