/*
 * Holds a UserData message under construction and edits it field by field for five fields: two
 * strings, two flags and one long. Getters read the builder's current message without copying it.
 * Setters and clears first call copyOnWrite and then pass the message to UserData's static assign
 * method for that field. Each mutator returns the builder for chaining.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import com.zenvitix.marine.UserData;

/**
 * Builder of the protobuf-lite message {@link UserData}. It writes through the message's static
 * mutators; a clear puts back the value of the default instance.
 */
public final class UserDataBuilder extends GeneratedMessageLite.Builder<UserData, UserDataBuilder> implements MessageLiteOrBuilder {

    public UserDataBuilder(UserData defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Reads the live message, so a value set on this builder shows here before build() is called.
     */
    public String getId() {
        return instance.getId();
    }

    public UserDataBuilder setId(String value) {
        // Without copyOnWrite first, the assignment could change a message that build() already
        // returned.
        copyOnWrite();
        UserData.assignId(instance, value);
        return this;
    }

    public UserDataBuilder clearId() {
        copyOnWrite();
        // Example: after setId with any value, clearId leaves getId equal to
        // UserData.getDefaultInstance().getId().
        UserData.assignId(instance, UserData.getDefaultInstance().getId());
        return this;
    }

    public String getMail() {
        return instance.getMail();
    }

    public UserDataBuilder setMail(String value) {
        copyOnWrite();
        UserData.assignMail(instance, value);
        return this;
    }

    public UserDataBuilder clearMail() {
        copyOnWrite();
        UserData.assignMail(instance, UserData.getDefaultInstance().getMail());
        return this;
    }

    public boolean getHasSubscriptions() {
        return instance.getHasSubscriptions();
    }

    public UserDataBuilder setHasSubscriptions(boolean value) {
        copyOnWrite();
        UserData.assignHasSubscriptions(instance, value);
        return this;
    }

    public UserDataBuilder clearHasSubscriptions() {
        copyOnWrite();
        UserData.assignHasSubscriptions(instance, UserData.getDefaultInstance().getHasSubscriptions());
        return this;
    }

    public long getFavoritesVersion() {
        return instance.getFavoritesVersion();
    }

    public UserDataBuilder setFavoritesVersion(long value) {
        // The long is stored as given; the builder checks no range, so zero and negative values
        // pass through unchanged.
        copyOnWrite();
        UserData.assignFavoritesVersion(instance, value);
        return this;
    }

    public UserDataBuilder clearFavoritesVersion() {
        copyOnWrite();
        UserData.assignFavoritesVersion(instance, UserData.getDefaultInstance().getFavoritesVersion());
        return this;
    }

    public boolean getHasAndroidSubscription() {
        return instance.getHasAndroidSubscription();
    }

    public UserDataBuilder setHasAndroidSubscription(boolean value) {
        copyOnWrite();
        UserData.assignHasAndroidSubscription(instance, value);
        return this;
    }

    public UserDataBuilder clearHasAndroidSubscription() {
        copyOnWrite();
        UserData.assignHasAndroidSubscription(instance, UserData.getDefaultInstance().getHasAndroidSubscription());
        return this;
    }
}
