/*
 * Renders one lazy-list row for the item at the given index. Kind 0 draws an AlertFilter card
 * followed by a divider, and any other kind draws a clickable icon-and-label row for a
 * ProfileItem. The click action is kept across recompositions and rebuilt only when onClick or the
 * item changes. The list and callback are shared by every row this instance draws.
 */
package alerts.ui;

import alerts.model.AlertFilter;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import app.compose.ComposeBridge;
import app.ui2.ActionInvoker;
import app.ui5.ComposeUtils;
import app.ui5.UiHelpers;
import app.ui7.FormComponents;
import app.util.AppUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import user.profile.ProfileItem;

public final class ItemListContent implements Function4 {
    /**
     * 0 selects the AlertFilter row; every other value selects the ProfileItem row, so items must
     * hold the matching element type.
     */
    public final int kind;
    public final List items;
    public final Function1 onClick;

    public ItemListContent(List items, Function1 onClick, int kind) {
        this.kind = kind;
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scope, Object indexValue, Object composerValue, Object changedValue) {
        switch (kind) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) scope;
                int itemIndex = ((Number) indexValue).intValue();
                Composer composer = (Composer) composerValue;
                int changed = ((Number) changedValue).intValue();
                // Fill in the change bits the caller left undecided for scope and index
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(itemScope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(itemIndex) ? 32 : 16;
                }
                // The row is skipped only when the masked bits equal 146, meaning scope and index
                // are reported unchanged (2 and 16), the caller set bit 7 and bit 0 is clear, and
                // the composer allows skipping. A dirty value of 18 alone still recomposes.
                if ((dirty & 0x93) != 146 || !composer.getSkipping()) {
                    // itemIndex must fall within items, or get throws.
                    AlertFilter filter = (AlertFilter) items.get(itemIndex);
                    composer.startReplaceGroup(1150687148);
                    Function1 onClick = this.onClick;
                    // The non-short-circuit | makes both changed calls run every time, so each
                    // records its slot and the slot order stays aligned.
                    boolean invalid = composer.changed(onClick) | composer.changedInstance(filter);
                    Object value = composer.rememberedValue();
                    // Empty marks the first composition, when nothing has been remembered yet.
                    if (invalid || value == Composer.Companion.getEmpty()) {
                        value = new ActionInvoker(onClick, 2, filter);
                        composer.updateRememberedValue(value);
                    }
                    AppUtils.AlertCard(null, filter, (Function0) value, composer, 0);
                    ComposeBridge.horizontalDivider(ComposeBridge.padding(Modifier.Companion, 0.0F, 4), composer, 6);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) scope;
                int itemIndex = ((Number) indexValue).intValue();
                Composer composer = (Composer) composerValue;
                int changed = ((Number) changedValue).intValue();
                // Fill in the change bits the caller left undecided for scope and index
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(itemScope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(itemIndex) ? 32 : 16;
                }
                if ((dirty & 0x93) != 146 || !composer.getSkipping()) {
                    // Same flow as kind 0, but the cast requires a ProfileItem.
                    ProfileItem profileItem = (ProfileItem) items.get(itemIndex);
                    composer.startReplaceGroup(-1737737112);
                    Function1 onClick = this.onClick;
                    // The item is compared by its ordinal, not by instance.
                    boolean invalid = composer.changed(onClick) | composer.changed(profileItem.ordinal());
                    Object value = composer.rememberedValue();
                    if (invalid || value == Composer.Companion.getEmpty()) {
                        value = new ActionInvoker(onClick, 9, profileItem);
                        composer.updateRememberedValue(value);
                    }
                    Function0 action = (Function0) value;
                    // The label is resolved from the item's resource id on each composition; only
                    // the click action is remembered.
                    ComposeUtils.IconTextRow(ComposeBridge.clickable(Modifier.Companion, action), profileItem.icon, UiHelpers.resourceString(profileItem.labelRes, composer), FormComponents.lambdaCache, composer, 3072, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
