/*
 * Builds two photo-screen composables: a rounded outlined button pinned to the bottom-end of a
 * full-size box, and a photo loader. The loader fills a URL template with size, device and
 * operation values and shows the result through coil's subcomposing async image. Its loading slot
 * is a shared lambda, and its success and error slots are ImageSlotLambda instances sharing the
 * caller's content and content alignment. Both functions run in a restart group, build dirty bits
 * by comparing arguments through the composer, skip when nothing changed, and register a restart
 * lambda after the group ends.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:JvmName("PhotoComposablesKt")

package app.map.compose

import androidx.compose.runtime.Composer

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import coil.compose.SubcomposeAsyncImage
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.node.ComposeUiNode
import com.eldetra.component.article.utils.NumSite
import com.eldetra.component.article.utils.Ope
import placeholders.PlaceholderLambdas
import coil.request.ImageRequest
import restart.RestartLambda
import androidx.compose.runtime.Updater
import androidx.compose.foundation.shape.RoundedCornerShape
import shared.IndexedLambdas
import app.compose.composeValue
import app.compose.invokeComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.runtime.currentComposer

@JvmField
val goToTopContent: ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1660988528, false, IndexedLambdas(17))

// The lambda keyed -309917977 is built but never kept.
@JvmField
val loadingContent: ComposableLambda = run {
    androidx.compose.runtime.internal.composableLambdaInstance(-309917977, false, PlaceholderLambdas(2))
    // The run block yields this last instance, so loadingContent holds PlaceholderLambdas(3) and
    // serves as the loading slot of loadCroppedImage.
    androidx.compose.runtime.internal.composableLambdaInstance(-102760892, false, PlaceholderLambdas(3))
}

/**
 * Emits a full-size box whose only child is the button; goToTop is its click action and the only
 * argument compared for skipping.
 */
fun GoToTopButton(goToTop: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1967117672)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(goToTop)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // With dirty 2 (goToTop unchanged) and a skipping composer the body is skipped; 4, or any
    // value with the force bit set, recomposes it.
    if ((dirty and 3) != 2 || !composer.skipping) {
        val fillMaxSize = Modifier.fillMaxSize()
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(fillMaxSize)
        val nodeFactory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash).also { composer.apply(keyHash, setKeyHash) }
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // The border is 1 dp in the theme's primary colour, read from MaterialTheme while
        // composing.
        val border = BorderStroke(Dp(1f), composer.composeValue { MaterialTheme.colorScheme }.primary)
        val corner = 12f
        val shape = RoundedCornerShape(Dp(corner))
        val none = 0f
        // Zero padding on every side replaces the button's default content padding, leaving the
        // whole 40 dp for the content.
        val padding = PaddingValues(Dp(none), Dp(none), Dp(none), Dp(none))
        // Padding comes before align and size, so the element measures 80 dp, with the 40 dp
        // button inset 20 dp from the box's bottom-end corner. The 60% alpha background covers
        // only that inner area.
        val background = Modifier.padding(Dp(20f)).clip(RoundedCornerShape(Dp(corner))).background(
            // on the padded modifier clipped to the button's corner:
            composer.composeValue { MaterialTheme.colorScheme }.background.copy(alpha = 0.6f),
            RectangleShape,
        )
        val buttonAlignment = Alignment.BottomEnd
        composer.invokeComposable { OutlinedButton(
            goToTop,
            with(BoxScopeInstance) { background.align(buttonAlignment) }.size(Dp(40f)),
            true,
            shape,
            border = border,
            contentPadding = padding,
            content = { goToTopContent.invoke(this, currentComposer, 0) },
            // changed (dirty and 0xe) or 0x30c00000, defaults 308: enabled, colors, elevation and
            // interactionSource take the library's defaults.
        ) }
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when no restart is needed; otherwise the scope keeps a
    // RestartLambda with the caller's original changed and goToTop.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(RestartLambda(changed, 2, goToTop))
    }
}

/**
 * Loads the photo at url after substituting its template fields, fills the available width at a
 * width/height aspect ratio, and renders the result through the slot lambdas.
 */
