/*
 * Describes one slot of a prebid entry by a type string, a name and a list of size strings, and is
 * parcelled or serialized inside Prebid's slot list.
 */
package com.zenvitix.advertisingmanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class Slot implements Parcelable, Serializable {
    private static final long serialVersionUID = -4522135618886322778L;
    private String type;
    private String name;
    private ArrayList<String> size;

    public Slot() {
    }

    public Slot(String type, String name, ArrayList<String> size) {
        this.type = type;
        this.name = name;
        this.size = size;
    }

    /**
     * Field order must match writeToParcel: type, name, then the size list. Prebid reads its
     * nested slots through CREATOR, so a change here also shifts the size list that Prebid reads
     * after its slots.
     */
    public Slot(Parcel in) {
        type = in.readString();
        name = in.readString();
        size = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(name);
        dest.writeStringList(size);
    }

    /**
     * Prebid calls this through createTypedArrayList to rebuild its slot list.
     */
    public static final Creator<Slot> CREATOR = new Creator<Slot>() {
        @Override
        public Slot createFromParcel(Parcel in) {
            return new Slot(in);
        }

        @Override
        public Slot[] newArray(int size) {
            return new Slot[size];
        }
    };

    public String getName() {
        return name;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<String> getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(ArrayList<String> size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Slot{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", size=" + size +
                '}';
    }
}
