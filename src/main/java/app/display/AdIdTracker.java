package app.display;

import androidx.fragment.app.FragmentActivity;

import com.zenvitix.marine.androidapp.data.model.bulletin.Observation;

import app.state.SpeedColorScale;

/**
 * What ObservationAdapter needs to draw observation rows (SemaphoreForecastFragment fills it): the host activity and
 * the wind speed colour scale, and the weather icon of an observation.
 */
public final class AdIdTracker {
    /** The kind the caller builds it with (24: the observation rows' context). */
    public final int kind;
    public FragmentActivity context;
    public SpeedColorScale colorScale;

    public AdIdTracker(int kind) {
        this.kind = kind;
    }

    /**
     * The drawable named after the observation's nebulosity (n_ prefixed at night), from the app's resources; -1 when
     * the observation has no nebulosity, 0 when no drawable has that name.
     */
    public int getWeatherIcon(Observation observation) {
        String nebulosity = observation.getNebulosity();
        if (nebulosity == null || nebulosity.isEmpty()) {
            return -1;
        }
        String name = observation.isDay() ? "drawable/" + nebulosity : "drawable/n_" + nebulosity;
        return context.getResources().getIdentifier(name, null, context.getPackageName());
    }
}
