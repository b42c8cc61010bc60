/*
 * Shows one entity's observations in a SemaphoreForecastFragment. onCreate reads the entity and a
 * bulletin flag from the intent, then adds the fragment to R.id.container or, after recreation,
 * finds it there. It then asks DataManager for observations, with this activity as both the
 * success and the failure callback. A successful result goes to the fragment on the UI thread. An
 * empty or failed result calls addFragment unless the screen was opened from the bulletin.
 * Dependencies are injected once through a context-available listener, and onResume sets up the
 * toolbar once, may show a one-time favourite tip, and logs the screen.
 */
package com.zenvitix.marine.androidapp.activities

import android.os.Bundle
import android.widget.TextView
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.data.model.referential.Entity
import com.zenvitix.marine.androidapp.managers.DataManager
import com.zenvitix.marine.androidapp.managers.FailureCallback
import com.zenvitix.marine.androidapp.managers.SuccessCallback
import app.ui.BaseFavoriteActivity
import app.ui.SemaphoreForecastActivityInjector
import app.ads.SemaphoreForecastFragment
import app.core.FlagsComponent
import analytics.ScreenEvent
import analytics.ScreenTracker
import kotlinx.coroutines.runBlocking
import app.util3.AppUtils
import app.dialog.AlertDialogFragment

open class SemaphoreForecastActivity : BaseFavoriteActivity(), FailureCallback, SuccessCallback {

    /**
     * Assigned in both branches of onCreate before any callback can use it.
     */
    lateinit var contentFragment: SemaphoreForecastFragment
    /**
     * Not saved in the instance state, so a recreated activity sets up its toolbar again.
     */
    private var toolbarInitialized = false
    var fromBulletin: Boolean = false
    /**
     * Null until onCreate reads the extra. getEntity and every entity!! throw NullPointerException
     * if the intent lacked it.
     */
    private var entity: Entity? = null
    var contentList: ArrayList<Any>? = null
    private var dependenciesInjected: Boolean = false

    init {
        // ComponentActivity fires context-available listeners inside super.onCreate, so the fields
        // are set before the rest of onCreate and before onResume.
        addOnContextAvailableListener {
            inject()
        }
    }

    override fun getEntity(): Entity {
        return entity!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_semaphore_forecast)


        intent.extras?.let {
            entity = it.getParcelable(ENTITY_EXTRA)
            fromBulletin = intent.getBooleanExtra(INTENT_KEY_FOR_SEMAPHORE_BULLETIN, false)
        }

        // Starts empty and goes to the fragment as a Serializable argument.
        contentList = arrayListOf()

