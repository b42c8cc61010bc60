/*
 * Groups four lists of Nebu, ForceVent, HauteurMer and CodeEtatMer entries with a description
 * string. Jackson fills each from its JSON key, and the class carries them across Android Parcels.
 * writeToParcel sends the four lists and then the description, and the CREATOR reads them in that
 * same order. Each read passes the element type's class loader so readArrayList can find each
 * element's Parcelable CREATOR. A null list comes back as null and an empty list as an empty list.
 */
package com.zenvitix.marine.core.model.report;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("unused")
public class Report implements Parcelable{


    /**
     * The four-argument constructor does not set this field, so it stays null on that path unless
     * setDesc is called.
     */
    @JsonProperty("desc")
    private String mDesc;
	@JsonProperty("nebu")
    private List<Nebu> nebu = null;
    @JsonProperty("forceVents")
    private List<ForceVent> forceVents = null;
    @JsonProperty("hauteurMer")
    private List<HauteurMer> hauteurMer = null;
    @JsonProperty("codeEtatMer")
    private List<CodeEtatMer> codeEtatMer = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Report() {
    }

    /**
     * 
     * @param forceVents
     * @param hauteurMer
     * @param codeEtatMer
     * @param nebu
     */
    public Report(List<Nebu> nebu, List<ForceVent> forceVents, List<HauteurMer> hauteurMer, List<CodeEtatMer> codeEtatMer) {
        this.nebu = nebu;
        this.forceVents = forceVents;
        this.hauteurMer = hauteurMer;
        this.codeEtatMer = codeEtatMer;
    }

    /**
     * 
     * @return
     *     The nebu
     */
    @JsonProperty("nebu")
    public List<Nebu> getNebu() {
        return nebu;
    }

    /**
     * 
     * @param nebu
     *     The nebu
     */
    @JsonProperty("nebu")
    public void setNebu(List<Nebu> nebu) {
        this.nebu = nebu;
    }

    /**
     * 
     * @return
     *     The forceVents
     */
    @JsonProperty("forceVents")
    public List<ForceVent> getForceVents() {
        return forceVents;
    }

    /**
     * 
     * @param forceVents
     *     The forceVents
     */
    @JsonProperty("forceVents")
    public void setForceVents(List<ForceVent> forceVents) {
        this.forceVents = forceVents;
    }

    /**
     * 
     * @return
     *     The hauteurMer
     */
    @JsonProperty("hauteurMer")
    public List<HauteurMer> getHauteurMer() {
        return hauteurMer;
    }

    /**
     * 
     * @param hauteurMer
     *     The hauteurMer
     */
    @JsonProperty("hauteurMer")
    public void setHauteurMer(List<HauteurMer> hauteurMer) {
        this.hauteurMer = hauteurMer;
    }

    /**
     * 
     * @return
     *     The codeEtatMer
     */
    @JsonProperty("codeEtatMer")
    public List<CodeEtatMer> getCodeEtatMer() {
        return codeEtatMer;
    }

    /**
     * 
     * @param codeEtatMer
     *     The codeEtatMer
     */
    @JsonProperty("codeEtatMer")
    public void setCodeEtatMer(List<CodeEtatMer> codeEtatMer) {
        this.codeEtatMer = codeEtatMer;
    }

    /**
     *
     * @return
     *     The desc
     */
    @JsonProperty("desc")
    public String getDesc() {
        return mDesc;
    }

    /**
     *
     * @param desc
     *     The desc
     */
    @JsonProperty("desc")
    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    /*
     * PARCELABLE
     */


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each Nebu through writeValue, which writes it as a Parcelable preceded
        // by its class name; Nebu.writeToParcel then writes its own fields.
        dest.writeList(nebu);
        dest.writeList(forceVents);
        dest.writeList(hauteurMer);
        dest.writeList(codeEtatMer);
        // The description goes last and uses writeString, so it must be read last with readString;
        // a null mDesc is read back as null.
        dest.writeString(mDesc);
    }

    /**
     * Starts from the no-arg constructor, so mDesc is restored from the Parcel along with the
     * lists rather than being lost as in the four-argument constructor.
     */
    public static final Parcelable.Creator<Report> CREATOR = new Parcelable.Creator<Report>() {
        public Report createFromParcel(Parcel in) {
            Report instance = new Report();
            // readArrayList returns null when a null list was written (size -1). Otherwise it
            // returns a new ArrayList whose items are rebuilt by Nebu.CREATOR.
            instance.nebu = in.readArrayList(Nebu.class.getClassLoader());
            instance.forceVents = in.readArrayList(ForceVent.class.getClassLoader());
            instance.hauteurMer = in.readArrayList(HauteurMer.class.getClassLoader());
            instance.codeEtatMer = in.readArrayList(CodeEtatMer.class.getClassLoader());
            instance.mDesc = in.readString();
            return instance;
        }

        public Report[] newArray(int size) {
            return (new Report[size]);
        }
    };
}
