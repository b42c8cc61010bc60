package com.zenvitix.marine.androidapp.model.ws;

import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.model.AbstractModel;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Classe représentant le modèle d'une carte cotiere
 */
public class CarteCotiere extends AbstractModel {

    /**
     * le tag de la classe
     */
    private static final String TAG = "CarteCotiere";

    /**
     * le type d'entité
     */
    public static final int TYPE_ENTITE = 24;

    /**
     * le numéro de zone côtière
     */
    public static final String FIELD_NUM_ZC = "num_zc";

    /**
     * le t_hg_i de la carte cotière
     */
    public static final String FIELD_T_HG_I = "t_hg_i";

    /**
     * le t_hg_j de la carte cotière
     */
    public static final String FIELD_T_HG_J = "t_hg_j";

    /**
     * le t_bd_i de la carte cotière
     */
    public static final String FIELD_T_BD_I = "t_bd_i";

    /**
     * le t_bd_j de la carte cotière
     */
    public static final String FIELD_T_BD_J = "t_bd_j";

    /**
     * The coastal zone number, also used in string form as the id to look up the ZonesCotieres.
     */
    @DatabaseField(columnName = FIELD_NUM_ZC)
    private int mNumZc;

    @DatabaseField(columnName = FIELD_T_HG_I)
    private int mTHgI;

    @DatabaseField(columnName = FIELD_T_HG_J)
    private int mTHgJ;

    @DatabaseField(columnName = FIELD_T_BD_I)
    private int mTBdI;

    @DatabaseField(columnName = FIELD_T_BD_J)
    private int mTBdJ;

    private ZonesCotieres mZonesCotieres;

    /*#######                    GETTER/SETTER                  #######*/
    public int getNumZc() {
        return mNumZc;
    }

    @JsonProperty("num_zc")
    public void setNumZc(int numZc) {
        this.mNumZc = numZc;
    }

    public int getTHgI() {
        return mTHgI;
    }

    @JsonProperty("t_hg_i")
    public void setTHgI(int tHgI) {
        this.mTHgI = tHgI;
    }

    public int getTHgJ() {
        return mTHgJ;
    }

    @JsonProperty("t_hg_j")
    public void setTHgJ(int tHgJ) {
        this.mTHgJ = tHgJ;
    }

    public int getTBdI() {
        return mTBdI;
    }

    @JsonProperty("t_bd_i")
    public void setTBdI(int tBdI) {
        this.mTBdI = tBdI;
    }

    public int getTBdJ() {
        return mTBdJ;
    }

    @JsonProperty("t_bd_j")
    public void setTBdJ(int tBdJ) {
        this.mTBdJ = tBdJ;
    }

    public void preLoadZonesCotieres() {
        // The zone is looked up once and cached. If it is not found the field stays null and the
        // next call queries again.
        if (mZonesCotieres == null) {
            mZonesCotieres = DatabaseHelper.get(ZonesCotieres.class, Integer.toString(mNumZc));
        }
    }

    @Override
    public String toString() {
        String toString;
        // Returns null until preLoadZonesCotieres has found the zone. toString never loads the
        // zone by itself.
        if (mZonesCotieres != null) {
            toString = mZonesCotieres.toString();
        } else {
            toString = null;
        }
        return toString;
    }

    /**
     * Renvoi le type de class
     *
     * @return int du type de l'objet
     */
    @Override
    public int getNumData() {
        return TYPE_ENTITE;
    }

    /**
     * Permet la comparaison de deux cartes cotières
     *
     * @param abstractModel la carte cotiere à comparer
     *
     * @return le résultat de la comparaison
     */
    @Override
    public int compareTo(AbstractModel abstractModel) {
        int compareTo;
        if (abstractModel instanceof CarteCotiere) {
            // Coastal maps sort by zone number. Other models are compared by type number, and 24
            // places maps after the negative-numbered types.
            compareTo = this.mNumZc - ((CarteCotiere) abstractModel).getNumZc();
        } else {
            int nd = getNumData();
            compareTo = nd - abstractModel.getNumData();
        }
        return compareTo;
    }

}
