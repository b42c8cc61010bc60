/*
 * Casts each observed value to a Response and passes it, with the owning NoticeActivity, to one of
 * five static NoticeActivity handlers picked by the selector.
 */
package com.fenmelio.appconsentv3.ui.ui.notice;

import androidx.lifecycle.Observer;

import com.fenmelio.appconsentv3.ui.model.Response;

public final class NoticeObserver implements Observer {
    public final NoticeActivity activity;
    public final int selector;

    public NoticeObserver(NoticeActivity noticeActivity, int selector) {
        this.selector = selector;
        this.activity = noticeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast runs before the handler is called, so a value of another type throws
        // ClassCastException here. A null value passes the cast and reaches the handler as null.
        // Selectors outside 0 to 3 go to A.
        switch (selector) {
            case 0:
                NoticeActivity.w(activity, (Response) obj);
                return;
            case 1:
                NoticeActivity.x(activity, (Response) obj);
                return;
            case 2:
                NoticeActivity.z(activity, (Response) obj);
                return;
            case 3:
                NoticeActivity.y(activity, (Response) obj);
                return;
            default:
                NoticeActivity.A(activity, (Response) obj);
                return;
        }
    }
}
