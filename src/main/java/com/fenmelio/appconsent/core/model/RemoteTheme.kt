package com.fenmelio.appconsent.core.model

import kotlinx.serialization.Serializable

/**
 * Theme sent by the server (or bundled in assets): colors as color strings, images as URLs and
 * texts as their translations. Every field left out by the configuration stays null.
 */
@Serializable
data class RemoteTheme(
    val actionBarColor: String? = null,
    val actionBarTextColor: String? = null,
    val bannerBackgroundColor: String? = null,
    val bannerTitleColor: String? = null,
    val buttonBackgroundColor: String? = null,
    val buttonEnabledColor: String? = null,
    val buttonSelectedColor: String? = null,
    val buttonTextColor: String? = null,
    val copyrightColor: String? = null,
    val geoNoticeBannerBackgroundColor: String? = null,
    val separatorColor: String? = null,
    val statusBarColor: String? = null,
    val switchOffButtonColor: String? = null,
    val switchOffColor: String? = null,
    val switchOnButtonColor: String? = null,
    val switchOnColor: String? = null,
    val switchUnsetButtonColor: String? = null,
    val switchUnsetColor: String? = null,
    val textColor: String? = null,
    val textColorDark: String? = null,
    val vendorSeparatorColor: String? = null,
    val vendorBackgroundColorDark: String? = null,
    val actionBarIcon: String? = null,
    val geoNoticeAdvertizingIcon: String? = null,
    val icon: String? = null,
    val onboardingImage: String? = null,
    val noticeSuccessImage: String? = null,
    val noticeInformationIcon: String? = null,
    val bannerTitle: List<TranslatableText>? = null,
    val bannerDescription: List<TranslatableText>? = null,
    val extraPurposeBannerDescription: List<TranslatableText>? = null,
    val iabPurposeBannerDescription: List<TranslatableText>? = null,
    val bannerButtonManage: List<TranslatableText>? = null,
    val bannerButtonAcceptAll: List<TranslatableText>? = null,
    val bannerButtonRejectAll: List<TranslatableText>? = null,
    val purposeBannerPartnersLabel: List<TranslatableText>? = null,
    val featureBannerPartnersLabel: List<TranslatableText>? = null,
    val purposeDetailsLabel: List<TranslatableText>? = null,
    val featureDetailsLabel: List<TranslatableText>? = null,
    val button2Label: List<TranslatableText>? = null,
    val button3Label: List<TranslatableText>? = null,
    val button4Label: List<TranslatableText>? = null,
    val button5Label: List<TranslatableText>? = null,
    val tableTitle: List<TranslatableText>? = null,
    val purposeSectionTitle: List<TranslatableText>? = null,
    val featureSectionTitle: List<TranslatableText>? = null,
    val purposePartnerSectionTitle: List<TranslatableText>? = null,
    val legitimateInterestSectionTitle: List<TranslatableText>? = null,
    val successTitle: List<TranslatableText>? = null,
    val successDescription: List<TranslatableText>? = null,
    val successModify: List<TranslatableText>? = null,
    val useSuccessScreen: Boolean = false,
    val ctaLayout: Int = 0
)
