package com.zenvitix.marine.androidapp.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Cover-flow page transformer: pages away from the centre shrink by up to scale (0.3 gives 70% at
 * one page away), are pulled in by pagerMargin plus spaceValue pixels and turned by up to rotationY
 * degrees around their vertical axis.
 */
public class CoverTransformer implements ViewPager.PageTransformer {

    private final float scale;
    private final float pagerMargin;
    private final float spaceValue;
    private final float rotationY;

    public CoverTransformer(float scale, float pagerMargin, float spaceValue, float rotationY) {
        this.scale = scale;
        this.pagerMargin = pagerMargin;
        this.spaceValue = spaceValue;
        this.rotationY = rotationY;
    }

    @Override
    public void transformPage(View page, float position) {
        // Pages more than one position away get the same look as the ones at exactly one.
        float offset = Math.max(-1f, Math.min(1f, position));
        float factor = 1f - scale * Math.abs(offset);
        page.setScaleX(factor);
        page.setScaleY(factor);
        page.setTranslationX(-(pagerMargin + spaceValue) * offset);
        page.setRotationY(rotationY * offset);
    }
}
