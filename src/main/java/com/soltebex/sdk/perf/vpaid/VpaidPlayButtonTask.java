/*
 * Runs one of two UI steps for a VpaidWebView, chosen by kind. Kind 0 creates a centered play
 * button, wires its click handler, adds it to the web view and posts a kind 1 task to it. Kind 1
 * hides that button, so it needs kind 0 to have run first.
 */
package com.soltebex.sdk.perf.vpaid;

import app.ui.ClickHandler2;


import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.soltebex.R;

public final class VpaidPlayButtonTask implements Runnable {
    public final VpaidWebView webView;
    public final int kind;

    public VpaidPlayButtonTask(VpaidWebView webView, int kind) {
        this.kind = kind;
        this.webView = webView;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // add a centered play button over the web view, then hide it on the next frame
                Context context = webView.getContext();

                this.webView.playButton = new ImageView(context);
                FrameLayout.LayoutParams centerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                this.webView.playButton.setLayoutParams(centerLayoutParams);
                this.webView.playButton.setImageResource(R.drawable.btn_play_video);
                this.webView.playButton.setOnClickListener(new ClickHandler2( this.webView, 7));
                this.webView.addView(this.webView.playButton);

                VpaidPlayButtonTask button = new VpaidPlayButtonTask(webView, 1);
                // Posting to the button delays hiding it until after the current message, once the
                // button is part of the view hierarchy.
                webView.playButton.post(button);
                return;
            default:
                this.webView.playButton.setVisibility(View.GONE);
        }
    }
}
