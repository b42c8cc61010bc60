package app.map.compose

import androidx.compose.runtime.Composer

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import asyncimage.AsyncImages
import draw.ClipModifiers
import app.dispatch.ClickableHelper
import app.dispatch.HashCombiner
import app.ui.theme.BlendUtils
import app.ui.theme.ColorConverter
import lambda.ComposableLambda
import lambda.ComposableLambdaFactory
import layout.BoxContent
import layout.BoxDefaults
import layout.Insets
import layout.LayoutModifiers
import layout.SizeModifiers
import app.ui4.ButtonKt
import material.Palette
import material.PaletteLocals
import node.ComposeKeys
import photo.DeviceType
import photo.ImageOperation
import placeholders.PlaceholderLambdas
import request.ImageRequestBuilder
import restart.RestartLambda
import app.coroutine3.ComposerKt
import shape.RoundedShapes
import shared.IndexedLambdas
import theme.AppTheme
import theme.ThemeLocals
import ui.Alignments
import ui.BiasPlacement
import app.coroutine.Modifier2
import app.coroutine.ModifierCompanion
import app.coroutine.ModifierHelper
import ui.Placement

/**
 * Composable content of the outlined button in GoToTopButton; its key must stay stable across
 * recompositions.
 */
@JvmField
val goToTopContent: ComposableLambda = ComposableLambda(-1660988528, IndexedLambdas(17), false)

// The lambda keyed -309917977 is built but never kept.
@JvmField
val loadingContent: ComposableLambda = run {
    ComposableLambda(-309917977, PlaceholderLambdas(2), false)
    // Only this last expression of run is kept, so it is the loading slot handed to
    // AsyncImages.subcompose.
    ComposableLambda(-102760892, PlaceholderLambdas(3), false)
}

fun GoToTopButton(goToTop: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1967117672)
    val dirty: Int
    // Bits 1-2 of changed describe goToTop; when the caller left them unset, compare it here: 4
    // means changed, 2 means the same.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(goToTop)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // The body runs unless goToTop is known unchanged and the composer is allowed to skip.
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val fillMaxSize = SizeModifiers.fillMaxSize
        val measurePolicy = BoxDefaults.measurePolicy(Alignments.contentAlignment, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierHelper.materialize(fillMaxSize, composer)
        val nodeFactory = ComposeKeys.nodeFactory
        composer.startReusableNode()
        // A new node is created only while inserting; otherwise the existing node is reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposerKt.update(measurePolicy, ComposeKeys.setMeasurePolicy, composer)
        ComposerKt.update(localMap, ComposeKeys.setLocals, composer)
        val setKeyHash = ComposeKeys.setKeyHash
        // The key hash is written only on insert or when the remembered value differs, which
        // avoids a redundant write on every recomposition.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            HashCombiner.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        ComposerKt.update(materialized, ComposeKeys.setModifier, composer)
        val border = ClickableHelper.border((composer.consume(ThemeLocals.theme) as AppTheme).outline, 1f)
        val corner = 12f
        val shape = RoundedShapes.of(corner)
        val none = 0f
        val padding = Insets(none, none, none, none)
        // The background is padded by 20 and clipped to the same 12 corner as the button shape, so
        // the overlay at 60% alpha follows the rounded outline.
        val background = ClickableHelper.background(
            ClipModifiers.clip(LayoutModifiers.padding(ModifierCompanion.empty, 20f), RoundedShapes.of(corner)),
            BlendUtils.withAlpha((composer.consume(PaletteLocals.palette) as Palette).overlay, 0.6f),
            ColorConverter.rectangle,
        )
        val buttonAlignment = Alignments.buttonAlignment
        ButtonKt.outlinedButton(
            goToTop,
            SizeModifiers.size(BoxContent.instance.align(background, buttonAlignment), 40f),
            false,
            shape,
            null,
            border,
            padding,
            goToTopContent,
            composer,
            (dirty and 0xe) or 0x30c00000,
            308,
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    // The scope is null when nothing in the group can trigger a restart; otherwise it re-runs this
    // function with the same goToTop and changed.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = RestartLambda(changed, 2, goToTop)
    }
}

