/*
 * Sends each click on the introduction screen to one of ten static IntroductionActivity handlers,
 * chosen by an integer fixed when the listener is built. The activity and the clicked view are
 * passed along, so one listener class can serve every clickable view on that screen.
 */
package com.fenmelio.appconsentv3.ui.ui.introduction;

import android.view.View;

public final class IntroductionClickListener implements View.OnClickListener {
    public final IntroductionActivity activity;
    public final int selector;

    public IntroductionClickListener(IntroductionActivity introductionActivity, int selector) {
        this.selector = selector;
        this.activity = introductionActivity;
    }

    @Override
    public final void onClick(View view) {
        // The mapping does not follow the handler names: 0 calls H, 3 calls z and 6 calls x. Any
        // value from 9 up, or below 0, reaches I, so a new case must be added before default.
        switch (selector) {
            case 0:
                IntroductionActivity.H(activity, view);
                break;
            case 1:
                IntroductionActivity.E(activity, view);
                break;
            case 2:
                IntroductionActivity.F(activity, view);
                break;
            case 3:
                IntroductionActivity.z(activity, view);
                break;
            case 4:
                IntroductionActivity.G(activity, view);
                break;
            case 5:
                IntroductionActivity.A(activity, view);
                break;
            case 6:
                IntroductionActivity.x(activity, view);
                break;
            case 7:
                IntroductionActivity.y(activity, view);
                break;
            case 8:
                IntroductionActivity.K(activity, view);
                break;
            default:
                IntroductionActivity.I(activity, view);
                break;
        }
    }
}
