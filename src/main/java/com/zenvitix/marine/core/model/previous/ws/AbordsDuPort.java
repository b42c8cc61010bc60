/*
 * Base name-number-zone model tagged with type code 13, which getNumData returns for cross-type
 * ordering.
 */
package com.zenvitix.marine.core.model.previous.ws;

import com.zenvitix.marine.core.model.previous.AbstractNameNumZCModel;

public class AbordsDuPort extends AbstractNameNumZCModel {

	private static final String TAG = "AbordsDuPort";
	public static final int TYPE_ENTITE = 13;

	@Override
	public int getNumData() {
		return TYPE_ENTITE;
	}

}
