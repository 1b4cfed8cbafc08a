/*
 * A one-argument callback whose branch is picked by kind: kind 0 registers the horizontal-scroll
 * items on a LazyRow scope, kind 1 adds a player listener inside a DisposableEffect and returns
 * its dispose object, kind 2 reports height changes to MainSpaceState and stores the measured
 * size, and other kinds pass a LoadDrawableStartCoroutine for a Uri to Kb.y_2.f. The four Object
 * fields are slots read differently per kind, and the constructors fill them in different orders,
 * so the constructor used must match the slots its case reads.
 */
package app.atom.ui;

import android.net.Uri;
import android.widget.TextView;

import java.util.List;

import k0.X_2;

import app.atom.lambdas.ItemKeyLambda;
import app.coroutine2.LoadDrawableStartCoroutine;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt$InnerHorizontalScroll$1$invoke$lambda$6$lambda$5$$inlined$itemsIndexed$default$1;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt$InnerHorizontalScroll$1$invoke$lambda$6$lambda$5$$inlined$itemsIndexed$default$2;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt$InnerHorizontalScroll$1$invoke$lambda$6$lambda$5$$inlined$itemsIndexed$default$3;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt$AtomVideo$3$playerListener$1;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt$AtomVideo$lambda$11$$inlined$onDispose$1;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceState;

public final class ComposeActionLambda implements sa.k_2 {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object first;
    public final Object second;

    /**
     * Kind 2: first holds the tracking flag, second the last stored size, and owner and payload
     * the holder and key blueprint used in the report.
     */
    public ComposeActionLambda(Kb.g_2 holder, ViewBlueprint blueprint, X_2 trackingState, X_2 sizeState) {
        this.kind = 2;
        this.owner = holder;
        this.payload = blueprint;
        this.first = trackingState;
        this.second = sizeState;
    }

    /**
     * The third argument goes to second and the fourth to first, so kind 0 reads the item-content
     * function from second and the extra state from first.
     */
    public ComposeActionLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
        this.second = obj3;
        this.first = obj4;
    }

    /**
     * Kind 1: the three states land in first, payload and second, the order in which case 1 hands
     * them to the listener.
     */
    public ComposeActionLambda(y2.n_2 player, X_2 firstState, X_2 secondState, X_2 thirdState) {
        this.kind = 1;
        this.owner = player;
        this.first = firstState;
        this.payload = secondState;
        this.second = thirdState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Y.g_2 lazyRowScope = (Y.g_2) obj;
                ta.l_2.e(lazyRowScope, "$this$LazyRow");
                HorizontalScrollBlockViewBlueprint.Content content = (HorizontalScrollBlockViewBlueprint.Content) this.owner;
                List<HorizontalScrollBlockViewBlueprint.Item> items = content.getItems();
                ItemKeyLambda itemKeyLambda = new ItemKeyLambda(11);
                int size = items.size();
                HorizontalScrollKt$InnerHorizontalScroll$1$invoke$lambda$6$lambda$5$$inlined$itemsIndexed$default$1 itemKey = new HorizontalScrollKt$InnerHorizontalScroll$1$invoke$lambda$6$lambda$5$$inlined$itemsIndexed$default$1(itemKeyLambda, items);
                HorizontalScrollKt$InnerHorizontalScroll$1$invoke$lambda$6$lambda$5$$inlined$itemsIndexed$default$2 itemContentType = new HorizontalScrollKt$InnerHorizontalScroll$1$invoke$lambda$6$lambda$5$$inlined$itemsIndexed$default$2(items);
                X_2 extraState = (X_2) this.first;
                HorizontalScrollBlockViewBlueprint scrollBlueprint = (HorizontalScrollBlockViewBlueprint) this.payload;
                sa.p_2 itemContentFunction = (sa.p_2) this.second;
                HorizontalScrollKt$InnerHorizontalScroll$1$invoke$lambda$6$lambda$5$$inlined$itemsIndexed$default$3 itemContent = new HorizontalScrollKt$InnerHorizontalScroll$1$invoke$lambda$6$lambda$5$$inlined$itemsIndexed$default$3(items, content, scrollBlueprint, itemContentFunction, extraState);
                s0.a_2 composableContent = new s0.a_2(-1091073711, itemContent, true);
                Y.e_2 interval = new Y.e_2(itemKey, itemContentType, composableContent);
                // Registers one interval of size entries; an empty items list gives an interval of
                // zero entries.
                lazyRowScope.a.b(size, interval);
                return fa.q_2.a;
            case 1:
                ta.l_2.e((k0.E_2) obj, "$this$DisposableEffect");
                // Built first so the same listener instance is both added to the player and handed
                // to the dispose object returned below.
                AtomVideoKt$AtomVideo$3$playerListener$1 playerListener = new AtomVideoKt$AtomVideo$3$playerListener$1((X_2) this.first, (X_2) this.payload, (X_2) this.second);
                y2.n_2 player = (y2.n_2) this.owner;
                y2.A_2 playerImpl = (y2.A_2) player;
                playerImpl.getClass();
                playerImpl.l.a(playerListener);
                return new AtomVideoKt$AtomVideo$lambda$11$$inlined$onDispose$1(player, playerListener);
            case 2:
                l1.k_2 measured = (l1.k_2) obj;
                boolean tracking = ((Boolean) ((X_2) this.first).getValue()).booleanValue();
                X_2 sizeState = (X_2) this.second;
                if (tracking) {
                    long previous = ((l1.k_2) sizeState.getValue()).a;
                    // Reports only when the new size differs from the stored one, so repeated
                    // measurements of an unchanged size are ignored.
                    if (measured == null || !l1.k_2.a(measured.a, previous)) {
                        long previousSize = ((l1.k_2) sizeState.getValue()).a;
                        Kb.g_2 holder = (Kb.g_2) this.owner;
                        ViewBlueprint keyBlueprint = (ViewBlueprint) this.payload;
                        ta.l_2.e(keyBlueprint, "key");
                        // The low 32 bits of the packed size are used as height: for (100L << 32)
                        // | 200 this gives 200, and the stored previous size is decoded the same
                        // way.
                        int newHeight = (int) (measured.a & 4294967295L);
                        ((MainSpaceState) holder.T).onContentSizeChanged$YappliSDK_release(keyBlueprint, (int) (previousSize & 4294967295L), newHeight);
                    }
                }
                // Stored on every call, tracked or not, so the next comparison is always against
                // the latest measured size.
                sizeState.setValue(new l1.k_2(measured.a));
                return fa.q_2.a;
            default:
                Uri uri = (Uri) obj;
                // The Float in second comes before the one in first, which restores the order of
                // the third and fourth constructor arguments.
                return Kb.y_2.f((Kb.w_2) this.owner, null, new LoadDrawableStartCoroutine((TextView) this.payload, uri, (Float) this.second, (Float) this.first, null), 3);
        }
    }
}
