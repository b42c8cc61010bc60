/*
 * Builds ApplicationData messages, which hold launch counters, the last known app version, a
 * registration id, unit ids and a tips flag. Each getter reads the builder's current instance.
 * Each setter and clear calls copyOnWrite and then a static apply method of ApplicationData on
 * that instance, and returns the builder so calls chain. A group of unit setters near the end
 * forwards to the unit id setters, while the pressure and precipitation units are written without
 * a matching getter or clear here.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import com.zenvitix.marine.ApplicationData;

/**
 * Builder of the protobuf-lite message {@link ApplicationData}. It writes through the message's static
 * mutators; a clear puts back the value of the default instance.
 */
public final class ApplicationDataBuilder extends GeneratedMessageLite.Builder<ApplicationData, ApplicationDataBuilder> implements MessageLiteOrBuilder {

    /**
     * Takes the message's default instance, from which the builder's instance starts.
     */
    public ApplicationDataBuilder(ApplicationData defaultInstance) {
        super(defaultInstance);
    }

    public int getLaunchCount() {
        return instance.getLaunchCount();
    }

    public ApplicationDataBuilder setLaunchCount(int value) {
        // copyOnWrite must come before the write: it makes instance a copy that no message already
        // returned by build() shares, so writing first would change that built message.
        copyOnWrite();
        ApplicationData.applyLaunchCount(instance, value);
        return this;
    }

    public ApplicationDataBuilder clearLaunchCount() {
        copyOnWrite();
        // A clear writes back the default instance's value rather than a fixed constant, so it
        // matches whatever the message declares as its default.
        ApplicationData.applyLaunchCount(instance, ApplicationData.getDefaultInstance().getLaunchCount());
        return this;
    }

    public int getResettableLaunchCount() {
        return instance.getResettableLaunchCount();
    }

    public ApplicationDataBuilder setResettableLaunchCount(int value) {
        // Launch count and resettable launch count are separate fields; setting one leaves the
        // other as it was.
        copyOnWrite();
        ApplicationData.applyResettableLaunchCount(instance, value);
        return this;
    }

    public ApplicationDataBuilder clearResettableLaunchCount() {
        copyOnWrite();
        ApplicationData.applyResettableLaunchCount(instance, ApplicationData.getDefaultInstance().getResettableLaunchCount());
        return this;
    }

    public long getLastKnownAppVersion() {
        return instance.getLastKnownAppVersion();
    }

    /**
     * The app version is a long, unlike the int counters and unit ids.
     */
    public ApplicationDataBuilder setLastKnownAppVersion(long value) {
        copyOnWrite();
        ApplicationData.applyLastKnownAppVersion(instance, value);
        return this;
    }

    public ApplicationDataBuilder clearLastKnownAppVersion() {
        copyOnWrite();
        ApplicationData.applyLastKnownAppVersion(instance, ApplicationData.getDefaultInstance().getLastKnownAppVersion());
        return this;
    }

    public String getFcmRegistrationId() {
        return instance.getFcmRegistrationId();
    }

    public ApplicationDataBuilder setFcmRegistrationId(String value) {
        copyOnWrite();
        ApplicationData.applyFcmRegistrationId(instance, value);
        return this;
    }

    public ApplicationDataBuilder clearFcmRegistrationId() {
        copyOnWrite();
        ApplicationData.applyFcmRegistrationId(instance, ApplicationData.getDefaultInstance().getFcmRegistrationId());
        return this;
    }

    public int getUnitDirectionId() {
        return instance.getUnitDirectionId();
    }

    public ApplicationDataBuilder setUnitDirectionId(int value) {
        copyOnWrite();
        ApplicationData.applyUnitDirectionId(instance, value);
        return this;
    }

    public ApplicationDataBuilder clearUnitDirectionId() {
        copyOnWrite();
        ApplicationData.applyUnitDirectionId(instance, ApplicationData.getDefaultInstance().getUnitDirectionId());
        return this;
    }

    public int getUnitSpeedId() {
        return instance.getUnitSpeedId();
    }

    public ApplicationDataBuilder setUnitSpeedId(int value) {
        copyOnWrite();
        ApplicationData.applyUnitSpeedId(instance, value);
        return this;
    }

