/*
 * Holds one bid map per provider; both stay null until a caller assigns them.
 */
package com.zenvitix.advertisingmanager.prebid

class MultiPrebid {

    var amazonBid: Map<String, List<String>>? = null
    var nexx360Bid: Map<String, String>? = null

}