fun loadCroppedImage(
    modifier: Modifier?,
    url: String?,
    alignment: Alignment?,
    contentAlignment: Alignment?,
    alpha: Float,
    filterQuality: Int,
    width: Int,
    height: Int,
    isTablet: Boolean,
    operation: Ope?,
    content: ComposableLambda?,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    composer.startRestartGroup(1664121835)
    val urlChanged = composer.changed(url)
    // Of the arguments covered by this dirty word, only url is compared through the composer;
    // every other bit comes from the constant.
    val dirty = changed or 6 or (if (urlChanged) 32 else 16) or 0x361b6c00
    var dirty1: Int
    if ((changed1 and 6) == 0) {
        dirty1 = changed1 or 2
    } else {
        dirty1 = changed1
    }
    // Width, height, isTablet and content are compared only when changed1 leaves their state
    // unknown; each adds a higher bit for changed or a lower one for unchanged, for example 32 or
    // 16 for width.
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or if (composer.changed(width)) 32 else 16
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or if (composer.changed(height)) 256 else 128
    }
    val dirty2 = (if ((changed1 and 0xc00) == 0) dirty1 or (if (composer.changed(isTablet)) 2048 else 1024) else dirty1) or 0x6000
    val dirty3 = if ((0x30000 and changed1) == 0) dirty2 or (if (composer.changedInstance(content)) 131072 else 65536) else dirty2
    var resultModifier: Modifier?
    var resultOperation: Ope?
    var resultAlignment: Alignment?
    var imageAlpha = alpha
    var quality = filterQuality
    // The body runs if either dirty word differs from its all-unchanged pattern or the composer is
    // not skipping.
    if ((0x12492493 and dirty) != 306783378 || (dirty3 and 0x12493) != 74898 || !composer.skipping) {
        composer.startDefaults()
        // With the force bit set and defaults still valid, the caller's modifier, alignment and
        // operation are kept. Otherwise the defaults branch sets Center, CROP, plain Modifier,
        // alpha 1 and quality 1, whatever was passed.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resultModifier = modifier
            resultAlignment = alignment
            resultOperation = operation
        } else {
            val defaultAlignment = Alignment.Center
            resultOperation = Ope.CROP
            resultModifier = Modifier
            resultAlignment = defaultAlignment
            imageAlpha = 1.0f
            quality = 1
        }
        composer.endDefaults()
        val deviceType = if (isTablet) NumSite.ANDROID_TABLET else NumSite.ANDROID_PHONE
        // Float division: width 400 and height 300 give about 1.333, and height 0 gives Infinity
        // rather than an exception.
        val ratio = width.toFloat() / height
        val builder = ImageRequest.Builder(composer.consume(LocalContext) as Context)
        // The operation is non-null after the defaults branch; a caller-kept null operation throws
        // NullPointerException here.
        val requestOperation: Ope = resultOperation!!
        // Fill the placeholders of the photo URL template
        builder.data(if (url != null) {
            // Each marker is replaced case-sensitively wherever it occurs. With width 400, height
            // 300 and a phone, <>larg<> becomes 400, <>haut<> becomes 300 and <>numSite<> the
            // phone's id, while the other markers take fixed text. A null url leaves the request
            // data null.
            url.replace("<>numSite<>", deviceType.id.toString(), false)
                .replace("<>larg<>", width.toString(), false)
                .replace("<>haut<>", height.toString(), false)
                .replace("<>qual<>", "100", false)
                .replace("<>habi<>", "300", false)
                .replace("<>fond<>", "000000", false)
                .replace("<>oper<>", requestOperation.value.toString(), false)
                .replace("<>offs<>", "0", false)
                .replace("<>exte<>", "jpg", false)
        } else {
            null
        })
        val request = builder.build()
        // The caller's modifier applies first, then full size, then the width/height ratio.
        val imageModifier = resultModifier!!.then(Modifier.fillMaxSize()).aspectRatio(ratio)
        // Both slot lambdas are keyed in this composer and share contentAlignment and content;
        // kind 0 renders the success layout and kind 1 the gray error box.
        val successContent = composableLambda(composer, -224337110, true, ImageSlotLambda(contentAlignment, content, 0))
        val errorContent = composableLambda(composer, 811028302, true, ImageSlotLambda(contentAlignment, content, 1))
        composer.invokeComposable { SubcomposeAsyncImage(
            request,
            null, modifier = imageModifier,
            loading = loadingContent.composable(),
            success = successContent.composable(),
            error = errorContent.composable(),
            alignment = resultAlignment ?: Alignment.Center,
            alpha = imageAlpha,
            filterQuality = FilterQuality(quality),
            // changed 920346672 / 3462: the model, modifier and the three slots are given, the
            // content description is null and the other arguments take coil's defaults.
        ) }
    } else {
        // On skip, the caller's raw modifier, alignment and operation go to the restart lambda,
        // while alpha and quality keep their arguments.
        composer.skipToGroupEnd()
        resultModifier = modifier
        resultAlignment = alignment
        resultOperation = operation
    }
    // The restart lambda receives the resolved values, including defaults when they were applied,
    // together with the original changed and changed1.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope((MapLabelContent(
            resultModifier,
            url,
            resultAlignment,
            contentAlignment,
            imageAlpha,
            quality,
            width,
            height,
            isTablet,
            resultOperation,
            content,
            changed,
            changed1,
        ) as (Composer, Int) -> Unit))
    }
}

// A composable lambda as the slot's function type: a plain checkcast (Kotlin's `as` to a function type checks
// the arity, which a ComposableLambda reports as 2).
@Suppress("UNCHECKED_CAST")
private fun <T> Any.composable(): T = this as T
