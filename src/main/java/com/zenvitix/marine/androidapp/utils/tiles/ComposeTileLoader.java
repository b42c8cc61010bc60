/*
 * Runs a background thread that builds composite tiles. It takes a TileCompose from its own
 * ComposeRequestsQueue, draws each listed source tile from TilesCache in order onto one new
 * bitmap, stores the result under the compose index and removes the source tiles from the cache.
 * Each finished tile is reported to the Handler as a message with what set to 1. While its queue
 * is empty the thread waits on its own monitor, and ComposeTilesCache wakes it with notifyAll
 * after enqueueing.
 */
package com.zenvitix.marine.androidapp.utils.tiles;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.List;

public final class ComposeTileLoader extends Thread {

	private static final String	TAG				= "ComposeTileLoader";

	/**
	 * The paint and the default config are static, so every loader thread shares them; the first
	 * constructor to run sets up the paint.
	 */
	private static Paint				mPaint;
	private TilesCache					mTilesCache;
	private Handler							handler;
	private static Bitmap.Config				mConfigDefault;
	private ComposeRequestsQueue requests;
	
	/**
	 * True while a dequeued request is being handled, so getSize counts it as one more pending
	 * item.
	 */
	private boolean							mInLoad;

	public ComposeTileLoader(ComposeRequestsQueue requests, TilesCache tilesCache, Handler handler) {
		this.requests = requests;
		this.mTilesCache = tilesCache;
		this.handler = handler;

		if (mPaint == null) {
			mPaint = new Paint();
			mPaint.setAntiAlias(true);
			mPaint.setDither(true);
			mPaint.setFilterBitmap(true);
		}
		// The thread starts from the constructor, so the loader begins polling as soon as it is
		// built.
		start();
	}	
	
	public int getSize() {
		return requests.size() + (mInLoad?1:0);
	}

	public void clean() {
		requests.clear();
	}
	
	public void run() {
		while (true) {
			TileCompose tileCompose = requests.dequeue();
			mInLoad = true;
			if (tileCompose != null) {
				List<Long> list = tileCompose.getListIndex();
				/****************
                   * création d'un bitmap par composition de tuile
                   **************** */			   
				Bitmap bmpResource = null, bitmap = null;
				Canvas canvas = null;
				for (long index : list) {
					bmpResource = mTilesCache.getTileBitmap(index);
					if (bmpResource != null && !bmpResource.isRecycled()) {
						// The output bitmap and canvas are created from the first usable source
						// tile, taking its width, height and config; later tiles are drawn over it
						// at the origin.
						if (canvas == null) {
							try {
								Bitmap.Config config = bmpResource.getConfig();
								// A source with no config borrows the config remembered from an
								// earlier tile. If none has been seen yet, the composition is
								// abandoned with bitmap still null.
								if (config != null) {
									if (mConfigDefault == null)
										 mConfigDefault = config;
								} else if (mConfigDefault == null) {
									break;
								} else {
									config = mConfigDefault;
								}
							    if (!bmpResource.isRecycled()) {
								     bitmap = Bitmap.createBitmap(bmpResource.getWidth(), bmpResource.getHeight(),
										config);
							    }
							} catch ( OutOfMemoryError e ) {
								if ( bitmap != null ) {
									bitmap.recycle();
								}
								bitmap = null;
								break;
							}
							canvas = new Canvas(bitmap);
						}
					    if ( !bmpResource.isRecycled()) {
					    	try {
						        canvas.drawBitmap(bmpResource, 0, 0, mPaint);
						    } catch (RuntimeException e) {
						        // Sometimes there is an exception in canvas.drawBitmap(...); it cancels the composition
						    	Log.e(TAG, e.getMessage(), e);
						    	bitmap.recycle();
						    	bitmap = null;
						    	break;
						    }
					    }
					} else {
						// a missing tile cancels the composition
						if (bitmap != null) {
							bitmap.recycle();
						}
						bitmap = null;
						break;
					}
				}
				// A non-null bitmap here means every listed tile was drawn. The result is marked
				// as having no alpha and cached under the compose index, then each source tile is
				// removed from the cache.
				if ( bitmap != null ) {
					bitmap.setHasAlpha(false);

					mTilesCache.add(tileCompose.getIndex(), bitmap);
					for ( long index : list ) {
						mTilesCache.remove( index );
					}

					Message msg = handler.obtainMessage();
					// arg1 carries the number of requests still queued, and arg2 carries the queue
					// id.
					msg.arg1 = requests.size();
					msg.arg2 = requests.id;
					msg.what = 1;
					handler.sendMessage(msg);
				}
			}
			mInLoad = false;

			try {
				synchronized (this) {
					// The size check and wait run under this monitor, and the enqueuer must take
					// the same monitor to call notifyAll, so a request added just after the check
					// still wakes the thread.
					if (requests.size() == 0) wait( );
				}
				// An interrupt, during the wait or during the 5 ms pause, ends run and stops the
				// loader for good.
				sleep(5);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public ComposeRequestsQueue getRequestsQueue() {
		return requests;
	}

}
