/*
 * Receives a favourite place from a web-service JSON object through Jackson 1 (org.codehaus)
 * annotations placed on the setters only, then exposes the stored values through plain getters.
 * Type, location, country, zone and the presence flags are kept exactly as given, with no checks
 * or conversion.
 */
package com.zenvitix.marine.core.model.previous.ws;

import com.zenvitix.marine.core.model.referential.AttachedEntity;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * No constructor is declared, so Jackson uses the implicit no-argument one; any key absent from
 * the JSON leaves its field at the Java default, such as null for strings and 0 for the numbers.
 */
public class Favorites {

    private String type;
    private String time_zone;
    private String code_pays;
    private int code_zone;
    private int num_continent;
    private int num_pays;
    private String nom_pays;
    private String interieur;
    /**
     * lon and lat are filled from separate keys and stored as raw doubles; nothing checks their
     * range, and a missing key reads as 0.0.
     */
    private double lon;
    private double lat;

    private String nom;
    /**
     * id is a long, so identifiers larger than the int range still bind.
     */
    private long id;
    private boolean presence_houle;
    private boolean presence_maree;
    private boolean presence_coef_maree;
    private boolean presence_infos;

    private AttachedEntity attachedEntity;

    @JsonProperty("id")
    public void setId(long id) {
        this.id = id;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("nom")
    public void setNom(String nom) {
        this.nom = nom;
    }

    @JsonProperty("time_zone")
    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    @JsonProperty("code_pays")
    public void setCode_pays(String code_pays) {
        this.code_pays = code_pays;
    }

    @JsonProperty("code_zone")
    public void setCode_zone(int code_zone) {
        this.code_zone = code_zone;
    }

    @JsonProperty("num_continent")
    public void setNum_continent(int num_continent) {
        this.num_continent = num_continent;
    }

    @JsonProperty("num_pays")
    public void setNum_pays(int num_pays) {
        this.num_pays = num_pays;
    }

    @JsonProperty("nom_pays")
    public void setNom_pays(String nom_pays) {
        this.nom_pays = nom_pays;
    }

    @JsonProperty("interieur")
    public void setInterieur(String interieur) {
        this.interieur = interieur;
    }

    @JsonProperty("lon")
    public void setLon(double lon) {
        this.lon = lon;
    }

    @JsonProperty("lat")
    public void setLat(double lat) {
        this.lat = lat;
    }

    @JsonProperty("presence_houle")
    public void setPresence_houle(boolean presence_houle) {
        this.presence_houle = presence_houle;
    }

    @JsonProperty("presence_maree")
    public void setPresence_maree(boolean presence_maree) {
        this.presence_maree = presence_maree;
    }

    @JsonProperty("presence_coef_maree")
    public void setPresence_coef_maree(boolean presence_coef_maree) {
        this.presence_coef_maree = presence_coef_maree;
    }

    @JsonProperty("presence_infos")
    public void setPresence_infos(boolean presence_infos) {
        this.presence_infos = presence_infos;
    }

    /**
     * This is the one key that differs from its Java name: the attached entity is read from
     * entite_rattachee.
     */
    @JsonProperty("entite_rattachee")
    public void setAttachedEntity(AttachedEntity attachedEntity) {
        this.attachedEntity = attachedEntity;
    }

    /**
     * The getters have no annotations; each returns what its setter stored, or the default if that
     * setter was never called.
     */
    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getNom() {
        return nom;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public String getCode_pays() {
        return code_pays;
    }

    public int getCode_zone() {
        return code_zone;
    }

    public int getNum_continent() {
        return num_continent;
    }

    public int getNum_pays() {
        return num_pays;
    }

    public String getNom_pays() {
        return nom_pays;
    }

    public String getInterieur() {
        return interieur;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    /**
     * Each presence flag is a primitive boolean, so a caller cannot tell whether the service sent
     * false or left the key out.
     */
    public boolean isPresence_houle() {
        return presence_houle;
    }

    public boolean isPresence_maree() {
        return presence_maree;
    }

    public boolean isPresence_coef_maree() {
        return presence_coef_maree;
    }

    public boolean isPresence_infos() {
        return presence_infos;
    }

    public AttachedEntity getAttachedEntity() {
        return attachedEntity;
    }
}
