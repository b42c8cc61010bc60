package app.ads;

/**
 * The screen that hosts the tide chart pages (TideChartActivity); a chart page holds it as its host
 * and registers itself in the host's page cache.
 */
public interface TideChartHost {
}
