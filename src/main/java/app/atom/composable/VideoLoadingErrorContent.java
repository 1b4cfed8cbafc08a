/*
 * Draws the overlay shown when a video fails to load. It is a box that matches its parent's size
 * under a black tint at 0.32 alpha and holds a bold white error message and an icon button. The
 * stored ReloadAction is passed to that button, and the button's icon comes from a shared
 * singleton lambda. The box node goes through a create-or-reuse sequence that opens several
 * groups, and endGroups must close them before the method returns.
 */
package app.atom.composable;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.LayoutModifiers;

import animation.ComposeOutlines;

import app.anim.IconButtonKt;
import app.anim.TextKt;

import box.Boxes;

import composables.StringResources;

import composition.ComposableLambda;

import font.FontWeight;

import graphics.Color;
import graphics.StyleFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.R;
import li.yapp.sdk.features.atom.presentation.view.composable.element.ComposableSingletons$AtomVideoKt;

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
import ui.ModifierCompanion;

import uilayout.Layouts;
import uilayout.MeasurePolicy;

import units.TextUnits;

import videocontrol.ReloadAction;

public final class VideoLoadingErrorContent implements Function3 {
    /**
     * Passed unchanged to the icon button; this class never calls it itself.
     */
    public final ReloadAction onReload;

    public VideoLoadingErrorContent(ReloadAction onReload) {
        this.onReload = onReload;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // Only the Composer is read, and the first and third arguments are ignored. There is no
        // skip check, so the overlay is rebuilt on every call.
        Composer composer = (Composer) o1;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // matchParentSize comes from BoxScopeInstance, so the overlay's sizing depends on being
        // composed inside a box.
        Modifier overlayModifier = BackgroundKt.background(BoxScopeInstance.INSTANCE.matchParentSize(companion),
                Color.withAlpha(Color.BLACK, 0.32F), StyleFlags.rectangleShape);
        BiasAlignment alignment = Alignments.topStart;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(733328855);
        MeasurePolicy measurePolicy = Boxes.rememberBoxMeasurePolicy(alignment, false, impl);
        impl.startReplaceableGroup(-1323940314);
        int compositeKeyHash = impl.compoundKeyHash;
        CompositionLocalMap localMap = impl.currentCompositionLocalMap();
        NodeConstructor constructor = NodeUpdaters.constructor;
        ComposableLambda materializer = Layouts.modifierMaterializerOf(overlayModifier);
        impl.startReusableNode();
        // On first composition, while inserting, a new node is created; later passes reuse the
        // existing node before its measure policy and locals are set.
        if (impl.inserting) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        RuntimeHelpers.set(measurePolicy, impl, NodeUpdaters.setMeasurePolicy);
        RuntimeHelpers.set(localMap, impl, NodeUpdaters.setResolvedCompositionLocals);
        CompositeKeyHashSetter setCompositeKeyHash = NodeUpdaters.setCompositeKeyHash;
        // The key hash is written only for a new node or when it differs from the remembered
        // value.
        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), compositeKeyHash)) {
            ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash);
        }
        ComposeOutlines.invokeMaterializer(0, materializer, new SkippableUpdater(impl), impl, 2058660585);
        Modifier messageModifier = LayoutModifiers.padding(companion, 0.0F, 0.0F, 0.0F, 40, 7);
        TextKt.text(StringResources.stringResource(impl, R.string.atom_message_video_loading_error), messageModifier, Color.WHITE, TextUnits.sp(10), null, FontWeight.BOLD, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 200112, 0, 131024);
        // The icon content is the shared lambda held by ComposableSingletons$AtomVideoKt, so no
        // new lambda is created per call.
        Function2 iconContent = ComposableSingletons$AtomVideoKt.INSTANCE.getLambda_2$YappliSDK_release();
        IconButtonKt.iconButton(onReload, null, false, null, iconContent, impl, 24576, 14);
        // Closes the groups opened around the box; without this the composer's group nesting would
        // be left unbalanced.
        ComposeOutlines.endGroups(impl, false, true, false, false);
        return Unit.INSTANCE;
    }
}
