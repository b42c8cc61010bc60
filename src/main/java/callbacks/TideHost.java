package callbacks;

/**
 * Host of the tide pages: TideFragment keeps it as its callback and TideChartClickListener casts it
 * back to TideActivity to open the chart of a day. Declares no members.
 */
public interface TideHost {}
