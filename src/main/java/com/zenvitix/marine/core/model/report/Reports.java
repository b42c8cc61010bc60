/*
 * Holds one report whose fields are all strings, each mapped to a JSON key of the same name by
 * Jackson annotations, plus a numeric format value that is set separately. The object can also be
 * passed between Android components as a Parcelable. writeToParcel flattens the fields in a fixed
 * order, and CREATOR builds a new instance by reading them back in that same order.
 */
package com.zenvitix.marine.core.model.report;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class Reports implements Parcelable
{

    @JsonProperty("id")
    private String id;
    @JsonProperty("date")
    private String date;
    @JsonProperty("lieuNom")
    private String lieuNom;
    @JsonProperty("lieuId")
    private String lieuId;
    @JsonProperty("lieuType")
    private String lieuType;
    /**
     * Coordinates are kept as text exactly as received, and nothing in this class parses them.
     */
    @JsonProperty("lon")
    private String lon;
    @JsonProperty("lat")
    private String lat;
    @JsonProperty("directionVent")
    private String directionVent;
    @JsonProperty("forceVent")
    private String forceVent;
    @JsonProperty("hauteurMer")
    private String hauteurMer;
    @JsonProperty("media")
    private String media;
    @JsonProperty("typeMedia")
    private String typeMedia;
    @JsonProperty("vignette")
    private String vignette;
    @JsonProperty("comment")
    private String comment;

    @JsonProperty("id")
    public String getId()
    {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id)
    {
        this.id = id;
    }

    @JsonProperty("date")
    public String getDate()
    {
        return date;
    }

    @JsonProperty("date")
    public void setDate(String date)
    {
        this.date = date;
    }

    @JsonProperty("lieuNom")
    public String getLieuNom()
    {
        return lieuNom;
    }

    @JsonProperty("lieuNom")
    public void setLieuNom(String lieuNom)
    {
        this.lieuNom = lieuNom;
    }

    @JsonProperty("lieuId")
    public String getLieuId()
    {
        return lieuId;
    }

    @JsonProperty("lieuId")
    public void setLieuId(String lieuId)
    {
        this.lieuId = lieuId;
    }

    @JsonProperty("lieuType")
    public String getLieuType()
    {
        return lieuType;
    }

    @JsonProperty("lieuType")
    public void setLieuType(String lieuType)
    {
        this.lieuType = lieuType;
    }

    @JsonProperty("lon")
    public String getLon()
    {
        return lon;
    }

    @JsonProperty("lon")
    public void setLon(String lon)
    {
        this.lon = lon;
    }

    @JsonProperty("lat")
    public String getLat()
    {
        return lat;
    }

    @JsonProperty("lat")
    public void setLat(String lat)
    {
        this.lat = lat;
    }

    @JsonProperty("directionVent")
    public String getDirectionVent()
    {
        return directionVent;
    }

    @JsonProperty("directionVent")
    public void setDirectionVent(String directionVent)
    {
        this.directionVent = directionVent;
    }

    @JsonProperty("forceVent")
    public String getForceVent()
    {
        return forceVent;
    }

    @JsonProperty("forceVent")
    public void setForceVent(String forceVent)
    {
        this.forceVent = forceVent;
    }

    @JsonProperty("hauteurMer")
    public String getHauteurMer()
    {
        return hauteurMer;
    }

    @JsonProperty("hauteurMer")
    public void setHauteurMer(String hauteurMer)
    {
        this.hauteurMer = hauteurMer;
    }

    @JsonProperty("media")
    public String getMedia()
    {
        return media;
    }

    @JsonProperty("media")
    public void setMedia(String media)
    {
        this.media = media;
    }

    @JsonProperty("typeMedia")
    public String getTypeMedia()
    {
        return typeMedia;
    }

    @JsonProperty("typeMedia")
    public void setTypeMedia(String typeMedia)
    {
        this.typeMedia = typeMedia;
    }

    @JsonProperty("vignette")
    public String getVignette()
    {
        return vignette;
    }

    @JsonProperty("vignette")
    public void setVignette(String vignette)
    {
        this.vignette = vignette;
    }

    @JsonProperty("comment")
    public String getComment()
    {
        return comment;
    }

    @JsonProperty("comment")
    public void setComment(String comment)
    {
        this.comment = comment;
    }

	private long format;

    public long getFormat()
    {
        return format;
    }

    public void setFormat(long format)
    {
        this.format = format;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order is the parcel layout. createFromParcel reads values by position, so
        // adding, removing or reordering a field here must be mirrored there, or every later field
        // shifts. writeValue tags each value with its type, so a null field comes back as null.
        dest.writeValue(id);
        dest.writeValue(date);
        dest.writeValue(lieuNom);
        dest.writeValue(lieuId);
        dest.writeValue(lieuType);
        dest.writeValue(lon);
        dest.writeValue(lat);
        dest.writeValue(directionVent);
        dest.writeValue(forceVent);
        dest.writeValue(hauteurMer);
        dest.writeValue(media);
        dest.writeValue(typeMedia);
        dest.writeValue(vignette);
        dest.writeValue(comment);
        // format is written last with writeLong, which adds no type tag; it cannot be null and
        // stays 0 when it was never set.
        dest.writeLong(format);
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android finds this creator by the field name CREATOR when unparceling, so it must stay
     * public, static and final under this name.
     */
    public static final Parcelable.Creator<Reports> CREATOR = new Parcelable.Creator<Reports>()
    {

        @Override
        public Reports createFromParcel(Parcel in)
        {
            // Fields are assigned directly on a new instance rather than through the setters.
            Reports ret = (new Reports());
            // Each class-loader argument in this method resolves to null, because primitive and
            // core-library classes report no loader. readValue then uses its default loader, which
            // is enough for String values. Each cast assumes the slot holds a String or null.
            ret.id = (String) in.readValue(long.class.getClassLoader());
            ret.date = (String) in.readValue(String.class.getClassLoader());
            ret.lieuNom = (String) in.readValue(String.class.getClassLoader());
            ret.lieuId = (String) in.readValue(long.class.getClassLoader());
            ret.lieuType = (String) in.readValue(long.class.getClassLoader());
            ret.lon = (String) in.readValue(Object.class.getClassLoader());
            ret.lat = (String) in.readValue(Object.class.getClassLoader());
            ret.directionVent = (String) in.readValue(Object.class.getClassLoader());
            ret.forceVent = (String) in.readValue(Object.class.getClassLoader());
            ret.hauteurMer = (String) in.readValue(Object.class.getClassLoader());
            ret.media = (String) in.readValue(Object.class.getClassLoader());
            ret.typeMedia = (String) in.readValue(Object.class.getClassLoader());
            ret.vignette = (String) in.readValue(Object.class.getClassLoader());
            ret.comment = (String) in.readValue(Object.class.getClassLoader());
            // readLong must come last, matching the writeLong that follows the fourteen tagged
            // values.
            ret.format = in.readLong();
            return ret;
        }

        @Override
        public Reports[] newArray(int size)
        {
            // Called when reading arrays of reports; every slot starts as null.
            return (new Reports[size]);
        }

    };
}
