package com.solsafen.bkdroid.views;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.solsafen.bkdroid.cache.Cache;
import com.solsafen.bkdroid.cache.CacheNone;
import com.solsafen.bkdroid.core.BaseApplication;
import com.solsafen.bkdroid.core.weak.AsyncTaskWeak;
import com.solsafen.bkdroid.network.Http;
import com.solsafen.bkdroid.util.BkLog;
import com.solsafen.bkdroid.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URI;
import java.security.InvalidParameterException;
import java.util.concurrent.RejectedExecutionException;

import com.solsafen.bkdroid.response.Response;

/**
 * 
 * A the RemoteImageView objects allows Android views to fetch image from remote addresses.
 * <p>
 * Call the startLoading method to initiate the process.<br/>
 * From code, you can customise 2 resources to be used:
 * <ul>
 * <li>the default image resource that will be displayed when the remote image has not been loaded.
 * <li>the transition resource that will be used to transit to the loaded image.
 * <li>
 * </ul>
 * <p> 
 * You can set an anonymous listener to this view to be notified when the image has
 * been loaded
 * 
 *
 */
public class RemoteImageView extends ImageView  {
	
	/**
	 * Crossfade length in milliseconds, used only when no transitional animation is set.
	 */
	private static final int TRANSITION_DURATION = 300;//milliseconds

	private static final String TAG="RemoteImageView";

	private static final boolean TRANSITION_ENABLED_BY_DEFAULT;

	static {
		// If the SDK string is not numeric, transitions stay off. A value of 7 or above turns them
		// on.
		boolean transitionEnabled = false;
		try {
			//transitions are only enabled by default above API level 6
			transitionEnabled = (Integer.valueOf(Build.VERSION.SDK).intValue() > 6);
		} catch (NumberFormatException e) {
		}
		TRANSITION_ENABLED_BY_DEFAULT = transitionEnabled;
	}
	
	private boolean mTransitionEnabled = TRANSITION_ENABLED_BY_DEFAULT;
	/**
	 * Cache hits and network downloads have separate transition flags, chosen in onPostExecute.
	 */
	private boolean mTransitionEnabledFromCache = TRANSITION_ENABLED_BY_DEFAULT;
	
	protected Cache<byte[], Bitmap> mCacheImages;
    private String mCurrentImageCacheKey;
    
	private int mBitmapHeight;
	private int mBitmapWidth;
	
	private AsyncTaskLoadImage mAsyncTaskLoadImage;
	
	private Drawable mDefaultDrawable;
	
	private WeakReference<RemoteImageViewListener> mListenerWeak;
	private Animation mTransitionalAnimation;
	
	public RemoteImageView(Context context) {
		super(context);
	}
	public RemoteImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public RemoteImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Synchronized because it is called both from the calling thread and from the background task.
	 */
	protected synchronized void initCacheImageIfNeeded(String baseUri, String cacheKey){
		if (cacheKey==null) {
			cacheKey = "com.solsafen.bkdroid.core.BaseApplication.configCacheDefaultKey";
		}
		//initialize the image cache if necessary
		if (mCacheImages==null ||mCurrentImageCacheKey!=cacheKey){
			mCurrentImageCacheKey=cacheKey;
			Context applicationContext = getContext().getApplicationContext();
			// Without a BaseApplication, a CacheNone is used, so every get falls through and
			// images are decoded from the downloaded bytes.
			if (applicationContext instanceof Application) {
				Application application = (Application) applicationContext;
				if (application instanceof BaseApplication) {
					mCacheImages = ((BaseApplication) application).getImageCache(baseUri, null, cacheKey);
				}else {
					Log.w(TAG, "The Application is not an ApplicationWithCache ! Cache Images disabled.");
					mCacheImages = new CacheNone<byte[],Bitmap>();
				}
			}else {
				Log.w(TAG, "Unable to retrieve Application object ! Cache Images disabled.");
				mCacheImages = new CacheNone<byte[],Bitmap>();
			}
		}
	}

	/**
	 * Cancel the current image loading process.
	 */
	public void cancelLoading() {
		// The transition is reset only when a task was pending. A finished load leaves the
		// drawable as it is.
		if (mAsyncTaskLoadImage!=null) {
			mAsyncTaskLoadImage.cancel(true);
			mAsyncTaskLoadImage=null;
			Drawable drawableCurrent = getDrawable();
			if (drawableCurrent instanceof TransitionDrawable) {
				((TransitionDrawable) drawableCurrent).resetTransition();
			}
		}
	}
	
