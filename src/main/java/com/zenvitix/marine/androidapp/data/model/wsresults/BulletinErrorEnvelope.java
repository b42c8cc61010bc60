/*
 * Binds the same top-level keys as the other reply envelopes but stands alone, outside
 * GenericEnvelope, with "contenu" read as plain text, which suits a reply whose content is an
 * error message. Jackson sees each key on the field and on its getter and setter, all under the
 * same name, so either route fills the same field.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;

//region.Class definition

public class BulletinErrorEnvelope {

    //region.Class fields definition

    @JsonProperty("contenu")
    private String contenu;

    /**
     * Kept as the raw string from the reply; no date parsing happens in this class.
     */
    @JsonProperty("dateGene")
    private String dateGene;

    /**
     * Plain boolean, so a reply without "err" reads as false.
     */
    @JsonProperty("err")
    private boolean err;

    @JsonProperty("serv")
    private String serv;

    /**
     * Held as a long here, while GenericEnvelope stores the same key as an int.
     */
    @JsonProperty("timeLifeValid")
    private long timeLifeValid;

    @JsonProperty("timeNoRecheck")
    private long timeNoRecheck;

    //endregion.


    //region.Accessor methods definition

    @JsonProperty("contenu")
    public String getContenu() {
        return contenu;
    }

    @JsonProperty("contenu")
    public void setContenu(String contenu) {
        this.contenu = contenu;
    }

    @JsonProperty("dateGene")
    public String getDateGene() {
        return dateGene;
    }

    @JsonProperty("dateGene")
    public void setDateGene(String dateGene) {
        this.dateGene = dateGene;
    }

    @JsonProperty("err")
    public boolean isErr() {
        return err;
    }

    @JsonProperty("err")
    public void setErr(boolean err) {
        this.err = err;
    }

    @JsonProperty("serv")
    public String getServ() {
        return serv;
    }

    @JsonProperty("serv")
    public void setServ(String serv) {
        this.serv = serv;
    }

    @JsonProperty("timeLifeValid")
    public long getTimeLifeValid() {
        return timeLifeValid;
    }

    @JsonProperty("timeLifeValid")
    public void setTimeLifeValid(long timeLifeValid) {
        this.timeLifeValid = timeLifeValid;
    }

    @JsonProperty("timeNoRecheck")
    public long getTimeNoRecheck() {
        return timeNoRecheck;
    }

    @JsonProperty("timeNoRecheck")
    public void setTimeNoRecheck(long timeNoRecheck) {
        this.timeNoRecheck = timeNoRecheck;
    }

    //endregion
}
//endregion
