// Stand-in for the consent SDK v3's notice (AppConsent's NoticeUserFragment, not served by any registry): the notice's
// title and text and its three answers, whose clicks go through the SDK's listener (NoticeUserClickListener).
package com.fenmelio.appconsentv3.ui.ui.notice

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsentv3.ui.model.Response

/**
 * Builds the notice as a padded vertical column: title, message and three buttons, each given
 * NoticeUserClickListener with its own selector. The companion bodies cast the host to
 * NoticeActivity, so it must host this fragment; accept and refuse save through saveChoice,
 * continue sets a no-argument Response on closeResult.
 */
class NoticeUserFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = getString(R.string.appconsent_consentable_details_label_1); textSize = 18f })
            addView(TextView(context).apply { text = getString(R.string.appconsent_consentable_details_dialog_message) })
            addView(button(getString(R.string.appconsent_accept_all), 0))
            addView(button(getString(R.string.appconsent_refuse_all), 1))
            addView(button(getString(com.fenmelio.appconsentv3.ui.R.string.appconsent_continue_without_accepting_button), 2))
        }
    }

    private fun button(label: String, selector: Int) = Button(requireContext()).apply {
        text = label
        setOnClickListener(NoticeUserClickListener(this@NoticeUserFragment, selector))
    }

    companion object {
        /** Accept all. */
        @JvmStatic
        fun l(fragment: NoticeUserFragment, view: View) {
            val activity = fragment.requireActivity() as NoticeActivity
            activity.saveChoice(true, activity.acceptAllResult)
        }

        /** Refuse all. */
        @JvmStatic
        fun m(fragment: NoticeUserFragment, view: View) {
            val activity = fragment.requireActivity() as NoticeActivity
            activity.saveChoice(false, activity.refuseAllResult)
        }

        /** Continue without accepting: the notice closes with no answer. */
        @JvmStatic
        fun o(fragment: NoticeUserFragment, view: View) {
            val activity = fragment.requireActivity() as NoticeActivity
            activity.closeResult.value = Response()
        }

        /** The notice shown as a sheet (NoticeDialogShowListener): it opens expanded. */
        @JvmStatic
        fun n(fragment: NoticeUserFragment, dialog: DialogInterface) {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
