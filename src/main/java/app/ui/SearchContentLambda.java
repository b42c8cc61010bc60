/*
 * Holds the composable bodies for several screens, each stored as an id plus up to five captured
 * objects in generic fields. invoke casts those fields back per id. Id 0 lays out the nearby
 * search screen with an optional close-and-share bar, and ids 1 to 4 forward their captures to a
 * login, account, overlay-selector or parameter-selector composable. Any other id emits a layout
 * node that hosts captured content and an overlay slot. Which field a capture lands in depends on
 * the constructor, so a new caller must match the casts in its case.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.account.AccountScreenKt;
import app.compose.ComposeBridge;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import layout.BoxPolicies;
import measure.LayoutModifiers;
import overlay.OverlayController;
import uikit.ModifierSupport;
import app.account.SignUpViewModel;
import app.helpers.ComposeHelpers;
import app.map.settings.OverlayConfiguration;
import app.navigation.NavGraphRegistrar;
import app.recovery.StateSetter;
import app.search.SearchScreens;
import app.search2.SearchViewModel;
import app.ui5.ComposeUtils;

import com.zenvitix.marine.androidapp.activities.SearchActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import login.LoginScreenKtKt;
import login.LoginViewModel;

public final class SearchContentLambda implements Function2 {
    /**
     * Picks the branch in invoke; only 0 to 4 have their own case, so id 5 from the modifier
     * constructor and any higher id go to the default.
     */
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Used for ids 1 to 4: obj, list, obj2 and obj3 go to first, third, fourth and fifth, and the
     * function goes to second; the int before the id is not stored.
     */
    public SearchContentLambda(Object obj, List list, Object obj2, Object obj3, kotlin.Function function, int i, int i2) {
        this.id = i2;
        this.first = obj;
        this.third = list;
        this.fourth = obj2;
        this.fifth = obj3;
        this.second = function;
    }

    /**
     * Sets id 5, which the default case handles; the captures go into the fields in argument
     * order.
     */
    public SearchContentLambda(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.MutableState state, ComposableLambda content, OverlayController slot, Function0 action) {
        this.id = 5;
        this.first = modifier;
        this.second = state;
        this.third = content;
        this.fourth = slot;
        this.fifth = action;
    }

    /**
     * Sets id 0; the state goes to second and the content to third, matching the casts in case 0.
     */
    public SearchContentLambda(SearchActivity searchActivity, ComposableLambda content, Double firstDouble, Double secondDouble, androidx.compose.runtime.MutableState state) {
        this.id = 0;
        this.first = searchActivity;
        this.third = content;
        this.fourth = firstDouble;
        this.fifth = secondDouble;
        this.second = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object empty = Composer.Companion.getEmpty();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.id) {
            case 0: {
                SearchActivity searchActivity = (SearchActivity) first;
                Function3 function3 = (Function3) third;
                Double firstDouble = (Double) fourth;
                Double secondDouble = (Double) fifth;
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) second;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                int source = SearchActivity.NO_SOURCE;
                // Skipping happens only when the low two flag bits are 2 and the composer allows
                // it; otherwise the body composes.
                if (((changedFlags & 3) != 2 || !composer.getSkipping())) {
                    SearchScreens.NearbySearchScreen(searchActivity.getViewModelLazy().getValue(), searchActivity.getFromWhere(), function3,
                            ComposableLambdaKt.rememberComposableLambda(533834832, true, new SearchComposableLambda(searchActivity, 2), composer, 0), firstDouble, secondDouble, composer, 3072);
                    // The bar is shown only while state holds true; a null value would fail
                    // unboxing here.
                    if ((Boolean) state.getValue()) {
                        composer.startReplaceGroup(1532604364);
                        Object rememberedValue = composer.rememberedValue();
                        // The close action is remembered once per slot with no key, and as
                        // SearchStateLambda's id 0 it sets state back to false, which hides this
                        // bar.
                        if (rememberedValue == empty) {
                            rememberedValue = new SearchStateLambda(state, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 function0 = (Function0) rememberedValue;
                        boolean changed = composer.changedInstance(searchActivity);
                        Object rememberedValue2 = composer.rememberedValue();
                        // The share action is rebuilt when a different activity instance is
                        // passed.
                        if (changed || rememberedValue2 == empty) {
                            rememberedValue2 = new ShareLink(searchActivity, 1);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        SearchScreens.CloseAndShareBar(function0, (Function0) rememberedValue2, composer, 6);
                    } else {
                        // The false branch opens an empty group under a different key, so the slot
                        // table keeps the two branches apart; endReplaceGroup below closes
                        // whichever group was opened.
                        composer.startReplaceGroup(1523133244);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                LoginViewModel loginViewModel = (LoginViewModel) first;
                List list = (List) third;
                NavGraphRegistrar navGraphRegistrar = (NavGraphRegistrar) fourth;
                Function0 function02 = (Function0) fifth;
                NavGraphRegistrar navGraphRegistrar2 = (NavGraphRegistrar) second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                LoginScreenKtKt.LoginScreen(loginViewModel, list, navGraphRegistrar, function02, navGraphRegistrar2, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                SignUpViewModel signUpViewModel = (SignUpViewModel) first;
                List list2 = (List) third;
                NavGraphRegistrar navGraphRegistrar3 = (NavGraphRegistrar) fourth;
                Function0 function03 = (Function0) fifth;
                Function0 function04 = (Function0) second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same pattern as case 1, with the captures forwarded in the order first, third,
                // fourth, fifth, second.
                AccountScreenKt.AccountScreen(signUpViewModel, list2, navGraphRegistrar3, function03, function04, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 3: {
                OverlayConfiguration overlayConfiguration = (OverlayConfiguration) first;
                SnapshotStateList snapshotStateList = (SnapshotStateList) third;
                SnapshotStateList snapshotStateList2 = (SnapshotStateList) fourth;
                Function1 function1 = (Function1) fifth;
                Function1 function12 = (Function1) second;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeUtils.OverlaySelector(overlayConfiguration, snapshotStateList, snapshotStateList2, function1, function12, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 4: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) first;
                List list3 = (List) third;
                List list4 = (List) fourth;
                List list5 = (List) fifth;
                Function1 function13 = (Function1) second;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The three lists and the callback are forwarded in capture order; nothing is
                // remembered in ids 1 to 4.
                ComposeHelpers.ParameterSelector(modifier, list3, list4, list5, function13, composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            default: {
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) first;
                androidx.compose.runtime.MutableState state3 = (androidx.compose.runtime.MutableState) second;
                ComposableLambda content = (ComposableLambda) third;
                OverlayController slot = (OverlayController) fourth;
                Function0 function05 = (Function0) fifth;
                Composer composer6 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (((intValue & 3) != 2 || !composer6.getSkipping())) {
                    // The placement callback is created once per slot and wraps state3, so it is
                    // not rebuilt if a different state object is captured later.
                    Object rememberedValue3 = composer6.rememberedValue();
                    if (rememberedValue3 == empty) {
                        rememberedValue3 = new StateSetter(state3, 5);
                        composer6.updateRememberedValue(rememberedValue3);
                    }
                    // The placement callback is attached before materializing, so it is part of
                    // the modifier the node receives.
                    androidx.compose.ui.Modifier positionedModifier = LayoutModifiers.onPlaced(modifier2, (Function1) rememberedValue3);
                    MeasurePolicy measurePolicy = BoxPolicies.measurePolicy(Alignment.Companion.getTopStart(), true);
                    // The compound key hash, the current composition locals and the materialized
                    // modifier are all captured before the node starts, then written into it.
                    int hashCode = Long.hashCode(composer6.getCompoundKeyHash());
                    CompositionLocalMap localMap = composer6.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = ModifierSupport.materialize(positionedModifier, composer6);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // startReusableNode must be matched by the endNode below; everything between
                    // them composes inside this node.
                    composer6.startReusableNode();
                    // Create the layout node on first composition, reuse it otherwise
                    if (composer6.getInserting()) {
                        composer6.createNode(nodeFactory);
                    } else {
                        composer6.useNode();
                    }
                    // The setters run in this order: measure policy, composition locals, key hash,
                    // then modifier.
                    ComposeBridge.setNode(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer6);
                    ComposeBridge.setNode(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer6);
                    ComposeBridge.setNode(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer6);
                    // (compose-ui 1.7.6 has no further node step between the key hash and the modifier)
                    ComposeBridge.setNode(materializedModifier, ComposeUiNode.Companion.getSetModifier(), composer6);
                    // The content composes first, so the overlay slot, given function05, is
                    // composed after it inside the same node.
                    content.invoke(composer6, Integer.valueOf(0));
                    slot.render(function05, composer6, 6);
                    composer6.endNode();
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
