package com.zenvitix.marine;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * What InteractiveMapSettings and its builder both answer about the coordinates field (coordinatesOrNull of the
 * Kotlin DSL reads it on either).
 */
public interface InteractiveMapSettingsOrBuilder extends MessageLiteOrBuilder {
    boolean hasCoordinates();

    Coordinates getCoordinates();
}
