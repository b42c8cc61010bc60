/*
 * Supplies the article's media carousel pages, building one CarouselMediaItemFragment for the
 * Media at each position. A null list counts as zero pages.
 */
package com.zenvitix.marine.androidapp.news.detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenvitix.marine.core.model.news.Media;

import java.util.List;

public class MediaPagerAdapter extends FragmentPagerAdapter {
    private final List<Media> mediaList;

    public MediaPagerAdapter(FragmentManager supportFragment, List<Media> mediaList) {
        super(supportFragment);
        this.mediaList = mediaList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
        return CarouselMediaItemFragment.getInstance(mediaList.get(position));
    }

    @Override
    public int getCount() {
        return mediaList != null ? mediaList.size() : 0;
    }


}
