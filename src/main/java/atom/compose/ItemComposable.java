/*
 * Renders one item in Compose by looking up a builder for the item blueprint's exact class in the
 * space builder's map and drawing it with the held interface and screen state. When no builder is
 * registered, it draws an empty item with the unknown-block message instead. Unlike blocks, no
 * item type is excluded before the lookup.
 */
package atom.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import li.yapp.sdk.R;
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint;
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

public final class ItemComposable implements Function4 {
    public final MainSpaceViewBuilder spaceViewBuilder;
    public final AtomInterface atomInterface;
    public final AtomScreenState screenState;

    public ItemComposable(MainSpaceViewBuilder spaceViewBuilder, AtomInterface atomInterface, AtomScreenState screenState) {
        this.spaceViewBuilder = spaceViewBuilder;
        this.atomInterface = atomInterface;
        this.screenState = screenState;
    }

    @Override
    public Object invoke(Object blueprintArg, Object modifierArg, Object composerArg, Object changedArg) {
        ComposableBuilder composableBuilder;
        ItemViewBlueprint itemViewBlueprint = (ItemViewBlueprint) blueprintArg;
        Modifier itemModifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(itemViewBlueprint, "itemBlueprint");
        Intrinsics.checkNotNullParameter(itemModifier, "itemModifier");
        // The blueprint's change state lands in bits 1–3 and the modifier's in bits 4–6.
        // composer.changed resolves unset slots to 4 or 2 and to 32 or 16. Example: flags 0, the
        // same blueprint and a changed modifier give 2|32 = 34.
        int dirty = intValue | (((intValue & 14) == 0 ? (((ComposerImpl) composer).changed(itemViewBlueprint) ? 4 : 2) | intValue : intValue) | ((intValue & 112) == 0 ? ((ComposerImpl) composer).changed(itemModifier) ? 32 : 16 : intValue));
        // In that example, 34 & 731 is 2, not 146, so the item is drawn. Skipping also needs bit
        // 7, which only the caller's flags can supply.
        if ((dirty & 731) == 146) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Provider.get() runs on every composition that passes the skip check. A missing map entry
        // selects the fallback.
        Provider provider = (Provider) this.spaceViewBuilder.builders.get(itemViewBlueprint.getClass());
        if (provider != null) {
            composableBuilder = (ComposableBuilder) provider.get();
        } else {
            composableBuilder = null;
        }
        if (composableBuilder != null) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Separate group keys per branch stop the builder's composition state from being
            // matched against the fallback's when an entry appears or disappears.
            composerImpl.startReplaceableGroup(-14784569);
            composableBuilder.Content(itemViewBlueprint, itemModifier, this.atomInterface, this.screenState, composerImpl, (dirty & 14) | 4096 | (dirty & 112));
            composerImpl.endReplaceableGroup();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceableGroup(-14492270);
            EmptyItemKt.EmptyItem(itemModifier, StringResources_androidKt.stringResource(R.string.atom_message_unknown_block_and_item, composerImpl, 0), composerImpl, (dirty >> 3) & 14);
            composerImpl.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
