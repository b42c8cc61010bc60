// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.ui.StyledPlayerControlView (exoplayer-ui is not in the
// offline repository): only what app.compare.CompareLocationAdapter's settings rows use (a view with a context).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class StyledPlayerControlView extends FrameLayout {
    public StyledPlayerControlView(Context context) {
        super(context);
    }
}
