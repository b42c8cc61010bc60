package io.fenteno.views.debug

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import sheet.BottomSheetHost

/**
 * The sheet the debug button opens: the SDK's state (version, user ids, current presentation)
 * and a switch for the debug mode, whose changes go to the callback given to [setup].
 */
internal class DebugBottomSheet : BottomSheetDialogFragment() {

    private var data: DebugData? = null
    private var isDebugMode: Boolean = false
    private var onDebugModeChanged: ((Boolean) -> Unit)? = null

    fun setup(data: DebugData, isDebugMode: Boolean, onDebugModeChanged: (Boolean) -> Unit) {
        this.data = data
        this.isDebugMode = isDebugMode
        this.onDebugModeChanged = onDebugModeChanged
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val data = data
        listOf(
            "SDK version" to data?.sdkVersion,
            "User id" to data?.userId,
            "Anonymous id" to data?.anonymousId,
            "Placement" to data?.presentation?.placementId,
            "Presentation type" to data?.presentation?.type?.name,
        ).forEach { (label, value) ->
            layout.addView(TextView(context).apply { text = "$label: ${value ?: "-"}" })
        }
        layout.addView(SwitchCompat(context).apply {
            text = "Debug mode"
            isChecked = isDebugMode
            setOnCheckedChangeListener { _, checked ->
                isDebugMode = checked
                onDebugModeChanged?.invoke(checked)
            }
        })
        return layout
    }

    companion object {
        /** R8's name for one of the sheet's click bodies (ConsentableDetailClickListener kind 6); its body is in no file, so this does nothing. */
        @JvmStatic
        fun p(context: Context, sheet: DebugBottomSheet, view: View) {
        }

        /** R8's name for another of the sheet's click bodies (app.ui.ViewClickListener's default kind); its body is in no file, so this does nothing. */
        @JvmStatic
        fun q(sheet: DebugBottomSheet, view: View) {
        }

        /** The sheet's dialog is shown (NoticeDialogShowListener): its bottom sheet, if it holds one, opens expanded. */
        @JvmStatic
        fun s(host: BottomSheetHost, dialog: DialogInterface) {
            host.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
