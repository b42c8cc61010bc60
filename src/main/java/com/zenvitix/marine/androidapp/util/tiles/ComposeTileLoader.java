/*
 * Background thread that merges cached tiles into one bitmap. It takes TileCompose requests from
 * its queue and draws the cached bitmap for each index in the request's list, in list order, onto
 * a canvas sized like the first bitmap. The result is stored under the request's own index, the
 * source tiles are removed from the cache, and a message with what 1 is sent to the handler. The
 * thread starts itself in the constructor and waits on its own monitor while the queue is empty,
 * so a producer must call notifyAll on this loader after queueing.
 */
package com.zenvitix.marine.androidapp.util.tiles;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.util.List;

public final class ComposeTileLoader extends Thread{

	private Handler handler;
	private ComposeRequestsQueue requests;
	private TilesCache mTilesCache;
	/**
	 * Static, so every loader shares one paint, created by the first constructor.
	 */
	private static Paint mPaint;
	/**
	 * The first non-null config seen on a source bitmap, kept for later sources whose getConfig
	 * returns null.
	 */
	private static Bitmap.Config mConfigDefault;
	private boolean mInLoad;
	
	public ComposeTileLoader(ComposeRequestsQueue requests, TilesCache tilesCache, Handler handler) {
		super();
		this.requests = requests;
		this.mTilesCache = tilesCache;
		this.handler = handler;
		
		if (mPaint == null){
			mPaint = new Paint();
			mPaint.setAntiAlias(true);
			mPaint.setDither(true);
			mPaint.setFilterBitmap(true);
		}
		start();

	}
	
	public ComposeRequestsQueue getRequestsQueue(){
		return requests;
	}
	
	public int getSize(){
		// Counts the request being composed, so a loader that is busy with an empty queue reports
		// 1 rather than 0.
		return requests.size() + (mInLoad?1:0);
	}
	
	public void clean(){
		requests.clear();
	}

	@Override
	public void run() {
		while (true) {
			final TileCompose request  = requests.dequeue();		
			mInLoad = true;
			if (request != null) {
				
				Canvas canvasTotal = null;
				Bitmap bmOverlay = null;
				List<Long> listIndex= request.getListIndex();
				for (long indexToLoad:listIndex){
					Bitmap bitmap = mTilesCache.getTileBitmap(indexToLoad);
					// One missing or recycled source abandons the whole request. Nothing is
					// cached, the partial overlay is freed, and the sources stay in the cache.
					if (bitmap == null || bitmap.isRecycled()){
						if (bmOverlay != null){
							bmOverlay.recycle();
							bmOverlay = null;
						}
						break;							
					}
					if (canvasTotal == null){
						try{
							Bitmap.Config config = null;
							config = bitmap.getConfig();
							if (config==null){
								// With no config on this bitmap and none learned yet, the loop
								// ends without a canvas, and no result is stored.
								if (mConfigDefault == null){
									break;
								}
								config = mConfigDefault;
							}
							else if (mConfigDefault == null){
								mConfigDefault = config;
							}
							if (!bitmap.isRecycled()) bmOverlay = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
						}
						catch (OutOfMemoryError e){
							if (bmOverlay != null){
								bmOverlay.recycle();
								bmOverlay = null;
							}
							break;					
						}
						canvasTotal = new Canvas(bmOverlay);
					}
					if (!bitmap.isRecycled()) canvasTotal.drawBitmap(bitmap, 0, 0, mPaint);
				}
				if (bmOverlay!=null){
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)bmOverlay.setHasAlpha(false);
					// The composite replaces its sources: it is cached first, and then every index
					// in the list is evicted.
					mTilesCache.add(request.getIndex(), bmOverlay);
					for (long indexToLoad:listIndex){
						mTilesCache.remove(indexToLoad);
					}
					Message message = handler.obtainMessage();
					// arg1 is the number of requests still queued after this one.
					message.arg1 = requests.size();	
                    message.arg2 = requests.id;
                    message.what = 1;
					handler.sendMessage(message);
				}
			}
			mInLoad = false;
			try {
				synchronized (this) {
					if (requests.size() == 0) {
						wait();
					}
				}
				Thread.sleep(5);
			} catch (InterruptedException ex) {
				break;
			}
		}
	}

}
