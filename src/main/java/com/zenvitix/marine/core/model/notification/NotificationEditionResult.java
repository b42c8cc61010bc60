package com.zenvitix.marine.core.model.notification;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This class allows deserialization of a notification edition result.
 */
public class NotificationEditionResult {

    /**
     * Defines the request type.
     */
    private int mDemandType;

    /**
     * Defines the entity type.
     */
    private int mEntityType;

    /**
     * Defines the entity number.
     */
    private int mNumEntity;

    /**
     * Defines the number of the service.
     */
    private int mNumService;

    /**
     * Defines the threshold number.
     */
    private int mNumSeuil;

    /**
     * Contains the result message of the notification edition.
     */
    private String mStatus;

    /**
     * Prints every field, with a null status shown as the word null.
     */
    @Override
    public String toString() {
        return "NotificationEditionResult{" +
                "mDemandType=" + mDemandType +
                ", mEntityType=" + mEntityType +
                ", mNumEntity=" + mNumEntity +
                ", mNumService=" + mNumService +
                ", mNumSeuil=" + mNumSeuil +
                ", mStatus='" + mStatus + '\'' +
                '}';
    }

    /**
     * Returns the request type.
     * @return The request type.
     */
    @SuppressWarnings("unused")
    @JsonProperty("type_demande")
    public int getDemandType() {
        // The JSON keys type_demande, type_entite, num_entite, num_service and num_seuil map to
        // these int getters. A key missing from the response leaves its value at 0.
        return mDemandType;
    }

    /**
     * Returns the entity type.
     * @return The entity type.
     */
    @SuppressWarnings("unused")
    @JsonProperty("type_entite")
    public int getEntityType() {
        return mEntityType;
    }

    /**
     * Returns the entity number.
     * @return The entity number.
     */
    @SuppressWarnings("unused")
    @JsonProperty("num_entite")
    public int getNumEntity() {
        return mNumEntity;
    }

    /**
     * Returns the number of the service.
     * @return The number of the service.
     */
    @SuppressWarnings("unused")
    @JsonProperty("num_service")
    public int getNumService() {
        return mNumService;
    }

    /**
     * Returns the threshold number.
     * @return The threshold number.
     */
    @SuppressWarnings("unused")
    @JsonProperty("num_seuil")
    public int getNumSeuil() {
        return mNumSeuil;
    }

    /**
     * Returns the message status of the notification edition.
     * @return The message status of the notification edition.
     */
    @SuppressWarnings("unused")
    @JsonProperty("status")
    public String getStatus() {
        // Status is the only text field and stays null when "status" is absent.
        return mStatus;
    }

    /**
     * Sets the request type.
     * @param demandType The request type.
     */
    @SuppressWarnings("unused")
    @JsonProperty("type_demande")
    public void setDemandType(int demandType) {
        // Each setter shares its key with the matching getter, so Jackson reads and writes the
        // same names.
        mDemandType = demandType;
    }

    /**
     * Sets the entity type.
     * @param entityType The entity type.
     */
    @SuppressWarnings("unused")
    @JsonProperty("type_entite")
    public void setEntityType(int entityType) {
        // The entity type is kept as a raw int, with no EntityType lookup, unlike EntityMarker.
        mEntityType = entityType;
    }

    /**
     * Sets the entity number.
     * @param numEntity The entity number.
     */
    @SuppressWarnings("unused")
    @JsonProperty("num_entite")
    public void setNumEntity(int numEntity) {
        mNumEntity = numEntity;
    }

    /**
     * Sets the number of the service.
     * @param numService The number of the service.
     */
    @SuppressWarnings("unused")
    @JsonProperty("num_service")
    public void setNumService(int numService) {
        mNumService = numService;
    }

    /**
     * Sets the threshold number.
     * @param numSeuil The threshold number.
     */
    @SuppressWarnings("unused")
    @JsonProperty("num_seuil")
    public void setNumSeuil(int numSeuil) {
        mNumSeuil = numSeuil;
    }

    /**
     * Sets the status result message.
     * @param status The status result message.
     */
    @SuppressWarnings("unused")
    @JsonProperty("status")
    public void setStatus(String status) {
        mStatus = status;
    }
}
