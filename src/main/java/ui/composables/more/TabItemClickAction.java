/*
 * Click action for a tab item: invoking it reads the blueprint's index, hands it to onSelect, then
 * returns Unit.
 */
package ui.composables.more;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint;

public final class TabItemClickAction implements Function0<Unit> {
    // Distinguishes the two click actions sharing this class
    public final int variant;
    /**
     * Receives the tab index, boxed as an Integer, on each click.
     */
    public final Function1 onSelect;
    public final TabItemBluePrint blueprint;

    public TabItemClickAction(Function1 onSelect, TabItemBluePrint tabItemBluePrint, int i) {
        this.variant = i;
        this.onSelect = onSelect;
        this.blueprint = tabItemBluePrint;
    }

    @Override
    public final Unit invoke() {
        // Either branch reads the index at click time and passes it unchanged, null included, to
        // onSelect.
        switch (this.variant) {
            case 0:
                Integer index = this.blueprint.getIndex();
                this.onSelect.invoke(index);
                return Unit.INSTANCE;
            default:
                Integer index2 = this.blueprint.getIndex();
                this.onSelect.invoke(index2);
                return Unit.INSTANCE;
        }
    }
}
