/*
 * Returns the kotlinx serializer for BlueStackConfig by delegating to its companion object.
 */
package com.soltebex.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer<BlueStackConfig> serializer() {
        return BlueStackConfig.Companion.serializer();
    }
}
