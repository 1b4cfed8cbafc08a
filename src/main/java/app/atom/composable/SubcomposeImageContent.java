/*
 * Renders the slot content of a subcompose async image by switching on the painter's current load
 * state. An empty state draws nothing. A loading state draws a preview box, a sized placeholder or
 * nothing. A success state draws the loaded image sized to the appearance's aspect ratio, and an
 * error state delegates to AtomImageKt.ErrorImage. Each branch opens its own replace group with a
 * distinct key and closes it before returning, so composition can tell branches apart when the
 * state changes. The captured fields are inputs only; the scope and Composer arrive with each
 * call.
 */
package app.atom.composable;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.foundation.layout.SizeModifiers;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import animation.ComposeOutlines;

import app.anim.Concat;
import app.anim.TextKt;

import box.Boxes;

import composables.Placeholders;

import composition.ComposableLambda;

import graphics.Color;
import graphics.StyleFlags;

import imageloader.ImageLoadEmptyState;
import imageloader.ImageLoadErrorState;
import imageloader.ImageLoadLoadingState;
import imageloader.ImageLoadState;
import imageloader.ImageLoadSuccessState;
import imageloader.SubcomposeAsyncImageScope;
import imageloader.SubcomposeAsyncImages;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.domain.util.Ratio;
import li.yapp.sdk.core.util.YLImageUtil;
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.VerticalAlignmentExtKt;

import node.CompositeKeyHashSetter;
import node.NodeConstructor;
import node.NodeUpdaters;

import platform.FunctionImpl;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;
import runtime.RuntimeHelpers;
import runtime.SkippableUpdater;

import textstyle.TextAlign;

import ui.Alignment;
import ui.Alignments;
import ui.BiasAlignment;
import ui.Modifier;
import ui.ModifierCompanion;

import uilayout.Layouts;
import uilayout.MeasurePolicy;

import units.TextUnits;

public final class SubcomposeImageContent implements Function3 {
    public final ImageAppearance appearance;
    public final Modifier modifier;
    /**
     * Used for the preview box's aspect ratio and passed to ErrorImage; the placeholder and
     * success branches read appearance.getAspectRatio instead.
     */
    public final Ratio ratio;
    /**
     * Consulted only in the loading branch, and only outside inspection mode.
     */
    public final boolean showPlaceholder;
    public final Uri uri;
    public final String contentDescription;
    /**
     * Handed to ErrorImage in the error branch; this class never calls it directly.
     */
    public final Function3 placeholder;

