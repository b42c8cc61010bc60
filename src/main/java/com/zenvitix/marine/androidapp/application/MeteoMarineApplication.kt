package com.zenvitix.marine.androidapp.application

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.ImageLoader
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvitix.marine.core.cache.BitmapLruCache
import com.zenvitix.marine.androidapp.managers.DataManager
import com.zenvitix.marine.androidapp.managers.RequestQueueManager
import com.zenvitix.marine.androidapp.managers.UnitPreferences
import com.zenvitix.marine.androidapp.utils.getUserAgent
import com.zenvitix.marine.data.database.model.SettingSlug
import com.soltebex.sdk.perf.rewardedvideo.a_2
import contract.Producer
import app.core.AppGraph
import app.core.AppLifecycleObserver
import app.coroutines.AppDataRepository
import app.coroutines.DataStoreHolder
import datastore.ApplicationDataStore
import injection.FragmentComponentManager
import io.fenteno.ext.LogLevel
import io.fenteno.ext.Fenteno
import io.fenteno.google.GoogleStore
import java.io.File
import java.util.Locale
import kotlinx.coroutines.runBlocking
import multidex.MultiDexInstaller
import net.elnovel.sdk.Elnovel
import storage.ConnectionStack
import app.ui.BaseMeteoActivity
import com.zenvitix.marine.data.datastore.serializer.userDataStore
import kotlinx.coroutines.flow.first
import com.zenvitix.marine.androidapp.gtm.GTMTagger

class MeteoMarineApplication : Application(), Producer {
    companion object {
        private lateinit var instance: MeteoMarineApplication

        /**
         * The running application, set at the start of onCreate; older screens take their context
         * from it.
         */
        @JvmStatic
        fun getInstance(): MeteoMarineApplication = instance

        /** Folder of the map tile file cache on external storage, with a trailing slash; set in onCreate. */
        @JvmField
        var sTileCacheDirectory: String? = null
    }

    /** What the older activities (AbstractActivity) implement to be told of a return after too long in the background. */
    interface onBackgroudEventListener {
        fun onBackgroudForTooLong()
    }

    /** Activities created and not yet destroyed (AbstractActivity onCreate/onDestroy). */
    var numberOfCreatedActivity = 0
    fun addACreatedActiveActivity() { numberOfCreatedActivity++ }
    fun removeACreatedActiveActivity() { numberOfCreatedActivity-- }

    /** Started activities (AbstractActivity onResume/onStop); 0 while the app is in the background. */
    private var activeActivityCount = 0

    /** True from a relaunch of the splash screen by a resumed activity until that activity stops. */
    var isCurrentlyLaunchingSplashScreen = false

    /**
     * On a return from the background after more than a minute (startTime, as AppLifecycleObserver
     * counts it), the splash screen is relaunched: by the resumed activity, unless the observer
     * already does it through a BaseMeteoActivity.
     */
    fun addAnActiveActivity(listener: onBackgroudEventListener) {
        if (activeActivityCount++ == 0 && startTime > 0 && System.currentTimeMillis() - startTime > 60 * 1000) {
            isCurrentlyLaunchingSplashScreen = true
            if (baseActivity == null) listener.onBackgroudForTooLong()
        }
    }

    fun removeAnActiveActivity() {
        if (activeActivityCount > 0) activeActivityCount--
        isCurrentlyLaunchingSplashScreen = false
    }

    /** Volley image loader of the older screens, on the application's request queue, with an in-memory cache. */
    val imageLoader: ImageLoader by lazy { ImageLoader(RequestQueueManager.getInstance().requestQueue, BitmapLruCache()) }

    val componentProvider = FragmentComponentManager(a_2(this, 14))

    var initialized = false
    lateinit var appInitializer: DataStoreHolder

    @JvmField
    var baseActivity: BaseMeteoActivity? = null

    lateinit var appComponent: AppDataRepository
    val activityLifecycleCallbacks = AppLifecycleObserver(this)
    @JvmField
    var startTime: Long = 0

    /**
     * Builds the graph only once per process. super.onCreate() sits outside the guard, so it runs
     * on every call, and onCreate reaches it only through here.
     */
    fun initComponents() {
        if (!initialized) {
            initialized = true
            val graph = componentProvider.produce() as AppGraph

            // appComponent and appInitializer are lateinit. onCreate reads both later (the user id
            // and the preferences repository), so this must run first.
            appComponent = graph.createHelper()

            appInitializer = DataStoreHolder(graph.dataStoreProvider.get() as ApplicationDataStore, 1)
        }
        super.onCreate()
    }

