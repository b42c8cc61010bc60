package ranges;

import app.model.menu.ItemTypeSource;

/**
 * Two boxed values set after construction: first is the type, second the subtype. Either may be
 * null.
 */
public final class MutableIntPair implements ItemTypeSource {
    public Integer first;
    public Integer second;

    @Override
    public Integer getType() {
        return first;
    }

    @Override
    public Integer getSubType() {
        return second;
    }
}
