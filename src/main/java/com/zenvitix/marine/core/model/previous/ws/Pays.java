/*
 * Country entry on the international base model; its only own behaviour is reporting data number
 * -10.
 */
package com.zenvitix.marine.core.model.previous.ws;

import com.zenvitix.marine.core.model.previous.AbstractInternationalModel;

/**
 * Pays Model
 *
 */
public class Pays extends AbstractInternationalModel {

	public static final int NUM_DATA = -10;
	private static final String TAG = "Pays";

	@Override
	public int getNumData() {
		return NUM_DATA;
	}		
}
