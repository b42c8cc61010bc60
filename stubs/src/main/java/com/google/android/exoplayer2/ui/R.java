// Stand-in for ExoPlayer 2's ui resources class com.google.android.exoplayer2.ui.R (exoplayer-ui is not in the offline
// repository): the settings row layout that app.compare.CompareLocationAdapter inflates is the same layout of its
// successor media3-ui.
package com.google.android.exoplayer2.ui;

public final class R {
    public static final class layout {
        public static final int exo_styled_settings_list_item = androidx.media3.ui.R.layout.exo_styled_settings_list_item;
    }
}
