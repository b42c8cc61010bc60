// Stand-in for the BlueStack ad engine's com.soltebex.sdk.perf.interstitial.AdHost, which the tree's copy of the SDK calls and no file holds (the SDK is served by no
// registry): only the members its callers use.
package com.soltebex.sdk.perf.interstitial;

import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.request.RequestListener;

/**
 * The ad engine's bridge object (one R8-merged class, whose made-up name ServiceHolder the tree
 * gives to the web-service calls): holds the object it serves as delegate, and kind says its role: 0 the interstitial
 * activity's bridge to its content (a VPAID view closes the activity through it), 1 the request listener of an
 * InterstitialAdController, 5 the web host of a VpaidAdView.
 */
public final class AdHost implements RequestListener {
    public final Object delegate;
    public final int kind;

    public AdHost(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    /** Kind 1: keeps the response and tells the mediation adapter, on the controller's thread, that the ad loaded. */
    @Override
    public void onTaskSucceed(MNGRequestAdResponse response) {
        InterstitialAdController controller = (InterstitialAdController) delegate;
        controller.adResponse = response;
        controller.loading = false;
        InterstitialAdController.lastAdResponse = response;
        InterstitialAdController.lastAdUnitId = controller.adUnitId;
        post(controller, new InterstitialEventTask(controller, 0));
    }

    /** Kind 1: the request failed (no fill); the mediation adapter hears the error. */
    @Override
    public void onTaskFailed(Exception exception) {
        InterstitialAdController controller = (InterstitialAdController) delegate;
        controller.loading = false;
        post(controller, () -> {
            if (controller.mediationAdapter != null) {
                controller.mediationAdapter.onError(controller, exception);
            }
        });
    }

    private static void post(InterstitialAdController controller, Runnable task) {
        if (controller.handler != null) {
            controller.handler.post(task);
        } else {
            task.run();
        }
    }
}
