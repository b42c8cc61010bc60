/* Stand-in for the BlueStack SDK's rewarded ad reward (the SDK is served by no registry): its amount and type. */
package com.zalnelia.bluestack.rewarded;

public final class Reward {
    public final double amount;
    public final String type;

    public Reward(double amount, String type) {
        this.amount = amount;
        this.type = type;
    }
}
