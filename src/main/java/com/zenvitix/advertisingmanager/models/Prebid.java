/*
 * Holds one prebid configuration entry: identifiers, a URL, a list of Slot entries and a list of
 * size strings. It moves between components either as a Parcel or through Java serialization, and
 * Gson can fill it from JSON. Parcel writing and reading must keep the same field order, and
 * nested slots travel through Slot's own Parcel code.
 */
package com.zenvitix.advertisingmanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Prebid implements Parcelable, Serializable {
    /**
     * Fixed value so Java-serialized copies stay readable while the field layout is unchanged;
     * Slot carries its own value.
     */
    private static final long serialVersionUID = -4522135618886322878L;
    private String prebid;
    private String id;
    /**
     * Gson reads this field from the JSON key "slotname"; the other fields use their own names as
     * keys.
     */
    @SerializedName("slotname")
    private String slotName;
    private String url;
    private ArrayList<Slot> slots;
    private ArrayList<String> size;
    public Prebid() {

    }

    public Prebid(String prebid, String id, String slotName, String url, ArrayList<Slot> slots, ArrayList<String> size) {
        this.prebid = prebid;
        this.id = id;
        this.slotName = slotName;
        this.url = url;
        this.slots = slots;
        this.size = size;
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, then the slot list through
     * Slot.CREATOR, then the size strings. Changing one side without the other shifts every later
     * value.
     */
    public Prebid(Parcel in) {
        prebid = in.readString();
        id = in.readString();
        slotName = in.readString();
        url = in.readString();
        slots = in.createTypedArrayList(Slot.CREATOR);
        size = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prebid);
        dest.writeString(id);
        dest.writeString(slotName);
        dest.writeString(url);
        dest.writeTypedList(slots);
        dest.writeStringList(size);
    }

    public String getId() {
        return id;
    }

    public String getPrebid() {
        return prebid;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object and in
     * its next parcel.
     */
    public ArrayList<String> getSize() {
        return size;
    }

    public String getSlotName() {
        return slotName;
    }

    public ArrayList<Slot> getSlots() {
        return slots;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrebid(String prebid) {
        this.prebid = prebid;
    }

    public void setSize(ArrayList<String> size) {
        this.size = size;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public void setSlots(ArrayList<Slot> slots) {
        this.slots = slots;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "Prebid{" +
                "prebid='" + prebid + '\'' +
                ", id='" + id + '\'' +
                ", slotName='" + slotName + '\'' +
                ", url='" + url + '\'' +
                ", slots=" + slots +
                ", size=" + size +
                '}';
    }

    public static final Creator<Prebid> CREATOR = new Creator<Prebid>() {
        @Override
        public Prebid createFromParcel(Parcel in) {
            return new Prebid(in);
        }

        @Override
        public Prebid[] newArray(int size) {
            return new Prebid[size];
        }
    };
}
