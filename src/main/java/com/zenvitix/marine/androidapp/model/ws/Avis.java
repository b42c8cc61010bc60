package com.zenvitix.marine.androidapp.model.ws;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.model.AbstractModel;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Classe representant le modèle d'un avis
 */
public class Avis extends AbstractModel {

    /**
     * le tag de la classe
     */
    private static final String TAG = "Avis";

    // Constante numData
    /**
     * NUM_DATA est un int représentant le type de donnée
     */
    public static final int NUM_DATA = -3;

    /**
     * le niveau pour indiquer qu'il n'y a pas d'alerte
     */
    public static final int NO_ALERT_LEVEL = -999;

    // Constantes des champs
    /**
     * le numéro d'entité
     */
    public static final String FIELD_NUM_ENTITE = "num_entite";
    /**
     * La date
     */
    public static final String FIELD_DATE = "date";
    /**
     * Le niveau
     */
    public static final String FIELD_LEVEL = "niveau";
    /**
     * La force
     */
    public static final String FIELD_FORCE = "force";
    /**
     * Le texte
     */
    public static final String FIELD_TEXTE = "texte";

    /**
     * le numéro d'entité
     */
    @DatabaseField(columnName = FIELD_NUM_ENTITE)
    private String mNumEntite;

    /**
     * La date de l'alerte
     */
    @DatabaseField(columnName = FIELD_DATE)
    private String mDate;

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
     * Le message d'alerte
     */
    @DatabaseField(columnName = FIELD_TEXTE)
    private String mTexte;

    /**
     * Permet de rafraichir l'id
     */
    private void refreshId() {
        // The id is built from the entity number and the date, so several notices for one entity
        // are told apart by date.
        setId(generateId(mNumEntite, mDate));
    }

/*#######                    GETTER/SETTER                  #######*/

    public String getNumEntite() {
        return mNumEntite;
    }

    /**
     * Permet de setter le numéro d'entité.
     *
     * @param numEntite le numéro d'entité
     */
    @Override
    public void setNumEntite(String numEntite) {
        this.mNumEntite = numEntite;
        // Each setter of a part of the id rebuilds it, so the order in which the JSON fields
        // arrive does not matter.
        refreshId();
    }

    public String getDate() {
        return mDate;
    }

    /**
     * Permet de setter la date.
     *
     * @param date la date d'alerte
     */
    @JsonProperty("date")
    public void setDate(String date) {
        this.mDate = date;
        // The date is part of the id, so setting it refreshes the id as well.
        refreshId();
    }

    public int getLevel() {
        return mLevel;
    }

    /**
     * Permet de setter le niveau
     *
     * @param level le niveau d'alerte
     */
    @JsonProperty("niveau")
    public void setLevel(int level) {
        this.mLevel = level;
    }

    public int getForce() {
        return mForce;
    }

    /**
     * Permet de setter la force
     *
     * @param force la force d'alerte
     */
    @JsonProperty("force")
    public void setForce(int force) {
        this.mForce = force;
    }

    public String getTexte() {
        return mTexte;
    }

    /**
     * Permet de setter le texte
     *
     * @param texte le message d'alerte
     */
    @JsonProperty("texte")
    public void setTexte(String texte) {
        this.mTexte = texte;
    }

    /**
     * Returns null when there is no text.
     */
    public Spanned getTexteFormated() {
        Spanned s = null;
        if (mTexte != null) {
            s = Html.fromHtml(mTexte);
        }
        return s;
    }

    /**
     * Permet de recuperer le titre d'une alerte marine
     *
     * @return le titre sous forme d'une String
     */
    public String getTitle() {
        String title = null;
        if (mTexte != null) {
            // The title is the text up to the first "<br", which matches <br> and <br/>. For
            // example "Avis de grand frais<br/>suite" gives "Avis de grand frais". The match is
            // case-sensitive, and the result may still contain other HTML.
            int indexStartTitle = mTexte.indexOf("<br");
            if (indexStartTitle != -1) {
                title = mTexte.substring(0, indexStartTitle);
            } else {
                title = mTexte;
            }
        }
        return title;
    }

    /**
     * Renvoi le type d'objet
     *
     * @return un int représentant le type d'objet
     */
    @Override
    public int getNumData() {
        return NUM_DATA;
    }

    /**
     * Permet de comparer deux alertes marines au niveau de leur date
     *
     * @param abstractModel alerte à comparer
     *
     * @return le résultat de la comparaison
     */
    @Override
    public int compareTo(AbstractModel abstractModel) {
        int compareTo;
        // Dates are compared as strings, so the order is chronological only when the date format
        // sorts that way as text. With no date the type numbers are compared.
        if (abstractModel instanceof Avis && mDate != null && ((Avis) abstractModel).getDate() != null) {
            compareTo = mDate.compareTo(((Avis) abstractModel).getDate());
        } else {
            int nd = getNumData();
            compareTo = nd - abstractModel.getNumData();
        }
        return compareTo;
    }

    /**
     * Lors du clic d'une alerte, une fenêtre s'affiche
     *
     * @param context contexte appelant
     * @param nomZone le nom de la zone
     */
    public void onClickHandler(Context context, String nomZone) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_alert_detail, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder
                .setView(layout);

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

        // Here the area-title view holds a fixed heading, and the zone name passed in goes into
        // the alert-title view.
        textViewTitle.setText(R.string.noticeTitle);
        textViewAlertLevel.setText(Integer.toString(getForce()));

        int level = getLevel();
        // The colour rule is the same as for Alerte: levels from 1 to the array length minus one
        // are coloured, anything else gets transparent colour 0.
        if (level > 0 && level < alertColor.length) {
            textViewAlertLevel.setBackgroundColor(alertColor[level]);
        } else {
            textViewAlertLevel.setBackgroundColor(0X000000);
        }

        textViewAlertTitle.setText(nomZone);
        // The notice text is HTML, so it is rendered through Html.fromHtml and centred.
        textViewDetail.setText(getTexteFormated());
        textViewDetail.setGravity(Gravity.CENTER);
    }

}
