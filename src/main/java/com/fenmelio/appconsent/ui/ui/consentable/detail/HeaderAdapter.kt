/*
 * Takes a snapshot of one Consentable and serves it to three single-row RecyclerView adapters,
 * written as inner classes that share that state. The snapshot holds the descriptions, type,
 * statuses and legitimate-interest vendors, taken at construction. DescriptionHeaderAdapter shows
 * the description for the device language and opens a dialog with the legal text.
 * VendorHeaderAdapter shows a consent switch and a label chosen by type. VendorLITHeaderAdapter
 * shows a reject button only when the type allows it and legitimate-interest vendors exist. Each
 * adapter returns its layout id as the view type, so onCreateViewHolder inflates exactly that
 * layout.
 */
package com.fenmelio.appconsent.ui.ui.consentable.detail

import android.content.DialogInterface
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.core.model.ConsentableType
import com.fenmelio.appconsent.core.model.Vendor
import com.fenmelio.appconsent.ui.AppConsentTheme
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsent.ui.listener.SwitchViewListener
import com.fenmelio.appconsent.ui.view.RejectButtonView
import com.fenmelio.appconsent.ui.view.SwitchView
import java.util.Locale

@Suppress("MemberVisibilityCanBePrivate")
class HeaderAdapter(
    consentable: Consentable
) {

    internal val descriptionLegal: Map<String, String> = consentable.descriptionLegal
    private val description: Map<String, String> = consentable.description
    /**
     * Only vendors flagged isLegVendor are kept; if none are, VendorLITHeaderAdapter reports zero
     * rows.
     */
    private val legVendors: List<Vendor> = consentable.vendors.filter { it.isLegVendor }

    /**
     * Resolved on first access, usually the first bind, and cast with as, which throws if
     * AppConsentManager.theme is not an AppConsentTheme.
     */
    internal val theme: AppConsentTheme by lazy {
        AppConsentManager.theme as AppConsentTheme
    }

    /**
     * Type and both statuses are read once here, so the adapters bind these construction-time
     * values.
     */
    private val type: ConsentableType = consentable.type
    private val status: ConsentStatus = consentable.status
    private val legIntStatus: ConsentStatus = consentable.legIntStatus

    inner class DescriptionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class VendorHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class VendorLITHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class DescriptionHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * viewType is the layout resource id returned by getItemViewType, inflated without
         * attaching so RecyclerView can add it itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionHeaderViewHolder =
            DescriptionHeaderViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(viewType, parent, false)
            )

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.apply {

                // The two-letter language code, such as "fr", is the key used to look up both
                // description maps.
                val language = Locale.getDefault().language

                findViewById<AppCompatTextView>(R.id.text_consentable_detail_header)!!.apply {
                    // Falls back to whichever value the map iterates first: with language "fr" and
                    // only an "en" entry, the English text is shown; an empty map gives null,
                    // which shows no text.
                    text = description.getOrElse(language) { description.values.firstOrNull() }
                    setTextColor(theme.textColor)
                }

                findViewById<AppCompatTextView>(R.id.text_consentable_detail_see_more)!!.apply {
                    text = theme.buttonLearnMoreText
                    // or keeps the existing paint flags and only adds the underline.
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    setOnClickListener {

                        // The dialog message uses the same language lookup and first-value
                        // fallback on descriptionLegal.
                        AlertDialog.Builder(it.context)
                            .setMessage(
                                descriptionLegal.getOrElse(language) { descriptionLegal.values.firstOrNull() }
                            )
                            .setNeutralButton(
                                theme.buttonClose,
                                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                            )
                            .create()
                            .show()
                    }
                }
            }
        }

        override fun getItemViewType(position: Int): Int = R.layout.item_consentable_detail_header

        /**
         * Always exactly one header row.
         */
        override fun getItemCount(): Int = 1
    }

    inner class VendorHeaderAdapter(
        private val listener: SwitchViewListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorHeaderViewHolder =
            VendorHeaderViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(viewType, parent, false)
            )

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.apply {

                findViewById<SwitchView>(R.id.switch_vendor_header)!!.setStatus(status, false)
                // The same listener is attached on every bind, replacing any earlier one.
                findViewById<SwitchView>(R.id.switch_vendor_header)!!.setSwitchListener(listener)

                // Both branches set visibility explicitly, so a rebound view never keeps the state
                // from a previous bind.
                when (type) {
                    ConsentableType.SPECIAL_PURPOSE, ConsentableType.FEATURE -> {
                        findViewById<SwitchView>(R.id.switch_vendor_header)!!.visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.text_vendor_header)!!.text =
                            resources.getString(R.string.appconsent_consentable_details_label_3)
                    }
                    else -> {
                        findViewById<SwitchView>(R.id.switch_vendor_header)!!.visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.text_vendor_header)!!.text =
                            resources.getString(R.string.appconsent_consentable_details_label_1)
                    }
                }

                // The colour is applied only when theme.textColor differs from the
                // appconsent_dark_grey resource id; otherwise the layout's own colour stays.
                if (theme.textColor != R.color.appconsent_dark_grey) {
                    findViewById<AppCompatTextView>(R.id.text_vendor_header)!!.setTextColor(theme.textColor)
                }
            }
        }

        override fun getItemViewType(position: Int): Int = R.layout.item_consentable_detail_vendor_header

        override fun getItemCount(): Int = 1
    }

    inner class VendorLITHeaderAdapter(
        private val listener: RejectButtonView.RejectButtonListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Starts from legIntStatus and is replaced by submitStatus, so this adapter can show a
         * status that differs from the snapshot.
         */
        private var status: ConsentStatus = legIntStatus

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorLITHeaderViewHolder =
            VendorLITHeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(viewType, parent, false)
            )

        /**
         * For example, a type other than the two below with two legitimate-interest vendors gives
         * 1, and a FEATURE gives 0 whatever its vendors.
         */
        override fun getItemCount(): Int {
            return when (type) {
                ConsentableType.SPECIAL_PURPOSE,
                ConsentableType.FEATURE -> 0
                else -> if (legVendors.isNotEmpty()) 1 else 0
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.apply {

                // Tapping the header text opens a fixed explanation dialog built from string
                // resources rather than consentable data.
                findViewById<AppCompatTextView>(R.id.text_vendor_lit_header)!!.setOnClickListener {
                    AlertDialog.Builder(it.context)
                        .setMessage(R.string.appconsent_consentable_details_dialog_message)
                        .setNeutralButton(
                            R.string.appconsent_consentable_details_dialog_close_button,
                            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                        )
                        .create()
                        .show()
                }

                if (theme.textColor != R.color.appconsent_dark_grey) {
                    findViewById<AppCompatTextView>(R.id.text_vendor_lit_header)!!.setTextColor(theme.textColor)
                }

                // The button is shown as rejected only when the current status is DISALLOWED; any
                // other status binds it as not rejected.
                findViewById<RejectButtonView>(R.id.reject_button)!!.reject(status == ConsentStatus.DISALLOWED)
                findViewById<RejectButtonView>(R.id.reject_button)!!.setRejectButtonListener(listener)
            }
        }

        override fun getItemViewType(position: Int): Int = R.layout.item_consentable_detail_vendor_lit_header

        @Suppress("MemberVisibilityCanBePrivate")
        fun submitStatus(newStatus: ConsentStatus) {
            status = newStatus
        }
    }
}
