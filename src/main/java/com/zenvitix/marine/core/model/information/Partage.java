/*
 * Holds the sharing texts for one item: a link, a general message, a mail subject and body, and
 * the phrases kept in phraseFB and phraseTW. Jackson binds it from JSON keys of the same names,
 * using the no-argument constructor plus the annotated setters. Android passes it between
 * components in a Parcel. The Parcel round trip goes through writeToParcel and CREATOR, which must
 * handle the six strings in the same order.
 */
package com.zenvitix.marine.core.model.information;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Partage implements Parcelable {

    /**
     * Rebuilds an instance by reading back the six values in the order writeToParcel wrote them.
     * readValue returns Object, hence each cast, and a string written as null comes back as null.
     */
    public static final Creator<Partage> CREATOR = new Creator<Partage>() {
        @Override
        public Partage createFromParcel(Parcel in) {
            // Fields are assigned directly rather than through the six-argument constructor, so
            // the read order alone ties each value to its field; swapping two reads would silently
            // swap two strings.
            Partage partage = new Partage();
            partage.url = (String) in.readValue(String.class.getClassLoader());
            partage.message = (String) in.readValue(String.class.getClassLoader());
            partage.titreMail = (String) in.readValue(String.class.getClassLoader());
            partage.phraseMail = (String) in.readValue(String.class.getClassLoader());
            partage.phraseFB = (String) in.readValue(String.class.getClassLoader());
            partage.phraseTW = (String) in.readValue(String.class.getClassLoader());
            return partage;
        }

        // Used by the framework when unparcelling arrays; it only allocates, leaving every slot
        // null.
        @Override
        public Partage[] newArray(int size) {
            return new Partage[size];
        }
    };

    /**
     * Each field and its getter and setter carry the same JsonProperty name, so the JSON key, not
     * the Java name, decides the binding; renaming one annotation without the others splits
     * reading and writing of that key.
     */
    @JsonProperty("url")
    private String url;
    @JsonProperty("message")
    private String message;
    @JsonProperty("titreMail")
    private String titreMail;
    @JsonProperty("phraseMail")
    private String phraseMail;
    @JsonProperty("phraseFB")
    private String phraseFB;
    @JsonProperty("phraseTW")
    private String phraseTW;

    /**
     * No args constructor for use in serialization
     */
    public Partage() {
    }

    /**
     * Builds a complete instance in code; the argument order matches the order the fields take in
     * the Parcel.
     */
    public Partage(String url, String message, String titreMail, String phraseMail, String phraseFB, String phraseTW) {
        this.url = url;
        this.message = message;
        this.titreMail = titreMail;
        this.phraseMail = phraseMail;
        this.phraseFB = phraseFB;
        this.phraseTW = phraseTW;
    }

    /**
     * writeValue tags each value with its type and accepts null, so any of the six fields may be
     * absent; changing this order requires the same change in createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int style) {
        parcel.writeValue(url);
        parcel.writeValue(message);
        parcel.writeValue(titreMail);
        parcel.writeValue(phraseMail);
        parcel.writeValue(phraseFB);
        parcel.writeValue(phraseTW);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return The message
     */
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    /**
     * @return The phraseFB
     */
    @JsonProperty("phraseFB")
    public String getPhraseFB() {
        return phraseFB;
    }

    /**
     * @return The phraseMail
     */
    @JsonProperty("phraseMail")
    public String getPhraseMail() {
        return phraseMail;
    }

    /**
     * @return The phraseTW
     */
    @JsonProperty("phraseTW")
    public String getPhraseTW() {
        return phraseTW;
    }

    /**
     * @return The titreMail
     */
    @JsonProperty("titreMail")
    public String getTitreMail() {
        return titreMail;
    }

    /**
     * @return The url
     */
    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    /**
     * @param message The message
     */
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @param phraseFB The phraseFB
     */
    @JsonProperty("phraseFB")
    public void setPhraseFB(String phraseFB) {
        this.phraseFB = phraseFB;
    }

    /**
     * @param phraseMail The phraseMail
     */
    @JsonProperty("phraseMail")
    public void setPhraseMail(String phraseMail) {
        this.phraseMail = phraseMail;
    }

    /**
     * @param phraseTW The phraseTW
     */
    @JsonProperty("phraseTW")
    public void setPhraseTW(String phraseTW) {
        this.phraseTW = phraseTW;
    }

    /**
     * @param titreMail The titreMail
     */
    @JsonProperty("titreMail")
    public void setTitreMail(String titreMail) {
        this.titreMail = titreMail;
    }

    /**
     * @param url The url
     */
    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }

}
