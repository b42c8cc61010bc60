/*
 * Describes one spot as delivered in JSON: title, zone number and name, a numeric zone code,
 * country code and name, description, a link, nested sharing texts (Partage), semaphore data
 * (PresenceSemaphores) and two flags. Jackson binds it through the annotated fields and accessors,
 * mapping snake_case keys such as num_zc and nom_pays onto camelCase fields. For Parcel transport,
 * writeToParcel and CREATOR handle the twelve fields in one fixed order. The two nested objects
 * travel as Parcelables inside that same stream.
 */
package com.zenvitix.marine.core.model.information;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SpotInformation implements Parcelable
{
    @JsonProperty("titre")
    private String titre;
    @JsonProperty("num_zc")
    private String numZc;
    @JsonProperty("nom_zc")
    private String nomZc;
    @JsonProperty("code_zone")
    private int codeZone;
    @JsonProperty("code_pays")
    private String codePays;
    /**
     * The field name differs from its key: nom_pays lands here, and its accessors are
     * getCountryName and setCountryName.
     */
    @JsonProperty("nom_pays")
    private String mCountryName;
    @JsonProperty("description")
    private String description;
    @JsonProperty("url")
    private String url;
    @JsonProperty("partage")
    private Partage partage;
    @JsonProperty("presence_live")
    private boolean presenceLive;
    @JsonProperty("presence_semaphores")
    private PresenceSemaphores presenceSemaphores;
    @JsonProperty("presence_reports")
    private boolean presenceReports;

    /**
     * Values come back in the order writeToParcel wrote them. Reordering either method swaps data
     * between fields of the same type without any error; titre and numZc, for example, are both
     * strings.
     */
    public static final Creator<SpotInformation> CREATOR = new Creator<SpotInformation>() {
        @Override
        public SpotInformation createFromParcel(Parcel in) {
            SpotInformation spotInformation = new SpotInformation();
            spotInformation.titre = (String) in.readValue(String.class.getClassLoader());
            spotInformation.numZc = (String) in.readValue(String.class.getClassLoader());
            spotInformation.nomZc = (String) in.readValue(String.class.getClassLoader());
            spotInformation.codeZone = (Integer) in.readValue(String.class.getClassLoader());
            spotInformation.codePays = (String) in.readValue(String.class.getClassLoader());
            spotInformation.mCountryName = (String) in.readValue(String.class.getClassLoader());
            spotInformation.description = (String) in.readValue(String.class.getClassLoader());
            spotInformation.url = (String) in.readValue(String.class.getClassLoader());
            // writeValue stored the nested Partage as a Parcelable, so readValue needs a loader
            // that can resolve Partage and its CREATOR; a null partage round-trips as null.
            spotInformation.partage = (Partage) in.readValue(Partage.class.getClassLoader());
            // presenceLive was boxed from a primitive on write, so the value read here is a
            // non-null Boolean and the unboxing cast holds.
            spotInformation.presenceLive = (boolean) in.readValue(boolean.class.getClassLoader());
            // Resolved the same way as partage, through PresenceSemaphores.CREATOR; a null value
            // round-trips as null.
            spotInformation.presenceSemaphores = (PresenceSemaphores) in.readValue(PresenceSemaphores.class.getClassLoader());
            spotInformation.presenceReports = (boolean) in.readValue(boolean.class.getClassLoader());
            return spotInformation;
        }

        @Override
        public SpotInformation[] newArray(int size) {
            return new SpotInformation[size];
        }
    };

    /**
     * Every field goes through writeValue, so strings and nested objects may be null, while
     * codeZone and the two flags are boxed automatically; the order must match createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(titre);
        dest.writeValue(numZc);
        dest.writeValue(nomZc);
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each accessor repeats the field's JsonProperty key, so Jackson treats field and methods as
     * one property per key.
     */
    @JsonProperty("code_pays")
    public String getCodePays() {
        return codePays;
    }

    @JsonProperty("code_zone")
    public int getCodeZone() {
        return codeZone;
    }

    @JsonProperty("code_pays")
    public void setCodePays(String codePays) {
        this.codePays = codePays;
    }

    @JsonProperty("code_zone")
    public void setCodeZone(int codeZone) {
        this.codeZone = codeZone;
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

    @JsonProperty("presence_reports")
    public boolean isPresenceReports() {
        return presenceReports;
    }

    @JsonProperty("presence_reports")
    public void setPresenceReports(boolean presenceReports) {
        this.presenceReports = presenceReports;
    }

    @JsonProperty("presence_semaphores")
    public PresenceSemaphores getPresenceSemaphores() {
        return presenceSemaphores;
    }

    @JsonProperty("presence_semaphores")
    public void setPresenceSemaphores(PresenceSemaphores presenceSemaphores) {
        this.presenceSemaphores = presenceSemaphores;
    }

    @JsonProperty("num_zc")
    public String getNumZc() {
        return numZc;
    }

    @JsonProperty("num_zc")
    public void setNumZc(String numZc) {
        this.numZc = numZc;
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

    @JsonProperty("nom_pays")
    public String getCountryName() {
        return mCountryName;
    }

    @JsonProperty("nom_pays")
    public void setCountryName(String countryName) {
        this.mCountryName = countryName;
    }
}
