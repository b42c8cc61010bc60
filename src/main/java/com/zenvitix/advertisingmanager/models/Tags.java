/*
 * Carries thirteen string tags that are filled from JSON by Gson or rebuilt from a Parcel, and
 * exposes them only through getters. Each TAG_ constant equals the JSON key of one field, either
 * through @SerializedName or because it matches the field name. Parcel writing and reading walk
 * the thirteen fields in one fixed order.
 */
package com.zenvitix.advertisingmanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Tags implements Parcelable, Serializable {
    private static final long serialVersionUID = 549113080863017875L;

    /**
     * Two keys differ from their field names: "langue" maps to lang and "app_version" maps to appv
     * through the annotations below, so each constant and its annotation must stay in step.
     */
    public static final String TAG_LANG = "langue";
    public static final String TAG_TYPE = "type";
    public static final String TAG_CONTINENT = "cont";
    public static final String TAG_COUNTRY = "pays";
    public static final String TAG_REGION = "rgn";
    public static final String TAG_DPT = "dpt";
    public static final String TAG_ENTITY = "entite";
    public static final String TAG_TEST = "test";
    public static final String TAG_APPV = "app_version";
    public static final String TAG_LCM1 = "lcm1";
    public static final String TAG_LCM2 = "lcm2";
    public static final String TAG_LCM3 = "lcm3";
    public static final String TAG_LCM4 = "lcm4";

    /**
     * Fields are package-private and have no setters, so outside this package they are set only by
     * Gson or the Parcel constructor.
     */
    @SerializedName("langue")
    String lang;
    String type;
    String cont;
    String pays;
    String rgn;
    String dpt;
    String entite;
    String test;
    @SerializedName("app_version")
    String appv;
    String lcm1;
    String lcm2;
    String lcm3;
    String lcm4;

    public Tags() {
    }

    /**
     * Reads the thirteen strings in the same order writeToParcel writes them. Every field is a
     * string, so a swapped pair would not fail but would silently exchange values.
     */
    public Tags(Parcel in) {
        lang = in.readString();
        type = in.readString();
        cont = in.readString();
        pays = in.readString();
        rgn = in.readString();
        dpt = in.readString();
        entite = in.readString();
        test = in.readString();
        appv = in.readString();
        lcm1 = in.readString();
        lcm2 = in.readString();
        lcm3 = in.readString();
        lcm4 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.lang);
        dest.writeString(this.type);
        dest.writeString(this.cont);
        dest.writeString(this.pays);
        dest.writeString(this.rgn);
        dest.writeString(this.dpt);
        dest.writeString(this.entite);
        dest.writeString(this.test);
        dest.writeString(this.appv);
        dest.writeString(this.lcm1);
        dest.writeString(this.lcm2);
        dest.writeString(this.lcm3);
        dest.writeString(this.lcm4);
    }

    public static final Creator<Tags> CREATOR = new Creator<Tags>() {
        @Override
        public Tags createFromParcel(Parcel in) {
            return new Tags(in);
        }

        @Override
        public Tags[] newArray(int size) {
            return new Tags[size];
        }
    };

    public String getAppv() {
        return appv;
    }

    public String getCont() {
        return cont;
    }

    /**
     * Getter names do not always follow field names: getCountry returns pays and getEntity returns
     * entite.
     */
    public String getCountry() {
        return pays;
    }

    public String getDpt() {
        return dpt;
    }

    public String getEntity() {
        return entite;
    }

    public String getLang() {
        return lang;
    }

    public String getLcm1() {
        return lcm1;
    }

    public String getLcm2() {
        return lcm2;
    }

    public String getLcm3() {
        return lcm3;
    }

    public String getLcm4() {
        return lcm4;
    }

    public String getRgn() {
        return rgn;
    }

    public String getTest() {
        return test;
    }

    public String getType() {
        return type;
    }

    /**
     * Labels use the field names, so lang and appv appear rather than the JSON keys langue and
     * app_version.
     */
    @Override
    public String toString() {
        return "Tags{" +
                "lang='" + lang + '\'' +
                ", type='" + type + '\'' +
                ", cont='" + cont + '\'' +
                ", pays='" + pays + '\'' +
                ", rgn='" + rgn + '\'' +
                ", dpt='" + dpt + '\'' +
                ", entite='" + entite + '\'' +
                ", test='" + test + '\'' +
                ", appv='" + appv + '\'' +
                ", lcm1='" + lcm1 + '\'' +
                ", lcm2='" + lcm2 + '\'' +
                ", lcm3='" + lcm3 + '\'' +
                ", lcm4='" + lcm4 + '\'' +
                '}';
    }
}
