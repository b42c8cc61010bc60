// Stand-in for the consent SDK v3's notice list adapter (AppConsent's NoticeAdapter, not served by any registry): only
// the members that the SDK's merged click listener calls. A click on a mandatory row goes to the screen's listener.
package com.fenmelio.appconsentv3.ui.ui.notice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NoticeAdapter {

    /** The screen that explains a mandatory purpose or feature when its row is clicked. */
    public interface MandatoryListener {
        void onMandatoryClicked(int position);
    }

    public static final class MandatoryViewHolder extends RecyclerView.ViewHolder {
        public MandatoryViewHolder(View itemView) {
            super(itemView);
        }

        public static void a(MandatoryListener listener, MandatoryViewHolder holder, View view) {
            listener.onMandatoryClicked(holder.getBindingAdapterPosition());
        }
    }
}
