package com.zenvitix.marine.androidapp.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import account.ui.AccountContentComposable
import com.zenvitix.marine.androidapp.data.repositories.cmp.CmpManagerRepository
import com.zenvitix.marine.androidapp.data.repositories.favorites.FavoriteRepository
import com.zenvitix.marine.androidapp.data.repositories.notifications.NotificationRepository
import com.zenvitix.marine.androidapp.data.user.UserRepository
import com.zenvitix.marine.androidapp.databinding.ActivityAccountDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import analytics.ScreenTracker
import app.subscription.SubscriptionRepository
import app.ui.ActivityInjector
import cmp.CmpHolder

/**
 * One page of the account (profile, subscriptions, alerts or personal data) on its own, the way
 * phones open the entries of the account menu. The page is the [AccountEntry] passed under
 * [EXTRA_ENTRY]; without one the profile is shown. The top bar carries the page's label and a
 * back arrow that closes the activity.
 */
@AndroidEntryPoint
class AccountContentActivity : Hilt_AccountContentActivity() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var favoriteRepository: FavoriteRepository

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var cmpManagerRepository: CmpManagerRepository

    // The current program's injector (app.ui.ActivityInjector kind 17) fills these from the graph.
    @JvmField
    var injected = false
    @JvmField
    var analyticsTracker: ScreenTracker? = null
    @JvmField
    var subscriptionRepository: SubscriptionRepository? = null
    @JvmField
    var cmpHolder: CmpHolder? = null
    @JvmField
    var coroutineProfile: Any? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 17))
    }

    private val entry: AccountEntry by lazy {
        intent.getSerializableExtra(EXTRA_ENTRY) as? AccountEntry ?: AccountEntry.PROFILE
    }

    // The view model starts on the entry of the intent, which loads that page's data.
    private val viewModel: AccountViewModel by viewModels {
        AccountViewModel.provideFactory(
            entry,
            userRepository = userRepository,
            favoriteRepository = favoriteRepository,
            notificationRepository = notificationRepository,
            cmpManagerRepository = cmpManagerRepository,
        )
    }

    companion object {
        const val EXTRA_ENTRY = "EXTRA_ENTRY"

        // The Compose stability marker that the page's composables (account.ui.AccountContentComposable) read.
        const val contentId = 0

        fun getIntent(context: Context, accountEntry: AccountEntry): Intent =
            Intent(context, AccountContentActivity::class.java).putExtra(EXTRA_ENTRY, accountEntry)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAccountDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The page's label over the back arrow (DispatchingFunction2 kind 1) and the page (ComposableSwitchLambda
        // kind 18) in the app theme's scaffold.
        binding.composeView.setContent {
            AccountContentComposable(entry.labelId, this, 0).invoke(currentComposer, 0)
        }
    }

    /** The page inside the scaffold's [padding]. */
    @Composable
    fun PageContent(padding: PaddingValues) {
        Box(modifier = Modifier.padding(padding)) {
            AccountContent(viewModel = viewModel, isTablet = false)
        }
    }
}
