package com.zenvitix.marine.androidapp.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.BaseContainerActivity
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.core.model.referential.CoastalZone
import com.zenvitix.marine.core.model.referential.Entity
import com.zenvitix.marine.androidapp.managers.NotificationManager
import com.zenvitix.marine.androidapp.fragments.NotificationEditionFragment
import kotlinx.coroutines.launch
import viewmodels.EditionViewModel

/**
 * Edition page of a zone
 */
class NotificationEditionActivity : BaseContainerActivity() {
    private var coastalZone: CoastalZone? = null
    private var wasRegistered = false
    private lateinit var fragment: NotificationEditionFragment
    private var pending = false
    /**
     * Action code sent to the server and used to choose the error message: 1 creation, 2 update, 3
     * removal, NO_RESULT otherwise.
     */
    private var action = 0
    /**
     * Offset added to the seek bar progress before sending, so progress 0 sends level 4 and
     * progress 3 sends level 7.
     */
    private val defaultProgress = 4

    override fun getEntity(): Entity? = coastalZone

    /**
     * Update notification for coastal zone or remove its registration from server
     */
    override fun onMenuOptionSelected(item: MenuItem) {
        super.onMenuOptionSelected(item)
        when (item.itemId) {
            R.id.action_ok -> {
                // Reset on every press so a code from an earlier attempt is not reused.
                action = NO_RESULT

                // Check register state
                if (wasRegistered && fragment.notificationSwitch.isChecked) {
                    // Update
                    action = 2
                } else if (wasRegistered && !fragment.notificationSwitch.isChecked) {
                    // Remove
                    action = 3
                } else {
                    // The zone was never registered and the switch is off, so there is nothing to
                    // send and the screen closes with NO_RESULT.
                    if (!fragment.notificationSwitch.isChecked) {
                        // Not done
                        setResult(NO_RESULT, Intent())
                        finish()
                        return
                    } else {
                        // Creation
                        action = 1
                    }
                }

                // Register to or unregister from server
                val preferences = getSharedPreferences(getString(R.string.application_package), Context.MODE_PRIVATE)

                // The seek bar value is sent with the offset added. The registration id comes from
                // preferences, with a default when none is stored.
                NotificationManager.getInstance().updateNotification(
                    coastalZone!!.id,
                    fragment.levelSeekBar.progress + defaultProgress,
                    preferences.getString("registration_id", ""),
                    action,
                    coastalZone!!.entityType.id,
                    registerCallback,
                    errorCallback
                )
                // Show pending progress bar
                fragment.progressView?.apply {
                    visibility = View.VISIBLE
                } ?: let {
                    // The progress view does not exist yet, so the pending state is recorded on
                    // the fragment instead.
                    fragment.pendingProgress = true
                }
            }
            else -> {}
        }
    }

    /**
     * Only "updated", "deleted" and "created" count as success. Any other reply, including null,
     * shows an error and keeps the screen open. When the fragment is not resumed, the screen
     * finishes with RESULT_OK whatever the reply.
     */
    private var registerCallback: (String?) -> Unit = {
        if (fragment.isResumed) {
            fragment.progressView!!.visibility = View.GONE
            if (it!="updated" && it!= "deleted" && it!="created"){
                showActionError()
            }

            else {
                setResult(RESULT_OK, Intent())
                finish()
            }
        } else { // The fragment is not visible, parent activity will get the message
            setResult(RESULT_OK, Intent())
            finish()
        }
    }
    /**
     * While the fragment is visible, a failure only hides the progress and the screen stays open
     * with no message.
     */
    private var errorCallback: (Throwable?) -> Unit = {
        if (fragment.isResumed) {
            fragment.progressView!!.visibility = View.GONE
        } else { // The fragment is not visible, parent activity will get the message
            setResult(NO_RESULT, Intent())
            finish()
        }


    }
    /**
     * An update failure reuses the registration message. An unknown action falls back to the data
     * load message.
     */
    fun showActionError() {
        when (action) {
            1 -> {
                showError(getString(R.string.error_registration))
            }

            3 -> {
                showError(getString(R.string.error_unregistration))

            }

            2 -> {
                showError(getString(R.string.error_registration))
            }

            else -> {
                showError(getString(R.string.error_data_load))
            }
        }
    }

    /**
     * Create fragment & option menu
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_container)

        // Read the zone parameter
        intent.extras?.let {
            coastalZone = it.getParcelable("coastal_zone")
        }

        // Create fragment
        if (savedInstanceState == null)
        // Only create fragment if not created before (handle configuration change by itself)
            coastalZone?.let {
                fragment = NotificationEditionFragment()
                val arguments = Bundle()
                arguments.putParcelable("coastal_zone", it)
                fragment.arguments = arguments
                supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
            }
        else
            (supportFragmentManager.findFragmentById(R.id.container) as? NotificationEditionFragment)?.let { fragment = it }

        // Setup toolbar title
        setToolbarTitle(getString(R.string.notification_title))

        // Setup option menu
        setupOptionMenu(R.menu.menu_ok)

        // If zone not found, close activity, considering that this screen was opened by mistake
        if (coastalZone == null) {
            // finish() does not stop onCreate, so the view model below is still set up.
            setResult(NO_RESULT, Intent())
            finish()
        }
        val viewModel = ViewModelProvider(this)[EditionViewModel::class.java]
        viewModel.contentLoaded.observe(this, Observer {
            onContentLoaded()
        })
        viewModel.viewModelScope.launch {
            viewModel.loadEntity()
        }
    }
    private fun editionViewModel() = ViewModelProvider(this)[EditionViewModel::class.java]

    /** The device's notification list has come in (the fragment's switch waits for it). */
    fun isNotificationListReceived(): Boolean = editionViewModel().contentLoaded.value == true

    /** The device is registered for the zone's alerts. */
    fun isAlreadyActivated(): Boolean = editionViewModel().notification != null

    /** The registered threshold, else the lowest one. */
    fun getSeuil(): Int = editionViewModel().notification?.seuil ?: defaultProgress

    /** The list has come in: the registration decides the action, and a shown fragment gets the switch and threshold. */
    private fun onContentLoaded() {
        wasRegistered = isAlreadyActivated()
        if (this::fragment.isInitialized && fragment.view != null) {
            fragment.enableSwitch(wasRegistered)
            fragment.hideProgressBar()
            fragment.setSeuilValue(getSeuil())
        }
    }

    companion object {
        /**
         * Same value as Activity.RESULT_CANCELED.
         */
        const val NO_RESULT = 0
    }


}
