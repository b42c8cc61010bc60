/*
 * Parses a dot-separated string into a ProtocolFactory. The first segment is decoded, and its
 * CORE_VERSION byte yields a LegacyProtocol for 1, a CompositeProtocol for 2, or an
 * UnsupportedVersionException for anything else.
 */
package app.protocol;

import app.common.AppUtils;

import com.lanrovo.helper.exceptions.UnsupportedVersionException;

import io.CompositeProtocol;
import io.LegacyProtocol;
import io.Protocol;
import io.ProtocolHandler;
import io.ProtocolHeader;
import io.ProtocolOption;

import java.util.AbstractCollection;
import java.util.EnumSet;

import strings.ConcatHelper;

public interface ProtocolFactory {
    ProtocolHandler getFallback();

    ProtocolHandler getPrimary();

    static ProtocolFactory parse(String str, ProtocolOption... options) {
        // Options go into an EnumSet, so duplicates collapse, and only LAZY is checked below.
        AbstractCollection noneOf = EnumSet.noneOf(ProtocolOption.class);
        for (ProtocolOption option : options) {
            noneOf.add(option);
        }
        String[] split = str.split("\\.");
        Protocol protocolParse = AppUtils.decodeBase64(split[0]);
        byte version = protocolParse.getVersion(ProtocolHeader.CORE_VERSION);
        if (version != 1) {
            if (version != 2) {
                throw new UnsupportedVersionException(ConcatHelper.concat(version, "Version ", " is unsupported yet"));
            }
            CompositeProtocol compositeProtocolParse;
            // For "a.b.c" split gives three segments, so parts holds the decoded b and c. Java's
            // split drops trailing empty segments, so "a.b." yields just a and b.
            if (split.length > 1) {
                Protocol[] parts = new Protocol[split.length - 1];
                for (int i = 1; i < split.length; i++) {
                    parts[i - 1] = AppUtils.decodeBase64(split[i]);
                }
                compositeProtocolParse = new CompositeProtocol(protocolParse, parts);
            } else {
                compositeProtocolParse = new CompositeProtocol(protocolParse, new Protocol[0]);
            }
            // Unless LAZY was passed, hashCode is called once here and its result is discarded.
            if (!noneOf.contains(ProtocolOption.LAZY)) {
                compositeProtocolParse.hashCode();
            }
            return compositeProtocolParse;
        }
        return new LegacyProtocol(protocolParse);
    }
}
