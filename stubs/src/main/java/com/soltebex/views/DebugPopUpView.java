/* Stand-in for the BlueStack (MNG) ad engine's debug pop-up: a layout holding its content, with the listener (its host)
 * told through the field or the setter. */
package com.soltebex.views;

import android.content.Context;
import android.widget.RelativeLayout;

public class DebugPopUpView extends RelativeLayout {
    private DebugPopUpListener listener;
    private RelativeLayout content;

    public DebugPopUpView(Context context) {
        super(context);
    }

    public DebugPopUpListener getListener() {
        return listener;
    }

    public void setListener(DebugPopUpListener listener) {
        this.listener = listener;
    }

    public RelativeLayout getContent() {
        return content;
    }

    public void setContent(RelativeLayout content) {
        this.content = content;
    }

    public void setmAdvertiseDebugPopUpListener(DebugPopUpListener listener) {
        this.listener = listener;
    }
}
