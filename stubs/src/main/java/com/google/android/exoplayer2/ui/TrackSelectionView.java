// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.ui.TrackSelectionView (exoplayer-ui is not in the offline
// repository): only the members app.ui.ClickHandler2's kind 17 reads, under their library names, made public.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.SparseArray;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

public class TrackSelectionView extends LinearLayout {
    public final CheckedTextView disableView;
    public final CheckedTextView defaultView;
    public final SparseArray<Object> overrides = new SparseArray<>();
    public boolean isDisabled;

    public TrackSelectionView(Context context) {
        super(context);
        disableView = new CheckedTextView(context);
        defaultView = new CheckedTextView(context);
    }
}
