package com.zenvitix.marine.androidapp.data.model.information;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Sharing content for a report: a url plus the texts for a plain message, a mail title and body,
 * and Facebook and Twitter posts, all held as strings.
 */
public class Partage implements Parcelable
{
    /**
     * No args constructor for use in serialization
     */
    public Partage()
    {
    }

    /**
     * @param url       : the share url
     * @param message   : the share message
     * @param titreMail : the share mail title
     * @param phraseMail: the share mail message
     * @param phraseFB  : the share Facebook message
     * @param phraseTW  : the share Twitter message
     */
    public Partage(String url, String message, String titreMail, String phraseMail, String phraseFB, String phraseTW)
    {
        this.url = url;
        this.message = message;
        this.titreMail = titreMail;
        this.phraseMail = phraseMail;
        this.phraseFB = phraseFB;
        this.phraseTW = phraseTW;
    }

    /**
     * Fields and accessors name the same JSON key, so Jackson maps each key to one property.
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
     * @return The url
     */
    @JsonProperty("url")
    public String getUrl()
    {
        return url;
    }

    /**
     * @param url The url
     */
    @JsonProperty("url")
    public void setUrl(String url)
    {
        this.url = url;
    }

    /**
     * @return The message
     */
    @JsonProperty("message")
    public String getMessage()
    {
        return message;
    }

    /**
     * @param message The message
     */
    @JsonProperty("message")
    public void setMessage(String message)
    {
        this.message = message;
    }

    /**
     * @return The titreMail
     */
    @JsonProperty("titreMail")
    public String getTitreMail()
    {
        return titreMail;
    }

    /**
     * @param titreMail The titreMail
     */
    @JsonProperty("titreMail")
    public void setTitreMail(String titreMail)
    {
        this.titreMail = titreMail;
    }

    /**
     * @return The phraseMail
     */
    @JsonProperty("phraseMail")
    public String getPhraseMail()
    {
        return phraseMail;
    }

    /**
     * @param phraseMail The phraseMail
     */
    @JsonProperty("phraseMail")
    public void setPhraseMail(String phraseMail)
    {
        this.phraseMail = phraseMail;
    }

    /**
     * @return The phraseFB
     */
    @JsonProperty("phraseFB")
    public String getPhraseFB()
    {
        return phraseFB;
    }

    /**
     * @param phraseFB The phraseFB
     */
    @JsonProperty("phraseFB")
    public void setPhraseFB(String phraseFB)
    {
        this.phraseFB = phraseFB;
    }

    /**
     * @return The phraseTW
     */
    @JsonProperty("phraseTW")
    public String getPhraseTW()
    {
        return phraseTW;
    }

    /**
     * @param phraseTW The phraseTW
     */
    @JsonProperty("phraseTW")
    public void setPhraseTW(String phraseTW)
    {
        this.phraseTW = phraseTW;
    }

    @Override public int describeContents()
    {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags)
    {
        // Six strings are written in this order: url, message, titreMail, phraseMail, phraseFB,
        // phraseTW. The Parcel constructor must read them in the same order, or values land in the
        // wrong fields.
        dest.writeValue(this.url);
        dest.writeValue(this.message);
        dest.writeValue(this.titreMail);
        dest.writeValue(this.phraseMail);
        dest.writeValue(this.phraseFB);
        dest.writeValue(this.phraseTW);
    }

    private Partage(Parcel in)
    {
        // readValue restores null as null, so a field absent from the JSON stays null after
        // parcelling.
        this.url = (String) in.readValue(String.class.getClassLoader());
        this.message = (String) in.readValue(String.class.getClassLoader());
        this.titreMail = (String) in.readValue(String.class.getClassLoader());
        this.phraseMail = (String) in.readValue(String.class.getClassLoader());
        this.phraseFB = (String) in.readValue(String.class.getClassLoader());
        this.phraseTW = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Used by Android, and by SpotZoneInfo through Partage's class loader, to rebuild an instance
     * from a Parcel.
     */
    public static final Creator<Partage> CREATOR = new Creator<Partage>()
    {
        @Override public Partage createFromParcel(Parcel source)
        {
            return new Partage(source);
        }

        @Override public Partage[] newArray(int size)
        {
            return new Partage[size];
        }
    };
}
