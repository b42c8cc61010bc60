/*
 * Picks a background colour and a text colour for a speed from a list of inclusive km/h ranges;
 * each Reference gives a min, a max and hex colours that ComposeHelpers parses.
 */
package app.state;

import android.graphics.Color;

import com.zenvitix.marine.androidapp.data.model.units.SpeedUnit;
import com.zenvitix.marine.data.network.models.Reference;

import java.util.Collections;
import java.util.List;

import app.helpers.ComposeHelpers;

public final class SpeedColorScale {
    public final List<Reference> fallbackReferences;
    public final List<Reference> references;

    public SpeedColorScale(List<Reference> references, List<Reference> fallbackReferences) {
        List<Reference> emptyList;
        // A null list becomes an empty one, so both lookups still run and return their default
        // colour.
        if (references == null) {
            emptyList = Collections.emptyList();
        } else {
            emptyList = references;
        }
        this.references = emptyList;
        this.fallbackReferences = fallbackReferences == null ? Collections.emptyList() : fallbackReferences;
    }

    public final int colorForSpeed(SpeedUnit speedUnit) {
        double kilometerPerHourValue = speedUnit != null ? speedUnit.kilometerPerHourValue() : 0.0d;
        // A null speed counts as 0 km/h; Math.rint rounds half to even, so 12.5 becomes 12 and
        // 13.5 becomes 14 before the range test.
        kilometerPerHourValue = Math.rint(kilometerPerHourValue);
        // Opaque white is returned when no range matches.
        int parseHexColor = Color.WHITE;
        // Every range is tested and the last match wins: with ranges 0–10 and 10–20, a speed of
        // 10.4 rounds to 10, matches both, and takes the second range's colour.
        for (Reference reference : this.references) {
            if (kilometerPerHourValue >= reference.getMin() && kilometerPerHourValue <= reference.getMax()) {
                parseHexColor = ComposeHelpers.parseHexColor(reference.getColor());
            }
        }
        return parseHexColor;
    }

    public final int textColorForSpeed(SpeedUnit speedUnit) {
        double kilometerPerHourValue = speedUnit != null ? speedUnit.kilometerPerHourValue() : 0.0d;
        kilometerPerHourValue = Math.rint(kilometerPerHourValue);
        // Opaque black is returned when no range matches.
        int i = Color.BLACK;
        // Same rounding and last-match rule as colorForSpeed, but it parses each matching
        // Reference's text colour.
        for (Reference reference : this.references) {
            if (kilometerPerHourValue >= reference.getMin() && kilometerPerHourValue <= reference.getMax()) {
                i = ComposeHelpers.parseHexColor(reference.getTextColor());
            }
        }
        return i;
    }
}
