/* Stand-in for the BlueStack (MNG "perf") ad engine: the AdChoices badge of an ad. No ad is served, so no badge image is ever loaded; a
 * click opens the AdChoices page when there is one. */
package com.soltebex.sdk.nativead;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

public class MNGAdChoiceView extends ImageView {
    public final String imageUrl;
    public final String clickUrl;

    public MNGAdChoiceView(Context context, String imageUrl, String clickUrl) {
        super(context);
        this.imageUrl = imageUrl;
        this.clickUrl = clickUrl;
        if (clickUrl != null) {
            setOnClickListener(v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        }
    }
}
