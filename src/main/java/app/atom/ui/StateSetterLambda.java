/*
 * A one-argument callback that writes to a single state holder, branching on kind: some kinds
 * store the argument as is, some store TRUE whenever called, and some derive bounds from layout
 * coordinates through e0_2, then either store them or pass them to HorizontalScrollKt or
 * MainSpaceKt helpers. The rest handle a text layout value, a j4 result, a selection toggle or a
 * barcode value. HorizontalScrollContent uses kind 0 as its positioning callback.
 */
package app.atom.ui;

import Q0.e0_2;

import android.net.Uri;

import k0.X_2;

import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceKt;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;

import z.f0_2;

public final class StateSetterLambda implements sa.k_2 {
    public final int kind;
    public final X_2 state;

    public StateSetterLambda(X_2 x_2, int i) {
        this.kind = i;
        this.state = x_2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Q0.r_2 coordinates = (Q0.r_2) obj;
                ta.l_2.e(coordinates, "it");
                // Uses e0_2.f, as kind 8 does, whereas kind 6 uses e0_2.e and stores that result
                // directly.
                C0.d_2 bounds = e0_2.f(coordinates);
                HorizontalScrollKt._access$InnerHorizontalScroll$lambda$10(this.state, bounds);
                return fa.q_2.a;
            case 1:
                Boolean flag = (Boolean) obj;
                // Unboxing throws on a null argument, so a null never reaches setValue; kind 9
                // does the same with an Integer.
                flag.booleanValue();
                this.state.setValue(flag);
                return fa.q_2.a;
            case 2:
                ta.l_2.e((j4.f_2) obj, "it");
                this.state.setValue(Boolean.TRUE);
                return fa.q_2.a;
            case 3:
                this.state.setValue((l1.k_2) obj);
                return fa.q_2.a;
            case 4:
                Z0.q_2 layoutResult = (Z0.q_2) obj;
                ta.l_2.e(layoutResult, "it");
                // Passes the low 32 bits of layoutResult.c to I; for a packed value (300L << 32) |
                // 48 the argument is 48.
                float measuredValue = layoutResult.a.g.I((int) (layoutResult.c & 4294967295L));
                this.state.setValue(new l1.e_2(measuredValue));
                return fa.q_2.a;
            case 5:
                j4.i_2 result = (j4.i_2) obj;
                ta.l_2.e(result, "it");
                if (result instanceof j4.f_2) {
                    // Only a j4.f_2 result resets the state; any other result leaves the stored
                    // value unchanged.
                    Uri uri = Uri.EMPTY;
                    this.state.setValue(uri);
                }
                return fa.q_2.a;
            case 6:
                Q0.r_2 positionedCoordinates = (Q0.r_2) obj;
                ta.l_2.e(positionedCoordinates, "it");
                C0.d_2 positionedBounds = e0_2.e(positionedCoordinates);
                this.state.setValue(positionedBounds);
                return fa.q_2.a;
            case 7:
                ta.l_2.e((Q0.r_2) obj, "it");
                this.state.setValue(Boolean.TRUE);
                return fa.q_2.a;
            case 8:
                Q0.r_2 spaceCoordinates = (Q0.r_2) obj;
                ta.l_2.e(spaceCoordinates, "it");
                C0.d_2 spaceBounds = e0_2.f(spaceCoordinates);
                MainSpaceKt._access$MainSpaceContents$lambda$11(this.state, spaceBounds);
                return fa.q_2.a;
            case 9:
                Integer number = (Integer) obj;
                number.intValue();
                this.state.setValue(number);
                return fa.q_2.a;
            case 10:
                Integer index = (Integer) obj;
                int intValue = index;
                X_2 selectedState = this.state;
                // With 3 stored, index 3 stores null; with null or 2 stored, index 3 stores 3.
                Integer num = (Integer) selectedState.getValue();
                // Selecting the already selected index clears the selection.
                selectedState.setValue((num == null || num.intValue() != intValue) ? index : null);
                return fa.q_2.a;
            default:
                f0_2 value = (f0_2) obj;
                ta.l_2.e(value, "it");
                BarcodeReaderScreenKt._access$BarcodeReaderScreenStateless$lambda$10(this.state, value);
                return fa.q_2.a;
        }
    }
}
