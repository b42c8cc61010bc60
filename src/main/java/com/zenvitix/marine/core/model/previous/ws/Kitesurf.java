/*
 * Base name-number-zone model tagged with type code 42, returned from getNumData for cross-type
 * ordering.
 */
package com.zenvitix.marine.core.model.previous.ws;

import com.zenvitix.marine.core.model.previous.AbstractNameNumZCModel;

public class Kitesurf extends AbstractNameNumZCModel {

	private static final String TAG = "WindSurf";
	public static final int TYPE_ENTITE = 42;

	@Override
	public int getNumData() {
		return TYPE_ENTITE;
	}

}
