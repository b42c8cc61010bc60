/*
 * Renders one row of a lazy drawer list. Given the scope, row index, Composer and change flags, it
 * looks up the OfferType at that index and hides it in certain cases. Otherwise it draws an
 * optional section divider and a full-width clickable entry with a selected or transparent
 * background. A click runs onSelect with that OfferType through a remembered ActionInvoker.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.res.ColorResources_androidKt;
import app.compose.ComposeBridge;
import app.helpers.ComposeHelpers;

import app.units.OfferType;


import com.zenvitix.marine.androidapp.R;




import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class OfferItemContent implements Function4 {
    public final List items;
    public final boolean showCurrentOffer;
    public final boolean showNews;
    public final OfferType selected;
    public final Function1 onSelect;

    /**
     * items comes from EnumEntries, so index i is the OfferType with ordinal i.
     */
    public OfferItemContent(kotlin.enums.EnumEntries entries, boolean z, boolean z2, OfferType offerType, Function1 function1) {
        this.items = entries;
        this.showCurrentOffer = z;
        this.showNews = z2;
        this.selected = offerType;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue2 = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue3 = ((Number) obj4).intValue();
        // When the caller left the scope bits (mask 6) empty, they are filled with 4 if
        // composer.changed(scope) is true, else 2.
        if ((intValue3 & 6) == 0) {
            intValue = intValue3 | (composer.changed(lazyItemScope) ? 4 : 2);
        } else {
            intValue = intValue3;
        }
        // The index bits (mask 48) get 32 if the index changed, else 16. Both checks test
        // intValue3, so only the caller's own bits decide whether a slot is filled.
        if ((intValue3 & 48) == 0) {
            intValue |= composer.changed(intValue2) ? 32 : 16;
        }
        // Mask 147 covers bits 0, 1, 4 and 7, and the row is skipped only when the result is 146
        // and the composer allows skipping. For example, caller flags 128 with nothing changed
        // give 128|2|16 = 146, so the row skips. Caller flags 0 give 18, so the row always
        // recomposes.
        if (((intValue & 147) != 146 || !composer.getSkipping())) {
            OfferType offerType = (OfferType) this.items.get(intValue2);
            // Each start has exactly one end: the outer group closes at the last endReplaceGroup.
            // Hidden rows still open an empty inner group, which keeps the counts matched.
            composer.startReplaceGroup(1915129742);
            boolean z = this.showCurrentOffer;
            // CURRENT_OFFER shows only when showCurrentOffer is set and NEWS only when showNews is
            // set; DEBUG_AD_TEST never shows.
            if (offerType == OfferType.CURRENT_OFFER && !z) {
                composer.startReplaceGroup(1911977506);
            } else if ((offerType == OfferType.NEWS && !this.showNews) || offerType == OfferType.DEBUG_AD_TEST) {
                composer.startReplaceGroup(1911977506);
            } else {
                composer.startReplaceGroup(1915362303);
                OfferType sectionStart = OfferType.SECTION_START;
                Shape shape = RectangleShapeKt.getRectangleShape();
                Modifier.Companion modifierCompanion = Modifier.Companion;
                // A divider is drawn above the first item of a section
                if (offerType == sectionStart) {
                    composer.startReplaceGroup(1915394016);
                    ComposeBridge.horizontalDivider(ComposeBridge.background(ComposeBridge.height(ComposeBridge.padding(modifierCompanion, 20, 8), 2), ColorResources_androidKt.colorResource(R.color.drawer_separator, composer, 0), shape), composer, 0);
                } else {
                    composer.startReplaceGroup(1911977506);
                }
                composer.endReplaceGroup();
                Modifier fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                long background;
                // The selected entry gets the highlight color; every other entry gets a
                // transparent background.
                if (offerType == this.selected) {
                    composer.startReplaceGroup(1915960138);
                    background = ColorResources_androidKt.colorResource(R.color.drawer_selected_item, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1916084851);
                    background = ColorResources_androidKt.colorResource(R.color.transparent, composer, 0);
                    composer.endReplaceGroup();
                }
                Modifier itemModifier = ComposeBridge.background(fullWidth, background, shape);
                Function1 function1 = this.onSelect;
                // The single | runs both changed calls every time, keeping the composer's recorded
                // values in step. The click action is rebuilt when onSelect or the ordinal
                // changed, or when nothing is remembered yet.
                boolean changed = composer.changed(function1) | composer.changed(offerType.ordinal());
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ActionInvoker(function1, 0, offerType);
                    composer.updateRememberedValue(remembered);
                }
                // The entry's icon, label and description come from the OfferType itself.
                ComposeHelpers.DrawerEntry(ComposeBridge.clickable(itemModifier, (Function0) remembered), offerType.getIcon(), offerType.getLabel(), offerType.getContentDescription(), composer, 0);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
        } else {
            // Skipping leaves the previously composed row in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
