/*
 * Defines the closed set of data-processing purposes as singleton objects, each carrying its wire
 * name and the built-in attributes tied to it. Purposes cross the boundary in three ways: as bare
 * strings through the serializer named on the class, as strings through fromName, and as
 * PLYDataProcessingPurpose through toPLYDataProcessingPurpose. Because the class is sealed, the
 * exhaustive whens here and in the serializer stop compiling when a purpose is added. fromName and
 * deserialize end in else branches, so they must be extended by hand.
 */
package io.fenteno.models.privacy

import io.fenteno.ext.PLYDataProcessingPurpose
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = DataProcessingPurposeSerializer::class)
sealed class DataProcessingPurpose {
    /**
     * Wire identifier that fromName matches against and toString returns, so it has to differ
     * between objects.
     */
    abstract val name: String

    /**
     * Built-in attributes tied to this purpose.
     */
    abstract val restrictedAttributes: Set<BuiltInAttribute>

    @SerialName("analytics")
    object Analytics : DataProcessingPurpose() {
        override val name: String = "analytics"
        // Narrowing the type to Set<BuiltInAttribute.Consent> is a legal override because Set is
        // covariant in its element type. These 28 entries are the same as Personalization's, so an
        // attribute can be tied to more than one purpose.
        override val restrictedAttributes: Set<BuiltInAttribute.Consent> = setOf(
            BuiltInAttribute.Consent.CONSECUTIVE_DAYS_OPENED,
            BuiltInAttribute.Consent.CURRENT_APP_SESSION_AT,
            BuiltInAttribute.Consent.DISMISS_COUNT_BY_PLACEMENT,
            BuiltInAttribute.Consent.DISMISS_COUNT_BY_SCREEN,
            BuiltInAttribute.Consent.DISPLAY_COUNT_BY_PLACEMENT,
            BuiltInAttribute.Consent.DISPLAY_COUNT_BY_SCREEN,
            BuiltInAttribute.Consent.EXPIRED_SUBSCRIPTION_CUMULATED_REVENUES_IN_USD,
            BuiltInAttribute.Consent.EXPIRED_SUBSCRIPTION_DURATION_IN_DAYS,
            BuiltInAttribute.Consent.EXPIRED_SUBSCRIPTION_DURATION_IN_WEEKS,
            BuiltInAttribute.Consent.EXPIRED_SUBSCRIPTION_DURATION_IN_MONTHS,
            BuiltInAttribute.Consent.EXPIRED_SUBSCRIPTION_EXPIRED_AT,
            BuiltInAttribute.Consent.EXPIRED_SUBSCRIPTION_OFFER_TYPE,
            BuiltInAttribute.Consent.EXPIRED_SUBSCRIPTION_PLAN,
            BuiltInAttribute.Consent.EXPIRED_SUBSCRIPTION_PROMOTIONAL_OFFER,
            BuiltInAttribute.Consent.EXPIRED_SUBSCRIPTION_STARTED_AT,
            BuiltInAttribute.Consent.LAST_APP_SESSION_AT,
            BuiltInAttribute.Consent.LAST_PLACEMENT_CONVERTED,
            BuiltInAttribute.Consent.LAST_PLACEMENT_DISPLAYED,
            BuiltInAttribute.Consent.LAST_PRESENTATION_CONVERTED,
            BuiltInAttribute.Consent.LAST_PRESENTATION_DISMISSED,
            BuiltInAttribute.Consent.LAST_PRESENTATION_DISMISSED_AT,
            BuiltInAttribute.Consent.LAST_PRESENTATION_DISPLAYED,
            BuiltInAttribute.Consent.LAST_PRESENTATION_DISPLAYED_AT,
            BuiltInAttribute.Consent.NUMBER_OF_PRESENTATION_DISMISSED,
            BuiltInAttribute.Consent.NUMBER_OF_PRESENTATIONS_DISPLAYED,
            BuiltInAttribute.Consent.PLACEMENT_LAST_DISPLAYED_AT,
            BuiltInAttribute.Consent.SCREEN_LAST_DISPLAYED_AT,
            BuiltInAttribute.Consent.USER_CUMULATED_REVENUES_IN_USD
        )
    }

    @SerialName("identified-analytics")
    object IdentifiedAnalytics : DataProcessingPurpose() {
        override val name: String = "identified-analytics"
        /**
         * An empty set means this purpose is tied to no built-in attribute.
         */
        override val restrictedAttributes: Set<BuiltInAttribute> = emptySet()
    }

    @SerialName("third-party-integration")
    object ThirdPartyIntegrations : DataProcessingPurpose() {
        override val name: String = "third-party-integration"
        override val restrictedAttributes: Set<BuiltInAttribute> = emptySet()
    }

