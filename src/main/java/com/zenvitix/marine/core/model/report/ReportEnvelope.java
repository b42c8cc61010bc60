/*
 * Wraps a Report as the contenu part of a GenericEnvelope response and extends the parent's Parcel
 * data with it. The parent writes and reads its own data first, then the Report follows. The
 * Parcel constructor must keep that same order.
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
public class ReportEnvelope extends GenericEnvelope implements Parcelable {
	
	/**
	 * Jackson sets this through setContent from the contenu key. It is null until then and may be
	 * parcelled as null.
	 */
	@SuppressWarnings("unused")
	private Report mContent;


	public ReportEnvelope() {
		super();
	}

	// region Parcelable

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(mContent, flags);
	}

	protected ReportEnvelope(Parcel in) {
		super(in);
		// Report's class loader lets readParcelable locate Report.CREATOR from the class name that
		// writeParcelable stored.
		mContent = in.readParcelable(Report.class.getClassLoader());
	}

	public static final Parcelable.Creator<ReportEnvelope> CREATOR = new Parcelable.Creator<ReportEnvelope>() {
		@Override
		public ReportEnvelope createFromParcel(Parcel in) {
			return new ReportEnvelope(in);
		}

		@Override
		public ReportEnvelope[] newArray(int size) {
			return new ReportEnvelope[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public byte[] getSerializedContent() {
		// Returns an empty array regardless of mContent.
		return new byte[0];
	}

	// endregion

	// region getters setters
	public Report getContent() {
		return mContent;
	}

	@JsonProperty("contenu")
	public void setContent(Report content) {
		this.mContent = content;
	}

	// endregion
}