	public boolean isLoading(){
		// startLoading cancels the old task without clearing the field, so this checks
		// cancellation as well as null.
		return (mAsyncTaskLoadImage!=null && !mAsyncTaskLoadImage.isCancelled());
	}
	
	/**
	 * Define the resource that will be used as the "waiting" drawable when the request
	 * has not completed or when it fails to download the image.
	 * @param resId resource of the drawable to use.
	 */
	public void setDefaultImageResource(int resId){
		setDefaultImageResource(resId,true);
	}
	
	/**
	 * Define the resource that will be used as the "waiting" drawable when the request has 
	 * not completed or when it fails to download the image.
	 * @param resId resource of the drawable to use.
	 * @param forceUpdate should the current image be replaced by this one instantaneously. The flag can
	 * be useful when changing the Drawable at inflate time.
	 */
	public void setDefaultImageResource(int resId, boolean forceUpdate){
		mDefaultDrawable = getResources().getDrawable(resId);
		if (forceUpdate) {
			resetImageToDefault();
		}
	}
	
	/**
	 * Set the animation used when switching from the default image into the remote image
	 * @param transitionalAnimation
	 */
	public void setTransitionalAnimation(Animation transitionalAnimation) {
		mTransitionalAnimation = transitionalAnimation;
	}

	public void setListener(RemoteImageViewListener listener) {
		// Held weakly: a listener with no other strong reference, such as an anonymous one, may be
		// collected and then receives no callbacks.
		mListenerWeak = new WeakReference<RemoteImageViewListener>(listener);
	}
	
	public Animation getTransitionalAnimation(){
		return mTransitionalAnimation;
	}

	public void resetImageToDefault() {
		 // With no default drawable, the current image stays in place.
		 if (mDefaultDrawable!=null) {
			 setImageDrawable(mDefaultDrawable);
		 }
	}
	
	public boolean hasDefaultImage(){
		return (mDefaultDrawable!=null);
    }
	
	public int getBitmapHeight() {
		return mBitmapHeight;
	}
	public void setBitmapHeight(int bitmapHeight) {
		this.mBitmapHeight = bitmapHeight;
	}
	public int getBitmapWidth() {
		return mBitmapWidth;
	}
	public void setBitmapWidth(int bitmapWidth) {
		this.mBitmapWidth = bitmapWidth;
	}
	
	/**
	 * Fetch the remote image.
	 * @param url
	 * @param retrieveFromCacheInBg 
	 */
	public void startLoading(String url, boolean retrieveFromCacheInBg){
		startLoading(url, retrieveFromCacheInBg, null);
	}
	
	/**
	 * Fetch the remote image. 
	 * @param url the remote HTTP url of the image to download.
	 * @param retrieveFromCacheInBg flag to indicate that the cache lookup is performed
	 * in the background task instead of the calling thread.
	 * @param imageCacheKey the global cache key that will be used to store the image. Use the same
	 * key to retrieve an image.
	 */
	public void startLoading(String url, boolean retrieveFromCacheInBg, String imageCacheKey){
		startLoading(url, retrieveFromCacheInBg, imageCacheKey, true);
	}
	
	/**
	 * Fetch the remote image.
	 * @param url the remote HTTP url of the image to download.
	 * @param retrieveFromCacheInBg flag to indicate that the cache lookup is performed
	 * in the background task instead of the calling thread.
	 * @param imageCacheKey the global cache key that will be used to store the image. Use the same
	 * key to retrieve an image.
	 * @param forceRestoreDefaultImage if the default image needs to be restored before pulling the image.
	 */
	public void startLoading(String url, boolean retrieveFromCacheInBg, String imageCacheKey, boolean forceRestoreDefaultImage){
		
		BkLog.d(TAG,"startLoading called with url : "+url);
		
		if (forceRestoreDefaultImage) {
			resetImageToDefault();
		}
		// The background task compares the field with itself before reading data, so replacing or
		// cancelling it here makes a stale download drop its result.
		if (mAsyncTaskLoadImage!=null) {
			mAsyncTaskLoadImage.cancel(true);
		}
		
		// A null or invalid URL only resets the image and cancels. No callback is sent, and the
		// field keeps the cancelled task.
		if (url==null){
			BkLog.d(TAG, "RemoteImageView.startLoading() called with null url.");
		} else {
			
			try {
				// A relative URL such as "img/a.png" fails toURL with IllegalArgumentException; an
				// unknown scheme gives MalformedURLException.
				URI.create(url).toURL();
			} catch(MalformedURLException | IllegalArgumentException e){
				BkLog.d(TAG, String.format("RemoteImageView.startLoading() called with invalid url : %s", url));
				return;
			}

			Bitmap bitmapCache=null;
			//see if we need to initialize the cache
			if (!retrieveFromCacheInBg) {
				initCacheImageIfNeeded(url, imageCacheKey);
				//see if the image exists within the cache
				bitmapCache = mCacheImages.get(url);
			}
			//start a new async task to load this image
			if (bitmapCache==null) {
				try {
					// The task reads exactly two parameters, URL then cache key. The key may be
					// null.
					mAsyncTaskLoadImage = (AsyncTaskLoadImage) new AsyncTaskLoadImage(this)
							.execute(new String[]{ url, imageCacheKey});
				} catch(RejectedExecutionException e){
					// On rejection no image loads and no listener is told.
					Log.w(TAG, e);
				}
			} else {
				// A cache hit on the calling thread shows the image without any transition and
				// notifies the listener at once.
				setImageBitmap(bitmapCache);
				setBitmapHeight(bitmapCache.getHeight());
				setBitmapWidth(bitmapCache.getWidth());
				onRemoteImageLoaded();
			}
			
		}
	}
		
