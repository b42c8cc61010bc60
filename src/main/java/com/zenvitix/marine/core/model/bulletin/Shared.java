/*
 * Holds the texts and link for sharing: a mail title and body, a Facebook phrase, a Twitter phrase
 * and a URL, each bound by Jackson to its key on the accessors. As a Parcelable it writes the five
 * strings in one fixed order and reads them back in that order. None of the values is checked or
 * changed on the way.
 */
package com.zenvitix.marine.core.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Shared implements Parcelable {

    private static final String TAG = "Shared";

    /**
     * Any of these fields may be null, and Parcel.writeString and readString carry null through
     * unchanged.
     */
    private String URL;
    private String mailTitle;
    private String mailContent;
    private String facebookContent;
    private String twitterContent;

    public Shared() {
    }

    // for Jackson
    //   ___        _   _
    //  / __|  ___ | |_| |_   ___  _ _   ___
    // | (_ | / -_)|  _||  _|/ -_)| '_| (_-<
    //  \___| \___| \__| \__|\___||_|   /__/

    @JsonProperty("titreMail")
    public String getMailTitle() {
        return mailTitle;
    }

    @JsonProperty("titreMail")
    public void setMailTitle(String mailTitle) {
        this.mailTitle = mailTitle;
    }

    @JsonProperty("phraseMail")
    public String getMailContent() {
        return mailContent;
    }

    @JsonProperty("phraseMail")
    public void setMailContent(String mailContent) {
        this.mailContent = mailContent;
    }

    @JsonProperty("phraseFB")
    public String getFacebookContent() {
        return facebookContent;
    }

    @JsonProperty("phraseFB")
    public void setFacebookContent(String facebookContent) {
        this.facebookContent = facebookContent;
    }

    @JsonProperty("phraseTW")
    public String getTwitterContent() {
        return twitterContent;
    }

    @JsonProperty("phraseTW")
    public void setTwitterContent(String twitterContent) {
        this.twitterContent = twitterContent;
    }

    @JsonProperty("url")
    public String getURL() {
        return URL;
    }

    @JsonProperty("url")
    public void setURL(String URL) {
        this.URL = URL;
    }

    // for ParcAble
    //  ___   _                    __   _
    // | _ \ (_) __ _   _ __      / _| | |
    // |  _/ | |/ _` | | '_ \    | |_  | |
    // |_|   |_|\__,_| | .__/_   |  _| |_|
    //                 |_|(_)__|_|_|  (_)


    protected Shared(Parcel in) {
        // Order must match writeToParcel: URL, mail title, mail body, Facebook text, Twitter text.
        // Since all five are strings, swapping two reads would silently swap those texts rather
        // than fail.
        URL = in.readString();
        mailTitle = in.readString();
        mailContent = in.readString();
        facebookContent = in.readString();
        twitterContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(URL);
        dest.writeString(mailTitle);
        dest.writeString(mailContent);
        dest.writeString(facebookContent);
        dest.writeString(twitterContent);
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final Parcelable.Creator<Shared> CREATOR = new Parcelable.Creator<Shared>() {
        public Shared createFromParcel(Parcel in) {
            return new Shared(in);
        }

        public Shared[] newArray(int size) {
            return new Shared[size];
        }
    };

    // base methods
    //  _                                          _
    // | |_    ___    ___      o O O __ __   ___  | |_    o O O
    // | ' \  / -_)  (_-<     o      \ V /  (_-<  |  _|  o
    // |_||_| \___|  /__/_   TS__[O]  \_/   /__/   \__| TS__[O]
    //                    (_) {======|_|""|_"""|_""|_|"""|_""|_|}

    @SuppressWarnings({"WeakerAccess", "unused"})
    @Override
    public int describeContents() {
        // 0 means no file descriptors are in the parcel.
        return 0;
    }

}
