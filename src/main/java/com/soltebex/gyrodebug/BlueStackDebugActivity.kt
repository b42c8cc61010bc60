/*
 * Builds a debug pop-up in code and shows it as the activity's only content. A full-screen
 * FrameLayout holds a DebugPopUpView, centred with 24dp side margins. Its content is a white
 * RelativeLayout 250dp tall, with a title at the top, a toggle view in the top-right corner and a
 * block of buttons at the bottom. Each of the four clickable views gets its own DebugClickListener
 * built from the pop-up and a distinct index from 0 to 3. The activity registers itself as the
 * pop-up's listener.
 */
package com.soltebex.gyrodebug

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.soltebex.util.MNGUtils
import com.soltebex.views.DebugClickListener
import com.soltebex.views.DebugPopUpListener
import com.soltebex.views.DebugPopUpView
import com.soltebex.views.DebugToggleView

class BlueStackDebugActivity : Activity(), DebugPopUpListener {

    /**
     * Root view holding the pop-up, assigned first thing in onCreate; reading it before onCreate
     * runs throws UninitializedPropertyAccessException.
     */
    lateinit var container: FrameLayout

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        container = FrameLayout(this)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        setContentView(container, layoutParams)

        // The content layout is set here, before anything else, because every later step adds its
        // views through debugPopUpView.content.
        val debugPopUpView = DebugPopUpView(this).apply {
            listener = this@BlueStackDebugActivity
            content = RelativeLayout(this@BlueStackDebugActivity).apply {
                setBackgroundColor(Color.WHITE)
                alpha = 1f
            }
        }

        val title = TextView(this)
        title.setTextColor(Color.BLACK)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        title.text = "Northwind Debug Mode"
        title.gravity = Gravity.CENTER
        val marginParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // Only the top margin is set, 30dp converted to pixels and truncated by toInt; the two
        // rules pin the title to the top edge and centre it across.
        marginParams.setMargins(
            0,
            MNGUtils.convertDpToPixel(30f, this).toInt(),
            0,
            0
        )
        marginParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        marginParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        title.layoutParams = marginParams

        debugPopUpView.content.addView(title)

        val buttonLayout = LinearLayout(this)
        buttonLayout.gravity = Gravity.CENTER
        buttonLayout.orientation = LinearLayout.VERTICAL
        // The reset button gets this full padding, and the other two buttons get half of it
        // through margin. Integer division rounds down, so a 73px value gives 36px of margin.
        val buttonPadding = MNGUtils.convertDpToPixel(24f, this).toInt()
        val clearMyOfferButton = Button(this)
        clearMyOfferButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding)
        val margin = buttonPadding / 2
        clearMyOfferButton.text = "Reset Cache"
        clearMyOfferButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // Index 0 is the reset button, 1 and 2 are the row buttons and 3 is the toggle view; the
        // listener gets only this number to tell the views apart.
        clearMyOfferButton.setOnClickListener(DebugClickListener(debugPopUpView, 0))
        val secondLayout = LinearLayout(this)
        secondLayout.gravity = Gravity.CENTER
        secondLayout.orientation = LinearLayout.HORIZONTAL

        val newPlacementToLoadButton = Button(this)
        newPlacementToLoadButton.setPadding(margin, margin, margin, margin)
        newPlacementToLoadButton.text = "Debug Placements"
        newPlacementToLoadButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        newPlacementToLoadButton.setOnClickListener(DebugClickListener(debugPopUpView, 1))

        val internalPlacementsToLoadButton = Button(this)
        internalPlacementsToLoadButton.setPadding(margin, margin, margin, margin)
        internalPlacementsToLoadButton.text = "Mediation Settings"
        internalPlacementsToLoadButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        internalPlacementsToLoadButton.setOnClickListener(DebugClickListener(debugPopUpView, 2))

        secondLayout.addView(newPlacementToLoadButton)
        secondLayout.addView(internalPlacementsToLoadButton)


        // The button block spans the full width and is anchored to the bottom with a 30dp bottom
        // margin, matching the title's 30dp gap at the top.
        val layoutParams2 = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams2.setMargins(
            0,
            0,
            0,
            MNGUtils.convertDpToPixel(30f, this).toInt()
        )
        buttonLayout.addView(clearMyOfferButton)
        buttonLayout.addView(secondLayout)
        debugPopUpView.content.addView(buttonLayout, layoutParams2)

        // The content has a fixed height of 250dp and is centred in the pop-up, so the title,
        // buttons and toggle all share that height.
        val layoutParamsPopUp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            MNGUtils.convertDpToPixel(250f, this).toInt()
        )
        layoutParamsPopUp.addRule(RelativeLayout.CENTER_IN_PARENT);

        val closeButton = DebugToggleView(this)
        val layoutParamsButton = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParamsButton.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        val padding = MNGUtils.convertDpToPixel(10f, this).toInt()
        // The toggle sits 10dp below the top edge and 10dp in from the right edge.
        layoutParamsButton.setMargins(0, padding, padding, 0)
        layoutParamsButton.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)

        closeButton.layoutParams = layoutParamsButton
        closeButton.setOnClickListener(DebugClickListener(debugPopUpView, 3))
        debugPopUpView.content.addView(closeButton)
        // The content is attached only after all its children have been added, using the 250dp
        // parameters built above.
        debugPopUpView.addView(debugPopUpView.content, layoutParamsPopUp)
        val layoutParamsAll =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        layoutParamsAll.marginStart = MNGUtils.convertDpToPixel(24f, this).toInt()
        layoutParamsAll.marginEnd = MNGUtils.convertDpToPixel(24f, this).toInt()
        layoutParamsAll.gravity = Gravity.CENTER

        debugPopUpView.layoutParams = layoutParamsAll
        container.addView(debugPopUpView)
        // The listener is set again through this setter after the pop-up is attached to the
        // container.
        debugPopUpView.setmAdvertiseDebugPopUpListener(this)
    }

}
