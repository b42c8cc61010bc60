/*
 * Holds a minimum and a maximum in noeuds plus a colour string and a text colour string, each
 * bound by Jackson to its snake_case JSON key. The same four fields are written to and read from
 * an Android Parcel in a fixed order: noeudsMin, noeudsMax, couleur, couleurTexte. Neither the
 * constructor nor the setters compare the two bounds, so a maximum below the minimum is stored as
 * given.
 */
package com.zenvitix.marine.core.model.report;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("unused")
public class ForceVent implements Parcelable{


    @JsonProperty("noeuds_min")
    private long noeudsMin;
    @JsonProperty("noeuds_max")
    private long noeudsMax;
    @JsonProperty("couleur")
    private String couleur;
    @JsonProperty("couleur_texte")
    private String couleurTexte;

    /**
     * No args constructor for use in serialization
     * 
     */
    public ForceVent() {
    }

    /**
     * 
     * @param noeudsMin
     * @param couleur
     * @param noeudsMax
     * @param couleurTexte
     */
    public ForceVent(long noeudsMin, long noeudsMax, String couleur, String couleurTexte) {
        this.noeudsMin = noeudsMin;
        this.noeudsMax = noeudsMax;
        this.couleur = couleur;
        this.couleurTexte = couleurTexte;
    }

    /**
     * 
     * @return
     *     The noeudsMin
     */
    @JsonProperty("noeuds_min")
    public long getNoeudsMin() {
        return noeudsMin;
    }

    /**
     * 
     * @param noeudsMin
     *     The noeuds_min
     */
    @JsonProperty("noeuds_min")
    public void setNoeudsMin(long noeudsMin) {
        this.noeudsMin = noeudsMin;
    }

    /**
     * 
     * @return
     *     The noeudsMax
     */
    @JsonProperty("noeuds_max")
    public long getNoeudsMax() {
        return noeudsMax;
    }

    /**
     * 
     * @param noeudsMax
     *     The noeuds_max
     */
    @JsonProperty("noeuds_max")
    public void setNoeudsMax(long noeudsMax) {
        this.noeudsMax = noeudsMax;
    }

    /**
     * 
     * @return
     *     The couleur
     */
    @JsonProperty("couleur")
    public String getCouleur() {
        return couleur;
    }

    /**
     * 
     * @param couleur
     *     The couleur
     */
    @JsonProperty("couleur")
    public void setCouleur(String couleur) {
        this.couleur = couleur;
    }

    /**
     * 
     * @return
     *     The couleurTexte
     */
    @JsonProperty("couleur_texte")
    public String getCouleurTexte() {
        return couleurTexte;
    }

    /**
     * 
     * @param couleurTexte
     *     The couleur_texte
     */
    @JsonProperty("couleur_texte")
    public void setCouleurTexte(String couleurTexte) {
        this.couleurTexte = couleurTexte;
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
        // Both bounds are boxed to Long by writeValue. They must stay first and in this order
        // because createFromParcel reads by position; swapping these two writes would silently
        // swap min and max after a round trip.
        dest.writeValue(noeudsMin);
        dest.writeValue(noeudsMax);
        dest.writeValue(couleur);
        dest.writeValue(couleurTexte);
    }

    /**
     * Rebuilds a ForceVent without the four-argument constructor, setting each private field
     * straight from the Parcel in write order.
     */
    public static final Parcelable.Creator<ForceVent> CREATOR = new Parcelable.Creator<ForceVent>() {
        public ForceVent createFromParcel(Parcel in) {
            ForceVent instance = new ForceVent();
            // The cast to Long matches the tag writeValue stored. Unboxing cannot meet null here
            // because the written field was a primitive long.
            instance.noeudsMin = ((Long) in.readValue((long.class.getClassLoader())));
            instance.noeudsMax = ((Long) in.readValue((long.class.getClassLoader())));
            instance.couleur = ((String) in.readValue((String.class.getClassLoader())));
            instance.couleurTexte = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        // Allocates an empty typed array for the framework to fill.
        public ForceVent[] newArray(int size) {
            return (new ForceVent[size]);
        }
    };

}
