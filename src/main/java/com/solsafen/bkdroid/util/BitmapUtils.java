package com.solsafen.bkdroid.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Utilities methods related to bitmap.
 */
public class BitmapUtils {

	/**
	 * TAG for logging.
	 */
	private static final String TAG = "BitmapUtils";

	// Private constructor to prevent instantiation.
	private BitmapUtils() {
		throw new UnsupportedOperationException("This is an utility class that should not be instantiated.");
	}

	/**
	 * Reads a binary file from a specified path that should be a {@link Bitmap}.
	 * 
	 * @param path
	 *            The path to read.
	 * @param filename
	 *            The filename used to generate the file path.
	 * @return The reconstructed bitmap, or null if the file doesn't exist.
	 */
	public static Bitmap read(File path, String filename) {
		// Stays null when the file is missing. decodeFile also yields null for content it cannot
		// decode.
		Bitmap result = null;
		File imageFile = new File(path, filename);
		if (imageFile.exists()) {
			result = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
		}
		return result;
	}

	/**
	 * Write the bitmap to the specified path.
	 * 
	 * @param bitmap
	 *            The bitmap to write.
	 * @param path
	 *            The directory path in which the file should be written.
	 * @param filename
	 *            The filename used to generate the file path.
	 * @return True if everything went well, false otherwise.
	 */
	public static boolean write(Bitmap bitmap, File path, String filename) {
		File imageFile = new File(path, filename);
		boolean result = false;

		// We create the file writer.
		FileOutputStream fileOutputStream;
		try {
			fileOutputStream = new FileOutputStream(imageFile);
			// PNG is lossless, so the quality value has no effect. The result is false if
			// compression fails, and an existing file has already been truncated by then.
			result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
			fileOutputStream.close();
		} catch (FileNotFoundException e) {
			Log.w(TAG, e);
		} catch (IOException exception) {
			Log.w(TAG, exception);
		}
		return result;
	}

	/**
	 * All java code to resize a bitmap. If original size is equal or less to given parameters don't do anything.
	 * 
	 * @param photo
	 *            The bitmap we want to resize
	 * @param width
	 *            The max width of the bitmap
	 * @param height
	 *            The max height of the bitmap
	 * @return The resized bitmap
	 */
	public static Bitmap reduceBitmap(Bitmap photo, int width, int height) {
		// A ratio above 1 means that side exceeds its limit. Dividing both sides by the larger
		// ratio keeps the aspect ratio. For example, 4000x3000 with limits 1000x1000 gives ratios
		// 3 and 4, so the result is 1000x750.
		float heightRatio = photo.getHeight() / (float) height;
		float widthRatio = photo.getWidth() / (float) width;
		Bitmap newBitmap;
		if (heightRatio > 1 || widthRatio > 1) {
			float reductionRatio = Math.max(heightRatio, widthRatio);
			newBitmap = Bitmap.createScaledBitmap(photo, (int) (photo.getWidth() / reductionRatio),
					(int) (photo.getHeight() / reductionRatio), true);
		} else {
			// Even when no reduction is needed, a separate immutable copy is returned, so the
			// result never shares pixels with the input.
			newBitmap = photo.copy(photo.getConfig(), false);
		}

		return newBitmap;
	}

	/**
	 * Generate a bitmap from a given uri with reduce methods.
	 * 
	 * @param context
	 *            The context to reduce bitmap
	 * @param uri
	 *            The uri of bitmap we want to reduce
	 * @param width
	 *            The max width of the bitmap
	 * @param height
	 *            The max height of the bitmap
	 * @return The resized bitmap
	 */
	public static Bitmap reduceBitmap(Context context, Uri uri, int width, int height) {
		Bitmap newBitmap = null;
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			// Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			// The first pass fills only outWidth and outHeight and allocates no pixels.
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, o);
			in.close();

			in = context.getContentResolver().openInputStream(uri);
			o.inJustDecodeBounds = false;

			float realWidth = o.outWidth;
			float realHeight = o.outHeight;

			float ratioHeight = realHeight / height;
			float ratioWidth = realWidth / width;
			float reductionRatio;

			if (ratioWidth > 1 || ratioHeight > 1) {
				reductionRatio = Math.max(ratioWidth, ratioHeight);

				// Calculate inSampleSize
				if (reductionRatio > 2) {
					// The decoder rounds inSampleSize down to a power of two and then scales
					// exactly. For example, ratio 5.3 gives 5, which decodes at 1/4 before
					// scaling. Ratios up to 2 decode at full size.
					o.inSampleSize = (int) reductionRatio;
				} else {
					o.inSampleSize = 1;
				}
				Bitmap temp = BitmapFactory.decodeStream(in, null, o);
				in.close();
				newBitmap = Bitmap
						.createScaledBitmap(temp, (int) (realWidth / reductionRatio),
								(int) (realHeight / reductionRatio), true);

				temp.recycle();

			} else {
				// Within both limits, the image is decoded at full size with no scaling.
				newBitmap = BitmapFactory.decodeStream(in);
				in.close();
			}
		} catch (FileNotFoundException exception) {
			Log.w(TAG, exception);
		} catch (IOException exception) {
			Log.w(TAG, exception);
		}
		return newBitmap;
	}

	/**
	 * Convert bitmap into byte array.
	 * 
	 * @param bmp
	 *            The bitmap to convert into byte array.
	 * @return The byte array of converted bitmap or null if param is null.
	 */
	public static byte[] convertBitmapToByteArray(Bitmap bmp) {
		return BitmapUtils.convertBitmapToByteArray(bmp, Bitmap.CompressFormat.PNG, 100);
	}

	/**
	 * Convert bitmap into byte array.
	 * 
	 * @param bmp
	 *            The bitmap to convert into byte array.
	 * @param format
	 *            The format of compression to convert the bitmap into byte array.
	 * @param quality
	 *            The quality of compression.
	 * 
	 * @return The byte array of converted bitmap or null if param is null.
	 */
	public static byte[] convertBitmapToByteArray(Bitmap bmp, Bitmap.CompressFormat format, int quality) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		byte[] byteArray = null;

		// A null bitmap gives null, not an empty array.
		if (bmp != null) {
			bmp.compress(format, quality, stream);
			byteArray = stream.toByteArray();
		}
		return byteArray;
	}

}
