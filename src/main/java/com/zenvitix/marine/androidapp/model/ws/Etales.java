package com.zenvitix.marine.androidapp.model.ws;

import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.androidapp.model.AbstractModel;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Classe representant le modèle des Etales
 */
public class Etales extends AbstractModel {

    /**
     * le tag de la class
     */
    private static final String TAG = "Etales";

    /**
     * Format d'affichage de la hauteur d'un etale
     */
    private static final String HEIGHT_FORMAT = "%.1fm";

    /**
     * "h" is tried first, then ":". Both "14h35" and "14:35" give hour 14.
     */
    private static final String SEPARATOR_HOUR1 = "h";
    private static final String SEPARATOR_HOUR2 = ":";
    public static final int NUM_DATA = -4;

    /**
     * marque Basse Mer
     */
    public static final String BM = "BM";
    /**
     * marque Pleine Mer
     */
    public static final String PM = "PM";

    // Constantes des champs
    /**
     * numéro de d'etale
     */
    public static final String FIELD_NUM_MAREES = "num_marees";
    /**
     * Heure de l'etale
     */
    public static final String FIELD_HOUR = "heure";

    /**
     * Hauteur de l'etale
     */
    public static final String FIELD_HEIGHT = "hauteur";

    /**
     * Type de l'etale
     */
    public static final String FIELD_TYPE_ETALE = "type_etale";

    /**
     * Le numéro de l'etale
     */
    @DatabaseField(columnName = FIELD_NUM_MAREES)
    private String mNumMarees;

    /**
     * L'heure de l'etale
     */
    @DatabaseField(columnName = FIELD_HOUR)
    private String mHour;

    /**
     * Hauteur de l'etale
     */
    @DatabaseField(columnName = FIELD_HEIGHT)
    private float mHeight;

    /**
     * Le type de l'etale
     */
    @DatabaseField(columnName = FIELD_TYPE_ETALE)
    private String mTypeEtale;

    /**
     * -1 means not parsed yet and -2 means unreadable. The parsed value is cached after the first
     * call to getHourInt.
     */
    private int mHourInt = -1;

    /**
     * Permet de rafraichir l'id
     */
    private void refreshId() {
        // The id combines the tide number and the hour, so each slack water of one tide record has
        // its own id.
        setId(generateId(mNumMarees, mHour));
    }

/*#######                    GETTER/SETTER                  #######*/

    public String getNumMarees() {
        return mNumMarees;
    }

    /**
     * Permet de setter le numéro de l'etale
     *
     * @param numMarees le numéro à setter
     */
    public void setNumMarees(String numMarees) {
        this.mNumMarees = numMarees;
        refreshId();
    }

    public String getHour() {
        return mHour;
    }

    /**
     * Permet de setter une heure
     *
     * @param hour l'heure à setter en String
     */
    @JsonProperty(FIELD_HOUR)
    public void setHour(String hour) {
        this.mHour = hour;
        refreshId();
    }

    public float getHeight() {
        return mHeight;
    }

    /**
     * Permet de setter une hauteur
     *
     * @param height la hauteur à setter en String
     */
    @JsonProperty(FIELD_HEIGHT)
    public void setHeight(String height) {
        try {
            this.mHeight = Float.parseFloat(height);
        } catch (NumberFormatException | NullPointerException e) {
            // Unparsable heights are stored as -999.0, which getHeightFormat shows as "-999.0m".
            mHeight = -999.0F;
        }
    }

    public String getTypeEtale() {
        return mTypeEtale;
    }

    /**
     * Permet de setter le type de l'etale
     *
     * @param typeEtale le type d'etale à setter
     */
    @JsonProperty(FIELD_TYPE_ETALE)
    public void setTypeEtale(String typeEtale) {
        this.mTypeEtale = typeEtale;
    }

    /**
     * Permet de recuperer l'heure de l'etale
     *
     * @return l'heure sous forme d'un int, -2 si elle n'est pas lisible
     */
    public int getHourInt() {
        if (mHourInt == -1) {
            if (mHour != null) {
                int indexH = mHour.indexOf(SEPARATOR_HOUR1);
                // A value with neither separator, such as "1435", ends up as -2.
                if (indexH == -1) {
                    indexH = mHour.indexOf(SEPARATOR_HOUR2);
                }
                if (indexH != -1) {
                    try {
                        // Only the digits before the separator are parsed. For example "09h05"
                        // gives 9.
                        mHourInt = Integer.parseInt(mHour.substring(0, indexH));
                    } catch (Exception e) {
                        // heure non lisible
                    }
                }
            }
            if (mHourInt == -1) {
                mHourInt = -2;
            }
        }
        return mHourInt;
    }

    /**
     * Permet de recuperer la hauteur formatée.
     *
     * @return la hauteur à un format spécifique sous forme d'une String
     */
    public String getHeightFormat() {
        // String.format uses the default locale, so 3.46 may print as "3.5m" or "3,5m".
        return String.format(HEIGHT_FORMAT, mHeight);
    }

    /**
     * Renvois le type de class
     *
     * @return un int du type de l'objet
     */
    @Override
    public int getNumData() {
        return NUM_DATA;
    }

    /**
     * Permet de comparer deux être étales.
     *
     * @param abstractModel l'etale à comparer
     *
     * @return le résultat de la comparaison
     */
    @Override
    public int compareTo(AbstractModel abstractModel) {
        int compareTo;
        if (abstractModel instanceof Etales && mHour != null
                && ((Etales) abstractModel).getHour() != null) {
            // Hours are compared as text, so "9h00" sorts after "14h00". With no hour the type
            // numbers are compared.
            compareTo = mHour.compareTo(((Etales) abstractModel).getHour());
        } else {
            int nd = getNumData();
            compareTo = nd - abstractModel.getNumData();
        }
        return compareTo;
    }

}
