package com.zenvitix.marine.core.model.notification;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.wsresults.GenericEnvelope;

/**
 * Envelope whose "contenu" JSON key is bound directly to the private field.
 */
public class SettingEnvelope extends GenericEnvelope {


    /**
     * information contained in this envelope
     */
    @JsonProperty("contenu")
    private SettingContenu contenu;


    /**
     * @return the serialized content
     */
    @Override
    public byte[] getSerializedContent() {
        // Only the content is serialized; the envelope fields are left out.
        return ParserJacksonHelper.serializeObject(getContenu());
    }

    /**
     * get the content
     * @return the content
     */
    public SettingContenu getContenu() {
        return contenu;
    }

    /**
     * Set the content
     *
     * @param pContenu the content
     */
    public void setContenu(SettingContenu pContenu) {
        this.contenu = pContenu;
    }
}
