/*
 * Composes the splash screen in two layers chosen by a variant number: variant 0 applies AppTheme
 * around variant 1, and variant 1 renders SplashContent with the activity's splash view model.
 * Both skip their body when the low two bits of $changed show no change and the composer allows
 * skipping.
 */
package app.splash;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zenvitix.marine.androidapp.ui.splashscreen.SplashScreenActivity;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;


import androidx.compose.runtime.Composer;

public final class SplashContentLambda implements Function2 {
    public final int switching_field;
    public final SplashScreenActivity activity;

    public SplashContentLambda(SplashScreenActivity activity, int i) {
        this.switching_field = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int switchIndex = this.switching_field;
        Unit unit = Unit.INSTANCE;
        SplashScreenActivity splashScreenActivity = this.activity;
        Composer composer = (Composer) p0;
        int $changed = (Integer) p1;
        switch (switchIndex) {
            case 0: {
                int stable = SplashScreenActivity.$stable;
                if (($changed & 3) != 2 || !composer.getSkipping()) {
                    // The inner lambda is remembered under a fixed key, so a recomposition of the
                    // theme reuses it instead of creating a new one.
                    com.bumptech.glide.d_2.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1244801990, true, new SplashContentLambda(splashScreenActivity, 1), composer, 0), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                int stable = SplashScreenActivity.$stable;
                if (($changed & 3) != 2 || !composer.getSkipping()) {
                    // The view model is fetched from the activity each time this variant runs.
                    com.bumptech.glide.c_2.SplashContent(splashScreenActivity.getSplashViewModel(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
