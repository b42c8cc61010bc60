/*
 * Builds Coordinates messages that hold a latitude and a longitude as doubles; each is read from
 * the builder's instance and written through copyOnWrite plus a static apply method.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import com.zenvitix.marine.Coordinates;

/**
 * Builder of the protobuf-lite message {@link Coordinates}. It writes through the message's static
 * mutators; a clear puts back the value of the default instance.
 */
public final class CoordinatesBuilder extends GeneratedMessageLite.Builder<Coordinates, CoordinatesBuilder> implements MessageLiteOrBuilder {

    public CoordinatesBuilder(Coordinates defaultInstance) {
        super(defaultInstance);
    }

    public double getLatitude() {
        return instance.getLatitude();
    }

    public CoordinatesBuilder setLatitude(double value) {
        // copyOnWrite precedes each write so that a Coordinates already built stays unchanged; the
        // setter returns the builder, as in setLatitude(48.1).setLongitude(-4.5).
        copyOnWrite();
        Coordinates.applyLatitude(instance, value);
        return this;
    }

    public CoordinatesBuilder clearLatitude() {
        copyOnWrite();
        // Clearing restores the default instance's latitude and leaves the longitude untouched.
        Coordinates.applyLatitude(instance, Coordinates.getDefaultInstance().getLatitude());
        return this;
    }

    public double getLongitude() {
        return instance.getLongitude();
    }

    public CoordinatesBuilder setLongitude(double value) {
        copyOnWrite();
        Coordinates.applyLongitude(instance, value);
        return this;
    }

    /**
     * Longitude clears on its own in the same way.
     */
    public CoordinatesBuilder clearLongitude() {
        copyOnWrite();
        Coordinates.applyLongitude(instance, Coordinates.getDefaultInstance().getLongitude());
        return this;
    }
}
