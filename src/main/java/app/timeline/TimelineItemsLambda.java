/*
 * Composes one timeline cell per lazy-list index and hands everything to
 * ComposeHelpers.TimelineBar. It reads the date at that index, clamps how much of the cell is cut
 * at the start and end offsets, and picks even or odd theme colours. It also offsets the selection
 * marker if the selected pair names this index. Its callback is a ScrollLauncher built from the
 * captured scope, selection, density, timeline, content, composition and scroll behaviour, and it
 * is kept in the composer's remembered slot between passes.
 */
package app.timeline;

import com.eldetra.component.map.data.network.model.parameters.Timeline;

import java.time.LocalDateTime;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.helpers.ComposeHelpers;

import app.map.ui.SnapScrollBehavior;

import com.eldetra.component.map.ui.theme.InteractiveMapColors;
import com.eldetra.component.map.ui.theme.ThemeKtKt;
import app.compose.ComposeBridge;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.Pair;

public final class TimelineItemsLambda implements Function4 {
    public final List entries;
    public final float itemWidth;
    public final float startOffset;
    public final float spacing;
    public final float endOffset;
    public final Timeline timeline;
    public final Pair selected;
    public final int pageSize;
    public final int columns;
    public final int rows;
    public final CoroutineScope scope;
    public final boolean enabled;
    public final Density measure;
    public final Function3 content;
    public final MutableState composition;
    public final SnapScrollBehavior scrollState;

    public TimelineItemsLambda(List entries, float itemWidth, float startOffset,
                                float spacing, float endOffset, Timeline timeline,
                                Pair selected, int pageSize, int columns, int rows,
                                CoroutineScope scope, boolean enabled, Density measure,
                                Function3 content, MutableState composition,
                                SnapScrollBehavior scrollState) {
        this.entries = entries;
        this.itemWidth = itemWidth;
        this.startOffset = startOffset;
        this.spacing = spacing;
        this.endOffset = endOffset;
        this.timeline = timeline;
        this.selected = selected;
        this.pageSize = pageSize;
        this.columns = columns;
        this.rows = rows;
        this.scope = scope;
        this.enabled = enabled;
        this.measure = measure;
        this.content = content;
        this.composition = composition;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        LazyItemScope lazyScope = (LazyItemScope) scope;
        int idx = ((Number) index).intValue();
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        // Bits 6 describe the scope argument and bits 48 the index; when the caller left them 0,
        // the composer is asked, and 4 or 32 marks changed while 2 or 16 marks unchanged.
        if ((flags & 6) == 0) {
            flags |= c.changed(lazyScope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= c.changed(idx) ? 32 : 16;
        }
        // The body is skipped only when the flags masked by 147 equal 146 and the composer is
        // skipping. Caller flags 128 with scope and index unchanged give 128|2|16 = 146, while
        // caller flags 0 give 18 and the cell always recomposes.
        if (((flags & 147) != 146 || !c.getSkipping())) {
            // entries must hold a LocalDateTime at idx; an index outside the list throws before
            // any group is started.
            LocalDateTime dateTime = (LocalDateTime) entries.get(idx);
            c.startReplaceGroup(-376431307);
            // leftFraction is the part of this cell lying before startOffset, clamped to
            // 0..itemWidth: itemWidth 10 and startOffset 25 give 10 for index 0, 5 for index 2 and
            // 0 for index 3.
            float leftFraction = Math.min(itemWidth,
                    Math.max(0.0f, startOffset - (float) idx * itemWidth));
            // rightFraction clamps spacing minus the distance from this cell's right edge to
            // endOffset. itemWidth 10, endOffset 100 and spacing 25 give 5 for index 7 and 0 for
            // index 6.
            float rightFraction = Math.min(itemWidth,
                    Math.max(0.0f, spacing - (endOffset - (float) (idx + 1) * itemWidth)));
            Timeline tl = timeline;
            String primaryFormat = tl.getPrimaryLabelFormat();
            int primaryGranularity = tl.getPrimaryLabelGranularity();
            String secondaryFormat = tl.getSecondaryLabelFormat();
            int secondaryGranularity = tl.getSecondaryLabelGranularity();
            // Rows alternate their colours by index parity
            long backgroundColor;
            if (idx % 2 == 0) {
                c.startReplaceGroup(-566297251);
                backgroundColor = c.consume(ThemeKtKt.getLocalInteractiveMapColors()).getEvenCellBackground();
            } else {
                c.startReplaceGroup(-566295012);
                backgroundColor = c.consume(ThemeKtKt.getLocalInteractiveMapColors()).getOddCellBackground();
            }
            // Every c.X above is matched by this c.endReplaceGroup(); keep the pairing when adding
            // branches.
            c.endReplaceGroup();
            long textColor;
            if (idx % 2 == 0) {
                c.startReplaceGroup(-566291074);
                textColor = c.consume(ThemeKtKt.getLocalInteractiveMapColors()).getEvenCellOffsetBackground();
            } else {
                c.startReplaceGroup(-566288803);
                textColor = c.consume(ThemeKtKt.getLocalInteractiveMapColors()).getOddCellOffsetBackground();
            }
            c.endReplaceGroup();
            Pair sel = selected;
            Dp selectionFraction = null;
            // The marker appears only in the cell whose index is the pair's first value. Its
            // offset is the pair's Dp minus leftFraction, floored at 0, so 12 dp with leftFraction
            // 5 gives 7.
            if (sel != null && ((Number) sel.getFirst()).intValue() == idx) {
                float selStart = Math.max(0.0f, ((Dp) sel.getSecond()).getValue() - leftFraction);
                selectionFraction = ComposeBridge.boxDp(selStart);
            }
            // The non-short-circuit | makes every changed call run on each pass, since each one
            // compares against and stores into the composer's slots. The index term is true when
            // bits 48 already hold 32; otherwise it may ask c.changed(idx).
            boolean used = c.changedInstance(this.scope) | c.changed(this.enabled)
                    | c.changed(sel) | c.changed(measure)
                    | ((((flags & 112) ^ 48) <= 32 || !c.changed(idx)) && (flags & 48) != 32 ? false : true)
                    | c.changedInstance(tl) | c.changed(this.content)
                    | c.changed(this.composition) | c.changedInstance(this.scrollState);
            Object launcher = c.rememberedValue();
            // Rebuild when any check is true or c.rememberedValue() returned Composer.Companion.getEmpty(); otherwise the object from
            // c.rememberedValue() is used again.
            if (used || launcher == Composer.Companion.getEmpty()) {
                launcher = new ScrollLauncher(
                        this.scope, enabled, sel, measure,
                        idx, timeline, scrollState, content, composition);
                c.updateRememberedValue(launcher);
            }
            // ScrollLauncher must implement Function1 for this cast to succeed.
            Function1 hit = (Function1) launcher;
            ComposeHelpers.TimelineBar(dateTime, itemWidth, pageSize,
                    columns, primaryGranularity, primaryFormat, rows,
                    secondaryFormat, secondaryGranularity,
                    backgroundColor, textColor,
                    leftFraction, rightFraction, selectionFraction, hit, c, 48, 0);
            // Closes the group opened with key -376431307 before the cell content; leaving it out
            // would unbalance the composer's groups.
            c.endReplaceGroup();
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
