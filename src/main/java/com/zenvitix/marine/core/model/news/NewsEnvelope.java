/*
 * Carries one News item inside the common envelope. The item is read from JSON under "contenu",
 * passed between Android components as a Parcelable, and serialized back through Jackson.
 */
package com.zenvitix.marine.core.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.wsresults.GenericEnvelope;

/**
 * model of envelope containing a news's infos
 */
public class NewsEnvelope extends GenericEnvelope implements Parcelable {
	/**
	 * Rebuilds envelopes from a Parcel through the protected constructor.
	 */
	public static final Creator<NewsEnvelope> CREATOR = new Creator<NewsEnvelope>() {
		@Override
		public NewsEnvelope createFromParcel(Parcel in) {
			return new NewsEnvelope(in);
		}

		@Override
		public NewsEnvelope[] newArray(int size) {
			return new NewsEnvelope[size];
		}
	};
	
	/** information contained in this envelope */
	private News	mContent;
	
	public NewsEnvelope() {
		super();
	}

	protected NewsEnvelope(Parcel in) {
		// Reads the parent's fields first, then the News, matching the write order in
		// writeToParcel; changing either order breaks unparceling.
		super(in);
		this.mContent = in.readParcelable(News.class.getClassLoader());
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.mContent, flags);
	}
	
	@Override
	public byte[] getSerializedContent() {
		// Serializes only the News content, not the envelope fields.
		return ParserJacksonHelper.serializeObject(getContent());
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public News getContent() {
		return mContent;
	}
	
	/**
	 * Set the content
	 */
	@JsonProperty("contenu")
	public void setContent(News pContent) {
		this.mContent = pContent;
	}
}
