/*
 * Composable selection list built in two stages by one class. Id 0 reads the mediumHigh spacing
 * from LocalSpacing and draws a ComposeBridge.surface. The surface content is a new instance of
 * this class with id 1 that carries the same captured values. Any non-zero id remembers a
 * LazyListState and launches ScrollToSelected when $idx is zero or more. It then builds a
 * full-width LazyColumn whose content is a remembered SelectionListContent sharing that list
 * state.
 */
package app.ui7;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.EffectsKt;
import app.compose.ComposeBridge;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;


import app.theme.LocalSpacing;

import app.ui.localization.Spacing;

public final class ScrollableSelectionList implements Function2 {
    public final int $idx;
    public final String $latitude;
    public final List $selectedItem;
    public final Function1 $longitude;
    public final MutableState $suffixDigits;
    /**
     * 0 selects the outer surface stage, and any other value selects the inner list stage.
     */
    public final int $r8$classId;

    public ScrollableSelectionList(final int $idx, final String $latitude, final List $selectedItem, final Function1 $longitude, final MutableState $suffixDigits, final int $r8$classId) {
        this.$r8$classId = $r8$classId;
        this.$idx = $idx;
        this.$latitude = $latitude;
        this.$selectedItem = $selectedItem;
        this.$longitude = $longitude;
        this.$suffixDigits = $suffixDigits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.$r8$classId) {
            case 0: {
                final Composer composer = (Composer) o;
                // (int) o2 casts to Integer and unboxes it, so a null or non-Integer second
                // argument throws.
                final int intValue = (int) o2;
                if (((intValue & 0x3) != 2 || !composer.getSkipping())) {
                    composer.startReplaceGroup(1012164685);
                    final float mediumHigh = composer.consume(LocalSpacing.local).mediumHigh;
                    composer.endReplaceGroup();
                    // A new inner instance with id 1 is built on every pass through this branch
                    // and handed to rememberComposableLambda under a fixed key.
                    ComposeBridge.surface(mediumHigh, (Function2) ComposableLambdaKt.rememberComposableLambda(344010390, true, new ScrollableSelectionList(this.$idx, this.$latitude, this.$selectedItem, this.$longitude, this.$suffixDigits, 1), composer, 0), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer) o;
                final int intValue2 = (int) o2;
                if (((intValue2 & 0x3) != 2 || !composer2.getSkipping())) {
                    // The remembered list state starts at item 0 with offset 0 and survives
                    // recomposition, so the scroll position carries over between passes.
                    final LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer2, 0, 3);
                    final int $idx = this.$idx;
                    final Object empty = Composer.Companion.getEmpty();
                    // A negative $idx, for example -1, skips the scroll effect. The else branch
                    // still opens a group so that the endReplaceGroup below stays balanced.
                    if ($idx > -1) {
                        composer2.startReplaceGroup(621661637);
                        final boolean scrollChanged = composer2.changed(listState) | composer2.changed($idx);
                        Object o3 = composer2.rememberedValue();
                        // The cached w_2 is rebuilt only when f or d reports a change, or when the
                        // slot still holds Composer.Companion.getEmpty().
                        if (scrollChanged || o3 == empty) {
                            o3 = new ScrollToSelected(listState, $idx);
                            composer2.updateRememberedValue(o3);
                        }
                        // The effect's only key is the constant string. It starts when this group
                        // enters composition and is not restarted when the remembered block is
                        // replaced.
                        EffectsKt.LaunchedEffect("ScrollToSelected", (Function2) o3, composer2, 6);
                    }
                    else {
                        composer2.startReplaceGroup(617271820);
                    }
                    composer2.endReplaceGroup();
                    final Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    final String $latitude = this.$latitude;
                    // The item content is rebuilt when the label string, the list instance, the
                    // index or the callback changes. $suffixDigits is not compared.
                    final boolean itemsChanged = composer2.changed($latitude) | composer2.changedInstance(this.$selectedItem) | composer2.changed($idx);
                    final Function1 $longitude = this.$longitude;
                    final boolean itemsOrCallbackChanged = itemsChanged | composer2.changed($longitude);
                    Object o4 = composer2.rememberedValue();
                    if (itemsOrCallbackChanged || o4 == empty) {
                        o4 = new SelectionListContent($idx, $selectedItem, $latitude, $longitude, $suffixDigits);
                        composer2.updateRememberedValue(o4);
                    }
                    // The LazyColumn gets the same listState that ScrollToSelected received, and
                    // that is how the effect scrolls this list.
                    LazyDslKt.LazyColumn(modifier, listState, null, false, null, null, null, false, (Function1) o4, composer2, 6, 508);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