    public ApplicationDataBuilder clearUnitSpeedId() {
        copyOnWrite();
        ApplicationData.applyUnitSpeedId(instance, ApplicationData.getDefaultInstance().getUnitSpeedId());
        return this;
    }

    public int getUnitDistanceId() {
        return instance.getUnitDistanceId();
    }

    public ApplicationDataBuilder setUnitDistanceId(int value) {
        copyOnWrite();
        ApplicationData.applyUnitDistanceId(instance, value);
        return this;
    }

    public ApplicationDataBuilder clearUnitDistanceId() {
        copyOnWrite();
        ApplicationData.applyUnitDistanceId(instance, ApplicationData.getDefaultInstance().getUnitDistanceId());
        return this;
    }

    public int getUnitTemperatureId() {
        return instance.getUnitTemperatureId();
    }

    public ApplicationDataBuilder setUnitTemperatureId(int value) {
        copyOnWrite();
        ApplicationData.applyUnitTemperatureId(instance, value);
        return this;
    }

    public ApplicationDataBuilder clearUnitTemperatureId() {
        copyOnWrite();
        ApplicationData.applyUnitTemperatureId(instance, ApplicationData.getDefaultInstance().getUnitTemperatureId());
        return this;
    }

    public int getUnitGpsId() {
        return instance.getUnitGpsId();
    }

    public ApplicationDataBuilder setUnitGpsId(int value) {
        copyOnWrite();
        ApplicationData.applyUnitGpsId(instance, value);
        return this;
    }

    public ApplicationDataBuilder clearUnitGpsId() {
        copyOnWrite();
        ApplicationData.applyUnitGpsId(instance, ApplicationData.getDefaultInstance().getUnitGpsId());
        return this;
    }

    public int getUnitHeightId() {
        return instance.getUnitHeightId();
    }

    public ApplicationDataBuilder setUnitHeightId(int value) {
        copyOnWrite();
        ApplicationData.applyUnitHeightId(instance, value);
        return this;
    }

    public ApplicationDataBuilder clearUnitHeightId() {
        copyOnWrite();
        ApplicationData.applyUnitHeightId(instance, ApplicationData.getDefaultInstance().getUnitHeightId());
        return this;
    }

    public boolean getHasShownFavoriteTips() {
        return instance.getHasShownFavoriteTips();
    }

    /** The message only exposes marking the tips as shown. */
    public ApplicationDataBuilder setHasShownFavoriteTips() {
        copyOnWrite();
        // applyHasShownFavoriteTips takes no value, and this builder has no clear for the flag, so
        // here it can only be written and never reset.
        ApplicationData.applyHasShownFavoriteTips(instance);
        return this;
    }

    /** The settings job's unit setters (app.coroutines.SettingsUpdateJob): wind is the speed unit, wave height the height unit. */
    public ApplicationDataBuilder setTemperatureUnit(int value) {
        // Forwards to setUnitTemperatureId, so both names write the same field and copyOnWrite
        // runs there; for example, setTemperatureUnit(2) runs setUnitTemperatureId(2).
        return setUnitTemperatureId(value);
    }

    public ApplicationDataBuilder setWindUnit(int value) {
        // Wind maps to the speed id, so setWindUnit and setUnitSpeedId overwrite each other and
        // the last call wins.
        return setUnitSpeedId(value);
    }

    public ApplicationDataBuilder setWaveHeightUnit(int value) {
        // Wave height shares the height id with setUnitHeightId; there is no separate wave field.
        return setUnitHeightId(value);
    }

    public ApplicationDataBuilder setDistanceUnit(int value) {
        // Distance forwards to setUnitDistanceId in the same way.
        return setUnitDistanceId(value);
    }

    public ApplicationDataBuilder setPressureUnit(int value) {
        // Pressure has no setUnit…Id twin, getter or clear in this builder; it goes straight to
        // applyUnitPressureId after copyOnWrite.
        copyOnWrite();
        ApplicationData.applyUnitPressureId(instance, value);
        return this;
    }

    public ApplicationDataBuilder setPrecipitationUnit(int value) {
        // Precipitation is written the same way as pressure, with no getter or clear here either.
        copyOnWrite();
        ApplicationData.applyUnitPrecipitationId(instance, value);
        return this;
    }
}
