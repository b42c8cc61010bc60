package com.fenmelio.appconsentv3.ui

import android.content.Context
import com.fenmelio.appconsent.core.model.TranslatableText

/**
 * Texts and illustrations of the consent screens. [contextLocalized] is the context whose
 * resources hold the texts in the user's language. A text left null has not been loaded.
 */
class AppConsentTheme(val contextLocalized: Context) {

    // -- texts
    var buttonAcceptAllText: String? = null
    var buttonClose: String? = null
    var buttonConfigureText: String? = null
    var buttonContinueWithoutAcceptingText: String? = null
    var buttonDenyAllText: String? = null
    var buttonLearnMoreText: String? = null
    var buttonOpposeLegint: String? = null
    var buttonRefineByPartner: String? = null
    var buttonSaveText: String? = null
    var buttonSeeMandatoryFeature: String? = null
    var buttonSeeMandatoryPurpose: String? = null
    var consentablePolicy: String? = null
    var finishDescriptionText: String? = null
    var finishSubtitleText: String? = null
    var finishTitleText: String? = null
    var introductionDetailsText: String? = null
    var introductionText: String? = null
    var introductionTitleText: String? = null
    var mandatorySectionVendors: String? = null
    var noticeActionBarTitle: String? = null
    var noticeConsentableDetailLabel1: String? = null
    var noticeInformationListTitleText: String? = null
    var noticeLabelDataCollectionText: String? = null
    var noticeLabelOtherUsageText: String? = null
    var noticeMandatoryFeatureDesc: String? = null
    var noticeMandatoryFeatureTitle: String? = null
    var noticeMandatoryPurposeDesc: String? = null
    var noticeMandatoryPurposeTitle: String? = null
    var vendorCompulsory: String? = null
    var vendorFeature: String? = null
    var vendorLegInt: String? = null
    var vendorPolicy: String? = null
    var vendorPurpose: String? = null
    var vendorTabIabText: String? = null
    var vendorTabOtherText: String? = null
    var vendorUnderConsent: String? = null
    var vendorUnderLegInt: String? = null
    var vendorsHeader: String? = null

    // -- illustrations (URLs)
    var illustrationFooterImageUrl: String? = null
    var illustrationHeaderImageUrl: String? = null
    var illustrationSuccessImageUrl: String? = null

    companion object {
        /**
         * The text of [texts] written in [language] (compared without case), or null when there is
         * none.
         */
        @JvmStatic
        fun getTextValue(texts: List<TranslatableText>?, language: String): String? =
            texts?.firstOrNull { it.language.equals(language, ignoreCase = true) }?.text
    }
}
