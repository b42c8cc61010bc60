/* Stand-in for the Smart AdServer (Equativ) display SDK (not on Maven Central): an ad placement (site, page, format ids and keyword targeting). */
package com.smartadserver.android.library.model;

public class SASAdPlacement {
    public final long siteId;
    public final String pageId;
    public final long formatId;
    public final String keywordTargeting;

    public SASAdPlacement(long siteId, String pageId, long formatId, String keywordTargeting) {
        this.siteId = siteId;
        this.pageId = pageId;
        this.formatId = formatId;
        this.keywordTargeting = keywordTargeting;
    }
}
