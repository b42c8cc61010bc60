package com.fenmelio.appconsent.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.fenmelio.appconsent.core.model.BannerType
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.ui.AppConsentTheme
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsent.ui.util.applyTint
import com.fenmelio.appconsent.ui.util.dpToPx
import com.fenmelio.appconsent.ui.util.getBackgroundSolidStrokeRectangle
import com.fenmelio.appconsent.ui.util.getCopyrights

class GeolocationBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    /**
     * Built on first access, which happens during init through initUI. Every later read reuses the
     * same theme object.
     */
    private val theme: AppConsentTheme by lazy {
        geolocationBannerViewTheme()
    }

    private var listener: OnClickGeolocButtonListener? = null
    /**
     * Starts empty, so until setGeoPurposes runs, the button texts stay as the layout defines
     * them.
     */
    private var geoPurposes: List<Consentable> = emptyList()

    init {
        inflate(context, R.layout.view_banner_geolocation_view, this)

        // Each handler reads the listener when the click happens, so a listener set after
        // construction still receives the click.
        findViewById<AppCompatButton>(R.id.geo_deny)!!.setOnClickListener { listener?.onClickDeny() }
        findViewById<AppCompatButton>(R.id.geo_accept)!!.setOnClickListener { listener?.onClickAccept() }
        findViewById<AppCompatButton>(R.id.geo_save)!!.setOnClickListener { listener?.onClickSave() }

        initUI()
    }

    private fun initUI() {
        findViewById<LinearLayoutCompat>(R.id.geo_banner)!!.setBackgroundColor(theme.geoNoticeBannerBackgroundColor)
        findViewById<AppCompatTextView>(R.id.geo_copyright)!!.apply {
            text = context.getCopyrights()
            setTextColor(theme.copyrightColor)
        }
    }

    fun setGeoPurposes(geoPurposes: List<Consentable>) {
        this.geoPurposes = geoPurposes
        // With two non-pending geolocation purposes, the save button is shown. A single purpose
        // always gets deny and accept, even when it is already answered. An empty list also gets
        // deny and accept, since isAllSelected returns false for it.
        if (isAllSelected() && geoPurposes.size > 1) {
            displaySaveButton()
        } else {
            displayAcceptDenyButtons()
        }
    }

    fun displaySaveButton() {
        findViewById<LinearLayoutCompat>(R.id.layout_accept_deny)!!.visibility = GONE

        // The save text takes the theme's button background color, with transparent replaced by
        // white so the text stays visible on the fill.
        val saveButtonBackgroundColor =
            if (theme.buttonBackgroundColor == ContextCompat.getColor(context, android.R.color.transparent)) ContextCompat.getColor(
                context,
                R.color.appconsent_white
            ) else theme.buttonBackgroundColor
        val saveButtonBorderColor = theme.buttonBorderColor

        val saveButton = findViewById<AppCompatButton>(R.id.geo_save)!!
        saveButton.setTextColor(saveButtonBackgroundColor)
        // The fill and the stroke both use the border color, so the button reads as one solid
        // block behind the text.
        saveButton.background = saveButton.getBackgroundSolidStrokeRectangle(
            saveButtonBorderColor,
            saveButtonBorderColor,
            0
        )
        saveButton.text = theme.buttonSave
        saveButton.visibility = VISIBLE
    }

    private fun displayAcceptDenyButtons() {
        findViewById<AppCompatButton>(R.id.geo_save)!!.visibility = GONE
        findViewById<LinearLayoutCompat>(R.id.layout_accept_deny)!!.visibility = VISIBLE
        val highlightAcceptAllButton: Boolean = theme.highlightAcceptAllButton
		var defaultTextColor = theme.buttonTextColor
        val defaultBorderColor = theme.buttonBorderColor
        var defaultBackgroundColor = theme.buttonBackgroundColor
        val buttonPadding = 16F.dpToPx(context)

        val denyAcceptAllButton = findViewById<AppCompatButton>(R.id.geo_deny)!!
        // With one purpose the layout's own label is kept. The "all" wording is used only when
        // there are several purposes.
        if (geoPurposes.size > 1) {
            denyAcceptAllButton.text = theme.buttonDenyAllText
        }
        denyAcceptAllButton.setTextColor(defaultTextColor)
        denyAcceptAllButton.background = denyAcceptAllButton.getBackgroundSolidStrokeRectangle(
            defaultBackgroundColor,
            defaultBorderColor,
            0
        )
        val denyAcceptAllButtonDrawable: Drawable? = AppCompatResources.getDrawable(
            denyAcceptAllButton.context,
            R.drawable.appconsent_ic_disallow
        )
        // The icon sits to the right of the label and is tinted with the text color so that they
        // match.
        denyAcceptAllButton.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            denyAcceptAllButtonDrawable?.applyTint(defaultTextColor),
            null
        )
        denyAcceptAllButton.setPadding(
            buttonPadding,
            8F.dpToPx(denyAcceptAllButton.context),
            buttonPadding,
            8F.dpToPx(denyAcceptAllButton.context)
        )

        val acceptAcceptAllButton = findViewById<AppCompatButton>(R.id.geo_accept)!!
        if (geoPurposes.size > 1) {
            acceptAcceptAllButton.text = theme.buttonAcceptAllText
        }
        // The deny button has already been styled above, so only the accept button gets the
        // swapped colors.
        if (highlightAcceptAllButton) {
			// Highlighting swaps text and background colors (a transparent background becomes white text)
			val tempTextColor = defaultTextColor
			// For example, with black text and a transparent background, accept becomes white text
			// on a black fill. With a blue background it becomes blue text on a black fill.
			defaultTextColor = if (defaultBackgroundColor == ContextCompat.getColor(
				acceptAcceptAllButton.context,
				android.R.color.transparent)
			) ContextCompat.getColor(
                acceptAcceptAllButton.context,
                R.color.appconsent_white
            ) else defaultBackgroundColor
			defaultBackgroundColor = tempTextColor
		}

		acceptAcceptAllButton.setTextColor(defaultTextColor)
        acceptAcceptAllButton.background = acceptAcceptAllButton.getBackgroundSolidStrokeRectangle(
            defaultBackgroundColor,
            defaultBorderColor,
            0
        )
        val acceptAcceptAllButtonDrawable: Drawable? = AppCompatResources.getDrawable(
            acceptAcceptAllButton.context,
            R.drawable.appconsent_ic_allow
        )
        acceptAcceptAllButton.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            acceptAcceptAllButtonDrawable?.applyTint(defaultTextColor),
            null
        )
        acceptAcceptAllButton.setPadding(
            buttonPadding,
            8F.dpToPx(acceptAcceptAllButton.context),
            buttonPadding,
            8F.dpToPx(acceptAcceptAllButton.context)
        )
    }

    /**
     * Returns false on an empty list. Returns true when no purpose has a geolocation ad or market
     * banner type. Otherwise it returns true only if none of those purposes is still pending.
     */
    private fun isAllSelected(): Boolean {
        if (!geoPurposes.any()) {
            return false
        }

        val purposes = geoPurposes.filter { consentable ->
            consentable.bannerType === BannerType.GEOLOCATION_AD ||
                    consentable.bannerType === BannerType.GEOLOCATION_MARKET
        }

        // Non-empty, but all purposes have other banner types: nothing is treated as unanswered,
        // so the result is true.
        if (!purposes.any()) {
            return true
        }

        purposes.forEach { consentable ->
            if (consentable.status === ConsentStatus.PENDING) {
                return false
            }
        }

        return true
    }

    /**
     * Only one listener is held. Setting a new one replaces the previous listener.
     */
    fun setOnClickButtonListener(listener: OnClickGeolocButtonListener) {
        this.listener = listener
    }

    /**
     * Has one callback per banner button: deny, accept and save.
     */
    interface OnClickGeolocButtonListener {
        fun onClickDeny()
        fun onClickAccept()
        fun onClickSave()
    }
}
