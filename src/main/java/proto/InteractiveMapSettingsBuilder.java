/*
 * Builds InteractiveMapSettings messages: enable and debug flags, a version string, picker
 * interaction and hide timeout, an onboarding flag, two MapUserContext sub-messages, a string
 * parameter map, coordinates and an integer zoom. Getters read the builder's instance. Every write
 * calls copyOnWrite first and then a static method of InteractiveMapSettings, and returns the
 * builder for chaining. Clears mostly restore the default instance's value; coordinates are
 * instead cleared by passing null, and parameters by emptying the map.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import com.zenvitix.marine.InteractiveMapSettings;

/**
 * Builder of the protobuf-lite message {@link InteractiveMapSettings}. It writes through the message's static
 * mutators; a clear puts back the value of the default instance.
 */
public final class InteractiveMapSettingsBuilder extends GeneratedMessageLite.Builder<InteractiveMapSettings, InteractiveMapSettingsBuilder> implements com.zenvitix.marine.InteractiveMapSettingsOrBuilder {

    /**
     * Unlike the other builders here, it implements InteractiveMapSettingsOrBuilder, so it can be
     * passed where that read interface is expected.
     */
    public InteractiveMapSettingsBuilder(InteractiveMapSettings defaultInstance) {
        super(defaultInstance);
    }

    public boolean getIsEnable() {
        return instance.getIsEnable();
    }

    public InteractiveMapSettingsBuilder setIsEnable(boolean value) {
        copyOnWrite();
        InteractiveMapSettings.applyIsEnable(instance, value);
        return this;
    }

    public InteractiveMapSettingsBuilder clearIsEnable() {
        copyOnWrite();
        InteractiveMapSettings.applyIsEnable(instance, InteractiveMapSettings.getDefaultInstance().getIsEnable());
        return this;
    }

    public boolean getIsDebuggable() {
        return instance.getIsDebuggable();
    }

    public InteractiveMapSettingsBuilder setIsDebuggable(boolean value) {
        copyOnWrite();
        InteractiveMapSettings.applyIsDebuggable(instance, value);
        return this;
    }

    public InteractiveMapSettingsBuilder clearIsDebuggable() {
        copyOnWrite();
        InteractiveMapSettings.applyIsDebuggable(instance, InteractiveMapSettings.getDefaultInstance().getIsDebuggable());
        return this;
    }

    public String getVersion() {
        return instance.getVersion();
    }

    public InteractiveMapSettingsBuilder setVersion(String value) {
        copyOnWrite();
        InteractiveMapSettings.applyVersion(instance, value);
        return this;
    }

    public InteractiveMapSettingsBuilder clearVersion() {
        copyOnWrite();
        InteractiveMapSettings.applyVersion(instance, InteractiveMapSettings.getDefaultInstance().getVersion());
        return this;
    }

    public boolean getIsPickerInteractionEnabled() {
        return instance.getIsPickerInteractionEnabled();
    }

    public InteractiveMapSettingsBuilder setIsPickerInteractionEnabled(boolean value) {
        copyOnWrite();
        InteractiveMapSettings.applyIsPickerInteractionEnabled(instance, value);
        return this;
    }

    public InteractiveMapSettingsBuilder clearIsPickerInteractionEnabled() {
        copyOnWrite();
        InteractiveMapSettings.applyIsPickerInteractionEnabled(instance, InteractiveMapSettings.getDefaultInstance().getIsPickerInteractionEnabled());
        return this;
    }

    public int getPickerHideTimeoutSeconds() {
        return instance.getPickerHideTimeoutSeconds();
    }

    /**
     * Any int is written as given, because no range is checked here; for example, 0 or -1 pass
     * straight through.
     */
    public InteractiveMapSettingsBuilder setPickerHideTimeoutSeconds(int value) {
        copyOnWrite();
        InteractiveMapSettings.applyPickerHideTimeoutSeconds(instance, value);
        return this;
    }

    public InteractiveMapSettingsBuilder clearPickerHideTimeoutSeconds() {
        copyOnWrite();
        InteractiveMapSettings.applyPickerHideTimeoutSeconds(instance, InteractiveMapSettings.getDefaultInstance().getPickerHideTimeoutSeconds());
        return this;
    }

    public boolean getHasDisplayedOnBoarding() {
        return instance.getHasDisplayedOnBoarding();
    }

    public InteractiveMapSettingsBuilder setHasDisplayedOnBoarding() {
        // Onboarding takes no value and has no clear in this builder, so through it the flag can
        // only be marked and never reset.
        copyOnWrite();
        InteractiveMapSettings.markOnBoardingDisplayed(instance);
        return this;
    }

    public com.zenvitix.marine.MapUserContext getWindWaveContext() {
        return instance.getWindWaveContext();
    }

    public InteractiveMapSettingsBuilder setWindWaveContext(com.zenvitix.marine.MapUserContext value) {
        // The wind-wave and radar contexts are replaced whole, and neither has a clear here;
        // changing one field means building a new MapUserContext first.
        copyOnWrite();
        InteractiveMapSettings.applyWindWaveContext(instance, value);
        return this;
    }

    public com.zenvitix.marine.MapUserContext getRadarContext() {
        return instance.getRadarContext();
    }

    public InteractiveMapSettingsBuilder setRadarContext(com.zenvitix.marine.MapUserContext value) {
        // The radar context is independent of the wind-wave one; setting it leaves that one
        // untouched.
        copyOnWrite();
        InteractiveMapSettings.applyRadarContext(instance, value);
        return this;
    }

    public java.util.Map<String, String> getParametersMap() {
        // Reads the instance's current map; writes go only through putAllParameters and
        // clearParameters.
        return instance.getParametersMap();
    }

    public InteractiveMapSettingsBuilder putAllParameters(java.util.Map<String, String> values) {
        copyOnWrite();
        // putAll merges: keys already present are overwritten and others are kept, so {a=1} plus
        // {a=2, b=3} gives {a=2, b=3}.
        InteractiveMapSettings.mutableParametersOf(instance).putAll(values);
        return this;
    }

    public InteractiveMapSettingsBuilder clearParameters() {
        copyOnWrite();
        // Empties the whole map; there is no way here to remove a single key.
        InteractiveMapSettings.mutableParametersOf(instance).clear();
        return this;
    }

    public boolean hasCoordinates() {
        // Coordinates is a sub-message with presence, so hasCoordinates tells an unset value apart
        // from one whose fields happen to be default.
        return instance.hasCoordinates();
    }

    public com.zenvitix.marine.Coordinates getCoordinates() {
        return instance.getCoordinates();
    }

    public InteractiveMapSettingsBuilder setCoordinates(com.zenvitix.marine.Coordinates value) {
        copyOnWrite();
        InteractiveMapSettings.applyCoordinates(instance, value);
        return this;
    }

    public InteractiveMapSettingsBuilder clearCoordinates() {
        copyOnWrite();
        // Clearing passes null instead of the default instance's value, and it is the only clear
        // here that does so.
        InteractiveMapSettings.applyCoordinates(instance, null);
        return this;
    }

    public int getZoom() {
        return instance.getZoom();
    }

    public InteractiveMapSettingsBuilder setZoom(int value) {
        // Zoom is an int here, while MapUserContext stores its zoom as a float.
        copyOnWrite();
        InteractiveMapSettings.applyZoom(instance, value);
        return this;
    }

    public InteractiveMapSettingsBuilder clearZoom() {
        copyOnWrite();
        InteractiveMapSettings.applyZoom(instance, InteractiveMapSettings.getDefaultInstance().getZoom());
        return this;
    }
}
