/* Stand-in for the BlueStack SDK's rewarded-video reward (the SDK is served by no registry): its type and amount. No
 * rewarded video plays, so none is earned. */
package com.soltebex.models;

public final class MAdvertiseVideoReward {
    public final String type;
    public final double amount;

    public MAdvertiseVideoReward(String type, double amount) {
        this.type = type;
        this.amount = amount;
    }
}
