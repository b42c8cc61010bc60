/*
 * One wheel row: a 45 dp high horizontal strip holding an optional icon followed by a single-line,
 * centred black text. Only the three-argument constructor builds these children, through
 * initLayout. With the one-argument constructor, initLayout must be called before setImage or
 * setText, or their fields are still null.
 */
package com.zenvitix.marine.androidapp.wheelview.adapter.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Item for the wheel
 */
public class WheelItem extends FrameLayout {
    public TextView textView;
    public ImageView imageView;

    public WheelItem(Context context) {
        super(context);
    }

    public WheelItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout();
    }

    public final void initLayout() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // 45 dp is converted to pixels and rounded: at density 1.5 this gives (int) (67.5 + 0.5) =
        // 68.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * scale + 0.5f));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The padding and the icon's right margin are raw pixels, not dp.
        linearLayout.setPadding(5, 5, 5, 5);
        linearLayout.setGravity(Gravity.CENTER);
        addView(linearLayout, layoutParams);

        imageView = new ImageView(getContext());
        // Tags 100 and 101 mark the icon and text children.
        imageView.setTag(100);
        // The icon stays GONE and takes no space until setImage shows it.
        imageView.setVisibility(View.GONE);
        LayoutParams layoutImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutImageParams.rightMargin = 5;
        linearLayout.addView(imageView, layoutImageParams);

        textView = new TextView(getContext());
        textView.setTag(101);
        // Text too long for the row is cut with an ellipsis at its end.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine();
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        // The text takes all the space the icon leaves in the row.
        LayoutParams layoutTextParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.addView(textView, layoutTextParams);
    }

    public void setImage(int imageId) {
        // The icon is made visible whenever an image is set.
        this.imageView.setVisibility(View.VISIBLE);
        this.imageView.setImageResource(imageId);
    }

    public void setText(CharSequence text) {
        this.textView.setText(text);
    }
}
