package com.zenvitix.marine.androidapp.model.local;

import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.androidapp.model.AbstractModel;
import com.zenvitix.marine.androidapp.model.ws.CarteCotiere;

/**
 * Classe représentant le modèle des favoris
 */
public class Favorites extends AbstractModel {

    /**
     * le tag de la classe
     */
    private static final String TAG = "Favorites";

    /**
     * le nom du champ
     */
    public static final String FIELD_NUM_ENTITE = "num_entite";

    /**
     * le type de l'entite
     */
    public static final String FIELD_TYPE_ENTITE = "type_entite";

    /**
     * le nom de l'entité
     */
    public static final String FIELD_TEMP_NAME_ENTITE = "name_entite";

    /**
     * indique si le chargement à échoué
     */
    private boolean mLoadFailed = false;

    /**
     * le nom d'entité
     */
    @DatabaseField(columnName = FIELD_TEMP_NAME_ENTITE)
    private String mNameTempEntite;

    /**
     * le numéro de l'entité
     */
    @DatabaseField(columnName = FIELD_NUM_ENTITE)
    private String mNumEntite;

    /**
     * le type de l'entité
     */
    @DatabaseField(columnName = FIELD_TYPE_ENTITE)
    private int mTypeEntite;

    /**
     * indique si l'entité est dans les favoris
     */
    private boolean mEntiteInFavorite;

    /**
     * le label
     */
    private String mLabelToString;

    /**
     * permet de générer l'id du favoris
     */
    private void refreshId() {
        // The id is derived from both the entity number and the entity type, so each setter of
        // either value rebuilds it.
        setId(getNumEntite(mNumEntite, mTypeEntite));
    }

/*#######                    GETTER/SETTER                  #######*/

    public String getNumEntite() {
        return mNumEntite;
    }

    /**
     * permet de définir le numéro de l'entité
     *
     * @param numEntite le numéro de l'entité
     */
    @Override
    public void setNumEntite(String numEntite) {
        this.mNumEntite = numEntite;
        // The field is assigned before refreshId because the id is computed from the current field
        // values.
        refreshId();
    }

    public int getTypeEntite() {
        return mTypeEntite;
    }

    /**
     * permet de définir le type d'entité
     *
     * @param typeEntite le type de l'entité
     */
    public void setTypeEntite(int typeEntite) {
        this.mTypeEntite = typeEntite;
        // The type takes part in the id just as the number does, so it also refreshes it.
        refreshId();
    }

    /**
     * permet de savoir si l'entité est dans les favoris
     *
     * @return boolean si l'entité est dans les favoris
     */
    public boolean isEntiteInFavorite() {
        return mEntiteInFavorite;
    }

    /**
     * permet déterminer si l'entité est dans les favoris
     *
     * @param entiteInFavorite boolean pour l'entité est dans les favoris
     */
    public void setEntiteInFavorite(boolean entiteInFavorite) {
        this.mEntiteInFavorite = entiteInFavorite;
    }

    /**
     * permet de définir le libellé de l'entité
     *
     * @param label le libellé de l'entité
     */
    public void setLabel(String label) {
        mLabelToString = label;
    }

    /**
     * setter par défaut le nom de l'entité
     *
     * @param nameEntite le nom de l'entité
     */
    public void setDefaultNameEntite(String nameEntite) {
        mNameTempEntite = nameEntite;
    }

    /**
     * méthode pour charger le libellé du favoris depuis la DB
     *
     * @return boolean pour savoir si le chargement est fait
     */
    @Override
    public boolean loadFromDB() {
        boolean getLabel = true;
        // The database lookup runs only while no label is cached, a number is set and no earlier
        // lookup has returned null. After a null result, later calls never query again.
        if (mLabelToString == null && mNumEntite != null && mLoadFailed == false) {
            AbstractModel absModel = getAbstractModel(mNumEntite, mTypeEntite);
            mLoadFailed = absModel == null;

            // A CarteCotiere's toString stays null until its coastal zone is loaded, so the zone
            // must be loaded before the label is read.
            if (absModel instanceof CarteCotiere) {
                ((CarteCotiere) absModel).preLoadZonesCotieres();
            }
            // A Favorites result is not used as the label, since its own toString would go back
            // through loadFromDB.
            if (absModel != null && !(absModel instanceof Favorites)) {
                mLabelToString = absModel.toString();
            }
        }

        // The label can still be null when the model was found but its toString returned null.
        // mLoadFailed stays false in that case, so the next call retries.
        if (mLabelToString == null) {
            getLabel = false;
        }
        return getLabel;
    }

    /**
     * permet de dire si le favoris est chargé en DB
     *
     * @return boolean si le favoris est chargé en DB
     */
    public boolean isLoadFromDB() {
        // This only checks the cached label and never touches the database.
        return mLabelToString != null;
    }

    @Override
    public int compareTo(AbstractModel abstractModel) {
        // Favorites sort first by entity type against the other model's type number, then by
        // label. A null label on the other side puts this one first.
        int compareTo = mTypeEntite - abstractModel.getNumData();
        if (compareTo == 0) {
            String label = abstractModel.toString();
            if (label == null) {
                compareTo = -1;
            } else {
                String sThis = this.toString();
                if (sThis != null) {
                    compareTo = sThis.compareTo(label);
                } else {
                    compareTo = 1;
                }
            }
        }
        return compareTo;
    }

    @Override
    public String toString() {
        // Reading the label can hit the database. Without a stored label the default name is used,
        // and the result may be null.
        if (mLabelToString == null) {
            loadFromDB();
        }
        String s = null;
        if (mLabelToString != null) {
            s = mLabelToString;
        } else if (mNameTempEntite != null) {
            s = mNameTempEntite;
        }
        return s;
    }

    @Override
    public int getNumData() {
        // The entity type doubles as the data number, so favourites sort among other models by
        // their type.
        return mTypeEntite;
    }

}
