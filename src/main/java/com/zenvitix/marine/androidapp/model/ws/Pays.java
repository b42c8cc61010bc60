/*
 * Country record whose fields come from AbstractInternationalModel. It only adds the data number
 * -10 for getNumData.
 */
package com.zenvitix.marine.androidapp.model.ws;

import com.zenvitix.marine.androidapp.model.AbstractInternationalModel;

public class Pays extends AbstractInternationalModel {

	private static final String TAG = "Pays";
	public static final int NUM_DATA = -10;
	
	@Override
	public int getNumData() {
		return NUM_DATA;
	}

}
