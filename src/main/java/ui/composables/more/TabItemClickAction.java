package ui.composables.more;

import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint;

/**
 * Both branches do the same thing and pass the blueprint's index to onSelect. Any variant other
 * than 0 takes the default branch.
 */
public final class TabItemClickAction implements sa.a_2 {
    // Distinguishes the two click actions sharing this class
    public final int variant;
    public final sa.k_2 onSelect;
    public final TabItemBluePrint blueprint;

    public TabItemClickAction(sa.k_2 onSelect, TabItemBluePrint tabItemBluePrint, int i) {
        this.variant = i;
        this.onSelect = onSelect;
        this.blueprint = tabItemBluePrint;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The index is read at click time, not at construction.
                Integer index = this.blueprint.getIndex();
                this.onSelect.invoke(index);
                return fa.q_2.a;
            default:
                Integer index2 = this.blueprint.getIndex();
                this.onSelect.invoke(index2);
                return fa.q_2.a;
        }
    }
}
