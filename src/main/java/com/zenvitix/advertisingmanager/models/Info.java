package com.zenvitix.advertisingmanager.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Parameters of one agency for one space, read by the providers: ad unit (adslot), GAM/DFP tag,
 * AppNexus placement and tags, prebids, auto-promo script and display flag, forced banner height
 * in dp (0 = not forced).
 */
public class Info implements Serializable {
    private static final long serialVersionUID = 1L;

    private String adslot;
    private String dfpTag;
    private String appNexusPlacementId;
    private Tags tags;
    private Tags appNexusTags;
    private ArrayList<Prebid> prebids;
    private String creativeScript;
    private int display;
    private int forcedHeight;

    public Info() {
    }

    public String getAdslot() {
        return adslot;
    }

    public String getDfpTag() {
        return dfpTag;
    }

    public String getAppNexusPlacementId() {
        return appNexusPlacementId;
    }

    public Tags getTags() {
        return tags;
    }

    public Tags getAppNexusTags() {
        return appNexusTags;
    }

    public ArrayList<Prebid> getPrebids() {
        return prebids;
    }

    public String getCreativeScript() {
        return creativeScript;
    }

    public int getDisplay() {
        return display;
    }

    public int getForcedHeight() {
        return forcedHeight;
    }

    @Override
    public String toString() {
        return "Info{adslot='" + adslot + "', dfpTag='" + dfpTag + "', appNexusPlacementId='" + appNexusPlacementId
                + "', tags=" + tags + ", appNexusTags=" + appNexusTags + ", prebids=" + prebids
                + ", display=" + display + ", forcedHeight=" + forcedHeight + '}';
    }
}
