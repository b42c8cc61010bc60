/*
 * Handles clicks on views of a BaseMeteoActivity: kind 0 retries through the activity, and any
 * other kind opens the phone dialer.
 */
package app.ui;

import com.zenvitix.marine.androidapp.R;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final BaseMeteoActivity activity;

    public ClickHandler(BaseMeteoActivity baseMeteoActivity, int kind) {
        this.kind = kind;
        this.activity = baseMeteoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.activity.retry();
                return;
            default: {
                // A null activity throws NullPointerException at the getClass check, before any
                // intent is built.
                Context context = this.activity;
                context.getClass();
                // ACTION_DIAL opens the dialer with the number from no_connexion_call_number
                // filled in; the user still places the call.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + context.getString(R.string.no_connexion_call_number)));
                context.startActivity(intent);
                return;
            }
        }
    }
}
