/*
 * Maps each public purpose object to a set of internal DataProcessingPurpose values: five objects
 * wrap one value each, and AllNonEssentials wraps those same five together. The set is internal,
 * so only code in this module can read it.
 */
package io.fenteno.ext

import io.fenteno.models.privacy.DataProcessingPurpose

/**
 * Purpose (storage, processing etc.) of the data collected during use of the application.
 */
public sealed class PLYDataProcessingPurpose(
    internal val dataProcessingPurposes: Set<DataProcessingPurpose> = emptySet(),
) {

    public object Personalization : PLYDataProcessingPurpose(setOf(DataProcessingPurpose.Personalization))

    public object Analytics : PLYDataProcessingPurpose(setOf(DataProcessingPurpose.Analytics))

    public object ThirdPartyIntegrations : PLYDataProcessingPurpose(setOf(DataProcessingPurpose.ThirdPartyIntegrations))

    public object Campaigns : PLYDataProcessingPurpose(setOf(DataProcessingPurpose.Campaigns))

    public object IdentifiedAnalytics : PLYDataProcessingPurpose(setOf(DataProcessingPurpose.IdentifiedAnalytics))

    /**
     * All non-essential purposes.
     */
    public object AllNonEssentials : PLYDataProcessingPurpose(
        setOf(
            DataProcessingPurpose.IdentifiedAnalytics,
            DataProcessingPurpose.Campaigns,
            DataProcessingPurpose.Personalization,
            DataProcessingPurpose.ThirdPartyIntegrations,
            DataProcessingPurpose.Analytics,
        ),
    )

    /**
     * Prints the simple class name, for example Analytics, and falls back to the default Any form
     * when the class has no simple name.
     */
    override fun toString(): String = this::class.simpleName ?: super.toString()
}
