/*
 * Holds the "contenu" string from a token migration response. getSerializedContent, which
 * overrides GenericEnvelope's method, passes that string to ParserJacksonHelper.serializeObject
 * and returns the resulting bytes.
 */
package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;

public class TokenMigrationResultEnvelope extends GenericEnvelope {


    private String mContent;

    public TokenMigrationResultEnvelope(){

    }

    @Override
    public byte[] getSerializedContent() {
        return ParserJacksonHelper.serializeObject(getContent());
    }

    public String getContent(){
        return mContent;
    }

    @JsonProperty("contenu")
    public void setContent(String jsonString){
        mContent = jsonString;
    }
}
