// Stand-in for the Brightcove player SDK's catalog (com.brightcove.player.edge.Catalog, not served): the catalog
// service can't be reached here, so every lookup ends in the listener's onError.
package com.brightcove.player.edge;

import com.brightcove.player.event.EventEmitter;

public class Catalog {

    private final String accountId;

    public Catalog(EventEmitter eventEmitter, String accountId, String policyKey) {
        this.accountId = accountId;
    }

    public void findVideoByID(String videoId, VideoListener listener) {
        listener.onError("Brightcove catalog unavailable: video " + videoId + " of account " + accountId);
    }
}
