/*
 * Wraps a MyReport as the contenu part of a GenericEnvelope response and appends it to the
 * parent's Parcel data. The parent's data is written and read first, then the MyReport. Both the
 * write side and the Parcel constructor must keep the super call ahead of the content.
 */
package com.zenvitix.marine.core.model.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvitix.marine.core.model.wsresults.GenericEnvelope;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * La notion d'enveloppe permet de définir facilement le contenu des
 * réponses des web services.
 *
 */
public class MyReportEnvelope extends GenericEnvelope implements Parcelable {
	
	/**
	 * Set by Jackson through setMyReportContent from the contenu key; it is null until then.
	 */
	@SuppressWarnings("unused")
	private MyReport mMyReportContent;


	public MyReportEnvelope() {
		super();
	}

	// region Parcelable

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// writeParcelable records the class name before the object and writes a null marker when
		// no content was set, so readParcelable then yields null.
		dest.writeParcelable(mMyReportContent, flags);
	}

	protected MyReportEnvelope(Parcel in) {
		super(in);
		// The MyReport class loader lets readParcelable resolve MyReport's CREATOR from the stored
		// class name.
		mMyReportContent = in.readParcelable(MyReport.class.getClassLoader());
	}

	public static final Parcelable.Creator<MyReportEnvelope> CREATOR = new Parcelable.Creator<MyReportEnvelope>() {
		@Override
		public MyReportEnvelope createFromParcel(Parcel in) {
			return new MyReportEnvelope(in);
		}

		@Override
		public MyReportEnvelope[] newArray(int size) {
			return new MyReportEnvelope[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns an empty array whatever content is held.
	 */
	@Override
	public byte[] getSerializedContent() {
		return new byte[0];
	}

	// endregion

	// region getters setters
	public MyReport getMyReportContent() {
		return mMyReportContent;
	}

	@JsonProperty("contenu")
	public void setMyReportContent(MyReport content) {
		this.mMyReportContent = content;
	}

	// endregion
}
