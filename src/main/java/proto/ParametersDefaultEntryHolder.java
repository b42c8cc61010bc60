package proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/**
 * Default entry of the map<string, string> "parameters" field of
 * {@link com.zenvitix.marine.InteractiveMapSettings}, named in its message info.
 */
public final class ParametersDefaultEntryHolder {
    public static final MapEntryLite<String, String> defaultEntry =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");

    private ParametersDefaultEntryHolder() {
    }
}
