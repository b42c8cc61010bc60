/*
 * Base row binder for AbstractModel items: it shows the item's toString in the row's single
 * TextView with no icons, and subclasses reach that same cached TextView through getTextViewItem
 * to add their own content.
 */
package com.zenvitix.marine.androidapp.viewholder;

import android.content.res.Resources;
import android.widget.TextView;

import com.solsafen.bkdroid.adapters.AbstractViewHolder;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.model.AbstractModel;

public class ItemViewHolder extends AbstractViewHolder<AbstractModel> {

	private static final String TAG = ItemViewHolder.class.getSimpleName(); 
	
	private TextView mTextViewItem;

	@Override
	public void setContent(Resources resources, int position, AbstractModel item) {
		TextView textViewItem = getTextViewItem();
		
		textViewItem.setText(item.toString());
		textViewItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
	}

	/**
	 * Looks the view up once per holder and keeps it for later binds.
	 */
	protected TextView getTextViewItem() {
		if (mTextViewItem == null) {
			mTextViewItem = (TextView)getRootView().findViewById(R.id.textViewItem);
		}

		return mTextViewItem;
	}
}
