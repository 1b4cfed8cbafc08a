/*
 * Renders one block of a screen in Compose by looking up a builder for the blueprint's exact
 * runtime class in the space builder's map and drawing it with the held interface and screen
 * state. Grid blueprints draw nothing here. A class with no registered builder gets an empty item
 * showing the unknown-block message. First, the Compose change flags decide whether the whole call
 * is skipped.
 */
package atom.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import li.yapp.sdk.R;
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.space.MainSpaceViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.composable.EmptyItemKt;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function4;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class BlockComposable implements Function4 {
    public final MainSpaceViewBuilder spaceViewBuilder;
    public final AtomInterface atomInterface;
    public final AtomScreenState screenState;

    public BlockComposable(MainSpaceViewBuilder spaceViewBuilder, AtomInterface atomInterface, AtomScreenState screenState) {
        this.spaceViewBuilder = spaceViewBuilder;
        this.atomInterface = atomInterface;
        this.screenState = screenState;
    }

    @Override
    public Object invoke(Object blueprintArg, Object modifierArg, Object composerArg, Object changedArg) {
        ComposableBuilder composableBuilder;
        BlockViewBlueprint blockViewBlueprint = (BlockViewBlueprint) blueprintArg;
        Modifier blockModifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(blockViewBlueprint, "blockBlueprint");
        Intrinsics.checkNotNullParameter(blockModifier, "blockModifier");
        // Bits 1–3 (mask 14) carry the blueprint's change state and bits 4–6 (mask 112) carry the
        // modifier's. When the caller left a slot at zero, composer.changed fills it with 4 or 32
        // if changed and 2 or 16 if not. Example: flags 0, a new blueprint and the same modifier
        // give 0|4|16 = 20.
        int dirty = intValue | (((intValue & 14) == 0 ? (((ComposerImpl) composer).changed(blockViewBlueprint) ? 4 : 2) | intValue : intValue) | ((intValue & 112) == 0 ? ((ComposerImpl) composer).changed(blockModifier) ? 32 : 16 : intValue));
        // Skipping needs exactly 146, which includes bit 7, and only the incoming flags can set
        // bits 7 and 9. With dirty 20, 20 & 731 is 16, so the body runs.
        if ((dirty & 731) == 146) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        if (blockViewBlueprint instanceof GridBlockViewBlueprint) {
            return Unit.INSTANCE;
        }
        // The lookup matches the exact class, so a subclass finds no provider unless it is
        // registered itself.
        Provider provider = (Provider) this.spaceViewBuilder.builders.get(blockViewBlueprint.getClass());
        if (provider != null) {
            composableBuilder = (ComposableBuilder) provider.get();
        } else {
            composableBuilder = null;
        }
        if (composableBuilder != null) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Each branch has its own replaceable group key, so switching between builder output
            // and the fallback replaces the slot instead of reusing the other branch's state.
            composerImpl.startReplaceableGroup(-15612083);
            composableBuilder.Content(blockViewBlueprint, blockModifier, this.atomInterface, this.screenState, composerImpl, (dirty & 14) | 4096 | (dirty & 112));
            composerImpl.endReplaceableGroup();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceableGroup(-15262775);
            // Shifting right by 3 moves the modifier's bits 4–6 down to bits 1–3, which is the
            // slot of EmptyItem's first parameter.
            EmptyItemKt.EmptyItem(blockModifier, StringResources_androidKt.stringResource(R.string.atom_message_unknown_block_and_item, composerImpl, 0), composerImpl, (dirty >> 3) & 14);
            composerImpl.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
