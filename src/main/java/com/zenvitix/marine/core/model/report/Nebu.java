/*
 * Carries three strings, nom, jour and nuit, read by Jackson from JSON keys of the same names and
 * passed between Android components as a Parcelable. writeToParcel and the CREATOR handle the
 * strings in the same order: nom, then jour, then nuit. Any change to one of them must be mirrored
 * in the other, or values land in the wrong fields.
 */
package com.zenvitix.marine.core.model.report;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("unused")
public class Nebu implements Parcelable{

    @JsonProperty("nom")
    private String nom;
    @JsonProperty("jour")
    private String jour;
    @JsonProperty("nuit")
    private String nuit;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Nebu() {
    }

    /**
     * 
     * @param nom
     * @param jour
     * @param nuit
     */
    public Nebu(String nom, String jour, String nuit) {
        this.nom = nom;
        this.jour = jour;
        this.nuit = nuit;
    }

    /**
     * 
     * @return
     *     The nom
     */
    @JsonProperty("nom")
    public String getNom() {
        return nom;
    }

    /**
     * 
     * @param nom
     *     The nom
     */
    @JsonProperty("nom")
    public void setNom(String nom) {
        this.nom = nom;
    }

    /**
     * 
     * @return
     *     The jour
     */
    @JsonProperty("jour")
    public String getJour() {
        return jour;
    }

    /**
     * 
     * @param jour
     *     The jour
     */
    @JsonProperty("jour")
    public void setJour(String jour) {
        this.jour = jour;
    }

    /**
     * 
     * @return
     *     The nuit
     */
    @JsonProperty("nuit")
    public String getNuit() {
        return nuit;
    }

    /**
     * 
     * @param nuit
     *     The nuit
     */
    @JsonProperty("nuit")
    public void setNuit(String nuit) {
        this.nuit = nuit;
    }


    
    /*
     * PARCELABLE 
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each string, so a null nom, jour or nuit is written with a null tag and
        // read back as null rather than as an empty string.
        dest.writeValue(nom);
        dest.writeValue(jour);
        dest.writeValue(nuit);
    }

    /**
     * Android calls this public static CREATOR to rebuild a Nebu, assigning each private field
     * directly on a no-arg instance in write order.
     */
    public static final Parcelable.Creator<Nebu> CREATOR = new Parcelable.Creator<Nebu>() {
        public Nebu createFromParcel(Parcel in) {
            Nebu instance = new Nebu();
            instance.nom = ((String) in.readValue((String.class.getClassLoader())));
            instance.jour = ((String) in.readValue((String.class.getClassLoader())));
            instance.nuit = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        // Returns a null-filled array of the requested length.
        public Nebu[] newArray(int size) {
            return (new Nebu[size]);
        }
    };
}
