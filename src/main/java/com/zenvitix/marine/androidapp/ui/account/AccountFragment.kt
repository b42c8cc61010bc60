/*
 * Shows the account menu in a ComposeView, using a view model built from four injected
 * repositories. Injection runs in onAttach, before the view exists. The view model is created
 * lazily on first use inside the composition, so by then the repositories are already set. Unlike
 * AccountContentActivity, no AccountEntry is passed to the factory.
 */
package com.zenvitix.marine.androidapp.ui.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zenvitix.marine.androidapp.data.repositories.cmp.CmpManagerRepository
import com.zenvitix.marine.androidapp.data.repositories.favorites.FavoriteRepository
import com.zenvitix.marine.androidapp.data.repositories.notifications.NotificationRepository
import com.zenvitix.marine.androidapp.data.user.UserRepository
import javax.inject.Inject

/**
 * The older (Hilt) account section: the account menu of [Account] on the four repositories that
 * AccountFragment_MembersInjector fills (the fragment component, AccountFragment_GeneratedInjector).
 * Phones open each entry in AccountContentActivity; tablets show the entry's page beside the menu.
 */
class AccountFragment : Fragment() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var favoriteRepository: FavoriteRepository

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var cmpManagerRepository: CmpManagerRepository

    /**
     * The factory runs only on first access of viewModel, which happens in setContent after
     * onAttach. Reading it before injection would throw on an uninitialised lateinit repository.
     */
    private val viewModel: AccountViewModel by viewModels {
        AccountViewModel.provideFactory(
            userRepository = userRepository,
            favoriteRepository = favoriteRepository,
            notificationRepository = notificationRepository,
            cmpManagerRepository = cmpManagerRepository,
        )
    }

    override fun onAttach(context: Context) {
        // super.onAttach runs first, then the injector fills the four lateinit fields before
        // onCreateView can run.
        super.onAttach(context)
        (injection.FragmentComponentManager(this).produce() as AccountFragment_GeneratedInjector).injectAccountFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Read once per created view from the ComposeView's context; the composition receives
            // the same value on every recomposition.
            val isTablet = com.bumptech.glide.e_2.H(context)
            setContent { Account(viewModel = viewModel, isTablet = isTablet) }
        }
}
