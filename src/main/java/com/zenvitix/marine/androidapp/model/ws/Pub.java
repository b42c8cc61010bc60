package com.zenvitix.marine.androidapp.model.ws;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad agencies (PubRegie) to try in turn for one ad screen (AdActivity's "ad" extra): trynextad hands the next
 * agency to the listener by its name (Smart or Google), skipping unknown ones, and reports noMoreAds once none is
 * left.
 */
public class Pub implements Parcelable {

    public interface PubListener {
        void displaySmartAd(PubRegie pubRegie);

        void displayGoogleAd(PubRegie pubRegie);

        void noMoreAds();
    }

    private final ArrayList<PubRegie> mRegies;
    private int mNext = 0;
    private PubListener mListener;

    public Pub(List<PubRegie> regies) {
        mRegies = new ArrayList<>(regies);
    }

    protected Pub(Parcel in) {
        mRegies = in.createTypedArrayList(PubRegie.CREATOR);
        mNext = in.readInt();
    }

    public void setListener(PubListener listener) {
        mListener = listener;
    }

    public void trynextad() {
        if (mListener == null) {
            return;
        }
        while (mNext < mRegies.size()) {
            PubRegie regie = mRegies.get(mNext++);
            if (PubRegie.REGIE_SMART.equalsIgnoreCase(regie.getName())) {
                mListener.displaySmartAd(regie);
                return;
            }
            if (PubRegie.REGIE_GOOGLE.equalsIgnoreCase(regie.getName())) {
                mListener.displayGoogleAd(regie);
                return;
            }
        }
        mListener.noMoreAds();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mRegies);
        dest.writeInt(mNext);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Pub> CREATOR = new Parcelable.Creator<Pub>() {
        @Override
        public Pub createFromParcel(Parcel in) {
            return new Pub(in);
        }

        @Override
        public Pub[] newArray(int size) {
            return new Pub[size];
        }
    };
}
