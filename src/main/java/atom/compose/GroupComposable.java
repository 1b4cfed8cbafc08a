/*
 * Renders a group blueprint in Compose after the same skip check that blocks and items use.
 * Vertical group blueprints draw nothing here, and every other group type gets an empty item with
 * the unknown-block message.
 */
package atom.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import li.yapp.sdk.R;
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.EmptyItemKt;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class GroupComposable implements Function4 {

    /**
     * The class holds no state, so one shared instance serves every call.
     */
    public static final GroupComposable INSTANCE = new GroupComposable();

    @Override
    public Object invoke(Object blueprintArg, Object modifierArg, Object composerArg, Object changedArg) {
        GroupViewBlueprint groupViewBlueprint = (GroupViewBlueprint) blueprintArg;
        Modifier groupModifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(groupViewBlueprint, "groupBlueprint");
        Intrinsics.checkNotNullParameter(groupModifier, "groupModifier");
        int dirty = intValue | (((intValue & 14) == 0 ? (((ComposerImpl) composer).changed(groupViewBlueprint) ? 4 : 2) | intValue : intValue) | ((intValue & 112) == 0 ? ((ComposerImpl) composer).changed(groupModifier) ? 32 : 16 : intValue));
        // The body is skipped only when the combined flags equal 146 under mask 731 and the
        // composer reports skipping. skipToGroupEnd then leaves the previous output in place.
        if ((dirty & 731) == 146) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        if (groupViewBlueprint instanceof VerticalGroupViewBlueprint) {
            return Unit.INSTANCE;
        }
        // There is no replaceable group here because only one path emits anything. The shift by 3
        // moves the modifier's change bits into EmptyItem's first slot.
        EmptyItemKt.EmptyItem(groupModifier, StringResources_androidKt.stringResource(R.string.atom_message_unknown_block_and_item, composer, 0), composer, (dirty >> 3) & 14);
        return Unit.INSTANCE;
    }
}
