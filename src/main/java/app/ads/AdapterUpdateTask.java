/*
 * Runnable that turns on the header or footer of the owner fragment's forecast adapter and then
 * asks it to rebind every row. Type 0 selects the header and any other value selects the footer.
 */
package app.ads;

import app.brinevo.ObservationAdapter;

public final class AdapterUpdateTask implements Runnable {
    public final int type;
    public final SemaphoreForecastFragment owner;

    public AdapterUpdateTask(SemaphoreForecastFragment semaphoreForecastFragment, int type) {
        this.type = type;
        this.owner = semaphoreForecastFragment;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ObservationAdapter adapter = owner.forecastAdapter;
                adapter.hasHeader = true;
                adapter.notifyDataSetChanged();
                break;
            default:
                ObservationAdapter adapter2 = owner.forecastAdapter;
                adapter2.hasFooter = true;
                adapter2.notifyDataSetChanged();
                break;
        }
    }
}
