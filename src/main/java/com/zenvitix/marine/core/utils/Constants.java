/*
 * Holds a single shared int constant, METEO_COMPARATOR_POSITION, set to zero.
 */
package com.zenvitix.marine.core.utils;

public class Constants {
	
	public final static int METEO_COMPARATOR_POSITION = 0;
	
}