    public SubcomposeImageContent(
            ImageAppearance appearance,
            Modifier modifier,
            Ratio ratio,
            boolean showPlaceholder,
            Uri uri,
            String contentDescription,
            Function3 placeholder
    ) {
        this.appearance = appearance;
        this.modifier = modifier;
        this.ratio = ratio;
        this.showPlaceholder = showPlaceholder;
        this.uri = uri;
        this.contentDescription = contentDescription;
        this.placeholder = placeholder;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        SubcomposeAsyncImageScope scope = (SubcomposeAsyncImageScope) o1;
        Composer composer = (Composer) o2;
        int flags = ((Number) o3).intValue();
        // When the caller leaves the scope's change bits (mask 0xe) unset, they are filled in
        // here: 4 if the composer sees the scope as changed, 2 otherwise.
        if ((flags & 0xe) == 0) {
            flags |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
        }
        ComposerImpl composerImpl;
        // The body is skipped only when the masked flags equal 18 and the composer is skipping.
        // For example, flags of 2 give 2 & 0x5b = 2 and recompose, while flags of 18 give 18 and
        // may skip.
        if ((flags & 0x5b) == 18 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ImageLoadState state = scope.painter.getState();
            // An empty replace group keeps the group structure in place while emitting no UI.
            if (Intrinsics.areEqual(state, ImageLoadEmptyState.INSTANCE)) {
                ComposerImpl impl = (ComposerImpl) composer;
                impl.startReplaceGroup(570736228);
                impl.end(false);
            } else {
                boolean loading = state instanceof ImageLoadLoadingState;
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                ImageAppearance appearance = this.appearance;
                if (loading) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    impl.startReplaceGroup(513059441);
                    // Inspection mode is read from a composition local, so a preview shows a
                    // static labelled box instead of waiting on a real load.
                    if ((Boolean) impl.consume(FunctionImpl.localInspectionMode)) {
                        // Preview in the IDE: a labelled box in place of the image
                        impl.startReplaceGroup(513111614);
                        // The box fills the width, takes ratio's width ratio as its aspect ratio,
                        // and is painted with the appearance's no-image background color.
                        long backgroundColor = StyleFlags.color(appearance.getNoImageBackgroundColor());
                        Modifier boxModifier = BackgroundKt.background(LayoutModifiers.aspectRatio(SizeModifiers.fillMaxWidth(modifier,
                                1.0F), ratio.getWidthRatio()), backgroundColor, StyleFlags.rectangleShape);
                        BiasAlignment alignment = Alignments.topStart;
                        impl.startReplaceableGroup(733328855);
                        MeasurePolicy measurePolicy = Boxes.rememberBoxMeasurePolicy(alignment, false, impl);
                        impl.startReplaceableGroup(-1323940314);
                        int compositeKeyHash = impl.compoundKeyHash;
                        CompositionLocalMap localMap = impl.currentCompositionLocalMap();
                        NodeConstructor constructor = NodeUpdaters.constructor;
                        ComposableLambda materializer = Layouts.modifierMaterializerOf(boxModifier);
                        // The layout node is created only while inserting and is reused on later
                        // passes. The measure policy and the current composition locals are then
                        // set on it either way.
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        RuntimeHelpers.set(measurePolicy, impl, NodeUpdaters.setMeasurePolicy);
                        RuntimeHelpers.set(localMap, impl, NodeUpdaters.setResolvedCompositionLocals);
                        CompositeKeyHashSetter setCompositeKeyHash = NodeUpdaters.setCompositeKeyHash;
                        // The composite key hash is written only for a new node or when it differs
                        // from the remembered value, which skips redundant writes on
                        // recomposition.
                        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), compositeKeyHash)) {
                            ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash);
                        }
                        ComposeOutlines.invokeMaterializer(0, materializer, new SkippableUpdater(impl), impl, 2058660585);
                        TextKt.text("\u753b\u50cf", null, Color.WHITE, TextUnits.sp(30), null, null, null, 0L, null, new TextAlign(3), 0L,
                                0, false, 0, 0, null, null, impl, 3462, 0, 130546);
                        ComposeOutlines.endGroups(impl, false, true, false, false);
                        // Closes the replace group opened for the inspection preview; the end
                        // after the if/else chain closes the outer loading group.
                        impl.end(false);
                    } else if (showPlaceholder) {
                        impl.startReplaceGroup(513873935);
                        Ratio aspectRatio = appearance.getAspectRatio();
                        // An inner group wraps the ratio computation, which reads LocalContext
                        // only on the AUTO path.
                        impl.startReplaceGroup(570766936);
                        float widthRatio;
                        // With an AUTO aspect ratio, the width ratio comes from a size parsed out
                        // of the URI string; a parsed 1200x800 gives 1.5. If parsing returns null,
                        // the ratio falls back to 1.0, a square.
                        if (Intrinsics.areEqual(aspectRatio, Ratio.Companion.getAUTO())) {
                            YLImageUtil.Size size = YLImageUtil.parseImageUrlToSize((Context) impl.consume(AndroidCompositionLocals_androidKt.LocalContext),
                                    uri.toString());
                            widthRatio = size != null ? (float) size.getWidth() / size.getHeight() : 1.0F;
                        } else {
                            widthRatio = appearance.getAspectRatio().getWidthRatio();
                        }
                        impl.end(false);
                        Placeholders.placeholder(impl,
                                LayoutModifiers.aspectRatio(SizeModifiers.fillMaxWidth(companion,
                                1.0F), widthRatio));
                        impl.end(false);
                    } else {
                        // When loading without a placeholder, an empty group is emitted, so
                        // nothing is drawn until the state changes.
                        impl.startReplaceGroup(514630242);
                        impl.end(false);
                    }
                    impl.end(false);
                } else if (state instanceof ImageLoadSuccessState) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    impl.startReplaceGroup(514757683);
                    // AUTO keeps the image's own height at full width; any other ratio fixes the
                    // height from that ratio's width ratio.
                    Modifier imageModifier = Intrinsics.areEqual(appearance.getAspectRatio(), Ratio.Companion.getAUTO())
                            ? SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(companion,
                            1.0F))
                            : LayoutModifiers.aspectRatio(SizeModifiers.fillMaxWidth(companion,
                            1.0F), appearance.getAspectRatio().getWidthRatio());
                    Alignment composeAlignment = VerticalAlignmentExtKt.getComposeAlignment(appearance.getVerticalAlignment());
                    // Only the scope's change bits (flags & 0xe) are forwarded to the image
                    // content.
                    SubcomposeAsyncImages.subcomposeAsyncImageContent(scope, imageModifier, null, contentDescription, composeAlignment, null, 0.0F, null, false, impl, flags & 0xe, 242);
                    impl.end(false);
                } else {
                    // Any state outside the four handled kinds ends in the exception returned by
                    // Concat.noWhenBranchMatched.
                    if (!(state instanceof ImageLoadErrorState)) {
                        throw Concat.noWhenBranchMatched(570736849, (ComposerImpl) composer, false);
                    }
                    ComposerImpl impl = (ComposerImpl) composer;
                    impl.startReplaceGroup(515383976);
                    String description = contentDescription;
                    // ErrorImage receives the scope, the captured ratio and the placeholder, and
                    // draws the error content itself.
                    AtomImageKt.ErrorImage(scope, this.appearance, description, ratio, placeholder, impl, flags & 0xe, 0);
                    impl.end(false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
