/*
 * Surf entity type built on AbstractNameNumZCModel. It only reports type 17 from getNumData.
 */
package com.zenvitix.marine.androidapp.model.ws;

import com.zenvitix.marine.androidapp.model.AbstractNameNumZCModel;

public class Surf extends AbstractNameNumZCModel {

	private static final String TAG = "WindSurf";
	public static final int TYPE_ENTITE = 17;
	@Override
	public int getNumData() {
		return TYPE_ENTITE;
	}

}
