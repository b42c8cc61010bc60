/*
 * Builds MapUserContext messages: a float zoom, parameter, provider and model id strings,
 * coordinates and a list of overlay ids. Getters read the builder's instance, and every write runs
 * copyOnWrite before a static assign or append method of MapUserContext, then returns the builder
 * so calls chain.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import com.zenvitix.marine.MapUserContext;

/**
 * Builder of the protobuf-lite message {@link MapUserContext}. It writes through the message's static
 * mutators; a clear puts back the value of the default instance.
 */
public final class MapUserContextBuilder extends GeneratedMessageLite.Builder<MapUserContext, MapUserContextBuilder> implements MessageLiteOrBuilder {

    public MapUserContextBuilder(MapUserContext defaultInstance) {
        super(defaultInstance);
    }

    public float getZoom() {
        return instance.getZoom();
    }

    public MapUserContextBuilder setZoom(float value) {
        // copyOnWrite comes first so that a context already built, such as one passed to
        // InteractiveMapSettingsBuilder.setWindWaveContext, keeps its zoom.
        copyOnWrite();
        MapUserContext.assignZoom(instance, value);
        return this;
    }

    public MapUserContextBuilder clearZoom() {
        copyOnWrite();
        // Clears restore the default instance's value for that one field only and leave the others
        // as set.
        MapUserContext.assignZoom(instance, MapUserContext.getDefaultInstance().getZoom());
        return this;
    }

    public String getParameterId() {
        return instance.getParameterId();
    }

    public MapUserContextBuilder setParameterId(String value) {
        // The three id strings are set and cleared independently; setting the provider leaves the
        // parameter and model ids as they were.
        copyOnWrite();
        MapUserContext.assignParameterId(instance, value);
        return this;
    }

    public MapUserContextBuilder clearParameterId() {
        copyOnWrite();
        MapUserContext.assignParameterId(instance, MapUserContext.getDefaultInstance().getParameterId());
        return this;
    }

    public String getProviderId() {
        return instance.getProviderId();
    }

    public MapUserContextBuilder setProviderId(String value) {
        copyOnWrite();
        MapUserContext.assignProviderId(instance, value);
        return this;
    }

    public MapUserContextBuilder clearProviderId() {
        copyOnWrite();
        MapUserContext.assignProviderId(instance, MapUserContext.getDefaultInstance().getProviderId());
        return this;
    }

    public String getModelId() {
        return instance.getModelId();
    }

    public MapUserContextBuilder setModelId(String value) {
        copyOnWrite();
        MapUserContext.assignModelId(instance, value);
        return this;
    }

    public MapUserContextBuilder clearModelId() {
        copyOnWrite();
        MapUserContext.assignModelId(instance, MapUserContext.getDefaultInstance().getModelId());
        return this;
    }

    public com.zenvitix.marine.Coordinates getCoordinates() {
        return instance.getCoordinates();
    }

    public MapUserContextBuilder setCoordinates(com.zenvitix.marine.Coordinates value) {
        // Coordinates can be set here but have no clear or has method, unlike in
        // InteractiveMapSettingsBuilder.
        copyOnWrite();
        MapUserContext.assignCoordinates(instance, value);
        return this;
    }

    public java.util.List<String> getOverlayIdsList() {
        return instance.getOverlayIdsList();
    }

    public MapUserContextBuilder addAllOverlayIds(Iterable<String> values) {
        copyOnWrite();
        // Overlay ids can only be added through this builder: nothing here removes or replaces
        // them, so each call passes its values on to appendOverlayIds.
        MapUserContext.appendOverlayIds(instance, values);
        return this;
    }
}
