package app.pointcard.compose;

import X.u_2;

import fa.Unit;

import k0.Composer;
import k0.ComposerImpl;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;

import sa.Function3;

import ta.Intrinsics;

/**
 * Content for an AtomContainer that shows one accessory text. The container scope is only
 * null-checked and is never read.
 */
public final class AccessoryTextContent implements Function3 {

    public final PointCardBlockViewBlueprint.AccessoryText text;

    public AccessoryTextContent(PointCardBlockViewBlueprint.AccessoryText text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        u_2 scope = (u_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.e(scope, "$this$AtomContainer");
        // Skip the content when nothing changed and the composer is skipping
        if ((intValue & 81) != 16 || !((ComposerImpl) composer).z()) {
            PointCardBlockViewBlueprint.AccessoryText accessoryText = this.text;
            // The text style comes from the accessory text's appearance and the string from the
            // accessory text itself, so both must be set on the same object.
            AtomTextKt.AtomText(null, accessoryText.getAppearance().getText(), accessoryText.getText(), composer, 0, 1);
        } else {
            ((ComposerImpl) composer).O();
        }
        return Unit.a;
    }
}
