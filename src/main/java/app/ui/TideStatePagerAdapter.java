/*
 * Pages tide data through a ViewPager with one fragment per page, for either a tide list screen or
 * a tide chart screen, chosen by pageKind. Page adds and removes go into one shared
 * FragmentTransaction, opened lazily by instantiateItem or destroyItem and committed in
 * finishUpdate. A removed page's instance state is kept by position, so the page is rebuilt with
 * that state when it is scrolled back into view. fragments and savedStates are indexed by page
 * position and padded with nulls as needed. saveState and restoreState carry both lists across
 * recreation in a Bundle.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zenvitix.marine.androidapp.activities.TideActivity;
import com.zenvitix.marine.androidapp.activities.TideChartActivity;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;
import com.zenvitix.marine.androidapp.data.model.tide.DailyTide;
import com.zenvitix.marine.androidapp.data.model.tide.Tide;
import com.zenvitix.marine.androidapp.data.model.tide.TideResult;
import app.ads.BaseAdsFragment;
import app.ads.TideChartFragment;
import app.ads.TideFragment;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TideStatePagerAdapter extends PagerAdapter {
    /**
     * Guards finishUpdate against re-entry: while a commit is running, a nested finishUpdate call
     * drops the transaction reference without committing again.
     */
    public boolean committing;
    /**
     * Open transaction for the current batch of page changes; null between batches.
     */
    public FragmentTransaction curTransaction = null;
    /**
     * Page fragment that currently has its menu and user-visible hint on; reset to null when that
     * fragment is destroyed.
     */
    public Fragment currentPrimary = null;
    public final FragmentManager fragmentManager;
    /**
     * Live fragment for each position, or null where a page was destroyed or never built.
     */
    public final ArrayList fragments;
    /**
     * Cast to TideActivity when pageKind is 0 and to TideChartActivity for any other value, so the
     * host must match the kind.
     */
    public final BaseFavoriteActivity host;
    public final int pageKind;
    /**
     * Fragment.SavedState for each position, captured when a page is destroyed and applied when it
     * is built again.
     */
    public final ArrayList savedStates;

    public TideStatePagerAdapter(BaseFavoriteActivity host, FragmentManager fm, int pageKind) {
        this.pageKind = pageKind;
        this.host = host;
        this.fragmentManager = fm;
        this.savedStates = new ArrayList();
        this.fragments = new ArrayList();
    }

    /**
     * Common removal step for both kinds. Only a fragment that is still added has its state saved;
     * otherwise null is stored, so the page later starts fresh.
     */
    public final void destroyFragment(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (this.curTransaction == null) {
            this.curTransaction = this.fragmentManager.beginTransaction();
        }
        // Pads with nulls so the set call below can use the position as an index.
        while (this.savedStates.size() <= position) {
            this.savedStates.add(null);
        }
        this.savedStates.set(position, fragment.isAdded() ? this.fragmentManager.saveFragmentInstanceState(fragment) : null);
        // Assumes instantiateItem already made fragments at least this long for the position.
        this.fragments.set(position, null);
        this.curTransaction.remove(fragment);
        // Forgets the primary page if it is the one being removed, so setPrimaryItem does not
        // later touch a removed fragment.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Besides the common removal, each host's per-position cache entry is dropped, keyed by
        // the boxed position.
        switch (this.pageKind) {
            case 0:
                destroyFragment(container, position, object);
                ((TideActivity) this.host).dailyTideCache.remove(Integer.valueOf(position));
                return;
            default:
                destroyFragment(container, position, object);
                ((TideChartActivity) this.host).viewCache.remove(Integer.valueOf(position));
                return;
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void finishUpdate(ViewGroup container) {
        // commitNowAllowingStateLoss applies the queued adds and removes at once, even after the
        // activity has saved its state. The flag is reset on both paths, so a throwing commit does
        // not block later ones, and the error is rethrown.
        FragmentTransaction transaction = this.curTransaction;
        if (transaction != null) {
            if (!this.committing) {
                try {
                    this.committing = true;
                    transaction.commitNowAllowingStateLoss();
                    this.committing = false;
                } catch (Throwable throwable) {
                    this.committing = false;
                    throw throwable;
                }
            }
            // The transaction is dropped even when re-entry skipped the commit.
            this.curTransaction = null;
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        // The count is read from the host on each call and is 0 until the host has data.
        switch (this.pageKind) {
            case 0:
                TideResult tideResult = ((TideActivity) this.host).tideResult;
                if (tideResult != null) {
                    return tideResult.getTideList().size();
                }
                return 0;
            default:
                List list = ((TideChartActivity) this.host).tides;
                if (list != null) {
                    return list.size();
                }
                return 0;
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup pager, int position) {
        // Reuses a live fragment for the position, so repeated calls for one page never add a
        // second fragment.
        if (this.fragments.size() > position) {
            Fragment existing = (Fragment) this.fragments.get(position);
            if (existing != null) {
                return existing;
            }
        }
        if (this.curTransaction == null) {
            this.curTransaction = this.fragmentManager.beginTransaction();
        }
        BaseAdsFragment baseAdsFragment;
        switch (this.pageKind) {
            case 0:
                TideActivity tideActivity = (TideActivity) this.host;
                // Page 0 passes the day list through filterUpcomingTides; other pages get the full
                // list cast to ArrayList.
                Tide tide = tideActivity.tideResult.getTideList().get(position);
                if (position == 0) {
                    baseAdsFragment = TideFragment.newInstance(tideActivity.filterUpcomingTides(tide.getDailyTideList()), position, tideActivity.entity, tideActivity);
                } else {
                    baseAdsFragment = TideFragment.newInstance((ArrayList) tide.getDailyTideList(), position, tideActivity.entity, tideActivity);
                }
                break;
            default:
                TideChartActivity tideChartActivity = (TideChartActivity) this.host;
                DailyTide previousTide;
                // Neighbouring days come from the list itself. For position 0, get(-1) throws, so
                // the host's previousDayTide is used; on the last page, get(position + 1) throws
                // and nextTide stays null. E.g. with 3 tides, page 2 gets tides[1] as previous and
                // null as next.
                try {
                    previousTide = tideChartActivity.tides.get(position - 1);
                } catch (Exception e) {
                    previousTide = tideChartActivity.previousDayTide;
                    e.toString();
                }
                DailyTide nextTide;
                try {
                    nextTide = tideChartActivity.tides.get(position + 1);
                } catch (Exception e) {
                    e.toString();
                    nextTide = null;
                }
                DailyTide dailyTide = tideChartActivity.tides.get(position);
                Entity entity = tideChartActivity.entity;
                String str = tideChartActivity.copyRight;
                // The tides go into the argument Bundle as Parcelables, while entity is set as a
                // field on the fragment and so is not part of its arguments.
                Bundle bundle = new Bundle();
                bundle.putParcelable("previousTide", previousTide);
                bundle.putParcelable("dailyTide", dailyTide);
                bundle.putParcelable("nextTide", nextTide);
                bundle.putInt("position", position);
                bundle.putString("copyRight", str);
                TideChartFragment tideChartFragment = new TideChartFragment();
                baseAdsFragment = tideChartFragment;
                baseAdsFragment.setArguments(bundle);
                tideChartFragment.entity = entity;
                break;
        }
        // State saved when this position was destroyed is applied before the fragment is added, so
        // the fragment starts from it.
        if (this.savedStates.size() > position) {
            Fragment.SavedState savedState = (Fragment.SavedState) this.savedStates.get(position);
            if (savedState != null) {
                baseAdsFragment.setInitialSavedState(savedState);
            }
        }
        while (this.fragments.size() <= position) {
            this.fragments.add(null);
        }
        // New pages start with their menu hidden and not user-visible; setPrimaryItem turns both
        // on for the page being shown.
        baseAdsFragment.setMenuVisibility(false);
        baseAdsFragment.setUserVisibleHint(false);
        this.fragments.set(position, baseAdsFragment);
        // Added into the pager's container by its view id; the add takes effect only when
        // finishUpdate commits.
        this.curTransaction.add(pager.getId(), baseAdsFragment);
        return baseAdsFragment;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object object) {
        // A page object matches a view only if it is that fragment's own root view.
        return ((Fragment) object).getView() == view;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        // A null parcel means nothing was saved, so the current lists are kept.
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");
            // Both lists are rebuilt from the bundle rather than merged with what is already
            // there.
            this.savedStates.clear();
            this.fragments.clear();
            if (parcelableArray != null) {
                for (Parcelable stateParcel : parcelableArray) {
                    ArrayList arrayList = this.savedStates;
                    arrayList.add((Fragment.SavedState) stateParcel);
                }
            }
            Iterator<String> it = bundle.keySet().iterator();
            while (it.hasNext()) {
                String next = it.next();
                // Fragment entries use keys of f plus the position; the states key does not start
                // with f, so it is skipped here.
                if (next.startsWith("f")) {
                    // E.g. key f3 gives position 3, and the list is padded so index 3 exists.
                    int parseInt = Integer.parseInt(next.substring(1));
                    Fragment fragment = this.fragmentManager.getFragment(bundle, next);
                    if (fragment != null) {
                        while (this.fragments.size() <= parseInt) {
                            this.fragments.add(null);
                        }
                        fragment.setMenuVisibility(false);
                        this.fragments.set(parseInt, fragment);
                    } else {
                        // A key whose fragment the FragmentManager cannot resolve leaves that
                        // position null, so the page is built anew later.
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key ".concat(next));
                    }
                }
            }
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Parcelable saveState() {
        Bundle bundle;
        // bundle stays null when there is nothing to save; it is created only if saved states or
        // at least one added fragment exist.
        if (this.savedStates.size() > 0) {
            bundle = new Bundle();
            Parcelable[] parcelableArr = new Fragment.SavedState[this.savedStates.size()];
            this.savedStates.toArray(parcelableArr);
            bundle.putParcelableArray("states", parcelableArr);
        } else {
            bundle = null;
        }
        int index = 0;
        while (index < this.fragments.size()) {
            Fragment fragment = (Fragment) this.fragments.get(index);
            if (fragment != null && fragment.isAdded()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // The key is f plus the position, e.g. f2, which restoreState parses back into
                // position 2.
                String key = "f" + index;
                this.fragmentManager.putFragment(bundle, key, fragment);
            }
            index++;
        }
        return bundle;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        Fragment primary = this.currentPrimary;
        // Only a change of page switches the hints: the old primary is hidden before the new one
        // is marked visible.
        if (fragment != primary) {
            if (primary != null) {
                primary.setMenuVisibility(false);
                this.currentPrimary.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentPrimary = fragment;
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void startUpdate(ViewGroup pager) {
        // -1 is View.NO_ID; pages are added to the pager by its id, so a pager without an id
        // cannot host them.
        if (pager.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
