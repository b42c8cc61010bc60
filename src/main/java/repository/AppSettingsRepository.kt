package repository

import android.app.Activity

/**
 * The app settings calls of the older bulletin screen (BulletinNewActivity calls callForVat once it has sent its
 * requests). Nothing in the tree shows what the call asks or does: it does nothing here.
 */
class AppSettingsRepository {

    suspend fun callForVat(activity: Activity) {}
}
