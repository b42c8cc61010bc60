package com.zenvitix.marine.core.model.notification;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This class is used to deserialize a push notification message.
 *
 */
public class PushNotification {

    /**
     * Notification identifier.
     */
    private int mNotificationId;

    /**
     * Type of the entity linked to this notification.
     */
    private int mEntityType;

    /**
     * ID of the entity linked to this notification.
     */
    private int mEntityId;

    /**
     * Title of the notification.
     */
    private String mTitle;

    /**
     * Subtitle of the notification.
     */
    private String mSubTitle;

    /**
     * Prints all five fields. Missing titles show as null and missing ints as 0.
     */
    @Override
    public String toString() {
        return "PushNotification{" +
            "mNotificationId=" + mNotificationId +
            ", mEntityType=" + mEntityType +
            ", mEntityId=" + mEntityId +
            ", mTitle='" + mTitle + '\'' +
            ", mSubTitle='" + mSubTitle + '\'' +
            '}';
    }

    /**
     * Returns the ID of the entity linked to this notification.
     * @return The ID of the entity linked to this notification.
     */
    @JsonProperty("id")
    public int getEntityId() {
        // In this payload "id" is the linked entity's ID, not the notification's. The notification
        // ID comes from its own "notificationId" key.
        return mEntityId;
    }

    /**
     * Returns the entity type linked to this notification.
     * @return The entity type linked to this notification.
     */
    @JsonProperty("t_e")
    public int getEntityType() {
        // "t_e" carries the entity type as a raw int. It is not resolved to an EntityType here.
        return mEntityType;
    }

    /**
     * Returns the ID of this notification.
     * @return The ID of this notification.
     */
    @JsonProperty("notificationId")
    public int getNotificationId() {
        return mNotificationId;
    }

    /**
     * Returns the subtitle of the notification.
     * @return The subtitle of the notification.
     */
    @JsonProperty("subTitle")
    public String getSubTitle() {
        return mSubTitle;
    }

    /**
     * Returns the title of the notification.
     * @return The title of the notification.
     */
    @JsonProperty("title")
    public String getTitle() {
        return mTitle;
    }

    /**
     * Sets the ID of the entity linked to this notification.
     * @param id The ID of the entity linked to this notification.
     */
    @JsonProperty("id")
    public void setEntityId(int id) {
        // Shares "id" with getEntityId, so writing and reading back the payload targets the same
        // field.
        mEntityId = id;
    }

    /**
     * Sets the type of the entity linked to this notification.
     * @param entityType The type of the entity linked to this notification.
     */
    @JsonProperty("t_e")
    public void setEntityType(int entityType) {
        mEntityType = entityType;
    }

    /**
     * Sets the ID of this notification.
     * @param notificationId The ID of this notification.
     */
    @JsonProperty("notificationId")
    public void setNotificationId(int notificationId) {
        mNotificationId = notificationId;
    }

    /**
     * Sets the subtitle of the notification.
     * @param subTitle The subtitle of the notification.
     */
    @JsonProperty("subTitle")
    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    /**
     * Sets the title of the notification.
     * @param title The title of the notification.
     */
    @JsonProperty("title")
    public void setTitle(String title) {
        mTitle = title;
    }
}
