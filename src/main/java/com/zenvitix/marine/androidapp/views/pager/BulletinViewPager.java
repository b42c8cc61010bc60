package com.zenvitix.marine.androidapp.views.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.zenvitix.marine.androidapp.fragments.BulletinFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of {@link ViewPager} that takes horizontal swipes over from its bulletin pages when the current
 * page is smaller than the pager or its header can't scroll further in the swipe direction.
 */
public class BulletinViewPager extends ViewPager {

    /**
     * Log tag
     */
    private static final String TAG = BulletinViewPager.class.getSimpleName();

    /**
     * The current position in the viewpager
     */
    private int mCurrentPage = 0;

    /**
     * X of the last down or move event. -999f means no gesture is being tracked, so moves seen
     * after up or cancel are never compared.
     */
    private float mDownXValue = 0f;

    /**
     * Pages in pager order. mCurrentPage is only changed through setCurrentPage, so the owner must
     * keep it in step with the visible page.
     */
    private List<BulletinFragment> mBulletinFragmentList;

    /**
     * Constructor of the custom viewpager used to handle x scroll events preferentially when children are smaller
     * than the pager in a vertical axis
     */
    public BulletinViewPager(Context context) {
        super(context);
        mBulletinFragmentList = new ArrayList<>();
    }

    /**
     * Constructor of the custom viewpager used to handle x scroll events preferentially when children are smaller
     * than the pager in a vertical axis
     */
    public BulletinViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBulletinFragmentList = new ArrayList<>();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownXValue = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                mDownXValue = -999f;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDownXValue = -999f;
                return super.onInterceptTouchEvent(event);
            case MotionEvent.ACTION_SCROLL:
            case MotionEvent.ACTION_MOVE:
                // If x grew since the last event, the finger moves right and the header's left
                // edge decides. If x shrank, the finger moves left and the right edge decides.
                if ((mDownXValue != -999f) && (mDownXValue < event.getX()) && shouldInterceptChildEvent(false)) {
                    return true;
                } else if ((mDownXValue != -999f) && (mDownXValue > event.getX()) && shouldInterceptChildEvent(true)) {
                    return true;
                }
                // The baseline follows the finger, so direction is judged per move step rather
                // than from the down point. Falls through to the default dispatch.
                mDownXValue = event.getX();
            default:
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    /**
     * Check if the pager should take the swipe over from the current page
     * @return true if the current page is smaller than the pager, or its header has reached the edge in the
     * swipe direction
     */
    private boolean shouldInterceptChildEvent(boolean isDragToLeft) {
        // An empty list, or a position past the registered pages, never takes the swipe.
        if (mBulletinFragmentList.size() > mCurrentPage) {
            if (mBulletinFragmentList.get(mCurrentPage).isSmallerThanPager()) {
                return true;
            } else if (isDragToLeft && mBulletinFragmentList.size() > mCurrentPage
                    && mBulletinFragmentList.get(mCurrentPage) != null
                    && mBulletinFragmentList.get(mCurrentPage).getHeaderScrollView() != null
                    && mBulletinFragmentList.get(mCurrentPage).getHeaderScrollView().hasReachRight()) {
                return true;
            } else if (!isDragToLeft && mBulletinFragmentList.size() > mCurrentPage
                    && mBulletinFragmentList.get(mCurrentPage) != null
                    && mBulletinFragmentList.get(mCurrentPage).getHeaderScrollView() != null
                    && mBulletinFragmentList.get(mCurrentPage).getHeaderScrollView().hasReachLeft()) {
                return true;
            }
        }
        return false;
    }

    public void addBulletinFragment(BulletinFragment bulletinFragment) {
        this.mBulletinFragmentList.add(bulletinFragment);
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.mCurrentPage = currentPage;
    }

}
