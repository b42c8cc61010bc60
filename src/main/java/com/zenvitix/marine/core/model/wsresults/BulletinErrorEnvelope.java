package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Error envelope returned by the bulletin WebServices.
 */
public class BulletinErrorEnvelope
{
    //region ATTRIBUTES

    /**
     * Contenu
     */
    @JsonProperty("contenu")
    private String contenu;
    /**
     * Date du bulletin
     */
    @JsonProperty("dateGene")
    private String dateGene;
    /**
     * Une erreur est survenue
     */
    @JsonProperty("err")
    private boolean err;
    /**
     * Serveur ayant traité la demande
     */
    @JsonProperty("serv")
    private String serv;
    /**
     * Validité de la réponse
     */
    @JsonProperty("timeLifeValid")
    private long timeLifeValid;
    /**
     * Délai avant une nouvelle demande
     */
    @JsonProperty("timeNoRecheck")
    private long timeNoRecheck;
    //endregion ATTRIBUTES
    //region PROPERTIES
    /**
     * Contenu
     */
    @JsonProperty("contenu")
    public String getContenu()
    {
        // Unlike the GenericEnvelope subclasses, "contenu" stays a raw string here, so error text
        // is read without any typed content parsing.
        return this.contenu;
    }

    /**
     * Date du bulletin
     */
    @JsonProperty("dateGene")
    public String getDateGene()
    {
        return dateGene;
    }

    /**
     * Serveur ayant traité la demande
     */
    @JsonProperty("serv")
    public String getServ()
    {
        return serv;
    }

    /**
     * Validité de la réponse
     */
    @JsonProperty("timeLifeValid")
    public long getTimeLifeValid()
    {
        // Kept as long, while GenericEnvelope maps the same "timeLifeValid" key to int.
        return timeLifeValid;
    }

    /**
     * Délai avant une nouvelle demande
     */
    @JsonProperty("timeNoRecheck")
    public long getTimeNoRecheck()
    {
        // Kept as long, while GenericEnvelope maps the same "timeNoRecheck" key to int.
        return timeNoRecheck;
    }

    /**
     * Une erreur est survenue
     */
    @JsonProperty("err")
    public boolean isErr()
    {
        // The field and its accessors carry the same JSON names, so Jackson treats each pair as
        // one property rather than two.
        return err;
    }

    /**
     * Contenu
     */
    @JsonProperty("contenu")
    public void setContenu(String contenu)
    {
        this.contenu = contenu;
    }

    /**
     * Date du bulletin
     */
    @JsonProperty("dateGene")
    public void setDateGene(String dateGene)
    {
        this.dateGene = dateGene;
    }

    /**
     * Une erreur est survenue
     */
    @JsonProperty("err")
    public void setErr(boolean err)
    {
        // Defaults to false when "err" is absent from the response.
        this.err = err;
    }

    /**
     * Serveur ayant traité la demande
     */
    @JsonProperty("serv")
    public void setServ(String serv)
    {
        this.serv = serv;
    }

    /**
     * Validité de la réponse
     */
    @JsonProperty("timeLifeValid")
    public void setTimeLifeValid(long timeLifeValid)
    {
        this.timeLifeValid = timeLifeValid;
    }

    /**
     * Délai avant une nouvelle demande
     */
    @JsonProperty("timeNoRecheck")
    public void setTimeNoRecheck(long timeNoRecheck)
    {
        this.timeNoRecheck = timeNoRecheck;
    }
    //endregion PROPERTIES
}
