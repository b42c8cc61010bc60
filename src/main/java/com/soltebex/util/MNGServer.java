package com.soltebex.util;

import java.util.HashMap;
import java.util.List;

/**
 * One ad server of a waterfall: its name, the adapter that serves it, its priority (lower runs first), the adapter's
 * parameters and, for header bidding, the bidder servers (null when it has none).
 */
public class MNGServer {
    private final HashMap<String, String> params;
    private final String name;
    private final String adapter;
    private final int priority;
    private final List<MNGServer> bidders;

    public MNGServer(HashMap<String, String> params, String name, String adapter, int priority, List<MNGServer> bidders) {
        this.params = params;
        this.name = name;
        this.adapter = adapter;
        this.priority = priority;
        this.bidders = bidders;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public String getName() {
        return name;
    }

    public String getAdapter() {
        return adapter;
    }

    public int getPriority() {
        return priority;
    }

    public List<MNGServer> getBidders() {
        return bidders;
    }

    @Override
    public String toString() {
        return "MNGServer{name=" + name + ", adapter=" + adapter + ", priority=" + priority + ", params=" + params
                + ", bidders=" + bidders + '}';
    }
}
