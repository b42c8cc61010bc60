/*
 * Contract for a video player offering playback, seeking, volume and position queries, and
 * toggling of its controls; callers add PlayerCallback listeners to hear play, pause, resume,
 * completion and error events.
 */
package com.zenvitix.advertisingmanager.Interface

interface VideoPlayer {
    interface PlayerCallback {
        fun onPlay()
        fun onPause()
        fun onResume()
        fun onCompleted()
        fun onError()
    }

    fun play()
    fun pause()
    fun resume()
    fun stopPlayback()
    fun getDuration(): Int
    fun seekTo(videoPosition: Int)
    fun addPlayerCallback(callback: PlayerCallback)
    fun removePlayerCallback(callback: PlayerCallback)
    fun getVolume(): Int
    fun setVideoPath(videoUrl: String)
    fun getCurrentPosition(): Int
    fun disablePlaybackControls()
    fun enablePlaybackControls()
}