    @SerialName("campaigns")
    object Campaigns : DataProcessingPurpose() {
        override val name: String = "campaigns"
        /**
         * The type stays the wider Set<BuiltInAttribute> even though every entry is a Consent
         * value, so callers get the wider type here.
         */
        override val restrictedAttributes: Set<BuiltInAttribute> = setOf(
            BuiltInAttribute.Consent.CAMPAIGNS_FIRST_DISPLAYED_AT,
            BuiltInAttribute.Consent.CAMPAIGNS_LAST_DISPLAYED_AT,
            BuiltInAttribute.Consent.CAMPAIGNS_LAST_DISPLAY_SESSION_NUMBER,
            BuiltInAttribute.Consent.NUMBER_OF_CAMPAIGNS_DISPLAYED,
        )
    }

    @SerialName("personalization")
    object Personalization : DataProcessingPurpose() {
        override val name: String = "personalization"
        /**
         * Same 28 attributes as Analytics, in the same order. The two sets are separate values, so
         * editing one list leaves the other unchanged.
         */
        override val restrictedAttributes: Set<BuiltInAttribute.Consent> = setOf(
            BuiltInAttribute.Consent.CONSECUTIVE_DAYS_OPENED,
            BuiltInAttribute.Consent.CURRENT_APP_SESSION_AT,
            BuiltInAttribute.Consent.DISMISS_COUNT_BY_PLACEMENT,
            BuiltInAttribute.Consent.DISMISS_COUNT_BY_SCREEN,
            BuiltInAttribute.Consent.DISPLAY_COUNT_BY_PLACEMENT,
            BuiltInAttribute.Consent.DISPLAY_COUNT_BY_SCREEN,
            BuiltInAttribute.Consent.EXPIRED_SUBSCRIPTION_CUMULATED_REVENUES_IN_USD,
            BuiltInAttribute.Consent.EXPIRED_SUBSCRIPTION_DURATION_IN_DAYS,
            BuiltInAttribute.Consent.EXPIRED_SUBSCRIPTION_DURATION_IN_WEEKS,
            BuiltInAttribute.Consent.EXPIRED_SUBSCRIPTION_DURATION_IN_MONTHS,
            BuiltInAttribute.Consent.EXPIRED_SUBSCRIPTION_EXPIRED_AT,
            BuiltInAttribute.Consent.EXPIRED_SUBSCRIPTION_OFFER_TYPE,
            BuiltInAttribute.Consent.EXPIRED_SUBSCRIPTION_PLAN,
            BuiltInAttribute.Consent.EXPIRED_SUBSCRIPTION_PROMOTIONAL_OFFER,
            BuiltInAttribute.Consent.EXPIRED_SUBSCRIPTION_STARTED_AT,
            BuiltInAttribute.Consent.LAST_APP_SESSION_AT,
            BuiltInAttribute.Consent.LAST_PLACEMENT_CONVERTED,
            BuiltInAttribute.Consent.LAST_PLACEMENT_DISPLAYED,
            BuiltInAttribute.Consent.LAST_PRESENTATION_CONVERTED,
            BuiltInAttribute.Consent.LAST_PRESENTATION_DISMISSED,
            BuiltInAttribute.Consent.LAST_PRESENTATION_DISMISSED_AT,
            BuiltInAttribute.Consent.LAST_PRESENTATION_DISPLAYED,
            BuiltInAttribute.Consent.LAST_PRESENTATION_DISPLAYED_AT,
            BuiltInAttribute.Consent.NUMBER_OF_PRESENTATION_DISMISSED,
            BuiltInAttribute.Consent.NUMBER_OF_PRESENTATIONS_DISPLAYED,
            BuiltInAttribute.Consent.PLACEMENT_LAST_DISPLAYED_AT,
            BuiltInAttribute.Consent.SCREEN_LAST_DISPLAYED_AT,
            BuiltInAttribute.Consent.USER_CUMULATED_REVENUES_IN_USD
        )
    }

    /**
     * Returning name makes string templates yield the wire form; for example, "$Campaigns" becomes
     * "campaigns".
     */
    override fun toString() = name

    companion object {
        /**
         * Matches name exactly and case-sensitively. Any other input, such as "Campaigns", falls
         * back to Analytics instead of failing, whereas the serializer's deserialize throws on the
         * same input.
         */
        fun fromName(name: String): DataProcessingPurpose {
            return when (name) {
                // Branches compare against the objects' own name values, so a changed name is
                // picked up here without editing literals.
                Analytics.name -> Analytics
                IdentifiedAnalytics.name -> IdentifiedAnalytics
                Campaigns.name -> Campaigns
                Personalization.name -> Personalization
                ThirdPartyIntegrations.name -> ThirdPartyIntegrations
                else -> Analytics
            }
        }
    }

    /**
     * Maps each object one-to-one onto the PLYDataProcessingPurpose of the same name. The when on
     * this sealed type needs no else and fails to compile if a new purpose has no mapping.
     */
    fun toPLYDataProcessingPurpose(): PLYDataProcessingPurpose {
        return when (this) {
            is Analytics -> PLYDataProcessingPurpose.Analytics
            is IdentifiedAnalytics -> PLYDataProcessingPurpose.IdentifiedAnalytics
            is Campaigns -> PLYDataProcessingPurpose.Campaigns
            is Personalization -> PLYDataProcessingPurpose.Personalization
            is ThirdPartyIntegrations -> PLYDataProcessingPurpose.ThirdPartyIntegrations
        }
    }
}
