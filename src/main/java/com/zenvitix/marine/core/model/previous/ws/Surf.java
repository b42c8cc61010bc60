/*
 * Surf spot entity on the name and number base model; its only own behaviour is reporting entity
 * type 17 as its data number.
 */
package com.zenvitix.marine.core.model.previous.ws;

import com.zenvitix.marine.core.model.previous.AbstractNameNumZCModel;

/**
 * Surf Model
 *
 */
public class Surf extends AbstractNameNumZCModel {

	public static final int TYPE_ENTITE = 17;

	private static final String TAG = "WindSurf";

	@Override
	public int getNumData() {
		return TYPE_ENTITE;
	}
}
