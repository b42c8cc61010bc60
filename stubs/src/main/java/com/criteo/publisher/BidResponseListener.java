package com.criteo.publisher;

/** Stand-in for the Criteo publisher SDK (not served by Maven Central): the answer to a bid request, null for no bid. */
public interface BidResponseListener {
    void onResponse(Bid bid);
}
