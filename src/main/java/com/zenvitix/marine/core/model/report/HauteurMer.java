/*
 * Holds one height entry: a code string, a minimum height as a double, an upper bound of open type
 * and two colour strings, bound by Jackson to their snake_case JSON keys and carried across
 * Android Parcels. Because hauteurMaxi is an Object, Jackson stores whatever the JSON holds there,
 * such as a number, a string or null. The Parcel code passes that same object through writeValue
 * and readValue. The write order in writeToParcel (code, minimum, maximum, couleur, couleurTexte)
 * is the read order in the CREATOR.
 */
package com.zenvitix.marine.core.model.report;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("unused")
public class HauteurMer implements Parcelable{


    @JsonProperty("code_haut_houle")
    private String codeHautHoule;
    @JsonProperty("hauteur_mini")
    private double hauteurMini;
    /**
     * Typed as Object so it can hold any JSON value: for instance an Integer for 3, a Double for
     * 2.5, or null when the key holds null.
     */
    @JsonProperty("hauteur_maxi")
    private Object hauteurMaxi;
    @JsonProperty("couleur")
    private String couleur;
    @JsonProperty("couleur_texte")
    private String couleurTexte;

    /**
     * No args constructor for use in serialization
     * 
     */
    public HauteurMer() {
    }

    /**
     * 
     * @param codeHautHoule
     * @param hauteurMini
     * @param hauteurMaxi
     * @param couleur
     * @param couleurTexte
     */
    public HauteurMer(String codeHautHoule, long hauteurMini, Object hauteurMaxi, String couleur, String couleurTexte) {
        this.codeHautHoule = codeHautHoule;
        // The long argument widens to double here, so passing 1 stores 1.0; setHauteurMini takes a
        // double directly.
        this.hauteurMini = hauteurMini;
        this.hauteurMaxi = hauteurMaxi;
        this.couleur = couleur;
        this.couleurTexte = couleurTexte;
    }

    /**
     * 
     * @return
     *     The codeHautHoule
     */
    @JsonProperty("code_haut_houle")
    public String getCodeHautHoule() {
        return codeHautHoule;
    }

    /**
     * 
     * @param codeHautHoule
     *     The code_haut_houle
     */
    @JsonProperty("code_haut_houle")
    public void setCodeHautHoule(String codeHautHoule) {
        this.codeHautHoule = codeHautHoule;
    }

    /**
     * 
     * @return
     *     The hauteurMini
     */
    @JsonProperty("hauteur_mini")
    public double getHauteurMini() {
        return hauteurMini;
    }

    /**
     * 
     * @param hauteurMini
     *     The hauteur_mini
     */
    @JsonProperty("hauteur_mini")
    public void setHauteurMini(double hauteurMini) {
        this.hauteurMini = hauteurMini;
    }

    /**
     * 
     * @return
     *     The hauteurMaxi
     */
    @JsonProperty("hauteur_maxi")
    public Object getHauteurMaxi() {
        return hauteurMaxi;
    }

    /**
     * 
     * @param hauteurMaxi
     *     The hauteur_maxi
     */
    @JsonProperty("hauteur_maxi")
    public void setHauteurMaxi(Object hauteurMaxi) {
        this.hauteurMaxi = hauteurMaxi;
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
        dest.writeValue(codeHautHoule);
        // The double is boxed to Double here, which is the type the CREATOR casts back.
        dest.writeValue(hauteurMini);
        // writeValue picks its tag from the runtime type of hauteurMaxi. It handles null, boxed
        // numbers, strings, maps and lists, and throws a RuntimeException for a type it cannot
        // write.
        dest.writeValue(hauteurMaxi);
        dest.writeValue(couleur);
        dest.writeValue(couleurTexte);
    }

    /**
     * Fills a blank instance field by field, in the order writeToParcel used.
     */
    public static final Parcelable.Creator<HauteurMer> CREATOR = new Parcelable.Creator<HauteurMer>() {
        public HauteurMer createFromParcel(Parcel in) {
            HauteurMer instance = new HauteurMer();

            instance.codeHautHoule = ((String) in.readValue((String.class.getClassLoader())));
            // hauteurMini is written as a Double
            instance.hauteurMini =  ((Double) in.readValue((double.class.getClassLoader())));
            // No cast is needed since the field is an Object. The value returns as the type that
            // was written, so an Integer stays an Integer rather than becoming a Double.
            instance.hauteurMaxi = in.readValue((Object.class.getClassLoader()));
            instance.couleur = ((String) in.readValue((String.class.getClassLoader())));
            instance.couleurTexte = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        // Returns a null-filled array of the requested length.
        public HauteurMer[] newArray(int size) {
            return (new HauteurMer[size]);
        }
    };
}
