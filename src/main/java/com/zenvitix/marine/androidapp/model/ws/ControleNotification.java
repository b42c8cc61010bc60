package com.zenvitix.marine.androidapp.model.ws;

import com.zenvitix.marine.androidapp.model.local.Notification;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Classe permettant d'enregistre une notification
 */
public class ControleNotification {

    /** le tag de la classe */
    private static final String TAG = "ControleNotification";

    /** pour stocker la langue */
    private String mLang;
    /** pour stocker l'udid */
    private String mUdid;
    /** pour stocker l'email */
    private String mEmail;
    /** pour stocker le token */
    private String mToken;
    /** pour stocker une liste de notification */
    private List<Notification> mListNotification;

    /**
     * le constructeur
     *
     * @param lang la langue
     * @param udid udid du device
     * @param email l'email
     * @param token le token à envoyer
     * @param listNotification la liste de notification
     */
    public ControleNotification(String lang, String udid, String email, String token, List<Notification> listNotification) {
        // The request body for registering notification settings. The getters define its JSON
        // keys.
        this.mLang = lang;
        this.mUdid = udid;
        this.mEmail = email;
        this.mToken = token;
        // The list is kept as passed in, so later changes by the caller show up when the object is
        // serialized.
        this.mListNotification = listNotification;
    }

    /*#######                    GETTER                  #######*/

    @JsonProperty("lang")
    public String getLang() {
        return mLang;
    }

    @JsonProperty("udid")
    public String getUdid() {
        return mUdid;
    }

    @JsonProperty("email")
    public String getEmail() {
        return mEmail;
    }

    @JsonProperty("token")
    public String getToken() {
        return mToken;
    }

    /**
     * Each entry is serialized through Notification's annotated getters, for example num_entite,
     * seuil, envoi_mail and envoi_push.
     */
    @JsonProperty("notification")
    public List<Notification> getListNotification() {
        return mListNotification;
    }
}
