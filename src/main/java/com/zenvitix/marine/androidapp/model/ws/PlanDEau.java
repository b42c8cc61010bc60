/*
 * PlanDEau entity type built on AbstractNameNumZCModel. It only reports type 29 from getNumData.
 */
package com.zenvitix.marine.androidapp.model.ws;

import com.zenvitix.marine.androidapp.model.AbstractNameNumZCModel;

public class PlanDEau extends AbstractNameNumZCModel {

	private static final String TAG = "PlanDEau";
	public static final int TYPE_ENTITE = 29;
	@Override
	public int getNumData() {
		return TYPE_ENTITE;
	}
}
