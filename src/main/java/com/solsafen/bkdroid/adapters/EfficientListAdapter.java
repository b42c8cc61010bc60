package com.solsafen.bkdroid.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 
 * A customisable item list adapter. Use this class to display a list of
 * objects in a view.
 * <p>
 * 
 * To use it, override justthe constructor providing: 
 * <ul>
 * <li>The layout of the single item</li>
 * <li>The class that will take care of filling the views (ViewHolder)</li>
 * </ul>
 *
 * @param <TBOItem> the type of BO managed by the adapter.
 */
public class EfficientListAdapter<TBOItem> extends ArrayAdapter<TBOItem> {

	private static final String TAG = "EfficientListAdapter";

	protected int mElementResLayoutId;
	protected Class<? extends AbstractViewHolder<TBOItem>> mViewHolderClass;
	
	public EfficientListAdapter(Context context, int elementResLayoutId, Class<? extends AbstractViewHolder<TBOItem>> itemViewHolderClass, 
			List<TBOItem> listItems) {
		// Resource and text view id are 0 because getView is overridden and never uses the
		// ArrayAdapter's own view creation.
		super(context, 0,0,listItems);
		mElementResLayoutId = elementResLayoutId;
		mViewHolderClass = itemViewHolderClass;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The view is filled before onRequestView runs, so subclasses always receive a populated
		// view.
		View view = computeView(position, convertView, parent, mElementResLayoutId, mViewHolderClass);
		onRequestView(position, view, parent);
		return view;
	}

    protected View computeView(int position, View convertView, ViewGroup parent, int resLayoutId, Class<? extends AbstractViewHolder<TBOItem>> viewHolderCls){
        return computeView(position, convertView, parent, resLayoutId, viewHolderCls, getItem(position));
    }
	
	/**
	 * Fills a view according to the provided layout and ViewHolder.
	 * @param position the current position of the item to display.
	 * @param convertView the current View if reused
	 * @param parent the parent ViewGroup of the current View
	 * @param resLayoutId the id of the layout to use
	 * @param viewHolderCls the ViewHolder to use to fill data. 
	 * @param boItem the entry to display for this position
	 * @return the initialized view
	 */
	@SuppressWarnings("unchecked")
	protected View computeView(int position, View convertView, ViewGroup parent, int resLayoutId, Class<? extends AbstractViewHolder<TBOItem>> viewHolderCls, TBOItem boItem){
		View v = null;
		
		// A recycled view must come from this method: its tag must hold an AbstractViewHolder. A
		// foreign tag throws ClassCastException, and a null tag fails at setContent.
		if (convertView != null) {
			v = convertView;
		}
		
		AbstractViewHolder<TBOItem> holder;		
		if (v==null){
			
			/** find the right layout **/
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(resLayoutId, null, false);

			/**
			 * create an instance of the View Holder and store it as
			 * the View tag.
			 */
			try {
				// The holder class needs an accessible no-argument constructor, so a non-static
				// inner class cannot be used. Either failure is rethrown unchecked, so getView
				// fails instead of showing an empty row.
				holder = viewHolderCls.newInstance();
			} catch (IllegalAccessException e) {
				Log.e(TAG, "Unable to instantiate the ViewHolder.", e);
				throw new RuntimeException(e);
			} catch (InstantiationException e) {
				Log.e(TAG, "Unable to instantiate the ViewHolder.", e);
				throw new RuntimeException(e);
			}			
			
			holder.setRootView(v);
			v.setTag(holder);
		} else {
			AbstractViewHolder<TBOItem> tmpViewHolder=(AbstractViewHolder<TBOItem> ) v.getTag();
			holder = tmpViewHolder;
		}
		
		// Runs for new and recycled views alike, so a holder must overwrite everything it sets or
		// old content stays visible.
		holder.setContent(getContext().getResources(), position, boItem);
		return v;
	}

	/**
	 * This method is called when a new view is requested by an AdapterView. At this
	 * point the view is already filled, but it can be modified such as adding listeners.
	 * @param position position of the current item
	 * @param view The view to modify.
	 * @param parent The parent ViewGroup.
	 */
	protected void onRequestView(int position, View view, ViewGroup parent) {		
	}
	
}
