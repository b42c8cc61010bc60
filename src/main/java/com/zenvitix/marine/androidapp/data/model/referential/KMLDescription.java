/*
 * Holds a place record made of an id, two country strings, a latitude/longitude pair and a name in
 * six languages. It is filled through the full constructor, by Jackson through the
 * snake_case-keyed setters, or from a Parcel. writeToParcel and the Parcel constructor must handle
 * the eleven values in one fixed sequence, and CREATOR sends unparcelling to that constructor, so
 * the object can pass through Android's Parcel mechanism intact.
 */
package com.zenvitix.marine.androidapp.data.model.referential;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class KMLDescription
        implements Parcelable {

    /**
     * One name per language; any of them may stay null, since no constructor or setter checks its
     * input.
     */
    private String nomFr;
    private String nomEn;
    private String nomEs;
    private String nomDe;
    private String nomPt;
    private String nomIt;
    private long id;
    private String numPays;
    private String codePays;
    private double lat;
    private double lon;

    /**
     * Names arrive in the order Fr, Es, En, It, Pt, De, which matches neither the field order nor
     * the Parcel order, so callers must match arguments by position with care; every value is
     * stored as given.
     */
    public KMLDescription(long id,
                          String numPays,
                          String codePays,
                          double lat,
                          double lon,
                          String nomFr,
                          String nomEs,
                          String nomEn,
                          String nomIt,
                          String nomPt,
                          String nomDe) {
        this.nomFr = nomFr;
        this.nomEn = nomEn;
        this.nomEs = nomEs;
        this.nomDe = nomDe;
        this.nomPt = nomPt;
        this.nomIt = nomIt;

        this.id = id;
        this.numPays = numPays;
        this.codePays = codePays;

        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Reads values in the exact sequence writeToParcel wrote them: six names, the id, the two
     * country strings, then latitude and longitude. Reordering one side without the other shifts
     * every following value into the wrong field.
     */
    public KMLDescription(Parcel parcel) {
        nomFr = parcel.readString();
        nomEs = parcel.readString();
        nomIt = parcel.readString();
        nomDe = parcel.readString();
        nomPt = parcel.readString();
        nomEn = parcel.readString();
        id = parcel.readLong();
        numPays = parcel.readString();
        codePays = parcel.readString();
        lat = parcel.readDouble();
        lon = parcel.readDouble();
    }

    /**
     * Used by Jackson, which then fills the fields through the annotated setters; until then
     * strings are null and numbers zero.
     */
    public KMLDescription() {
    }

    public String getCodePays() {
        return codePays;
    }

    public long getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getNomDe() {
        return nomDe;
    }

    public String getNomEn() {
        return nomEn;
    }

    public String getNomEs() {
        return nomEs;
    }

    public String getNomFr() {
        return nomFr;
    }

    public String getNomIt() {
        return nomIt;
    }

    public String getNomPt() {
        return nomPt;
    }

    public String getNumPays() {
        return numPays;
    }

    /**
     * Each setter's JsonProperty names the JSON key it binds, e.g. a "code_pays" value lands in
     * codePays.
     */
    @JsonProperty("code_pays")
    public void setCodePays(String codePays) {
        this.codePays = codePays;
    }

    @JsonProperty("id")
    public void setId(long id) {
        this.id = id;
    }

    @JsonProperty("lat")
    public void setLat(double lat) {
        this.lat = lat;
    }

    @JsonProperty("lon")
    public void setLon(double lon) {
        this.lon = lon;
    }

    @JsonProperty("nom_de")
    public void setNomDe(String nomDe) {
        this.nomDe = nomDe;
    }

    @JsonProperty("nom_en")
    public void setNomEn(String nomEn) {
        this.nomEn = nomEn;
    }

    @JsonProperty("nom_es")
    public void setNomEs(String nomEs) {
        this.nomEs = nomEs;
    }

    @JsonProperty("nom_fr")
    public void setNomFr(String nomFr) {
        this.nomFr = nomFr;
    }

    @JsonProperty("nom_it")
    public void setNomIt(String nomIt) {
        this.nomIt = nomIt;
    }

    @JsonProperty("nom_pt")
    public void setNomPt(String nomPt) {
        this.nomPt = nomPt;
    }

    @JsonProperty("num_pays")
    public void setNumPays(String numPays) {
        this.numPays = numPays;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Same order and types as read by the Parcel constructor
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nomFr);
        dest.writeString(nomEs);
        dest.writeString(nomIt);
        dest.writeString(nomDe);
        dest.writeString(nomPt);
        dest.writeString(nomEn);
        dest.writeLong(id);
        dest.writeString(numPays);
        dest.writeString(codePays);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
    }

    public static final Parcelable.Creator<KMLDescription> CREATOR = new Parcelable.Creator<KMLDescription>() {

        @Override
        public KMLDescription createFromParcel(Parcel in) {
            return new KMLDescription(in);
        }

        @Override
        public KMLDescription[] newArray(int size) {
            return new KMLDescription[size];
        }
    };
}
