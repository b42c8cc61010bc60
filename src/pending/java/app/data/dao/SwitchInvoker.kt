package app.data.dao

import android.app.ActivityManager
import android.content.Context

import androidx.lifecycle.c0_2
import androidx.lifecycle.c1
import androidx.lifecycle.m1_2
import androidx.lifecycle.v_2

import com.zenvitix.marine.androidapp.ui.understand.UnderstandActivity
import com.eldetra.component.sections.ui.medias.MediaFullscreenActivity

import io.fenteno.storage.PLYSessionStorage
import io.fenteno.views.PLYTVLinkActivity
import io.fenteno.views.subscriptions.PLYSubscriptionsFragment
import io.fenteno.views.subscriptions.tv.PLYSubscriptionsTvFragment

import java.time.format.DateTimeFormatter
import java.util.HashSet
import java.util.Locale

import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptorImpl

import app.article.ui2.ProfileDeleteViewModel
import app.account.Reset
import app.account.login.LoginEvent
import login.LoginViewModel
import app.account.recover.RecoverEvent
import app.recovery.RecoverViewModel
import app.account.signup.SignUpEvent
import app.account.SignUpViewModel
import app.adapter2.AdapterHub
import app.animation2.AnimationState
import app.backstack.BackStackEntry
import app.backstack.state.SavedStateHolder
import app.channel.codec.AnnotatedText
import app.common.Insets2
import app.common.LayoutInput
import app.compat.ContextHelper
import app.coroutine3.StateHolder
import app.forecast.flow.ForecastViewModel
import app.foundation.ForecastLaunch
import app.geometry.Rect2
import app.lambdas.Orientation
import app.helpers.ListFactory
import app.helpers.Pair2
import app.lazylayout.ListenerHolder
import app.lifecycle.Observer
import app.lifecycle.Owner
import app.map.fallback.ComposeLayout
import app.map.fallback.FallbackState
import app.map.fallback.MapParameterState
import app.map.settings.MapPickerSettings
import app.navigation.NavGraphRegistrar
import app.node.Nodes
import app.selection.Toggle
import app.ui.util.PatternHolder
import app.viewmodel.ProviderFactories
import app.widgets.ActionCallback
import app.widgets.FontResolver
import app.work.WorkChain
import app.work.WorkScheduling
import app.work.utils.EnqueueRunner
import app.work.utils.WorkPreconditions

    /**
     * Runs one of many actions, chosen by kind. Target must have the type that kind expects, or
     * the cast throws ClassCastException.
     */
    class SwitchInvoker(val target: Any?, val kind: Int) : Function0<Any?> {

        override fun invoke(): Any? = when (kind) {
            0 -> (target as ListScrollState).layoutState().current
            1 -> PLYSessionStorage.a(target as PLYSessionStorage)
            2 -> PLYSubscriptionsFragment.u(target as PLYSubscriptionsFragment)
            3 -> PLYSubscriptionsTvFragment.p(target as PLYSubscriptionsTvFragment)
            4 -> { (target as MapPickerSettings).onTap?.invoke(); Unit }
            // The formatter takes the default locale at each call, so a locale change is picked up
            // on the next call.
            5 -> DateTimeFormatter.ofPattern((target as PatternHolder).pattern, Locale.getDefault())
            6 -> { (target as ListenerHolder).listener?.let { Nodes.refresh(it) }; Unit }
            7 -> SerialDescriptorImpl.a(target as SerialDescriptorImpl)
            8 -> target as Rect2

            9 -> { val owner: c0_2 = target as Owner; owner.lifecycle.a(Observer(owner, 0)); Unit }
            10 -> {
                val parameters = target as MapParameterState
                // Flips the mode: a FallbackState switches to ComposeLayout, and any other state
                // switches back to FallbackState.
                val mode = if (parameters.current() is FallbackState) ComposeLayout else FallbackState
                (parameters.modeState as StateHolder).value = mode
                Unit
            }
            11 -> { (target as AnimationState).job = null; Unit }
            // Passes the negation of the current flag, so each call inverts it.
            12 -> { (target as Toggle).let { it.onToggle(!it.enabled) }; Unit }
            13 -> { (target as UnderstandActivity).finish(); Unit }
            14 -> { (target as NavGraphRegistrar).invoke(); Unit }
            15 -> {
                val viewModel = target as ForecastViewModel
                c1.i(viewModel).launch(block = ForecastLaunch(25, null, viewModel))
                Unit
            }

            16 -> { (target as MediaFullscreenActivity).onBackPressedDispatcher.b(); Unit }
            17 -> { (target as ProfileDeleteViewModel).uiStateBacking.post(Reset); Unit }
            18 -> target as AnnotatedText
            19 -> (target as FontResolver).resolve()
            20 -> { (target as Orientation).let { ActionCallback(it, 0.0f) } }
            21 -> (target as LayoutInput).packedValue().let { Insets2(it) }
            22 -> {
                val workContinuation = target as WorkChain
                val tag = EnqueueRunner.tag
                val runtime = workContinuation.runtime
                val ids = HashSet<String>()
                ids.addAll(workContinuation.ids)
                val parentIds = WorkChain.collectParentIds(workContinuation)
                // an id of this chain that also appears among its parents' ids means a cycle
                var hasCycles = false
                for (id in ids) {
                    if (parentIds.contains(id)) {
                        hasCycles = true
                        break
                    }
                }
                if (!hasCycles) ids.removeAll(workContinuation.ids)

                // Throws before any database call, so a chain with cycles is never enqueued.
                if (hasCycles) throw IllegalStateException("WorkContinuation has cycles ($workContinuation)")

                val database = runtime.database
                val configuration = runtime.configuration
                // Verify and enqueue run between database.b() and database.f(). database.q() is
                // reached only when neither throws.
                database.b()
                val enqueued = try {
                    WorkPreconditions.verify(database, configuration, workContinuation)
                    val result = EnqueueRunner.enqueue(workContinuation)
                    database.q()
                    result
                } finally {
                    // This runs even when verification or enqueueing throws.
                    database.f()
                }
                // Scheduling runs only when enqueue reported true.
                if (enqueued) WorkScheduling.schedule(configuration, runtime.database, runtime.schedulers)
                Unit
            }

            23 -> { (target as LoginViewModel).uiStateBacking.post(LoginEvent); Unit }
            24 -> PLYTVLinkActivity.s(target as PLYTVLinkActivity)
            25 -> {
                val entryState = (target as BackStackEntry).state
                // The attached check comes first, so an entry that was never added gets the
                // not-yet-added message rather than the destroyed one.
                if (!entryState.attached) throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                if (entryState.lifecycle.d == v_2.DESTROYED) throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                (ProviderFactories.create(entryState.owner, entryState.defaultFactory.value as m1_2, 4)
                    .a(SavedStateHolder::class) as SavedStateHolder).handle
            }

            26 -> { (target as RecoverViewModel).uiStateBacking.post(RecoverEvent); Unit }
            27 -> { (target as SignUpViewModel).uiStateBacking.post(SignUpEvent); Unit }
            28 -> ListFactory.create(target as Pair2)
            else -> {
                val holder = target as androidx.appcompat.widget.a0_2
                val sizer = AdapterHub(5, '\u0000')
                val context = holder.a as Context
                // The default share is 0.2, lowered to 0.15 on low-RAM devices.
                var percent = 0.2
                try {
                    // A null service fails the !! check. The catch below then keeps 0.2.
                    val manager = ContextHelper.getSystemService(context, ActivityManager::class.java)!!
                    if (manager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                    // keeps the default share when the service cannot be read
                }
                sizer.setPercent(percent, context)
                sizer.createCache()
            }
        }

    }
