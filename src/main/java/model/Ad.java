package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvitix.advertisingmanager.models.Agency;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One advertising space of the ads web-service answer (AdsContent.ads): the space index and the
 * agencies to try for it, in order. Travels in a Bundle as a Parcelable and in the cache through
 * Java serialization.
 */
public class Ad implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private int space;
    private ArrayList<Agency> agencies;

    public Ad() {
    }

    @SuppressWarnings("unchecked")
    protected Ad(Parcel in) {
        space = in.readInt();
        agencies = (ArrayList<Agency>) in.readSerializable();
    }

    public static final Creator<Ad> CREATOR = new Creator<Ad>() {
        @Override
        public Ad createFromParcel(Parcel in) {
            return new Ad(in);
        }

        @Override
        public Ad[] newArray(int size) {
            return new Ad[size];
        }
    };

    public int getSpace() {
        return space;
    }

    public ArrayList<Agency> getAgencies() {
        return agencies;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(space);
        dest.writeSerializable(agencies);
    }

    @Override
    public String toString() {
        return "Ad{space=" + space + ", agencies=" + agencies + '}';
    }
}