    /**
     * Multidex patching has to happen here, before onCreate and before classes from secondary dex
     * files are loaded. VMs with native multidex return at once.
     */
    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        Log.i("MultiDex", "Installing application")
        if (MultiDexInstaller.isVmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
            return
        }
        try {
            val applicationInfo: ApplicationInfo? = try {
                getApplicationInfo()
            } catch (e: RuntimeException) {
                Log.w(
                    "MultiDex",
                    "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                    e
                )
                null
            }
            // A Context without ApplicationInfo, as in tests, skips patching. Any other failure is
            // rethrown and aborts process start.
            if (applicationInfo == null) {
                Log.i(
                    "MultiDex",
                    "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                )
                return
            }
            MultiDexInstaller.doInstallation(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
        } catch (e: Exception) {
            Log.e("MultiDex", "MultiDex installation failure", e)
            throw RuntimeException("MultiDex installation failed (" + e.message + ").")
        }
        Log.i("MultiDex", "install done")
    }

    override fun produce(): Any? = componentProvider.produce()

    override fun onCreate() {
        instance = this
        initComponents()
        sTileCacheDirectory = String.format("%s/Android/data/%s/files/", Environment.getExternalStorageDirectory().absolutePath, packageName)
            .also { com.zenvitix.marine.androidapp.ZenviTixMarineApplication.sTileCacheDirectory = it }
        // The page tags of the older screens (AbstractActivity.sendGTMPageHit) read the application context.
        GTMTagger.setApplicationContext(applicationContext)
        val fentenoApiKey = "YOUR_FENTENO_API_KEY"
        if (!TextUtils.isEmpty(fentenoApiKey)) {
            val list = ArrayList<GoogleStore>()
            list.add(GoogleStore())
            val context = applicationContext
            val builder = Fenteno.Builder(context)
            builder.apiKey(fentenoApiKey)
            builder.logLevel(LogLevel.WARN)
            builder.stores(list)
            builder.build()

            // Blocks the main thread until the stored uid is read. Login happens only for a
            // non-empty id, and always before start().
            val userId: String? = runBlocking { userDataStore.data.first().id }
            if (!TextUtils.isEmpty(userId)) {
                Fenteno.userLogin(userId!!)
            }

            Fenteno.start()
        }

        val reporter = FirebaseCrashlytics.getInstance()
        val localeName = Locale.getDefault().toString()
        // Records the default locale, such as "fr_FR", with the crash reports.
        reporter.setCustomKey("Locale", localeName)

        val role = RequestQueueManager.getInstance()
        val context = applicationContext
        val appContext = context.applicationContext

        // The queue is built only once per process. Later onCreate calls find primary set and skip
        // this block.
        if (role.requestQueue == null && appContext != null) {
            val diskCache = HurlStack()
            val delivery = BasicNetwork(diskCache)
            val baseContext = appContext.applicationContext
            val connectionStack = ConnectionStack(baseContext, 2)
            val network = DiskBasedCache(connectionStack)
            val queue = RequestQueue(network, delivery)
            
            val primary = queue

            // Stops any running dispatchers, then starts one cache dispatcher and as many network
            // dispatchers as the queue has slots.
            primary.start()

            // Set only after every dispatcher has started, so a non-null primary always refers to
            // a running queue.
            role.requestQueue = primary
        }

        val role2 = RequestQueueManager.getInstance()
        val userAgent = getUserAgent(resources, "6.6.3")
        val map = role2.headers

        (map as HashMap<String, String>).put("User-Agent", userAgent)

        DataManager.getInstance().context = applicationContext
        // The core data manager (the account's register and reset screens, the comparator) builds its URLs with it.
        com.zenvitix.marine.core.managers.DataManager.getInstance().setApplicationContext(applicationContext)
        // The older screens' unit texts (the bulletin and comparator descriptions) read UnitManager's preferences.
        com.zenvitix.marine.androidapp.managers.UnitManager.getInstance().setApplicationContext(applicationContext)
        UnitPreferences.getInstance().preferencesRepository = appInitializer

        // An init failure is only logged. Startup goes on without analytics.
        val result = Elnovel.init(applicationContext, "YOUR_ELNOVEL_ACCOUNT")
        if (result.isSuccess) {
            Elnovel.setSubAccounts(listOf("android"))
            Log.d("ElnovelInitializer", "Elnovel initialized successfully")
        } else {
            val exception = result.exceptionOrNull()
            Log.e("ElnovelInitializer", "Elnovel init failed: ${exception?.message}")
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(activityLifecycleCallbacks)
        val component = appComponent
        // Blocks the main thread until both setting lookups have finished.
        runBlocking {
            val settingsDao = component.settingsRepository.settingsDao
            settingsDao.getSettingBySlug(SettingSlug.SETTING_USE_NEW_API_ENTITY_PREFERENCES)
            settingsDao.getSettingBySlug(SettingSlug.SETTING_USE_NEW_API_REFERENTIAL)
            Unit
        }
    }
}
