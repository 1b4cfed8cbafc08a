/*
 * Click callback that reports a LinkAction event for a title-button block to AtomInterface, taking
 * the action and its event tracking from the blueprint.
 */
package app.atom.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

public final class LinkActionClickHandler implements Function0<Unit> {
    public final int kind;
    public final AtomInterface atomInterface;
    public final TitleButtonBlockViewBlueprint blueprint;

    public LinkActionClickHandler(AtomInterface atomInterface, TitleButtonBlockViewBlueprint blueprint, int n)
    {
        this.kind = n;
        this.atomInterface = atomInterface;
        this.blueprint = blueprint;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        AtomInterface atomInterface = this.atomInterface;
        TitleButtonBlockViewBlueprint obj = this.blueprint;
        // kind 0 sends the block's main action with its tracking. Any other value, such as the 1
        // that TitleButtonContent passes for its button, sends the button action with the button's
        // tracking. Both paths return Unit.
        switch (this.kind) {
            case 0:
                atomInterface.event(new AtomInterface.Event.LinkAction(obj.getAction(), obj.getEventTrackingForAction()));
                return unit;
            default:
                atomInterface.event(new AtomInterface.Event.LinkAction(obj.getButtonAction(), obj.getEventTrackingForButtonAction()));
                return unit;
        }
    }
}
