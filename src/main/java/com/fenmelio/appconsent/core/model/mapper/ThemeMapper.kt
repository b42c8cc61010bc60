package com.fenmelio.appconsent.core.model.mapper

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.TranslatableText
import com.fenmelio.appconsent.core.model.api.proto.Configuration
import com.fenmelio.appconsent.core.model.api.proto.I18NString

/**
 * Define a Mapper to transform a [Configuration] to [RemoteTheme]
 */
class ThemeMapper : Mapper<Configuration, RemoteTheme> {

    /**
     * Apply the transformation
     */
    override fun mapFrom(from: Configuration?) =
            if (from == null) RemoteTheme()
            else RemoteTheme(
                    actionBarColor = from.colors["actionBarColor"],
                    actionBarTextColor = from.colors["actionBarTextColor"],
                    bannerBackgroundColor = from.colors["bannerBackgroundColor"],
                    bannerTitleColor = from.colors["bannerTitleColor"],
                    buttonBackgroundColor = from.colors["buttonBackgroundColor"],
                    buttonEnabledColor = from.colors["buttonEnabledColor"],
                    buttonSelectedColor = from.colors["buttonSelectedColor"],
                    buttonTextColor = from.colors["buttonTextColor"],
                    copyrightColor = from.colors["copyrightColor"],
                    geoNoticeBannerBackgroundColor = from.colors["geoNoticeBannerBackgroundColor"],
                    separatorColor = from.colors["separatorColor"],
                    statusBarColor = from.colors["statusBarColor"],
                    switchOffButtonColor = from.colors["switchOffButtonColor"],
                    switchOffColor = from.colors["switchOffColor"],
                    switchOnButtonColor = from.colors["switchOnButtonColor"],
                    switchOnColor = from.colors["switchOnColor"],
                    switchUnsetButtonColor = from.colors["switchUnsetButtonColor"],
                    switchUnsetColor = from.colors["switchUnsetColor"],
                    textColor = from.colors["textColor"],
                    textColorDark = from.colors["textColorDark"],
                    vendorSeparatorColor = from.colors["vendorSeparatorColor"],
                    vendorBackgroundColorDark = from.colors["vendorBackgroundColorDark"],
                    actionBarIcon = from.images["actionBarIcon"],
                    geoNoticeAdvertizingIcon = from.images["geoAdvertizingIcon"],
                    icon = from.images["icon"],
                    onboardingImage = from.images["onboardingImage"],
                    noticeSuccessImage = from.images["noticeSuccessImage"],
                    noticeInformationIcon = from.images["noticeInformationIcon"],
                    bannerTitle = getText(from.texts["banner_title"]),
                    bannerDescription = getText(from.texts["banner_paragraphs_inner"]),
                    extraPurposeBannerDescription = getText(from.texts["banner_moreDetails_paragraphs"]),
                    iabPurposeBannerDescription = getText(from.texts[""]),
                    bannerButtonManage = getText(from.texts["buttons_openPrivacyCenter"]),
                    bannerButtonAcceptAll = getText(from.texts["buttons_acceptAll"]),
                    bannerButtonRejectAll = getText(from.texts["buttons_refuseAll"]),
                    purposeBannerPartnersLabel = getText(from.texts["knowmore"]),
                    featureBannerPartnersLabel = getText(from.texts["seemore"]),
                    purposeDetailsLabel = getText(from.texts["privacy_purpose_more"]),
                    featureDetailsLabel = getText(from.texts["privacy_feature_more"]),
                    button2Label = getText(from.texts["save"]),
                    button3Label = getText(from.texts["privacy_vendors_link"]),
                    button4Label = getText(from.texts["close"]),
                    button5Label = getText(from.texts["vendor_privacy_policy"]),
                    tableTitle = getText(from.texts["privacy_header"]),
                    purposeSectionTitle = getText(from.texts["privacy_sections_purpose"]),
                    featureSectionTitle = getText(from.texts["privacy_sections_feature"]),
                    purposePartnerSectionTitle = getText(from.texts["consentable_purpose_vendors"]),
                    legitimateInterestSectionTitle = getText(from.texts["consentable_legints"]),
                    successTitle = getText(from.texts["success_title"]),
                    successDescription = getText(from.texts["success_saved"]),
                    successModify = getText(from.texts["success_modify"]),
                    useSuccessScreen = from.useSuccessScreen,
                    ctaLayout = from.ctaLayout
            )

    /**
     * Transform the correct [List]<[TranslatableText]>? from the [I18NString].
     */
    private fun getText(i18NString: I18NString?) =
            i18NString?.values?.keys?.map { TranslatableText(it, i18NString.values.getValue(it)) }
}
