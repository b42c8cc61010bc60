package com.solsafen.bkdroid.views;

/**
 * Told when a RemoteImageView has its image, or has given up and shows the default one.
 */
public interface RemoteImageViewListener {

    void onImageLoaded();

    void onImageLoadingFailed();
}
