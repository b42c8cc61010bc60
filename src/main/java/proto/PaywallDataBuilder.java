/*
 * Builds PaywallData messages field by field for three fields: a popup flag, a last-display long
 * and an offer flag. Each getter reads the builder's current message. Each setter or clear calls
 * copyOnWrite, then has the static assign method store the given value or the value read from
 * PaywallData's default instance. Every setter and clear returns the builder, so calls can be
 * chained before build().
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import com.zenvitix.marine.PaywallData;

/**
 * Builder of the protobuf-lite message {@link PaywallData}. It writes through the message's static
 * mutators; a clear puts back the value of the default instance.
 */
public final class PaywallDataBuilder extends GeneratedMessageLite.Builder<PaywallData, PaywallDataBuilder> implements MessageLiteOrBuilder {

    public PaywallDataBuilder(PaywallData defaultInstance) {
        super(defaultInstance);
    }

    public boolean getIsPopupActive() {
        return instance.getIsPopupActive();
    }

    public PaywallDataBuilder setIsPopupActive(boolean value) {
        // copyOnWrite comes first so that a message already handed out by build() keeps its
        // values; only then is the field written.
        copyOnWrite();
        PaywallData.assignIsPopupActive(instance, value);
        return this;
    }

    public PaywallDataBuilder clearIsPopupActive() {
        copyOnWrite();
        // The default is read at call time rather than held as a constant, so a clear always
        // matches what the default instance holds for this flag.
        PaywallData.assignIsPopupActive(instance, PaywallData.getDefaultInstance().getIsPopupActive());
        return this;
    }

    public long getLastPopupDisplay() {
        return instance.getLastPopupDisplay();
    }

    public PaywallDataBuilder setLastPopupDisplay(long value) {
        copyOnWrite();
        PaywallData.assignLastPopupDisplay(instance, value);
        return this;
    }

    public PaywallDataBuilder clearLastPopupDisplay() {
        copyOnWrite();
        PaywallData.assignLastPopupDisplay(instance, PaywallData.getDefaultInstance().getLastPopupDisplay());
        return this;
    }

    public boolean getHasActiveCurrentOffer() {
        return instance.getHasActiveCurrentOffer();
    }

    public PaywallDataBuilder setHasActiveCurrentOffer(boolean value) {
        copyOnWrite();
        PaywallData.assignHasActiveCurrentOffer(instance, value);
        return this;
    }

    public PaywallDataBuilder clearHasActiveCurrentOffer() {
        copyOnWrite();
        PaywallData.assignHasActiveCurrentOffer(instance, PaywallData.getDefaultInstance().getHasActiveCurrentOffer());
        return this;
    }
}
