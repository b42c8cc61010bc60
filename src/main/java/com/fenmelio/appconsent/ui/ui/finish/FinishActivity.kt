package com.fenmelio.appconsent.ui.ui.finish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.fenmelio.appconsent.ui.AppConsentActivity
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsent.ui.util.getBackgroundSolidStrokeRectangle
import com.fenmelio.appconsent.ui.util.getCopyrights

class FinishActivity : AppConsentActivity(R.layout.activity_finish) {

    companion object {
        /**
         * The intent carries no extras, because every piece of content comes from the theme.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, FinishActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        initUI()
    }

    private fun initUI() {

        // Brand icon: remote URL first, then the theme drawable
        appConsentTheme.iconUrl?.let { icon ->
            findViewById<AppCompatImageView>(R.id.image_brand_icon)!!.visibility = View.VISIBLE
            // A non-null iconUrl wins even when a drawable icon is also set, and the view is made
            // visible before Glide starts loading.
            Glide.with(this)
                .load(icon)
                .into(findViewById(R.id.image_brand_icon))
        } ?: appConsentTheme.icon?.let {
            // This runs only when iconUrl is null. If icon is also null, the image keeps the
            // visibility set in the layout.
            findViewById<AppCompatImageView>(R.id.image_brand_icon)!!.visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.image_brand_icon)!!.setImageDrawable(it)
        }

        // Success image: remote URL, then theme drawable, then the default resource
        if (!appConsentTheme.noticeSuccessImageUrl.isNullOrBlank()) {

            // A blank URL counts as absent. If the remote load fails, error() puts the bundled
            // success drawable in its place.
            Glide.with(this)
                .load(appConsentTheme.noticeSuccessImageUrl)
                .error(R.drawable.ic_finish_success)
                .into(findViewById(R.id.image_success))
        } else appConsentTheme.noticeSuccessImage?.let {
            // setImageDrawable returns Unit, not null, so the elvis default below runs only when
            // noticeSuccessImage is null.
            findViewById<AppCompatImageView>(R.id.image_success)!!.setImageDrawable(it)
        } ?: findViewById<AppCompatImageView>(R.id.image_success)!!.setImageResource(R.drawable.ic_finish_success)

        val borderColor = appConsentTheme.buttonBorderColor
        val btnClose = findViewById<AppCompatButton>(R.id.button_close)!!
        // The border color is passed for both the fill and the stroke.
        btnClose.background =
            btnClose.getBackgroundSolidStrokeRectangle(
                borderColor,
                borderColor,
                0
            )
        val buttonBackgroundColor = appConsentTheme.buttonBackgroundColor
        // A transparent button background would hide text drawn in that same color, so white is
        // used instead. Any other background color is also applied to the text.
        val textColor = if (buttonBackgroundColor == ContextCompat.getColor(
                this,
                android.R.color.transparent
            )
        ) ContextCompat.getColor(this, R.color.appconsent_white) else appConsentTheme.buttonBackgroundColor

        findViewById<AppCompatButton>(R.id.button_close)!!.setTextColor(textColor)
        btnClose.text = appConsentTheme.buttonClose
        // RESULT_OK is set before finish() so the caller receives it when this screen closes.
        findViewById<AppCompatButton>(R.id.button_close)!!.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        findViewById<AppCompatTextView>(R.id.text_copyright)!!.setTextColor(appConsentTheme.copyrightColor)
        findViewById<AppCompatTextView>(R.id.text_copyright)!!.text = getCopyrights()


        val congrats = findViewById<AppCompatTextView>(R.id.text_congrats)!!
        // The theme texts are parsed as compact HTML. The LinkMovementMethod set below is what
        // makes their links respond to taps.
        congrats.text = HtmlCompat.fromHtml(appConsentTheme.finishTitleText, HtmlCompat.FROM_HTML_MODE_COMPACT)

        val description = findViewById<AppCompatTextView>(R.id.text_description)!!
        description.text = HtmlCompat.fromHtml(appConsentTheme.finishDescriptionText, HtmlCompat.FROM_HTML_MODE_COMPACT)

        val subTitle = findViewById<AppCompatTextView>(R.id.text_subtitle)!!
        subTitle.text = HtmlCompat.fromHtml(appConsentTheme.finishSubtitleText, HtmlCompat.FROM_HTML_MODE_COMPACT)

        congrats.movementMethod = LinkMovementMethod.getInstance()
        description.movementMethod = LinkMovementMethod.getInstance()
        subTitle.movementMethod = LinkMovementMethod.getInstance()

        // A value of 0 is treated as unset, so the layout's own text colors remain.
        if (appConsentTheme.textColor != 0) {
            findViewById<AppCompatTextView>(R.id.text_congrats)!!.setTextColor(appConsentTheme.textColor)
            findViewById<AppCompatTextView>(R.id.text_description)!!.setTextColor(appConsentTheme.textColor)
            findViewById<AppCompatTextView>(R.id.text_subtitle)!!.setTextColor(appConsentTheme.textColor)
        }
    }

    /**
     * Not calling super keeps the default back handling from finishing the activity.
     */
    override fun onBackPressed() {
        // N/A - back press is ignored so this screen can't be closed
    }
}
