/*
 * Carries one entry made of a numeric code, a name and a picto string, filled by Jackson from the
 * JSON keys code_etat_mer, nom and picto and passed between Android components as a Parcelable.
 * writeToParcel and the CREATOR go over the same three fields in the same order. A field added to
 * one of them must be added at the same position in the other, or every later value is read into
 * the wrong field.
 */
package com.zenvitix.marine.core.model.report;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("unused")
public class CodeEtatMer implements Parcelable{


    @JsonProperty("code_etat_mer")
    private long codeEtatMer;
    @JsonProperty("nom")
    private String nom;
    @JsonProperty("picto")
    private String picto;

    /**
     * No args constructor for use in serialization
     * 
     */
    public CodeEtatMer() {
    }

    /**
     * 
     * @param picto
     * @param codeEtatMer
     * @param nom
     */
    public CodeEtatMer(long codeEtatMer, String nom, String picto) {
        this.codeEtatMer = codeEtatMer;
        this.nom = nom;
        this.picto = picto;
    }

    /**
     * 
     * @return
     *     The codeEtatMer
     */
    @JsonProperty("code_etat_mer")
    public long getCodeEtatMer() {
        return codeEtatMer;
    }

    /**
     * 
     * @param codeEtatMer
     *     The code_etat_mer
     */
    @JsonProperty("code_etat_mer")
    public void setCodeEtatMer(long codeEtatMer) {
        this.codeEtatMer = codeEtatMer;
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
     *     The picto
     */
    @JsonProperty("picto")
    public String getPicto() {
        return picto;
    }

    /**
     * 
     * @param picto
     *     The picto
     */
    @JsonProperty("picto")
    public void setPicto(String picto) {
        this.picto = picto;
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
        // writeValue boxes the long into a Long and writes a type tag before each value. That tag
        // is what lets readValue return the right type, including null for a missing nom or picto.
        dest.writeValue(codeEtatMer);
        dest.writeValue(nom);
        dest.writeValue(picto);
    }

    /**
     * Android finds this public static CREATOR by name when unparcelling. It starts from the
     * no-arg constructor and assigns the private fields directly.
     */
    public static final Parcelable.Creator<CodeEtatMer> CREATOR = new Parcelable.Creator<CodeEtatMer>() {
        public CodeEtatMer createFromParcel(Parcel in) {
            CodeEtatMer instance = new CodeEtatMer();
            // long.class.getClassLoader() is null, which readValue accepts for built-in types such
            // as Long; the cast result is then unboxed into the primitive field.
            instance.codeEtatMer = (Long) in.readValue((long.class.getClassLoader()));
            instance.nom = (String) in.readValue((String.class.getClassLoader()));
            instance.picto = (String) in.readValue((String.class.getClassLoader()));
            return instance;
        }

        // Returns an array of nulls of the requested size for the Parcel framework to fill.
        public CodeEtatMer[] newArray(int size) {
            return (new CodeEtatMer[size]);
        }
    };

}
