/* Stand-in for the BlueStack SDK's rewarded ad listener (the SDK is served by no registry): the events that
 * app.adapter2.AdapterHub kind 19 passes on. */
package com.zalnelia.bluestack.rewarded;

public interface RewardedAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(Exception exception);

    void onAdDisplayed();

    void onAdFailedToDisplay(Exception exception);

    void onAdClicked();

    void onAdDismissed();

    void onEarnedReward(Reward reward);
}
