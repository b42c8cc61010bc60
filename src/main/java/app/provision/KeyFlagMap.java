package app.provision;

import java.util.Map;

/**
 * The keys of the graph's view models, each mapped to whether it is provided.
 */
public final class KeyFlagMap {
    public final Map<String, Boolean> map;

    public KeyFlagMap(Map<String, Boolean> map) {
        this.map = map;
    }
}
