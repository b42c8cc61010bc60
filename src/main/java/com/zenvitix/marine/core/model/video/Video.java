/*
 * Describes one video entry mapped from JSON by Jackson, with keys such as "nom", "id_bc",
 * "id_jwp" and "vignette" bound to fields by annotated getters and setters. The two dates arrive
 * as strings and are parsed into Date fields by the String setters. They are written back as
 * formatted strings by the matching serialisation getters. The plain Date getters and setters skip
 * that text step.
 */
package com.zenvitix.marine.core.model.video;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class Video implements Serializable{

    /*****************************************************/
    /******************* CONSTANTS ***********************/
    /*****************************************************/

    public static final String TAG = "Video";


    /*****************************************************/
    /******************* ATTRIBUTES **********************/
    /*****************************************************/

    private int mId;
    private int mType;
    private String mName;
    private String mDescription;
    private Date mCreationDate;
    private Date mPublicationDate;
    /**
     * Stores the map bound from "vignette" as given, with string keys and values.
     */
    private Map<String, String> mVignettes;
    private String mIdBc;
    private String mIdJwp;
    private String mUrl;


    /*****************************************************/
    /******************** METHODS ************************/
    /*****************************************************/

    @JsonProperty ("dateCreation")
    public void setCreationDate(String rawDate) {
        // A new SimpleDateFormat per call keeps each parse on its own instance, since that class
        // holds mutable state. Only the leading date part is read, because
        // DateFormat.parse(String) may stop before the end of the text.
        DateFormat parser = new SimpleDateFormat("yyyy-MM-dd");

        try {
            mCreationDate =  parser.parse(rawDate);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
        }

    }

    @JsonProperty ("dateCreation")
    public String getCreationDateSerialisation() {
        // Writes both date and time, so the JSON output carries a time part that
        // setCreationDate(String) does not read back; it keeps only the date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(mCreationDate);
    }

    @JsonProperty ("datePublication")
    public void setPublicationDate(String rawDate) {
        // Unlike the creation date, the time part is required here, so a date-only string fails to
        // parse.
        DateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            mPublicationDate = parser.parse(rawDate);
        } catch (ParseException e) {
            // Logs the error and leaves mPublicationDate unchanged.
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @JsonProperty ("datePublication")
    public String getPublicationDateSerialisation() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Uses the same pattern as the parse, so a well-formed value formats back to the same
        // text.
        return formatter.format(mPublicationDate);
    }

    @Override
    public String toString() {
        return "Video{" +
            "mId=" + mId +
            ", mType=" + mType +
            ", mName='" + mName + '\'' +
            ", mDescription='" + mDescription + '\'' +
            ", mCreationDate=" + mCreationDate +
            ", mPublicationDate=" + mPublicationDate +
            ", mVignettes=" + mVignettes +
            ", mIdBc='" + mIdBc + '\'' +
            ", mIdJwp='" + mIdJwp + '\'' +
            ", mUrl='" + mUrl + '\'' +
            '}';
    }


    /*****************************************************/
    /*****************  GETTERS / SETTERS *****************/
    /*****************************************************/


    public Date getCreationDate() {
        return mCreationDate;
    }

    @JsonProperty ("description")
    public String getDescription() {
        return mDescription;
    }

    @JsonProperty ("id")
    public int getId() {
        return mId;
    }

    @JsonProperty ("id_bc")
    public String getIdBc() {
        return mIdBc;
    }

    @JsonProperty ("id_jwp")
    public String getIdJwp() {
        return mIdJwp;
    }

    @JsonProperty ("nom")
    public String getName() {
        return mName;
    }

    public Date getPublicationDate() {
        return mPublicationDate;
    }

    @JsonProperty ("type")
    public int getType() {
        return mType;
    }

    @JsonProperty ("url")
    public String getUrl() {
        return mUrl;
    }

    @JsonProperty ("vignette")
    public Map<String, String> getVignettes() {
        return mVignettes;
    }

    /**
     * Sets the Date directly, with no parsing or logging.
     */
    public void setCreationDate(Date creationDate) {
        mCreationDate = creationDate;
    }

    @JsonProperty ("description")
    public void setDescription(String description) {
        mDescription = description;
    }

    @JsonProperty ("id")
    public void setId(int id) {
        mId = id;
    }

    @JsonProperty ("id_bc")
    public void setIdBc(String idBc) {
        mIdBc = idBc;
    }

    @JsonProperty ("id_jwp")
    public void setIdJwp(String idJwp) {
        mIdJwp = idJwp;
    }

    @JsonProperty ("nom")
    public void setName(String name) {
        mName = name;
    }

    /**
     * Takes a Date as is, skipping the pattern check of the String overload.
     */
    public void setPublicationDate(Date publicationDate) {
        mPublicationDate = publicationDate;
    }

    @JsonProperty ("type")
    public void setType(int type) {
        mType = type;
    }

    @JsonProperty ("url")
    public void setUrl(String url) {
        mUrl = url;
    }

    @JsonProperty ("vignette")
    public void setVignettes(Map<String, String> vignettes) {
        mVignettes = vignettes;
    }
}