	/**
	 * Callback that should be overridden. When it is called, the
	 * RemoteImageView is ready to be displayed with the right image.
	 * <strong>Remember to call super.onRemoteImageLoaded()</strong>. The listener is notified
	 */
	protected void onRemoteImageLoaded(){
		if (mListenerWeak!=null) {
			RemoteImageViewListener listener = mListenerWeak.get();
			if (listener!=null) {
				listener.onImageLoaded();
			}
		}
	}
	
	/**
	 * Callback that should be overridden. When it is called, the
	 * RemoteImageView will display either the default image. The listener
	 * is notified.
	 */
	protected void onRemoteImageLoadingFailed(){
		if (mListenerWeak!=null) {
			RemoteImageViewListener listener = mListenerWeak.get();
			if (listener!=null) {
				listener.onImageLoadingFailed();
			}
		}
	}

	public boolean isTransitionEnabled() {
		return mTransitionEnabled;
	}

	public void setTransitionEnabled(boolean transitionEnabled) {
		this.mTransitionEnabled = transitionEnabled;
	}

	public boolean isTransitionEnabledFromCache() {
		return mTransitionEnabledFromCache;
	}

	public void setTransitionEnabledFromCache(boolean transitionEnabledFromCache) {
		this.mTransitionEnabledFromCache = transitionEnabledFromCache;
	}


	/**
	 * Static and weakly bound so a pending download does not keep the view alive.
	 */
	private static class AsyncTaskLoadImage extends AsyncTaskWeak <RemoteImageView,String,Void,Bitmap>{
		
		private static final String	TAG					= "AsyncTaskLoadImageTask";

		/** the remote url **/
		private String mUrl = null;
		
		/**
		 * Set in the background and read in onPostExecute to choose which transition flag applies.
		 */
		private boolean mRetrieveFromCache = false;

		public AsyncTaskLoadImage(RemoteImageView reference) {
			super(reference);
		}
		
