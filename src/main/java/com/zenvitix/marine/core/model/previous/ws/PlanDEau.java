/*
 * Water-body entity on the name and number base model; its only own behaviour is reporting entity
 * type 29 as its data number.
 */
package com.zenvitix.marine.core.model.previous.ws;

import com.zenvitix.marine.core.model.previous.AbstractNameNumZCModel;

/**
 * PlanDEau Model
 *
 */
public class PlanDEau extends AbstractNameNumZCModel {

	public static final int TYPE_ENTITE = 29;

	private static final String TAG = "PlanDEau";

	@Override
	public int getNumData() {
		return TYPE_ENTITE;
	}
}
