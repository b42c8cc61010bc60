/*
 * ListView with a transparent cache color hint and a one-pixel divider gap, filled from
 * AbstractModel items through a plain ArrayAdapter.
 */
package com.zenvitix.marine.androidapp.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.model.AbstractModel;

import java.util.List;

public class LCMListView extends ListView {

	private static final String TAG = LCMListView.class.getSimpleName(); 
	
	private ArrayAdapter<?> mArrayAdapter;

	public LCMListView(Context context) {
		super(context);
		init();
	}

	public LCMListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public LCMListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setCacheColorHint(Color.TRANSPARENT);
		setDivider(null);
		// This comes after setDivider, which resets the height to the divider's intrinsic height,
		// and that is 0 for null.
		setDividerHeight(1);
	}

	public <T extends AbstractModel> void setList(List<T> list) {
		if (list != null) {
			// Each item's toString fills textViewItem; a null list is ignored and the previous
			// adapter stays.
			mArrayAdapter = new ArrayAdapter<T>(getContext(), R.layout.item_listview, R.id.textViewItem, list);
			setAdapter(mArrayAdapter);
		}
	}
}
