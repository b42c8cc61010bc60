/*
 * Stores each cache entry as one file, named by its key, inside the strategy's subdirectory, and
 * uses the file's last-modified time as its age. read returns bytes only while that age is within
 * the cache duration, unless told to ignore it. write overwrites the file, cleanUpTooOldData
 * deletes aged files one directory level deep, and eraseEntry deletes one file. Each operation
 * does nothing when the subdirectory is missing.
 */
package com.solsafen.bkdroid.cache;

import android.util.Log;

import com.solsafen.bkdroid.util.FileUtils;

import java.io.File;

/**
 * Serialize byte array to or from a file.
 * 
 * 
 */
public class CachingStrategyByteArrayToFile extends CachingStrategyBase<byte[]> {
	private static final String TAG = "CachingStrategyByteArrayToFile";

	public CachingStrategyByteArrayToFile(File basePath, String subDirSuffix, boolean createNoMediaFile) {
		super(basePath, subDirSuffix, createNoMediaFile);
	}

	/*
	 * (non-Javadoc)
	 * @see com.solsafen.bkdroid.cache.CachingStrategy#read(java.lang.String,
	 * boolean)
	 */
	@Override
	byte[] read(String identifier, boolean ignoreCacheDuration) {
		if (mSubDir.exists()) {
			File cacheFile = new File(mSubDir, identifier);

			// return cached data if the cache duration is ignored or not yet exceeded
			long currentTime = System.currentTimeMillis();
			// Example: with a one-week duration, a file modified eight days ago is read only when
			// ignoreCacheDuration is true; otherwise null is returned.
			if ((ignoreCacheDuration && cacheFile.exists())
					|| (cacheFile.exists() && (currentTime - cacheFile.lastModified() <= getCacheDuration()))) {
				try {
					byte[] bytes = FileUtils.readBytes(new File(mSubDir, identifier));
					return bytes;
				} catch (Exception e) {
					// A read failure is logged and falls through to return null, so callers see a
					// miss.
					Log.w(TAG, e);
				}
			}
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.solsafen.bkdroid.cache.CachingStrategy#write(java .lang.String, java.lang.Object)
	 */
	@Override
	void write(String identifier, byte[] input) {
		if (mSubDir.exists()) {
			File cacheFile = FileUtils.createFileIfNeeded(mSubDir, identifier);
			try {
				FileUtils.writeBytes(input, cacheFile);
			} catch (Exception e) {
				Log.w(TAG, e);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.solsafen.bkdroid.cache.CachingStrategy#cleanUpTooOldData()
	 */
	@Override
	void cleanUpTooOldData() {
		long currentTime = System.currentTimeMillis();

		// remove outdated cache
		if (mSubDir.exists()) {
			for (File child : mSubDir.listFiles()) {
				if (child.isFile()) {
					// Only files strictly older than the duration are deleted; a file aged exactly
					// the duration stays, matching read's <= check.
					if ((currentTime - child.lastModified()) > getCacheDuration()) {
						child.delete();
					}
				} else if (child.isDirectory()) {
					for (File file : child.listFiles()) {
						if ((currentTime - file.lastModified()) > getCacheDuration()) {
							file.delete();
						}
					}
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.CachingStrategy#eraseEntry(java.lang.String)
	 */
	@Override
	void eraseEntry(String cacheKey) {
		if (mSubDir.exists()) {
			File cacheFile = new File(mSubDir, cacheKey);
			cacheFile.delete();
		}
	}
}
