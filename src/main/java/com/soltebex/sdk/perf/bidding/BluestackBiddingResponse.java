/*
 * Holds the three strings of a bid result (adapter, bid token, bid payload) and carries them
 * across a Parcel. writeToParcel and the Parcel constructor must keep the same order, adapter then
 * token then payload, because Parcel strings are read back by position. Reordering only one side
 * would swap the values.
 */
package com.soltebex.sdk.perf.bidding;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.AdParcelableCreator;

public class BluestackBiddingResponse implements Parcelable {
    private String mAdapter;
    private String mBidToken;
    private String mBidPayload;

    public BluestackBiddingResponse() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    public BluestackBiddingResponse(Parcel in) {
        mAdapter = in.readString();
        mBidToken = in.readString();
        mBidPayload = in.readString();
    }

    public static final Creator<BluestackBiddingResponse> CREATOR = new AdParcelableCreator(8);

    public String getAdapter() {
        return mAdapter;
    }

    public String getBidToken() {
        return mBidToken;
    }

    public String getBidPayload() {
        return mBidPayload;
    }

    public void setAdapter(String adapter) {
        mAdapter = adapter;
    }

    public void setBidPayload(String bidPayload) {
        mBidPayload = bidPayload;
    }

    public void setBidToken(String bidToken) {
        mBidToken = bidToken;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAdapter);
        dest.writeString(mBidToken);
        dest.writeString(mBidPayload);
    }
}
