/*
 * Immutable pair of a ConfigurationVersion and a forced flag, set once in the constructor and
 * exposed as a ConfigState.
 */
package app.coroutines;

import com.zenvitix.marine.data.network.models.ConfigurationVersion;

public final class ConfigResult implements ConfigState {
    public final boolean forced;
    public final ConfigurationVersion version;

    public ConfigResult(boolean z, ConfigurationVersion configurationVersion) {
        this.forced = z;
        this.version = configurationVersion;
    }
}
