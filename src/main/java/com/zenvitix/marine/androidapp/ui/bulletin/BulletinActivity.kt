/*
 * Hosts the bulletin screen for an entity whose type and id come from the intent. onCreate builds
 * the BulletinVideoLaunchers with this lifecycle, registers a permission launcher and a
 * file-picker launcher, hands each non-null picker result to that object's startUpload, and then
 * sets the Compose content.
 */
package com.zenvitix.marine.androidapp.ui.bulletin

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import bulletin.BulletinContentLambda
import callbacks.ColorHolder
import app.spot.ActivityInjector
import app.ui.LaunchContract
import app.bulletin.video.BulletinResultContract
import app.bulletin.video.BulletinVideoLaunchers

class BulletinActivity : ActivityInjector(1) {
    lateinit var requestPermissionLauncher: ActivityResultLauncher<Any?>
    lateinit var pickFileLauncher: ActivityResultLauncher<Any>
    var lifecycleObserver: BulletinVideoLaunchers? = null

    init {
        injected = false
        // app.ui.ActivityInjector kind 20: inject() once the context is available.
        addOnContextAvailableListener { inject() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rawEntityType = intent.getStringExtra("EXTRA_ENTITY_TYPE")
        // A missing type becomes an empty string, and a missing id becomes -1.
        val entityType = rawEntityType ?: ""
        val entityId = intent.getLongExtra("EXTRA_ENTITY_ID", -1L)


        // Set before the picker launcher is registered; its callback reads this through a safe
        // call, so while it is null a picked file starts no upload.
        lifecycleObserver = BulletinVideoLaunchers(this, lifecycle)
        requestPermissionLauncher =
            registerForActivityResult(LaunchContract(2), ColorHolder(19))


        pickFileLauncher =
            registerForActivityResult(BulletinResultContract(0)) { pair ->

                if (pair != null) {
                    lifecycleObserver?.startUpload(pair)

                }

            }


        setContent {

            BulletinContentLambda(
                entityType = entityType,
                entityId = entityId,
                activity = this, // 'this' provides the Activity context
            )
        }


    }
}
