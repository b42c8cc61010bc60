package com.zenvitix.marine.core.data.network.models

import com.google.gson.annotations.SerializedName
import com.zenvitix.marine.core.helpers.ParserJacksonHelper
import com.zenvitix.marine.core.model.wsresults.GenericEnvelope
import kotlinx.parcelize.Parcelize

/**
 * Classe **DeleteResponseWS**
 */
@Parcelize
data class DeleteResponseWS  (
        @SerializedName("contenu")
        val content: DeleteContentWS
) : GenericEnvelope() {
    /**
     * Sérialise le contenu avec Jackson.
     *
     * @return tableau de byte contenant la portion contenu
     */
    override fun getSerializedContent(): ByteArray = ParserJacksonHelper.serializeObject(content)
}
