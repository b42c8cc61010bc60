/*
 * Shows a presentation as a bottom-sheet modal over a fading scrim. The newInstance factories
 * store either a presentation or bare properties, plus a height ratio, in the arguments.
 * onViewCreated finds a flow listener, builds or requests the sheet content in a coroutine on the
 * view lifecycle, then sizes and expands the sheet. Dragging the sheet down fades the scrim, and
 * hiding it triggers back navigation. When the fragment is removed, onStop purges the presentation
 * view's view model state.
 */
package io.fenteno.views.flows.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.fenteno.R
import io.fenteno.ext.PLYPresentation
import io.fenteno.ext.PLYPresentationProperties
import io.fenteno.ext.PLYPresentationType
import io.fenteno.views.flows.PLYFlowListener
import io.fenteno.views.flows.PLYFlowManager
import io.fenteno.views.presentation.PLYPresentationView
import kotlinx.coroutines.launch
import kotlin.math.abs

class PLYFlowModalFragment : Fragment() {

    private val presentation by lazy { arguments?.getParcelable<PLYPresentation>("presentation") }
    private val properties by lazy { arguments?.getParcelable<PLYPresentationProperties>("properties") }
    /**
     * Zero or negative ratios fall back to 0.98 and values above 1 are clamped, so 1.5 gives 1.0
     * and 0 gives 0.98; a null ratio stored by the factories is read as 0f and so also gives 0.98.
     */
    private val heightRatio by lazy {
        arguments?.getFloat("height")
            ?.takeIf { it > 0f }
            ?.coerceIn(0f, 1f)
            ?: 0.98f
    }

    private var presentationView: PLYPresentationView? = null
    var scrimView: View? = null
        private set

    /**
     * Prefers the parent fragment when it implements the listener, else the first
     * PLYFlowParentFragment in the activity's fragment manager, else null.
     */
    private fun findFlowListener(): PLYFlowListener? = (parentFragment as? PLYFlowListener)
        ?: activity
            ?.supportFragmentManager
            ?.fragments
            ?.filterIsInstance<PLYFlowParentFragment>()
            ?.firstOrNull()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.ply_flow_modal_fragment, container, false)
    }

    override fun onStop() {
        super.onStop()

        // Purges only on real removal, so a plain stop such as going to the background keeps the
        // state.
        if (isRemoving) {
            presentationView?.purgeViewModelState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listener = findFlowListener()

        val container = view.findViewById<FrameLayout>(R.id.ply_bottom_sheet_container)!!
        scrimView = view.findViewById(R.id.ply_bottom_sheet_scrim)

        // The scrim fades in over 200 ms after a 300 ms delay.
        scrimView?.apply {
            visibility = View.VISIBLE
            animate()
                .alpha(1f)
                .setDuration(200)
                .setStartDelay(300)
                .start()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A CLIENT presentation hands the container id to PLYFlowManager and leaves
            // presentationView null. Any other presentation builds its own view. Without a
            // presentation, the listener is asked for a view from the properties. With neither,
            // nothing is added.
            presentationView = when {
                presentation != null -> presentation!!.run {
                    when (type) {
                        PLYPresentationType.CLIENT -> {
                            PLYFlowManager.requestCustomScreen(
                                container.id,
                                this,
                                listener
                            )
                            null
                        }
                        else -> {
                            // Uses the presentation's own properties
                            buildView(requireContext(), properties)
                        }
                    }
                }
                listener != null -> listener.onPresentationRequest(requireContext(), properties)
                else -> null
            }

            presentationView?.also {
                container.addView(it)
            }
        }

        // This will extend the sheet up to full height, even before it is loaded
        val bottomSheetBehavior = BottomSheetBehavior.from(container)
        // Expanding before the content loads makes the sheet take its full height at once.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Hideable is required for the sheet to reach STATE_HIDDEN, which drives the dismissal
        // below.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.isFitToContents = true
        (container.layoutParams as CoordinatorLayout.LayoutParams).behavior = bottomSheetBehavior

        // Corners use the background shape drawable set in the view xml
        container.layoutParams.height = (heightRatio * resources.displayMetrics.heightPixels).toInt()
        // Clipping to the background outline keeps the content inside the rounded corners.
        container.outlineProvider = ViewOutlineProvider.BACKGROUND
        container.clipToOutline = true
        container.requestLayout()

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                scrimView?.apply {
                    // Negative offsets run from 0 at collapsed to -1 at hidden, so -0.25 gives an
                    // alpha of 0.75.
                    if (slideOffset < 0) {
                        // Fade the scrim out while the sheet slides down
                        alpha = 1f - abs(slideOffset)
                    }
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hiding the sheet dispatches a back press to close the modal, then removes the
                // scrim.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    scrimView?.visibility = View.GONE
                }
            }

        })
    }

    companion object {

        /**
         * The height key is always written, so a null ratio gives the default of 0.98.
         */
        fun newInstance(presentation: PLYPresentation, heightRatio: Float?) = PLYFlowModalFragment()
            .apply {
                arguments = bundleOf(
                    "presentation" to presentation,
                    "height" to heightRatio,
                )
            }

        /**
         * This factory supplies properties instead of a presentation, so the content comes from
         * the flow listener.
         */
        fun newInstance(properties: PLYPresentationProperties, heightRatio: Float?) = PLYFlowModalFragment()
            .apply {
                arguments = bundleOf(
                    "properties" to properties,
                    "height" to heightRatio,
                )
            }
    }
}
