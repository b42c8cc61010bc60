/*
 * Sets up app-wide services when the process starts: a database helper factory for the data
 * manager, an analytics tagger, a request factory pointed at the web service base URL, and two
 * image caches, the default one and a memory-only one under its own key. It also stores a
 * per-package files path on external storage in a static field for other code to read.
 */
package com.zenvitix.marine.androidapp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.solsafen.bkdroid.cache.Cache;
import com.solsafen.bkdroid.cache.CacheImages;
import com.solsafen.bkdroid.core.BaseApplication;
import com.solsafen.bkdroid.data.DataManager;
import com.solsafen.bkdroid.stats.xiti.XitiTagger;
import com.solsafen.bkdroid.webservices.request.JacksonRequestFactory;
import com.solsafen.bkdroid.webservices.request.RequestManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.helper.WSCallerHelper;

import java.net.URLEncoder;

public class ZenviTixMarineApplication extends BaseApplication {

	private final static String TAG = "ZenviTixMarineApplication";
	
	public static final String CONFIG_CACHE_MEMORYONLY_KEY = "com.solsafen.bkdroid.core.BaseApplication.configCacheMemoryOnlyKey";
	
	/**
	 * Null until onCreate has run.
	 */
	public static String sTileCacheDirectory = null;
	
	@Override
	public void onCreate() {
		super.onCreate();
		sTileCacheDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
		if(sTileCacheDirectory != null) {
			// Example: with storage root /storage/emulated/0 this becomes
			// /storage/emulated/0/Android/data/<package>/files/, always ending with a slash.
			sTileCacheDirectory = String.format("%s/Android/data/%s/files/", sTileCacheDirectory, this.getPackageName());
		}
		
		initData(); 
		initXiti();
		initRequests();
		
		CacheImages memoryOnlyCache = new CacheImages(this);
		memoryOnlyCache.enableMemoryCache(true);
		// Memory caching is on and the disk duration is zero; callers choose this cache through
		// CONFIG_CACHE_MEMORYONLY_KEY instead of the default one.
		memoryOnlyCache.setDiskCacheDuration(0L);
		addImageCache(CONFIG_CACHE_MEMORYONLY_KEY, memoryOnlyCache);
	}
	
	@Override
	protected boolean hasDefaultImageCache() {
		return true;
	}
	
	@Override
	protected Cache<byte[], Bitmap> createDefaultImageCache() {
		CacheImages cacheImages = new CacheImages(this);
        // 24 * 60 * 60 * 1000 = 86,400,000, the number of milliseconds in one day.
        cacheImages.setDiskCacheDuration(24 * 60 * 60 * 1000);
		return cacheImages;
	}
	
	private void initData() {
        DataManager.getInstance().setOpenHelperFactory(new LCMMarineSqliteOpenHelperFactory());
        DataManager.getInstance().setApplicationContext(this.getApplicationContext());
    }
	
	private void initXiti(){
		String xitiVersionId = null;
		try {
			// Example: versionName 1.2 becomes [1.2], then %5B1.2%5D after encoding. If the
			// package lookup fails, the id stays null and is passed on as null.
			xitiVersionId = String.format("[%s]",getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
			//URL-encode the version string
			xitiVersionId = URLEncoder.encode(xitiVersionId);
		} catch (PackageManager.NameNotFoundException e) {
			Log.w(TAG, e);
		}

		XitiTagger.getInstance().initialize(this.getApplicationContext(),this.getString(R.string.xitiDomain),this.getString(R.string.xitiSiteId),null,xitiVersionId);
	}
	
	private void initRequests() {
		// Configurer une factory pour créer les requests
		RequestManager.getInstance().setRequestFactory(new JacksonRequestFactory(this.getApplicationContext(), getString(R.string.baseUrlWS), null));
		
		
		WSCallerHelper.getInstance().setApplicationContext(this.getApplicationContext());
	}
	
	private static class LCMMarineSqliteOpenHelperFactory implements DataManager.SqliteOpenHelperFactory {

	    @Override
	    public OrmLiteSqliteOpenHelper getHelper(Context applicationContext) {
	        // Builds a new helper on each call; whether it is reused is up to DataManager.
	        return new DatabaseHelper(applicationContext);
	    }
	}
}
