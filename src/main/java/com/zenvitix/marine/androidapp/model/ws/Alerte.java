package com.zenvitix.marine.androidapp.model.ws;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.model.AbstractModel;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Classe representant le modèle des alertes météos.
 */
public class Alerte extends AbstractModel {

    /**
     * le tag de la classe
     */
    private static final String TAG = "Alerte";

    /**
     * le type de donnée
     */
    public static final int NUM_DATA = -2;

    /**
     * Le nom de la zone
     */
    public static final String FIELD_ZONE_NAME = "nom_zone";
    /**
     * Le niveau d'alerte
     */
    public static final String FIELD_LEVEL = "niveau";
    /**
     * La force d'alerte
     */
    public static final String FIELD_FORCE = "force";
    /**
     * le titre de l'alerte
     */
    public static final String FIELD_TITLE = "titre";
    /**
     * Le contenu de l'alerte
     */
    public static final String FIELD_TEXTE = "texte";
    /**
     * l'intervalle d'invalidation
     */
    public static final long INVALID_INTERVAL_TIME = 15 * 60 * 1000; // 15 min


    /**
     * Le nom de la zone
     */
    @DatabaseField(columnName = FIELD_ZONE_NAME)
    private String mZoneName;

    /**
     * Le niveau d'alerte
     */
    @DatabaseField(columnName = FIELD_LEVEL)
    private int mLevel;

    /**
     * La force d'alerte
     */
    @DatabaseField(columnName = FIELD_FORCE)
    private int mForce;

    /**
     * le titre de l'alerte
     */
    @DatabaseField(columnName = FIELD_TITLE)
    private String mTitle;

    /**
     * Le contenu de l'alerte
     */
    @DatabaseField(columnName = FIELD_TEXTE)
    private String mTexte;

/*#######                    GETTER/SETTER                  #######*/
    @Override
    @JsonProperty("id_zone")
    public void setId(String id) {
        // Overridden only to bind the JSON key id_zone, so an alert's id is its zone id.
        super.setId(id);
    }

    @JsonProperty("nom_zone")
    public void setZoneName(String zoneName) {
        this.mZoneName = zoneName;
    }

    @JsonProperty("niveau")
    public void setLevel(int level) {
        this.mLevel = level;
    }

    @JsonProperty("force")
    public void setForce(int force) {
        this.mForce = force;
    }
    @JsonProperty("titre")
    public void setTitle(String title) {
        this.mTitle = title;
    }
    @JsonProperty("texte")
    public void setTexte(String texte) {
        this.mTexte = texte;
    }

    public String getZoneName() {
        return mZoneName;
    }
    public int getLevel() {
        return mLevel;
    }

    public int getForce() {
        return mForce;
    }
    public String getTitle() {
        return mTitle;
    }

    public String getTexte() {
        return mTexte;
    }

    /**
     * Renvois le type de class
     *
     * @return un int du type de donné
     */
    @Override
    public int getNumData() {
        return NUM_DATA;
    }

    /**
     * Permet la comparaison des deux object alertes au niveau du titre
     *
     * @param abstractModel alerte à compared
     *
     * @return le résultat de la comparaison
     */
    @Override
    public int compareTo(AbstractModel abstractModel) {
        int compareTo;
        // Alerts sort by title. With no title the type numbers are compared, which gives 0 between
        // two alerts.
        if (abstractModel instanceof Alerte && mTitle != null
                && ((Alerte) abstractModel).getTitle() != null) {
            compareTo = mTitle.compareTo(((Alerte) abstractModel).getTitle());
        } else {
            int nd = getNumData();
            compareTo = nd - abstractModel.getNumData();
        }
        return compareTo;
    }

    /**
     * Lors du clic sur une alerte, ça affiche une fenêtre
     *
     * @param context contexte appelant
     */
    public void onClickHandler(Context context) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_alert_detail, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder
                .setView(layout);

        // The dialog is shown before its fields are filled. The texts are set on the inflated
        // views while the dialog is already open.
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);
        // le parent n'existe qu'une fois la fenêtre affichée
        ((View) layout.getParent()).setPadding(0, 0, 0, 0);

        final TextView textViewTitle = (TextView) layout
                .findViewById(R.id.textViewAreaTitle);
        final TextView textViewAlertLevel = (TextView) layout
                .findViewById(R.id.textViewAlertLevel);
        final TextView textViewAlertTitle = (TextView) layout
                .findViewById(R.id.textViewAlertTitle);
        final TextView textViewDetail = (TextView) layout
                .findViewById(R.id.textViewDetail);

        Resources res = context.getResources();

        final int[] alertColor = res.getIntArray(R.array.alertColor);

        textViewTitle.setText(getZoneName());
        // The badge shows the force as a number, while the level only chooses the badge colour.
        textViewAlertLevel.setText(Integer.toString(getForce()));

        int level = getLevel();
        // Only levels from 1 to the array length minus one get a colour, so entry 0 of alertColor
        // is never used. With 4 colours, levels 1 to 3 are coloured.
        if (level > 0 && level < alertColor.length){
            textViewAlertLevel.setBackgroundColor(alertColor[level]);
        } else {
            // Colour value 0 has a zero alpha byte, so the badge background is transparent rather
            // than black.
            textViewAlertLevel.setBackgroundColor(0X000000);
        }

        textViewAlertTitle.setText(getTitle());
        textViewDetail.setText(getTexte());

    }

}