        // On recreation the fragment manager restores the fragment itself, so adding another would
        // duplicate it. The non-null cast throws if the container holds nothing or a different
        // type.
        if (savedInstanceState == null) {
            contentFragment = SemaphoreForecastFragment()

            contentFragment.arguments = Bundle().apply {
                putSerializable(CONTENT_LIST_EXTRA, contentList)
                putParcelable(ENTITY_EXTRA, entity)
            }

            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, contentFragment)
                .commit()
        } else {
            contentFragment = supportFragmentManager.findFragmentById(R.id.container) as SemaphoreForecastFragment
        }

        // Runs on every onCreate, including after recreation.
        DataManager.getInstance().fetchObservations(entity!!.id, entity!!.entityType.id, this, this)

        setupToolbar(getString(R.string.semaphore_activity_title))
    }

    override fun onSuccess(data: Any?) {
        // Unchecked cast: a result that is not a List throws ClassCastException here, before
        // anything is posted.
        val response = data as List<*>

        // runOnUiThread runs the block at once on the main thread, or posts it there from any
        // other thread.
        runOnUiThread {
            contentFragment.updateContent(response)
        }
    }

    override fun onEmptyResult() {
        runOnUiThread {
            // Opened from the bulletin, an empty result leaves the screen as it is.
            if (!fromBulletin) addFragment(contentFragment)
        }
    }

    override fun onError(error: VolleyError) {
        when (error) {
            is NetworkError, is NoConnectionError, is TimeoutError -> runOnUiThread {
                if (!fromBulletin) addFragment(contentFragment)
            }

            else -> runOnUiThread {
                if (!fromBulletin) addFragment(contentFragment)
            }
        }
    }

    override fun inject() {
        // The flag makes repeat calls do nothing, so the providers are read only once.
        if (!dependenciesInjected) {
            dependenciesInjected = true
            // Both casts throw ClassCastException if the generated component is not of those
            // types.
            val singletonComponent =
                ((generatedComponent() as SemaphoreForecastActivityInjector) as FlagsComponent).graph
            analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as ScreenTracker
            advertisingManager = singletonComponent.advertisingManagerProvider.get() as AdvertisingManager
            presenter = singletonComponent.createHelper()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only on the first resume of this instance.
        if (!toolbarInitialized) {
            toolbar!!.findViewById<TextView>(R.id.toolbar_title)!!.text = entity!!.name
            toolbar!!.findViewById<TextView>(R.id.toolbar_subtitle)!!.setText(AppUtils.entityTypeLabelRes(entity!!.entityType))
            toolbar!!.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            toolbar!!.setNavigationOnClickListener { finish() }

            // Depending on H's result, either the save button is bound or the toolbar menu is set
            // up.
            if (!com.bumptech.glide.e_2.H(this)) {
                bindSaveButton()
            } else {
                setupToolbarMenu()
            }

            toolbarInitialized = true
        }


        // runBlocking blocks the main thread until the presenter call returns. The tip check is
        // evaluated before saved, even when saved is false.
        if (!runBlocking { presenter!!.isFavoriteTipShown() } && saved) {
            showDialog(
                AlertDialogFragment.newInstance(
                    R.drawable.notes_img_star_1,
                    getString(R.string.dialog_title_tips),
                    getString(R.string.dialog_tips_fav_content),
                    getString(R.string.dialog_validate),
                    getString(R.string.dialog_cancel)
                ).also { addDialog = it }
            )
            // Marked as shown right after showing, so later resumes skip the dialog.
            runBlocking { presenter!!.setFavoriteTipShown() }
        }

        // Logged on every resume, with the entity id as a string.
        analyticsTracker.trackScreen(
            ScreenEvent(
                screenName = "S\u00e9maphores (Detail)",
                level1 = "previsions",
                level2 = "semaphores",
                idType = "semaphore",
                idEntite = entity!!.id.toString(),
            ),
            context = baseContext,
        )


    }

    /** A failed load of the semaphore's data (app.ui.SemaphoreViewRunnable): the message shows in the error snackbar. */
    fun showLoadingError(message: String) {
        showErrorSnackbar(message)
    }

    /** The station's place as the semaphore map hands it ("semaphore_latitude"/"semaphore_longitude"; older fragments/SemaphoreForecastFragment). */
    fun getLatitude(): Double = intent.getDoubleExtra("semaphore_latitude", 0.0)

    /**
     * Like getLatitude, returns 0.0 when the extra is absent.
     */
    fun getLongitude(): Double = intent.getDoubleExtra("semaphore_longitude", 0.0)

    /** Whether the entity shown is a buoy (the older fragment's list adapter shows a buoy's readings). */
    fun isBouy(): Boolean = entity?.entityType == com.zenvitix.marine.data.database.model.EntityType.BUOY

    /** Opened from the semaphore map, which sets INTENT_KEY_FOR_SEMAPHORE_BULLETIN. */
    fun isParentPelneTro(): Boolean = fromBulletin

    /**
     * ENTITY_EXTRA is the key both in the incoming intent and in the fragment's arguments.
     */
    companion object {
        private const val ENTITY_EXTRA = "entity"
        const val INTENT_KEY_FOR_SEMAPHORE_BULLETIN = "intent_key_for_semaphore_bulletin"
        const val CONTENT_LIST_EXTRA = "content_list"
    }
}
