/*
 * Holds the texts offered when sharing: a URL, a mail title and body, and the Facebook and Twitter
 * phrases. The JSON keys differ from the Java names (for example "phraseFB" and "titreMail") and
 * are declared on each getter and setter pair. Parcelling writes the five strings in a fixed
 * sequence that the Parcel constructor repeats.
 */
package com.zenvitix.marine.androidapp.data.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Shared implements Parcelable {
	private static final String TAG = "Shared";
	
	/**
	 * Each field may be null. writeString and readString carry null through the Parcel unchanged.
	 */
	private String URL, mailTitle, mailContent, facebookContent,
		twitterContent;		
	
	public Shared() {
		
	}

	@JsonProperty("phraseFB")
	public String getFacebookContent() {
		return this.facebookContent;
	}
	
	@JsonProperty("phraseMail")
	public String getMailContent() {
		return this.mailContent;
	}
	
	@JsonProperty("titreMail")
	public String getMailTitle() {
		return this.mailTitle;
	}
	
	@JsonProperty("phraseTW")
	public String getTwitterContent() {
		return this.twitterContent;
	}
	
	@JsonProperty("url")
	public String getURL() {
		return this.URL;
	}
	
	
	@JsonProperty("phraseFB")
	public void setFacebookContent(String facebookContent) {
		this.facebookContent = facebookContent;
	}
	
	@JsonProperty("phraseMail")
	public void setMailContent(String mailContent) {
		this.mailContent = mailContent;
	}
	
	@JsonProperty("titreMail")
	public void setMailTitle(String mailTitle) {
		this.mailTitle = mailTitle;
	}
	
	@JsonProperty("phraseTW")
	public void setTwitterContent(String twitterContent) {
		this.twitterContent = twitterContent;
	}
	
	@JsonProperty("url")
	public void setURL(String URL) {
		this.URL = URL;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The sequence must match the Parcel constructor: URL, mailTitle, mailContent,
		// facebookContent, twitterContent.
		dest.writeString(this.URL);
		dest.writeString(this.mailTitle);
		dest.writeString(this.mailContent);
		dest.writeString(this.facebookContent);
		dest.writeString(this.twitterContent);
	}

	public Shared(Parcel in) {
		this.URL = in.readString();
		this.mailTitle = in.readString();
		this.mailContent = in.readString();
		this.facebookContent = in.readString();
		this.twitterContent = in.readString();
	}

	public static final Parcelable.Creator<Shared> CREATOR = new Parcelable.Creator<Shared>() {
		@Override
		public Shared createFromParcel(Parcel source) {
			return new Shared(source);
		}

		@Override
		public Shared[] newArray(int size) {
			return new Shared[size];
		}
	};
}
