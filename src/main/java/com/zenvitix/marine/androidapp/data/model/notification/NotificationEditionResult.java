package com.zenvitix.marine.androidapp.data.model.notification;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Result for notification edition request. Indicate status of request and type of notification
 * requested.
 */
public class NotificationEditionResult {

    /**
     * Request type
     */
    private int mDemandType;

    /**
     * Entity type
     */
    private int mEntityType;

    /**
     * Entity num
     */
    private int mNumEntity;

    /**
     * Service num
     */
    private int mNumService;

    /**
     * Seuil num
     */
    private int mNumSeuil;

    /**
     * Request status
     */
    private String mStatus;

    /**
     * Return request type
     * @return request type
     */
    @JsonProperty("type_demande")
    public int getDemandType() {
        // The int fields default to 0 when their key is missing from the JSON. A value of 0 cannot
        // be told apart from an absent field.
        return mDemandType;
    }

    /**
     * Return entity type
     * @return entity type
     */
    @JsonProperty("type_entite")
    public int getEntityType() {
        return mEntityType;
    }

    /**
     * Return entity num
     * @return entity num
     */
    @JsonProperty("num_entite")
    public int getNumEntity() {
        return mNumEntity;
    }

    /**
     * Return service num
     * @return service num
     */
    @JsonProperty("num_service")
    public int getNumService() {
        return mNumService;
    }

    /**
     * Return seuil num
     * @return seuil num
     */
    @JsonProperty("num_seuil")
    public int getNumSeuil() {
        return mNumSeuil;
    }

    /**
     * Return request status
     * @return request status
     */
    @JsonProperty("status")
    public String getStatus() {
        // Null when the JSON has no "status" key. Unlike the int fields, this one has no default
        // value.
        return mStatus;
    }

    /**
     * Set request type
     * @param iDemandType request type
     */
    @JsonProperty("type_demande")
    public void setDemandType(int iDemandType) {
        // Each setter is tied to the same key as its getter. Change both annotations together, or
        // reading and writing will use different names.
        mDemandType = iDemandType;
    }

    /**
     * Set entity type
     * @param iEntityType entity type
     */
    @JsonProperty("type_entite")
    public void setEntityType(int iEntityType) {
        mEntityType = iEntityType;
    }

    /**
     * Set entity num
     * @param iNumEntity entity num
     */
    @JsonProperty("num_entite")
    public void setNumEntity(int iNumEntity) {
        mNumEntity = iNumEntity;
    }

    /**
     * Set service num
     * @param iNumService service num
     */
    @JsonProperty("num_service")
    public void setNumService(int iNumService) {
        mNumService = iNumService;
    }

    /**
     * Set seuil num
     * @param iNumSeuil seuil num
     */
    @JsonProperty("num_seuil")
    public void setNumSeuil(int iNumSeuil) {
        mNumSeuil = iNumSeuil;
    }

    /**
     * Set request status
     * @param iStatus request status
     */
    @JsonProperty("status")
    public void setStatus(String iStatus) {
        mStatus = iStatus;
    }

    @Override
    public String toString() {
        // Only the status is quoted, so a null status prints as null and an empty status prints as
        // ''.
        return "NotificationEditionResult{" +
                "mDemandType=" + mDemandType +
                ", mEntityType=" + mEntityType +
                ", mNumEntity=" + mNumEntity +
                ", mNumService=" + mNumService +
                ", mNumSeuil=" + mNumSeuil +
                ", mStatus='" + mStatus + '\'' +
                '}';
    }
}
