package app.bulletin.video

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.dispatch.ClickLambdaLarge
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import com.zenvitix.marine.data.database.model.EntityType

class BulletinVideoLaunchers(val activity: BulletinActivity, lifecycle: Lifecycle) : DefaultLifecycleObserver {
  val purchaseForVideo: ActivityResultLauncher<Any>
  val videoPlayer: ActivityResultLauncher<Any>
  val videoList: ActivityResultLauncher<Any>

  // called when a video flow does not go on
  val onFallback: () -> Unit = ClickLambdaLarge(18)

  /**
   * registerForActivityResult must run before the activity starts, so this object has to be built
   * early.
   */
  init {
    lifecycle.addObserver(this)
    // Contract and callback kinds differ: contract 4 pairs with callback 0, 3 with 1, and 2 with
    // 2.
    purchaseForVideo = activity.registerForActivityResult(BulletinResultContract(4), BulletinResultCallback(this, 0))
    videoPlayer = activity.registerForActivityResult(BulletinResultContract(3), BulletinResultCallback(this, 1))
    videoList = activity.registerForActivityResult(BulletinResultContract(2), BulletinResultCallback(this, 2))
  }

  /**
   * Takes the coastal bulletin purchase result: once bought, the zone's bulletin opens (same extras
   * as LocationForecastMapper.createBulletinIntent); otherwise the flow stops like the video flows.
   */
  fun startUpload(result: Any) {
    val coastal = result as CoastalBulletinResult
    if (coastal.isComplete) {
      activity.startActivity(Intent(activity, BulletinActivity::class.java)
        .putExtra("EXTRA_ENTITY_TYPE", EntityType.COASTAL_ZONE.reference)
        .putExtra("EXTRA_ENTITY_ID", coastal.request.zoneId))
      return
    }
    onFallback()
  }

  override fun onDestroy(owner: LifecycleOwner) = Unit
}
