/*
 * Parcelable holder for one place: a numeric id, a country number and country code, a
 * latitude/longitude pair and its name in six languages. Jackson fills it through setters keyed by
 * snake_case JSON names such as nom_fr or code_pays. The CREATOR rebuilds it from a Parcel through
 * the protected constructor, which mirrors writeToParcel.
 */
package com.zenvitix.marine.core.model.referential;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class KMLDescription implements Parcelable {

    /**
     * Required by Parcelable; Android calls it to rebuild single instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<KMLDescription> CREATOR = new Creator<KMLDescription>() {
        @Override
        public KMLDescription createFromParcel(Parcel parcel) {
            return new KMLDescription(parcel);
        }

        @Override
        public KMLDescription[] newArray(int i) {
            return new KMLDescription[i];
        }
    };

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
     * The names are read as Fr, Es, It, De, Pt, En, which matches neither the declaration order
     * nor the constructor order; writeToParcel must keep this exact sequence, or every later
     * string shifts into the wrong field.
     */
    protected KMLDescription(Parcel in) {
        this.nomFr = in.readString();
        this.nomEs = in.readString();
        this.nomIt = in.readString();
        this.nomDe = in.readString();
        this.nomPt = in.readString();
        this.nomEn = in.readString();
        this.id = in.readLong();
        this.numPays = in.readString();
        this.codePays = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
    }

    public KMLDescription() {
        super();
    }

    /**
     * Parameters run id, country number, country code, lat, lon, then the names in the order Fr,
     * Es, En, It, Pt, De; because every name is a String, swapping two of them still compiles.
     */
    public KMLDescription(long id, String numPays, String codePays, double lat, double lon, String nomFr, String nomEs
            , String nomEn, String nomIt, String nomPt, String nomDe) {
        super();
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

    @Override
    public void writeToParcel(Parcel out, int i) {
        // Same order and types as read by the Parcel constructor
        out.writeString(nomFr);
        out.writeString(nomEs);
        out.writeString(nomIt);
        out.writeString(nomDe);
        out.writeString(nomPt);
        out.writeString(nomEn);
        // The long and the doubles follow the strings, so adding a field anywhere means changing
        // the Parcel constructor at the same point.
        out.writeLong(id);
        out.writeString(numPays);
        out.writeString(codePays);
        out.writeDouble(lat);
        out.writeDouble(lon);
    }

    @Override
    public int describeContents() {
        return 0;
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
     * Only the setters carry JSON names, which is enough for Jackson to read code_pays, id, lat,
     * lon, num_pays and the nom_* keys.
     */
    @JsonProperty("code_pays")
    public void setCodePays(String codePays) {
        this.codePays = codePays;
    }

    @JsonProperty("id")
    public void setId(long id) {
        this.id = id;
    }

    /**
     * lat and lon are stored as given, with no range check.
     */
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
}
