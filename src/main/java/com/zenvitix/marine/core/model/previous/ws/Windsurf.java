/*
 * Windsurf spot entity on the name and number base model; its only own behaviour is reporting
 * entity type 14 as its data number.
 */
package com.zenvitix.marine.core.model.previous.ws;

import com.zenvitix.marine.core.model.previous.AbstractNameNumZCModel;

/**
 * Windsurf Model
 *
 */
public class Windsurf extends AbstractNameNumZCModel {
	
	public static final int TYPE_ENTITE = 14;

	private static final String TAG = "WindSurf";
	
	@Override
	public int getNumData() {
		return TYPE_ENTITE;
	}
}
