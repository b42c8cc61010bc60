/*
 * Lazy-list item body for a selectable list. Compose calls it with the item scope, the item index,
 * a Composer and change flags. It fills in the change bits for the scope and the index, and skips
 * when nothing changed. Otherwise it reads the IdLabel at that index from $category and draws it
 * with FormComponents.FadedContainer, marked selected when the index equals $currentIndex. It adds
 * a divider when the index is below the last index of $pressOffset.
 */
package app.ui7;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.lazy.LazyItemScope;
import app.compose.ComposeBridge;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.editorial.IdLabel;

public final class ItemRowContent implements Function4 {
    public final List $category;
    public final int $currentIndex;
    public final Function1 $onSelect;
    public final List $pressOffset;
    public final MutableState $ripple;

    public ItemRowContent(final List $category, final int $currentIndex, final Function1 $onSelect, final List $pressOffset, final MutableState $ripple) {
        this.$category = $category;
        this.$currentIndex = $currentIndex;
        this.$onSelect = $onSelect;
        this.$pressOffset = $pressOffset;
        this.$ripple = $ripple;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final LazyItemScope lazyItemScope = (LazyItemScope)o;
        final int intValue = ((Number)o2).intValue();
        final Composer composer = (Composer)o3;
        final int intValue2 = ((Number)o4).intValue();
        int flags = intValue2;
        // When the caller left bits 0x6 empty, they are set from the Composer: 4 if the scope
        // changed, 2 if it did not.
        if ((intValue2 & 0x6) == 0x0) {
            int scopeFlag;
            if (composer.changed(lazyItemScope)) {
                scopeFlag = 4;
            }
            else {
                scopeFlag = 2;
            }
            flags = (intValue2 | scopeFlag);
        }
        // The index gets the same treatment in bits 0x30: 32 if it changed, 16 if it did not.
        if ((flags & 0x30) == 0x0) {
            int indexFlag;
            if (composer.changed(intValue)) {
                indexFlag = 32;
            }
            else {
                indexFlag = 16;
            }
            flags |= indexFlag;
        }
        // Worked case: an unchanged scope and index give 2 | 16 = 0x12. The body is skipped only
        // if the caller also set 0x80 and left 0x1 clear, as in 0x80 | 0x12 = 0x92, and the
        // Composer is skipping.
        if (((flags & 0x93) != 0x92 || !composer.getSkipping())) {
            // intValue must be a valid index into $category; an index out of range throws
            // IndexOutOfBoundsException.
            final IdLabel idLabel = (IdLabel) this.$category.get(intValue);
            composer.startReplaceGroup(32569221);
            boolean selected;
            if (intValue == this.$currentIndex) {
                selected = true;
            }
            else {
                selected = false;
            }
            final String label = idLabel.label;
            final Function1 $onSelect = this.$onSelect;
            // The remembered click action is rebuilt only when $onSelect or the item changes, and
            // is reused otherwise. $ripple is not part of this check.
            final boolean changed = composer.changed($onSelect) | composer.changedInstance(idLabel);
            Object onClick = composer.rememberedValue();
            if (changed || onClick == Composer.Companion.getEmpty()) {
                onClick = new ItemSelectAction($onSelect, idLabel, this.$ripple);
                composer.updateRememberedValue(onClick);
            }
            FormComponents.FadedContainer(label, selected, true, (Function0)onClick, composer, 384);
            // divider between items, none after the last one
            if (intValue < CollectionsKt.getLastIndex(this.$pressOffset)) {
                // Each branch opens its own replace group so the divider's slots stay apart from
                // the case without a divider. The first endReplaceGroup below closes whichever
                // group was opened, and the second closes the group started before the label was
                // read.
                composer.startReplaceGroup(32958425);
                ComposeBridge.horizontalDivider(16, composer, 6);
            }
            else {
                composer.startReplaceGroup(27542291);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
