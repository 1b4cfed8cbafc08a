/*
 * Renders one accessory text of a point card inside an AtomContainer box scope. Compose calls it
 * with the scope, the composer and the changed flags, and it either draws the text through
 * AtomText or skips to the end of the group. The string and its text style both come from the one
 * blueprint captured at construction.
 */
package app.pointcard.compose;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class AccessoryTextContent implements Function3 {

    /**
     * Blueprint read on every call; the field is final, so every call draws from the same object.
     */
    public final PointCardBlockViewBlueprint.AccessoryText text;

    public AccessoryTextContent(PointCardBlockViewBlueprint.AccessoryText text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope scope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        // Changed flags from the caller; with mask 81 only a result of 16 allows skipping, e.g. 16
        // & 81 = 16 may skip while 17 & 81 = 17 always draws.
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AtomContainer");
        // Skip the content when nothing changed and the composer is skipping
        if ((intValue & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
            PointCardBlockViewBlueprint.AccessoryText accessoryText = this.text;
            AtomTextKt.AtomText(null, accessoryText.getAppearance().getText(), accessoryText.getText(), composer, 0, 1);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
