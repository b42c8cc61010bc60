/* Stand-in for the BlueStack (MNG "perf") ad engine: the frame that plays a VPAID ad in its content web view. No VPAID ad is ever served, so
 * the VAST document is only kept and no event is ever sent. */
package com.soltebex.sdk.perf.vpaid;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class VpaidBaseWebView extends FrameLayout {
    public WebView contentWebView;
    public ImageView playButton;
    public String vastXmlContents;
    public VpaidEventListener stateListener;

    public VpaidBaseWebView(Context context) {
        super(context);
    }

    public void setVastXMLContents(String contents) {
        this.vastXmlContents = contents;
    }

    public void setVPAIDAdStateListener(VpaidEventListener listener) {
        this.stateListener = listener;
    }
}
