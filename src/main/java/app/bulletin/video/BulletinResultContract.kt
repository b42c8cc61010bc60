/*
 * Builds launch intents from typed bulletin and video requests and turns the returned results back
 * into typed result objects. createIntent casts the input to the request type for kind, keeps it
 * in pendingInput and opens either a purchase screen at a fixed placement or the player.
 * parseResult then pairs the outcome with that kept request. Input of the wrong type for kind
 * fails the cast.
 */
package app.bulletin.video

import com.zenvitix.marine.androidapp.activities.VideoPlayerActivity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.ui.LaunchContract
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import app.purchase.PurchaseSettings
import com.zenvitix.marine.data.network.models.VideosMedia

/**
 * kind 0 is the coastal purchase, 1 the alert-config purchase, 2 the video-list check, 3 the
 * player, and any other value the purchase after the player. Both methods branch on the same
 * value.
 */
class BulletinResultContract(val kind: Int) : ActivityResultContract<Any, Any>() {
  // request passed to createIntent, read back in parseResult
  var pendingInput: Any? = null

  /**
   * Each launch overwrites pendingInput, so one instance pairs a result only with its latest
   * request.
   */
  override fun createIntent(context: Context, input: Any): Intent = when (kind) {
    0 -> {
      val request = input as CoastalPurchaseRequest
      pendingInput = request
      LaunchContract.createPurchaseIntent(context, PurchaseSettings(PurchasePlacement.COASTAL_FORECAST_FORECAST))
    }
    1 -> {
      val request = input as NotificationsPurchaseRequest
      pendingInput = request
      LaunchContract.createPurchaseIntent(context, PurchaseSettings(PurchasePlacement.ALERT_CONFIG_FORECAST, false))
    }
    2 -> {
      val request = input as VideoCheckSubscriptionRequest
      pendingInput = request
      // The video's fields also go in as extras. When pendingInput holds no request, parseResult
      // looks for these same keys on the returned intent to rebuild the video.
      LaunchContract.createPurchaseIntent(context, PurchaseSettings(PurchasePlacement.FORECAST_VIDEO_VIDEO_LIST, false)).apply {
        putExtra("video_id", request.video.id)
        putExtra("video_type", request.video.type)
        putExtra("video_title", request.video.title)
        putExtra("video_contentId", request.video.id.toString())
        putExtra("video_url", request.video.url)
      }
    }
    3 -> {
      val request = input as VideoPlayerRequest
      pendingInput = request
      // No purchase screen here: the player gets the subscription flag and the video directly.
      Intent(context, VideoPlayerActivity::class.java).apply {
        putExtra("has_user_subscribed", request.hasSubscription)
        putExtra("video", request.video)
      }
    }
    else -> {
      val request = input as VideoPurchaseRequest
      pendingInput = request
      LaunchContract.createPurchaseIntent(context, PurchaseSettings(PurchasePlacement.FORECAST_VIDEO_VIDEO_PLAYER, false)).apply {
        putExtra("video_id", request.video.id)
        putExtra("video_type", request.video.type)
        putExtra("video_title", request.video.title)
        putExtra("video_contentId", request.video.id.toString())
        putExtra("video_url", request.video.url)
      }
    }
  }

  override fun parseResult(resultCode: Int, intent: Intent?): Any = when (kind) {
    0 -> {
      // isComplete is true only when the purchase finished at this contract's own placement. For
      // example, a completed purchase reported at ALERT_CONFIG_FORECAST gives false here.
      val purchase = LaunchContract.parsePurchaseResult(resultCode, intent)
      CoastalBulletinResult(
        purchase.isComplete && purchase.placement == PurchasePlacement.COASTAL_FORECAST_FORECAST,
        pendingInput as CoastalPurchaseRequest?
          ?: throw UninitializedPropertyAccessException("lateinit property inputRequest has not been initialized"),
      )
    }
    1 -> {
      val purchase = LaunchContract.parsePurchaseResult(resultCode, intent)
      NotificationsPurchaseResult(
        purchase.isComplete && purchase.placement == PurchasePlacement.ALERT_CONFIG_FORECAST,
        purchase.hasSubscription,
        pendingInput as NotificationsPurchaseRequest?
          ?: throw UninitializedPropertyAccessException("lateinit property inputRequest has not been initialized"),
      )
    }
    2 -> {
      val purchase = LaunchContract.parsePurchaseResult(resultCode, intent)
      val request = pendingInput as VideoCheckSubscriptionRequest?
      val video = request?.video ?: intent?.takeIf { it.hasExtra("video_id") }?.let {
        VideosMedia(
          it.getIntExtra("video_id", 0),
          it.getIntExtra("video_type", 0),
          it.getStringExtra("video_title").orEmpty(),
          "",
          it.getStringExtra("video_url").orEmpty(),
        )
      } ?: VideosMedia(0, 0, "", "", "")
      VideoCheckSubscriptionResult(
        purchase.isComplete && purchase.placement == PurchasePlacement.FORECAST_VIDEO_VIDEO_LIST,
        purchase.hasSubscription,
        video,
      )
    }
    // result code -2 marks a reached viewing limit
    3 -> VideoPlayerResult(resultCode == -2, (pendingInput as VideoPlayerRequest?)?.video ?: VideosMedia(0, 0, "", "", ""))
    else -> {
      val purchase = LaunchContract.parsePurchaseResult(resultCode, intent)
      val request = pendingInput as VideoPurchaseRequest?
      val video = request?.video ?: intent?.takeIf { it.hasExtra("video_id") }?.let {
        VideosMedia(
          it.getIntExtra("video_id", 0),
          it.getIntExtra("video_type", 0),
          it.getStringExtra("video_title").orEmpty(),
          "",
          it.getStringExtra("video_url").orEmpty(),
        )
      } ?: VideosMedia(0, 0, "", "", "")
      // Here isComplete depends only on the placement matching. BulletinResultCallback also checks
      // hasSubscription before it opens the player.
      VideoPurchaseResult(purchase.placement == PurchasePlacement.FORECAST_VIDEO_VIDEO_PLAYER, purchase.hasSubscription, video)
    }
  }
}
