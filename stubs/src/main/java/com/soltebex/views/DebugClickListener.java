/* Stand-in for the BlueStack (MNG) ad engine's debug pop-up buttons: 0 resets the engine's stored data (its shared
 * preferences), 3 closes the pop-up's host; 1 (debug placements) and 2 (mediation settings) open the engine's debug
 * screens, which are not rebuilt, so they do nothing. */
package com.soltebex.views;

import android.app.Activity;
import android.view.View;

import com.soltebex.util.MNGSharedPreferences;

public final class DebugClickListener implements View.OnClickListener {
    private final DebugPopUpView popUp;
    private final int action;

    public DebugClickListener(DebugPopUpView popUp, int action) {
        this.popUp = popUp;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                new MNGSharedPreferences(view.getContext()).clearAll();
                break;
            case 3:
                if (popUp.getListener() instanceof Activity) {
                    ((Activity) popUp.getListener()).finish();
                }
                break;
            default:
                break;
        }
    }
}
