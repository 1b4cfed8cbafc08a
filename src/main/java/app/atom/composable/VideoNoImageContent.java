/*
 * Fills the enclosing box with the appearance's no-image background color and, unless
 * hideNoImageIcon is set, draws the video no-image icon inside it. The BoxScope argument supplies
 * matchParentSize so the background covers the parent, and it is appended after the caller's
 * modifier. The body is skipped when the change flags show nothing new and the composer is in
 * skipping mode.
 */
package app.atom.composable;

import androidx.compose.foundation.BackgroundKt;

import animation.ComposeOutlines;

import box.BoxScope;
import box.Boxes;

import composables.Images;
import composables.PainterResources;

import composition.ComposableLambda;

import graphics.StyleFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.R;
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance;

import node.CompositeKeyHashSetter;
import node.NodeConstructor;
import node.NodeUpdaters;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;
import runtime.RuntimeHelpers;
import runtime.SkippableUpdater;

import ui.Alignments;
import ui.BiasAlignment;
import ui.Modifier;

import uilayout.ContentScales;
import uilayout.Layouts;
import uilayout.MeasurePolicy;

public final class VideoNoImageContent implements Function3 {
    /**
     * Start of the modifier chain; matchParentSize and the background are appended after it.
     */
    public final Modifier modifier;
    public final ImageAppearance appearance;
    /**
     * When true, only the background is drawn and the icon is left out.
     */
    public final boolean hideNoImageIcon;

    public VideoNoImageContent(Modifier modifier, ImageAppearance appearance, boolean hideNoImageIcon) {
        this.modifier = modifier;
        this.appearance = appearance;
        this.hideNoImageIcon = hideNoImageIcon;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        BoxScope boxScope = (BoxScope) o1;
        Composer composer = (Composer) o2;
        int flags = ((Number) o3).intValue();
        ComposerImpl composerImpl;
        // If the scope's change bits are unset, they are computed first: 4 if the scope changed, 2
        // otherwise. The skip happens only when the resulting masked value is 18 and the composer
        // is skipping; a computed 4 alone gives 4 and always redraws.
        if ((((flags & 0xe) == 0 ? flags | (((ComposerImpl) composer).changed(boxScope) ? 4 : 2) : flags) & 0x5b) == 18
                && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The appearance's no-image background color is converted by StyleFlags.color and
            // painted in a rectangle over the parent-sized area.
            Modifier boxModifier = BackgroundKt.background(boxScope.matchParentSize(modifier), StyleFlags.color(appearance.getNoImageBackgroundColor()), StyleFlags.rectangleShape);
            BiasAlignment alignment = Alignments.topStart;
            ComposerImpl impl = (ComposerImpl) composer;
            impl.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = Boxes.rememberBoxMeasurePolicy(alignment, false, impl);
            impl.startReplaceableGroup(-1323940314);
            int compositeKeyHash = impl.compoundKeyHash;
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            NodeConstructor constructor = NodeUpdaters.constructor;
            ComposableLambda materializer = Layouts.modifierMaterializerOf(boxModifier);
            impl.startReusableNode();
            // A node is created only while inserting; on recomposition the existing node is
            // reused.
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            RuntimeHelpers.set(measurePolicy, impl, NodeUpdaters.setMeasurePolicy);
            RuntimeHelpers.set(localMap, impl, NodeUpdaters.setResolvedCompositionLocals);
            CompositeKeyHashSetter setCompositeKeyHash = NodeUpdaters.setCompositeKeyHash;
            // The key hash is rewritten only for a new node or when it no longer matches the
            // remembered value.
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), compositeKeyHash)) {
                ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash);
            }
            ComposeOutlines.invokeMaterializer(0, materializer, new SkippableUpdater(impl), impl, 2058660585);
            // This group is opened whether or not the icon is drawn, so the group structure stays
            // the same for both values of hideNoImageIcon.
            impl.startReplaceGroup(428048702);
            if (!hideNoImageIcon) {
                Images.image(PainterResources.painterResource(impl, R.drawable.ic_atom_video_no_image), null, null, null, ContentScales.iconScale, 0.0F, null, impl,
                        24632, 108);
            }
            // endGroups and the following end close the icon group and the box groups opened
            // above, in that order.
            ComposeOutlines.endGroups(impl, false, false, true, false);
            impl.end(false);
        }
        return Unit.INSTANCE;
    }
}
