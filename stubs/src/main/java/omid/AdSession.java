// Stand-in for the IAB Open Measurement SDK's ad session as the IMA SDK bundles it (omid.AdSession, the name its caller
// app.ui.DispatchRunnable imports; neither SDK is served by any registry): the members kind 10 uses.
package omid;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AdSession {
    public boolean finished;
    public final ObstructionRegistry obstructionRegistry = new ObstructionRegistry();

    /** The friendly obstructions that the session's measurement leaves out. */
    public static class ObstructionRegistry {
        public final List<Object[]> obstructions = new ArrayList<>();

        public void register(View view, ObstructionPurpose purpose, String reason) {
            obstructions.add(new Object[]{view, purpose, reason});
        }
    }
}
