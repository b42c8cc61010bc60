/*
 * Connects a disk tile store to the in-memory TilesCache through one LocalTileLoader thread, fed
 * by a private TileRequestsQueue. File paths come from the loader's getFileURI. A file's age,
 * compared with the loader's expiry and obsolete durations, decides whether it is returned,
 * deleted or reloaded. addBitmap writes downloaded bytes to disk and decodes them into memory,
 * while queueTileRequest hands a tile to the loader thread to read back from disk.
 */
package com.zenvitix.marine.androidapp.util.tiles;

import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Loads Tiles from a local store and generates in-memory cache images.
 */
public class InFileTilesCache {

	private LocalTileLoader mTileLoader;
	private TilesCache mTilesCache;
	
	private TileRequestsQueue requests = new TileRequestsQueue(0);
	/**
	 * Set after a first OutOfMemoryError in addBitmap. A second one in a row clears the whole
	 * memory cache, and any successful decode resets the flag.
	 */
	private boolean mIsAlreadyOutOfMemory = false;

	/*
	 * Constructors
	 */
	/**
	 * Constructor for the tiles cache.
	 * 
	 * @param rootDirectory - the root directory of the tiles.
	 * @param tilesCache
	 */
	public InFileTilesCache(TilesCache tilesCache, String rootDirectory, int tileBeforeExpired, int tileBeforeObsolete) {
		// The loader thread starts inside its constructor, sharing the request queue and the
		// memory cache.
		mTileLoader = new LocalTileLoader(requests, tilesCache, rootDirectory, tileBeforeExpired, tileBeforeObsolete);
		mTilesCache = tilesCache;
	}

	public void setCacheDuration(final int tileBeforeExpired, final int tileBeforeObsolete){
		mTileLoader.setCacheDuration(tileBeforeExpired, tileBeforeObsolete);
	}
	
	public TilesCache getTilesCache(){
		return mTilesCache;
	}
	
	public File getTileFile(long index){
		File fileTile = new File(mTileLoader.getFileURI(index));
		if (fileTile.exists()){
			// Age is now minus last-modified time in milliseconds. With the default 24 h obsolete
			// limit, a file 25 h old is deleted and null is returned.
			long delay = System.currentTimeMillis() - fileTile.lastModified();
			if (delay <= mTileLoader.getTileBeforeObsolete()) return fileTile;
			fileTile.delete();
		}
		return null;
	}
	
	public boolean isTileExpired(long index){
		File fileTile = new File(mTileLoader.getFileURI(index));
		// A missing file counts as expired. With the default 15 min limit, a file written 16
		// minutes ago is expired, but it is still returned by getTileFile until it becomes
		// obsolete.
		return (!fileTile.exists() || System.currentTimeMillis() - fileTile.lastModified() > mTileLoader.getTileBeforeExpired());
	}
	
	public boolean isNeededToReloadTile(File fileTile){
		// Same expiry test as isTileExpired, but on a file already looked up, where null means no
		// usable file.
		return fileTile == null || System.currentTimeMillis() - fileTile.lastModified() > mTileLoader.getTileBeforeExpired();
	}
	
	public void queueTileRequest(Tile tile){
		requests.queue(tile);			
			// The loader waits on its own monitor when its queue is empty, so this wakes it to
			// take the new request.
			synchronized (mTileLoader) {
				mTileLoader.notifyAll();
			}
		}
	
	public void clean(){
		requests.clear();
	}
	
    public void removeCachedTile(Tile tile) {
        long index = tile.getIndex();
        deleteFile(mTileLoader.getFileURI(index));
    }
    
    private void deleteFile(String cacheFileName) {
        File cacheFile = new File(cacheFileName);
        cacheFile.delete();
    }

    /**
     * Adds the provided <code>buffer</code> in the cache.
     * 
     * @param imageKey - the image identifier.
     * @param buffer - the encoded image data.
     */
    public void addBitmap(long imageKey, byte[] buffer) {
    	// Buffers of 100 bytes or fewer are never written to disk, but they are still decoded into
    	// the memory cache below.
    	if (buffer.length > 100){
    		saveBufferToFile(buffer, mTileLoader.getFileURI(imageKey));
    	}
    	try{
    		// The decoded bitmap goes to the memory cache even when the disk write failed.
    		mTilesCache.add(imageKey, BitmapFactory.decodeByteArray( buffer, 0, buffer.length ));
        	if (mIsAlreadyOutOfMemory) mIsAlreadyOutOfMemory = false;
    	}
    	catch(OutOfMemoryError e){
        	if (mIsAlreadyOutOfMemory){
        		mTilesCache.clean();
        	}
        	else{
        		mIsAlreadyOutOfMemory = true;
        	}
    	}
    }
    
    private void saveBufferToFile(byte[] buffer, String cacheFileName) {
        // The folder is the path up to its last '/'. The path must contain one, because substring
        // would throw on an index of -1.
        String folder = cacheFileName.substring(0, cacheFileName.lastIndexOf('/'));
        ensureFolderExists(folder);
        try {
            FileOutputStream os = new FileOutputStream(cacheFileName);
            BufferedOutputStream bos = new BufferedOutputStream(os, 8192);
            try {
                bos.write(buffer);
                bos.flush();
            } finally {
                // Closing in finally releases the file handle even if the write throws.
                bos.close();
            }
        } catch (FileNotFoundException ex) {
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    private void ensureFolderExists(String folder) {
    	File folderFile = new File(folder);
        folderFile.mkdirs();
    }
}
