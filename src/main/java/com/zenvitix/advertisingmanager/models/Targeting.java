/*
 * Holds ten targeting values, the string lcm1 and nine ints, that can be passed as a Parcel,
 * serialized, or set and read one by one through getters and setters. No value is checked on the
 * way in.
 */
package com.zenvitix.advertisingmanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Targeting implements Parcelable, Serializable {

    private static final long serialVersionUID = -3278323505827851L;

    /**
     * The int fields start at 0 after the no-argument constructor, so 0 cannot be told apart from
     * a value never set; lcm1 starts null.
     */
    private String lcm1;
    private int lcm2;
    private int lcm3;
    private int lcm4;
    private int type;
    private int entite;
    private int cont;
    private int pays;
    private int rgn;
    private int dpt;

    public Targeting(){

    }

    /**
     * Reads one string and then nine ints in the exact order writeToParcel writes them. Values are
     * read by position, so swapping two writes would silently swap values such as pays and rgn
     * rather than fail.
     */
    public Targeting(Parcel in) {
        lcm1 = in.readString();
        lcm2 = in.readInt();
        lcm3 = in.readInt();
        lcm4 = in.readInt();
        type = in.readInt();
        entite = in.readInt();
        cont = in.readInt();
        pays = in.readInt();
        rgn = in.readInt();
        dpt = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lcm1);
        dest.writeInt(lcm2);
        dest.writeInt(lcm3);
        dest.writeInt(lcm4);
        dest.writeInt(type);
        dest.writeInt(entite);
        dest.writeInt(cont);
        dest.writeInt(pays);
        dest.writeInt(rgn);
        dest.writeInt(dpt);
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<Targeting> CREATOR = new Creator<Targeting>() {
        @Override
        public Targeting createFromParcel(Parcel in) {
            return new Targeting(in);
        }

        @Override
        public Targeting[] newArray(int size) {
            return new Targeting[size];
        }
    };

    public int getCont() {
        return cont;
    }

    public int getDpt() {
        return dpt;
    }

    public int getEntite() {
        return entite;
    }

    public String getLcm1() {
        return lcm1;
    }

    public int getLcm2() {
        return lcm2;
    }

    public int getLcm3() {
        return lcm3;
    }

    public int getLcm4() {
        return lcm4;
    }

    public int getPays() {
        return pays;
    }

    public int getRgn() {
        return rgn;
    }

    public int getType() {
        return type;
    }

    public void setCont(int cont) {
        this.cont = cont;
    }

    public void setDpt(int dpt) {
        this.dpt = dpt;
    }

    public void setEntite(int entite) {
        this.entite = entite;
    }

    public void setLcm1(String lcm1) {
        this.lcm1 = lcm1;
    }

    public void setLcm2(int lcm2) {
        this.lcm2 = lcm2;
    }

    public void setLcm3(int lcm3) {
        this.lcm3 = lcm3;
    }

    public void setLcm4(int lcm4) {
        this.lcm4 = lcm4;
    }

    public void setPays(int pays) {
        this.pays = pays;
    }

    public void setRgn(int rgn) {
        this.rgn = rgn;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Only lcm1 is quoted, as the single string field; the ints print bare, for example pays=0
        // when unset.
        return "Targeting{" +
                "lcm1='" + lcm1 + '\'' +
                ", lcm2=" + lcm2 +
                ", lcm3=" + lcm3 +
                ", lcm4=" + lcm4 +
                ", type=" + type +
                ", entite=" + entite +
                ", cont=" + cont +
                ", pays=" + pays +
                ", rgn=" + rgn +
                ", dpt=" + dpt +
                '}';
    }
}
