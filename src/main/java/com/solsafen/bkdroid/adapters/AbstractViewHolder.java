package com.solsafen.bkdroid.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.solsafen.bkdroid.views.util.ViewHelper;
import com.solsafen.bkdroid.views.util.ViewWrapper;

/**
 * Abstract ViewHolder. Helps filling a view with any type of object. Once
 * the rootView is set, the holder initialises a ViewHelper to access the other views.
 *
 */
public abstract class AbstractViewHolder<TContent> {

	private View mRootView;
	private ViewHelper mViewHelper;
	
	public AbstractViewHolder() {
		super();
	}
	
	/**
	 * Set the rootView for the holder and initializes the associated ViewHelper.
	 * @param rootView
	 */
	public void setRootView(View rootView) {
		mRootView = rootView;
		// Rebinding the existing helper keeps one ViewHelper per holder, so a holder can be moved
		// to another root view without building a new helper.
		if (mViewHelper==null) {
			mViewHelper = new ViewHelper(mRootView);
		}else {
			mViewHelper.setRootView(rootView);
		}
	}
	
	/**
	 * Get the rootView set to this holder.
	 * @return
	 */
	public View getRootView() {
		return mRootView;
	}
	
	/**
	 * Get the ViewHelper attached to this ViewHolder. If it does not exists, 
	 * will create it on the fly. The rootView must be set.
	 * @return
	 */
	public ViewHelper getViewHelper() {
		// Before setRootView this builds a helper with a null root; a later setRootView rebinds
		// that same helper instead of replacing it.
		if (mViewHelper==null) {
			mViewHelper=new ViewHelper(mRootView);
		}
		return mViewHelper;
	}
	
	/**
	 * Convenience method to get a View by its id directly from the ViewHelper.
	 * @param viewId the id of the view being searched.
	 * @return a wrapped version of the view.
	 */
	public ViewWrapper get(int viewId){
		return getViewHelper().get(viewId);
	}

	/**
	 * Shortcut to the ViewHelper.
	 */
	public View findViewById(int viewId) {
		return getViewHelper().findViewById(viewId);
	}
	
	public Context getContext(){
		// Returns null until a root view has been set.
		return (mRootView!=null ? mRootView.getContext(): null);
	}
	
	/**
	 * Set content on the rootView.
	 * @param activityContentResources Resource that will be used to find resources
	 * @param currentPosition position of the entry
	 * @param content the content to use to fill the views of the rootView
	 */
	public abstract void setContent(Resources activityContentResources, int currentPosition, TContent content);

}