fun loadCroppedImage(
    modifier: Modifier2?,
    url: String?,
    alignment: Placement?,
    contentAlignment: BiasPlacement?,
    alpha: Float,
    filterQuality: Int,
    width: Int,
    height: Int,
    isTablet: Boolean,
    operation: ImageOperation?,
    content: ComposableLambda?,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    composer.startRestartGroup(1664121835)
    val urlChanged = composer.changed(url)
    // url is the only first-group argument compared at runtime (32 changed, 16 same); the other
    // bits of that group are fixed constants.
    val dirty = changed or 6 or (if (urlChanged) 32 else 16) or 0x361b6c00
    var dirty1: Int
    if ((changed1 and 6) == 0) {
        dirty1 = changed1 or 2
    } else {
        dirty1 = changed1
    }
    if ((changed1 and 0x30) == 0) {
        // Each argument in changed1 has its own bit pair: width uses 32/16, height 256/128,
        // isTablet 2048/1024 and content 131072/65536.
        dirty1 = dirty1 or if (composer.changedInt(width)) 32 else 16
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or if (composer.changedInt(height)) 256 else 128
    }
    val dirty2 = (if ((changed1 and 0xc00) == 0) dirty1 or (if (composer.changedBoolean(isTablet)) 2048 else 1024) else dirty1) or 0x6000
    val dirty3 = if ((0x30000 and changed1) == 0) dirty2 or (if (composer.changedInstance(content)) 131072 else 65536) else dirty2
    var resultModifier: Modifier2?
    var resultOperation: ImageOperation?
    var resultAlignment: Placement?
    var imageAlpha = alpha
    var quality = filterQuality
    // The body is skipped only when every tracked bit pair shows its argument unchanged.
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty3 and 0x12493) != 74898)) {
        composer.startDefaults()
        // Caller values are kept only on this path. Otherwise modifier, alignment, operation,
        // alpha and filterQuality are all replaced by defaults, including the alpha and
        // filterQuality that were passed in.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            resultModifier = modifier
            resultAlignment = alignment
            resultOperation = operation
        } else {
            val defaultAlignment = Alignments.imageAlignment
            resultOperation = ImageOperation.CROP
            resultModifier = ModifierCompanion.empty
            resultAlignment = defaultAlignment
            imageAlpha = 1.0f
            quality = 1
        }
        composer.endDefaults()
        val deviceType = if (isTablet) DeviceType.ANDROID_TABLET else DeviceType.ANDROID_PHONE
        // Float division, so 400 by 300 gives about 1.333; a height of 0 gives Infinity, or NaN
        // when width is also 0.
        val ratio = width.toFloat() / height
        val builder = ImageRequestBuilder(composer.consume(LocalContext) as Context)
        // This is never null on the defaults path (CROP); on the kept-values path the caller must
        // pass a non-null operation.
        val requestOperation: ImageOperation = resultOperation!!
        // Fill the placeholders of the photo URL template
        builder.data = if (url != null) {
            // Replacement is case-sensitive and covers every occurrence; for example width 400
            // turns "<>larg<>" into "400". Tokens absent from the url are left as they are.
            url.replace("<>numSite<>", deviceType.siteNumber.toString(), false)
                .replace("<>larg<>", width.toString(), false)
                .replace("<>haut<>", height.toString(), false)
                .replace("<>qual<>", "100", false)
                .replace("<>habi<>", "300", false)
                .replace("<>fond<>", "000000", false)
                .replace("<>oper<>", requestOperation.code.toString(), false)
                .replace("<>offs<>", "0", false)
                .replace("<>exte<>", "jpg", false)
        } else {
            null
        }
        val request = builder.build()
        // The aspect ratio is applied after fillMaxSize, so the image fills the width and its
        // height follows the ratio.
        val imageModifier = LayoutModifiers.aspectRatio(resultModifier!!.then(SizeModifiers.fillMaxSize), ratio)
        // Both slots are remembered under fixed keys; kind 0 builds the success slot and kind 1
        // builds the error slot.
        val successContent = ComposableLambdaFactory.remember(-224337110, ImageSlotLambda(contentAlignment, content, 0), composer)
        val errorContent = ComposableLambdaFactory.remember(811028302, ImageSlotLambda(contentAlignment, content, 1), composer)
        AsyncImages.subcompose(
            request,
            imageModifier,
            loadingContent,
            successContent,
            errorContent,
            resultAlignment,
            imageAlpha,
            quality,
            composer,
            920346672,
            3462,
        )
    } else {
        composer.skipToGroupEnd()
        // On skip the caller's values are kept, so a restart re-runs with exactly what was passed.
        resultModifier = modifier
        resultAlignment = alignment
        resultOperation = operation
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = LoadImageRestart(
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
        )
    }
}
