/*
 * Continues a video flow when a launched screen returns, with kind choosing the handler: 0 for the
 * purchase after the player, 1 for the player, anything else for the video-list check. Any outcome
 * that starts no new launch calls owner.onFallback.
 */
package app.bulletin.video

import androidx.activity.result.ActivityResultCallback

class BulletinResultCallback(val owner: BulletinVideoLaunchers, val kind: Int) : ActivityResultCallback<Any> {
  override fun onActivityResult(result: Any) {
    when (kind) {
      0 -> {
        val grant = result as VideoPurchaseResult
        if (grant.isComplete && grant.hasSubscription) {
          // The subscription flag is passed as true because the check above already required
          // hasSubscription.
          owner.videoPlayer.launch(VideoPlayerRequest(true, grant.video))
          return
        }
        owner.onFallback()
      }
      1 -> {
        val playback = result as VideoPlayerResult
        if (playback.isLimitReached) {
          owner.purchaseForVideo.launch(VideoPurchaseRequest(playback.video))
          return
        }
        owner.onFallback()
      }
      else -> {
        val check = result as VideoCheckSubscriptionResult
        if (check.isComplete) {
          owner.videoPlayer.launch(VideoPlayerRequest(check.hasSubscription, check.video))
          return
        }
        owner.onFallback()
      }
    }
  }
}
