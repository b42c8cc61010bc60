/*
 * Takes over drag and fling gestures and forwards them to the ScrollView and HorizontalScrollView
 * views nested inside it. The first move past 10 pixels locks the gesture to one axis, and the
 * GestureDetector callbacks then scroll only along that axis; FlingRunnable replays flings as
 * small steps through the same dispatch. ACTION_DOWN clears the lock and stops any running fling.
 */
package com.zenvitix.marine.androidapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

/**
 * Hierarchy of ScrollView support only one of them have a scroll at any time by scroll action.
 */
public class MultiScrollLinearLayout extends LinearLayout implements
														GestureDetector.OnGestureListener {

	private static final String TAG = MultiScrollLinearLayout.class.getSimpleName(); 

	public static enum ScrollState {UNKNOW, VERTICAL, HORIZONTAL};

	private float mPreviousX;
	private float mPreviousY;
	private FlingRunnable mFlingRunnable = new FlingRunnable();
	/**
	 * Axis lock for the current gesture; it stays UNKNOW until a move passes 10 pixels, and
	 * scrolls and flings are ignored while it is UNKNOW.
	 */
	private ScrollState mScrollState = ScrollState.UNKNOW;
	private GestureDetector mGestureDetector;

	public MultiScrollLinearLayout(Context context) {
		super(context);
		init();
	}

	public MultiScrollLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		mGestureDetector = new GestureDetector(this);
		mGestureDetector.setIsLongpressEnabled(false);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mScrollState = ScrollState.UNKNOW;
			mPreviousX = event.getX();
			mPreviousY = event.getY();
			mFlingRunnable.stop();
			break;

		case MotionEvent.ACTION_MOVE:
			if (mScrollState.equals(ScrollState.UNKNOW)) {
				float diffX = Math.abs(mPreviousX - event.getX());
				float diffY = Math.abs(mPreviousY - event.getY());
				// E.g. 12 px across and 5 px down locks HORIZONTAL, 8 and 6 px leave it UNKNOW,
				// and ties lock VERTICAL.
				if (Math.max(diffX, diffY) > 10) {
					if (diffX > diffY) {
						mScrollState = ScrollState.HORIZONTAL;
					} else {
						mScrollState = ScrollState.VERTICAL;
					}
				}
			}
			break;
		}

		// The detector returns false on ACTION_DOWN because onDown does; once onScroll returns
		// true, that true result makes this layout intercept the rest of the gesture from its
		// children.
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (mScrollState.equals(ScrollState.HORIZONTAL)) {
			// Only the locked axis keeps its velocity and the other is zeroed; a fling while the
			// state is UNKNOW does nothing.
			mFlingRunnable.startUsingVelocity(Math.round(velocityX), 0);
		} else if (mScrollState.equals(ScrollState.VERTICAL)) {
			mFlingRunnable.startUsingVelocity(0, Math.round(velocityY));
		}
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (mScrollState.equals(ScrollState.HORIZONTAL)) {
			dispatchToChildScroll(Math.round(distanceX), 0);
		} else if (mScrollState.equals(ScrollState.VERTICAL)) {
			dispatchToChildScroll(0, Math.round(distanceY));
		}
		return true;
	}

	private void dispatchToChildScroll(int distanceX, int distanceY) {
		// Only one scroll sub-view is active
		dispatchToChildScroll(this, distanceX, distanceY, -1);
	}

	/**
	 * Depth-first walk that applies the distance to each scroll view and carries the recorded
	 * position along through the return value. The first view whose type matches the larger
	 * distance (horizontal on a tie) records its position after scrollBy, and each later one of
	 * that type is moved to it: if the first ends at scrollX 120, a second is scrolled to 120
	 * whatever its own scrollBy gave.
	 */
	private int dispatchToChildScroll(View view, int distanceX, int distanceY, int previousScroll) {
		if (view instanceof HorizontalScrollView) {
			((HorizontalScrollView)view).scrollBy(distanceX, 0);
			if (Math.abs(distanceX) >= Math.abs(distanceY)) {
				if (previousScroll == -1) {
					previousScroll = ((HorizontalScrollView)view).getScrollX();
				} else {
					((HorizontalScrollView)view).scrollTo(previousScroll, ((HorizontalScrollView)view).getScrollY());
				}
			}
		} else if (view instanceof ScrollView) {
			((ScrollView)view).scrollBy(0, distanceY);
			if (Math.abs(distanceX) < Math.abs(distanceY)) {
				if (previousScroll == -1) {
					previousScroll = ((ScrollView)view).getScrollY();
				} else {
					((ScrollView)view).scrollTo(((ScrollView)view).getScrollX(), previousScroll);
				}
			}
		}
		
		// Scroll views are ViewGroups too, so their children are visited after them.
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup)view;
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				previousScroll = dispatchToChildScroll(viewGroup.getChildAt(i), distanceX, distanceY, previousScroll);
			}
		}
		
		return previousScroll;
	}
	
	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	private class FlingRunnable implements Runnable {
		private Scroller mScroller;
		private int mPreviousX;
		private int mPreviousY;

		private void startCommon() {
			// remove pending animations
			stop();
		}

		/**
		 * Zero velocity on both axes is ignored and leaves any running fling as it is.
		 */
		public void startUsingVelocity(int initialVX, int initialVY) {
			if ((initialVX == 0) && (initialVY == 0)) {
				return;
			}

			startCommon();
			mScroller = new Scroller(getContext());
			this.mPreviousX = 0;
			this.mPreviousY = 0;
			mScroller.fling(this.mPreviousX, this.mPreviousY, initialVX, initialVY, -Integer.MAX_VALUE, Integer.MAX_VALUE, -Integer.MAX_VALUE, Integer.MAX_VALUE);
			post(this);
		}

		public void stop() {
			removeCallbacks(this);
			endFling();
		}

		private void endFling() {
			if (mScroller != null) {
				mScroller.forceFinished(true);
			}
		}

		@Override
		public void run() {
			if (mScroller == null) {
				return;
			}

			// Previous minus current matches the sign of onScroll's distances, so a fling
			// continues in the direction of the drag.
			int diffX = mPreviousX - mScroller.getCurrX();
			int diffY = mPreviousY - mScroller.getCurrY();
			mPreviousX = mScroller.getCurrX();
			mPreviousY = mScroller.getCurrY();
			// Keep going
			MultiScrollLinearLayout.this.dispatchToChildScroll(diffX,diffY);
			if (mScroller.computeScrollOffset()) {
				post(this);
			} else {
				endFling();
			}
		}
	}
}
