/*
 * Resizes a bitmap to an exact width and height by building a scale matrix and letting
 * Bitmap.createBitmap apply it with filtering.
 */
package com.zenvitix.marine.androidapp.utils.tiles;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapScaler {

	private static Matrix matrix = new Matrix();

	public static Bitmap scaleTo(Bitmap source, int newWidth, int newHeight) {

		int bitmapWidth = source.getWidth();
		int bitmapHeight = source.getHeight();

		// The matrix is static and reused across calls, so it is reset first; otherwise each call
		// would compound the previous scale. Example: 256x256 to 512x128 gives factors 2.0 and
		// 0.5.
		matrix.reset();
		matrix.postScale((float) newWidth / (float) bitmapWidth, (float) newHeight / (float) bitmapHeight);
		source = Bitmap.createBitmap(source, 0, 0, bitmapWidth, bitmapHeight, matrix, true);

		return source;
	}
}
