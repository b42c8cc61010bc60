// Stand-in for the consent SDK v3's notice list adapter (AppConsent's NoticeAdapter, not served by any registry): only
// the members that the SDK's merged click listener calls. A click on a mandatory row, the description header or
// the "display vendors" row goes to the screen's listener.
package com.fenmelio.appconsentv3.ui.ui.notice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NoticeAdapter {

    /** The screen that explains a mandatory purpose or feature when its row is clicked. */
    public interface MandatoryListener {
        void onMandatoryClicked(int position);
    }

    /** The notice screen, told when the description header is clicked. */
    public interface DescriptionListener {
        void onDescriptionClicked();
    }

    /** The notice screen, told when the "display vendors" row is clicked. */
    public interface VendorsListener {
        void onDisplayVendorsClicked();
    }

    public static final class DescriptionHeaderViewHolder {
        public static void a(DescriptionListener listener, View view) {
            listener.onDescriptionClicked();
        }
    }

    public static final class DisplayVendorsViewHolder {
        public static void a(VendorsListener listener, View view) {
            listener.onDisplayVendorsClicked();
        }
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
