/*
 * Holds the descriptive data of one spot as read from JSON, with each field bound to its
 * snake_case JSON key through Jackson annotations on the field and on its getter and setter. The
 * same object can also be passed through an Android Parcel. writeToParcel writes the twelve fields
 * in a fixed sequence, and CREATOR rebuilds an instance through the implicit no-argument
 * constructor and the setters, reading the fields back in that same sequence. Nested Partage and
 * PresenceSemaphores values travel inside the parcel through the same generic value mechanism as
 * the strings and primitives.
 */
package com.zenvitix.marine.androidapp.data.model.information;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SpotInformation implements Parcelable {

    @JsonProperty("code_pays")
    private String codePays;
    @JsonProperty("code_zone")
    private int codeZone;
    @JsonProperty("nom_pays")
    private String mCountryName;
    @JsonProperty("description")
    private String description;
    @JsonProperty("nom_zc")
    private String nomZc;
    @JsonProperty("num_zc")
    private String numZc;
    @JsonProperty("partage")
    private Partage partage;
    @JsonProperty("presence_live")
    private boolean presenceLive;
    @JsonProperty("presence_semaphores")
    private PresenceSemaphores presenceSemaphores;
    @JsonProperty("presence_reports")
    private boolean presenceReports;
    @JsonProperty("titre")
    private String titre;
    @JsonProperty("url")
    private String url;

    @JsonProperty("code_pays")
    public String getCodePays() {
        return codePays;
    }

    @JsonProperty("code_pays")
    public void setCodePays(String codePays) {
        this.codePays = codePays;
    }

    @JsonProperty("code_zone")
    public int getCodeZone() {
        return codeZone;
    }

    @JsonProperty("code_zone")
    public void setCodeZone(int codeZone) {
        this.codeZone = codeZone;
    }

    @JsonProperty("nom_pays")
    public String getCountryName() {
        return mCountryName;
    }

    @JsonProperty("nom_pays")
    public void setCountryName(String countryName) {
        this.mCountryName = countryName;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("nom_zc")
    public String getNomZc() {
        return nomZc;
    }

    @JsonProperty("nom_zc")
    public void setNomZc(String nomZc) {
        this.nomZc = nomZc;
    }

    @JsonProperty("num_zc")
    public String getNumZc() {
        return numZc;
    }

    @JsonProperty("num_zc")
    public void setNumZc(String numZc) {
        this.numZc = numZc;
    }

    @JsonProperty("partage")
    public Partage getPartage() {
        return partage;
    }

    @JsonProperty("partage")
    public void setPartage(Partage partage) {
        this.partage = partage;
    }

    @JsonProperty("presence_live")
    public boolean isPresenceLive() {
        return presenceLive;
    }

    @JsonProperty("presence_live")
    public void setPresenceLive(boolean presenceLive) {
        this.presenceLive = presenceLive;
    }

    @JsonProperty("presence_semaphores")
    public PresenceSemaphores getPresenceSemaphores() {
        return presenceSemaphores;
    }

    @JsonProperty("presence_semaphores")
    public void setPresenceSemaphores(PresenceSemaphores presenceSemaphores) {
        this.presenceSemaphores = presenceSemaphores;
    }

    @JsonProperty("presence_reports")
    public boolean isPresenceReports() {
        return presenceReports;
    }

    @JsonProperty("presence_reports")
    public void setPresenceReports(boolean presenceReports) {
        this.presenceReports = presenceReports;
    }

    @JsonProperty("titre")
    public String getTitre() {
        return titre;
    }

    @JsonProperty("titre")
    public void setTitre(String titre) {
        this.titre = titre;
    }

    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeValue records a type tag with each value, so a null String or a boxed int or
        // boolean can be restored by readValue; this order is the contract that createFromParcel
        // must follow field by field.
        dest.writeValue(titre);
        dest.writeValue(numZc);
        dest.writeValue(nomZc);
        // The int is boxed to Integer here, which is why createFromParcel casts the value it reads
        // to Integer before unboxing it.
        dest.writeValue(codeZone);
        dest.writeValue(codePays);
        dest.writeValue(mCountryName);
        dest.writeValue(description);
        dest.writeValue(url);
        dest.writeValue(partage);
        dest.writeValue(presenceLive);
        dest.writeValue(presenceSemaphores);
        dest.writeValue(presenceReports);
    }

    public static final Parcelable.Creator<SpotInformation> CREATOR = new Parcelable.Creator<SpotInformation>() {

        @Override
        public SpotInformation createFromParcel(Parcel in) {
            // Filled through the setters in exactly the order writeToParcel used; reading out of
            // order would cast a value to the wrong type and throw ClassCastException.
            SpotInformation instance = new SpotInformation();
            instance.setTitre( (String) in.readValue(String.class.getClassLoader()));
            instance.setNumZc( (String) in.readValue(String.class.getClassLoader()));
            instance.setNomZc( (String) in.readValue(String.class.getClassLoader()));
            // The Integer cast result is unboxed into setCodeZone's int parameter.
            instance.setCodeZone( (Integer) in.readValue(String.class.getClassLoader()));
            instance.setCodePays( (String) in.readValue(String.class.getClassLoader()));
            instance.setCountryName( (String) in.readValue(String.class.getClassLoader()));
            instance.setDescription( (String) in.readValue(String.class.getClassLoader()));
            instance.setUrl( (String) in.readValue(String.class.getClassLoader()));
            instance.setPartage( (Partage) in.readValue(Partage.class.getClassLoader()));
            // The Boolean read here is unboxed into the primitive setter parameter, as is
            // presenceReports below.
            instance.setPresenceLive( (Boolean) in.readValue(boolean.class.getClassLoader()));
            instance.setPresenceSemaphores( (PresenceSemaphores) in.readValue(PresenceSemaphores.class.getClassLoader()));
            instance.setPresenceReports( (Boolean) in.readValue(boolean.class.getClassLoader()));
            return instance;
        }

        @Override
        public SpotInformation[] newArray(int size) {
            // Used by Parcel when reading typed arrays; every entry starts as null.
            return new SpotInformation[size];
        }

    };

}
