/* Stand-in for the BlueStack SDK's rewarded ad (the SDK is served by no registry): only its load state and listener,
 * which the rewarded-video listener hub (app.adapter2.AdapterHub kind 19) updates. Nothing loads a rewarded ad. */
package com.zalnelia.bluestack.rewarded;

import com.zalnelia.bluestack.a_2;

public class RewardedAd {
    public a_2 adState = a_2.NONE;
    public RewardedAdListener rewardedAdListener;
}
