/*
 * A toolbar that shows its title in a child TextView with id toolbar_title instead of the
 * toolbar's built-in title. Both constructors attach the same ToolbarInsetsListener, so window
 * insets are handled alike whichever one inflation calls.
 */
package com.zenvitix.marine.androidapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenvitix.marine.androidapp.R;

import io.fenteno.views.subscriptions.ToolbarInsetsListener;

public class CenterTitleToolbar extends Toolbar {
    public static final int DEFAULT_VALUE = 0;
    public int titleOffset = 0;

    public CenterTitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnApplyWindowInsetsListener(new ToolbarInsetsListener(this, 2));
    }

    public CenterTitleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnApplyWindowInsetsListener(new ToolbarInsetsListener(this, 2));
    }

    @Override
    public void setTitle(int resId) {
        // The inflated layout must contain a toolbar_title child, because findViewById returns
        // null without it and the setText below would then fail.
        final TextView title = this.findViewById(R.id.toolbar_title);
        title.setText(getContext().getText(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        final TextView titleView = this.findViewById(R.id.toolbar_title);
        titleView.setText(title);
    }
}