		@Override
		public Bitmap doInBackground(String... params) {
			if (params.length <= 1) {
				throw new InvalidParameterException("Wrong number of params while calling AsyncTaskLoadImage.execute()");
			}
			String url = params[0];
			String imageCacheKey=params[1];
			mUrl = url;
			
			Bitmap bitmapLoaded=null;
			try {
				//obtain a valid reference to our RemoteImageView
				RemoteImageView parentRemoteImageView;
				parentRemoteImageView=getWeakReference().get();
				// The view was collected; onPostExecute also finds it gone and does nothing.
				if(parentRemoteImageView==null){
					return null;
				}
				//initialize the image cache if necessary
				parentRemoteImageView.initCacheImageIfNeeded(url, imageCacheKey);
				//see if the image exists within the cache
				bitmapLoaded = parentRemoteImageView.mCacheImages.get(url);
				if (bitmapLoaded !=null) {
					mRetrieveFromCache  = true;
					return bitmapLoaded;
				}
				mRetrieveFromCache = false;
				//if no bitmap in cache, we can download it from the remote location
				
				if (isCancelled()) {
					return null;
				}
				try {
					Response response = Http.getInstance().performGet(url, null);
					
					int statusCode = response.getStatusCode();
					// Status codes below 400 are all read as image data.
					if (statusCode>=400) {
						BkLog.w(TAG, "Image download failed (%d) : %s", statusCode, url);
						return null;
					}
					
					InputStream is = new java.io.ByteArrayInputStream(response.getBytesResponse());
					
					//check whether we have to abort the operation
					boolean abortWork;
					// A newer startLoading replaced this task, so its bytes are neither cached nor
					// shown.
					synchronized (parentRemoteImageView) {
						abortWork=(parentRemoteImageView.mAsyncTaskLoadImage!=this);
					}
					//check whether the task has been cancelled
					if (isCancelled() || abortWork) {
						return null;
					}
					
					//read the content
					byte[] rawImageData = StreamUtils.getBytesFromInputStream(is);
					// The cache stores raw bytes and returns decoded bitmaps. A null result, as
					// from CacheNone, falls back to decoding the bytes here.
					parentRemoteImageView.mCacheImages.put(url, rawImageData);
					//retrieve the image from the cache or fallback to raw data
					bitmapLoaded = parentRemoteImageView.mCacheImages.get(url);
					if (bitmapLoaded == null) {
						bitmapLoaded = BitmapFactory.decodeByteArray(rawImageData, 0, rawImageData.length);
					}
					return bitmapLoaded;
					
				} catch (IOException e) {
					//the download failed, fall back to the cache
					bitmapLoaded = parentRemoteImageView.mCacheImages.get(url, true);
					return bitmapLoaded;
				} catch (OutOfMemoryError e){
					//not enough memory, fall back to the cache
					bitmapLoaded = parentRemoteImageView.mCacheImages.get(url, true);
					return bitmapLoaded;
				}
			} catch (Exception e) {
				// Any other exception returns whatever was found so far, usually null.
				Log.w(TAG, e);
				return bitmapLoaded;
			}
		}

		@Override
		public void onPostExecute(Bitmap result) {
			
			RemoteImageView parentRemoteImageView;
			parentRemoteImageView=getWeakReference().get();
			if(parentRemoteImageView==null){
				return;
			}
			// A stale or cancelled task drops its result without calling either callback.
			if (this.isCancelled() || parentRemoteImageView.mAsyncTaskLoadImage!=this) {
				//when the task is canceled or when the imageview has already bounded to another
				//loading task, do nothing 
			} else{
				if (result!=null) {
	                parentRemoteImageView.setBitmapHeight(result.getHeight());
	                parentRemoteImageView.setBitmapWidth(result.getWidth());
					
					if ( (mRetrieveFromCache && parentRemoteImageView.mTransitionEnabledFromCache)|| (!mRetrieveFromCache && parentRemoteImageView.mTransitionEnabled)) {
						Animation transitionalAnimation = parentRemoteImageView.getTransitionalAnimation();
						//do we have a transition from the default image ?
						if (transitionalAnimation!=null) {
							// A transitional animation takes precedence over the crossfade.
							parentRemoteImageView.setImageBitmap(result);
							parentRemoteImageView.setAnimation(transitionalAnimation);	
						} else {
							//Run a transition that will crossfade from the previous image.
							//This will only work if there is a previous image
							Drawable oldDrawable = parentRemoteImageView.getDrawable();
							if (oldDrawable!=null) {
								// If the previous image is itself a crossfade, only its top layer
								// is kept. Example: after a fade from default D to A, the next
								// fade goes from A, not from the pair [D, A], so layers never
								// nest.
								if (oldDrawable instanceof TransitionDrawable) {
									TransitionDrawable td = (TransitionDrawable) oldDrawable;
									oldDrawable = td.getDrawable(td.getNumberOfLayers()-1);
								}
								Drawable newDrawable = new BitmapDrawable(result);
					            Drawable[] layers = new Drawable[2];
					            layers[0] = oldDrawable;
					            layers[1] = newDrawable;
					            TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
								// With crossfade, the old layer fades out instead of staying
								// visible behind a transparent new image.
								transitionDrawable.setCrossFadeEnabled(true);
								parentRemoteImageView.setImageDrawable(transitionDrawable);
								transitionDrawable.startTransition(TRANSITION_DURATION);
							}else {
								parentRemoteImageView.setImageBitmap(result);
							}									
						}
					}else {
						parentRemoteImageView.setImageBitmap(result);
					}
					
	                
					parentRemoteImageView.onRemoteImageLoaded();
					// Cleared once the load has finished, on success as on failure.
					parentRemoteImageView.mAsyncTaskLoadImage=null;
					
				}else {
					
					// Whatever was shown before stays, which is the default image only if it was
					// restored when loading started.
					parentRemoteImageView.mAsyncTaskLoadImage=null;
					parentRemoteImageView.onRemoteImageLoadingFailed();
				}
			}
		}
	}
}
