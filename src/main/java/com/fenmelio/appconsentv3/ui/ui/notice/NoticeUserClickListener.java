/*
 * Forwards clicks to one of three static NoticeUserFragment handlers, passing the stored fragment
 * and the clicked view.
 */
package com.fenmelio.appconsentv3.ui.ui.notice;

import android.view.View;

public final class NoticeUserClickListener implements View.OnClickListener {
    public final NoticeUserFragment fragment;
    public final int selector;

    public NoticeUserClickListener(NoticeUserFragment noticeUserFragment, int selector) {
        this.selector = selector;
        this.fragment = noticeUserFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched explicitly. Every other selector, including negative ones,
        // calls o.
        switch (selector) {
            case 0:
                NoticeUserFragment.l(fragment, view);
                break;
            case 1:
                NoticeUserFragment.m(fragment, view);
                break;
            default:
                NoticeUserFragment.o(fragment, view);
                break;
        }
    }
}
