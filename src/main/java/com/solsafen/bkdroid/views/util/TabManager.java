/*
 * Keeps a group of views acting as mutually exclusive tabs. Each view's click listener is set to
 * the manager, and a click selects the clicked view's id and clears every other view's selected
 * state. Selection is matched by view id, so tabs should have distinct ids. After each selection
 * attempt, whether from a click, the constructor or a direct call, the optional listener is told
 * which view, if any, ended up selected.
 */
package com.solsafen.bkdroid.views.util;

import android.view.View;

public class TabManager implements View.OnClickListener {
    private static final String TAG = "TabManager";
    
    public interface TabManagerListener {
        public void onTabChangeListener(TabManager tabManager, View view, int id);
    }
    
    private View[] mViews;
    private TabManagerListener mTabManagerListener;

    public TabManager(View... views) {
        this(null, views);
    }

    public TabManager(TabManagerListener tabManagerListener, View... views) {
        this(tabManagerListener, 0, views);
    }

    /**
     * The listener is stored before the loop so the first selection is already reported. With a
     * nonzero viewToSelectFirst that matches no view, the listener is called twice: first with
     * null and 0, then with the first view.
     */
    public TabManager(TabManagerListener tabManagerListener, int viewToSelectFirst, View... views) {
        setTabManagerListener(tabManagerListener);
        mViews = views;
        if(mViews != null && mViews.length > 0) {
            View viewToSelect = null;
            for(View view:mViews) {
                if(viewToSelect == null) {
                    viewToSelect = view;
                }
                view.setOnClickListener(this);
            }
            if(viewToSelectFirst != 0 && setSelected(viewToSelectFirst)) {
                return;
            }
            setSelected(viewToSelect);
        }
    }
    
    public void setTabManagerListener(TabManagerListener tabManagerListener) {
        mTabManagerListener = tabManagerListener;
    }
    
    public View getCurrentSelectView() {
        if(mViews != null && mViews.length > 0) {
            for(View view:mViews) {
                if(view.isSelected()) {
                    return view;
                }
            }
        }
        return null;
    }
    
    public int getCurrentSelectId() {
        View view = getCurrentSelectView();
        return view != null ? view.getId() : 0;
    }
    
    public boolean setSelected(View view) {
        return view != null ? setSelected(view.getId()) : false;
    }
    
    /**
     * Every call reaches the listener, even when no view has viewId; in that case it receives null
     * and 0, and false is returned. If several views share viewId, all of them are selected and
     * the listener gets the last one.
     */
    public boolean setSelected(int viewId) {
        boolean result = false;
        View viewSelect = null;
        if(mViews != null && mViews.length > 0) {
            for(View view:mViews) {
                if(view.getId() == viewId) {
                    viewSelect = view;
                    view.setSelected(true);
                } else {
                    view.setSelected(false);
                }
            }
        }
        if(mTabManagerListener != null) {
            mTabManagerListener.onTabChangeListener(this, viewSelect, viewSelect != null ? viewSelect.getId() : 0);
        }
        return viewSelect != null ? true : result;
    }

    @Override
    public void onClick(View v) {
        setSelected(v);
    }
}
