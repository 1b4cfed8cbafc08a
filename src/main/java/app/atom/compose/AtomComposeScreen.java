/*
 * Supplies fifteen composable bodies behind one two-argument function, chosen by the id fixed at
 * construction and fed from the single value field. Each branch takes a Composer and a Number of
 * change flags, returns Unit, and first checks whether composition may be skipped. Most branches
 * wrap a fragment, view model or blueprint. They produce themed screens for atoms, health connect,
 * the more list and barcode reading, close buttons whose action is built from a fragment or
 * dialog, text blueprints laid out as one text or as a column of two or three, and a composable
 * built around a Function0.
 */
package app.atom.compose;

import Q0.M_2;
import Q0.e0_2;

import S.X_2;

import X.x_2;

import app.billing.MultiLambda;
import app.form2.support.Form2ArgumentProvider;
import app.form2.support.Form2ListAction;

import barcode.BarcodeReaderAction;

import fa.Unit;

import telretor.TelreTorCloseAction;

import ga.v_2;

import healthconnect.HealthConnectContent;

import java.util.List;

import k0.Composer;
import k0.ComposerImpl;
import k0.Q0_2;
import k0.h0_2;
import k0.x0_2;

import li.yapp.sdk.core.presentation.view.YLMoreFragment;
import li.yapp.sdk.core.presentation.view.composable.CloseButtonKt;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliThemeKt;
import li.yapp.sdk.core.presentation.view.dialog.FragmentPopupDialog;
import li.yapp.sdk.core.presentation.view.dialog.composable.ComposableSingletons$MessageDialogKt;
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment;
import li.yapp.sdk.features.telretor.view.dialog.YLTelreTorDialog;
import li.yapp.sdk.features.healthcare.presentation.view.HealthConnectFragment;
import li.yapp.sdk.features.notification.presentation.view.YLNotificationDialogFragment;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment;

import notification.view.NotificationDialogAction;

import popup.PopupDialogAction;

import r6.y4_2;

import sa.Function0;
import sa.Function2;
import sa.Function3;

import ta.Intrinsics;

import x0.Modifier;
import x0.l_2;

public final class AtomComposeScreen implements Function2 {
    /**
     * Chooses the branch: ids 0 to 13 each have their own case, and every other value, negatives
     * included, falls to the default branch.
     */
    public final int id;
    /**
     * The single input, which each branch casts to the type it needs: AtomFragment for 0,
     * Form2InputPagerFragment for 1, a blueprint for 3 to 5, a Function0 for 13, and so on. A
     * value of the wrong type throws ClassCastException only when invoke runs.
     */
    public final Object value;

    public AtomComposeScreen(int id, Object value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (id) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl current;
                    // Skips the group when nothing changed
                    if ((((Number) p2).intValue() & 0xb) == 2 && (current = (ComposerImpl) composer).z()) {
                        // Reached when the change flags masked with 0xb equal 2 and z() returns
                        // true. For example, flags 2 or 6 mask to 2 and may take this path, while
                        // 1, 3 or 8 mask to 1, 3 and 8 and always compose. Every branch below
                        // repeats this same check.
                        current.O();
                    } else {
                        AtomFragment fragment = (AtomFragment) value;
                        // The view hierarchy from the fragment's view model goes through y4_2.c,
                        // and the current ViewBlueprint from getValue() is given to S.e_2.p with
                        // the label AtomFragment.Cross-fade, which produces the X_2 transition.
                        X_2 transition = S.e_2.p((ViewBlueprint) y4_2.c(fragment.getViewModel().getViewHierarchy(), composer).getValue(),
                                "AtomFragment.Cross-fade", composer, 48);
                        // The argument order matters: AtomComposeContent id 0 casts first to X_2
                        // and second to AtomFragment, and its content draws with this same
                        // fragment inside YappliTheme.
                        YappliThemeKt.YappliTheme(null, s0.b_2.c(-832268202, new AtomComposeContent(0, transition, fragment), composer), composer, 48, 1);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl current;
                    if ((((Number) p2).intValue() & 0xb) == 2 && (current = (ComposerImpl) composer).z()) {
                        current.O();
                    } else {
                        // The modifier from a_2.e is given a Form2ArgumentProvider built from the
                        // pager fragment with id 2. Case 2 uses the same modifier shape with a
                        // Form2ListAction for the list fragment.
                        CloseButtonKt.FullscreenCloseButton(androidx.compose.foundation.a_2.e(l_2.S, false,
                                new Form2ArgumentProvider((Form2InputPagerFragment) value, 2), 7), null, composer, 0, 2);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl current;
                    if ((((Number) p2).intValue() & 0xb) == 2 && (current = (ComposerImpl) composer).z()) {
                        current.O();
                    } else {
                        CloseButtonKt.FullscreenCloseButton(androidx.compose.foundation.a_2.e(l_2.S, false,
                                new Form2ListAction((Form2ListFragment) value, 3), 7), null, composer, 0, 2);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl current;
                    if ((((Number) p2).intValue() & 0xb) == 2 && (current = (ComposerImpl) composer).z()) {
                        current.O();
                    } else {
                        // The blueprint's text-view margin is added as padding to the modifier
                        // built from c_2.c(l_2.S, 1.0F) and c_2.q. Its appearance and text go
                        // straight to AtomText, and nothing else is drawn in this branch.
                        Modifier modifier = androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(l_2.S,
                                1.0F));
                        TextItemAViewBlueprint blueprint = (TextItemAViewBlueprint) value;
                        AtomTextKt.AtomText(ModifierExtKt.padding(modifier, blueprint.getTextViewMargin()),
                                blueprint.getTextAppearance(), blueprint.getText(), composer, 0, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl current;
                    if ((((Number) p2).intValue() & 0xb) == 2 && (current = (ComposerImpl) composer).z()) {
                        current.O();
                    } else {
                        l_2 companion = l_2.S;
                        Modifier modifier = androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(companion,
                                1.0F));
                        ComposerImpl impl = (ComposerImpl) composer;
                        // Column holding two texts
                        impl.V(-483455358);
                        // The layout body is written out inline. V(-483455358) starts the
                        // sequence, the measure policy comes from x_2.a, and R.a_2.q(impl, false,
                        // true, false, false) is the closing call of the same sequence. Cases 5
                        // and 11 repeat this order, so changing one start or end call needs the
                        // matching change to the other.
                        M_2 measurePolicy = x_2.a(X.l_2.c, x0.a_2.e0, impl);
                        impl.V(-1323940314);
                        // The composite key hash and the result of m() are read before Y() and the
                        // node branch, and both are used after that branch.
                        int compositeKeyHash = impl.P_3;
                        h0_2 localMap = impl.m();
                        S0.j.F.getClass();
                        S0.n_2 constructor = S0.i_2.b;
                        s0.a_2 skippableContent = e0_2.j(modifier);
                        impl.Y();
                        // impl.O decides whether l(constructor) or h0() runs, and the same field
                        // also forces the hash update below.
                        if (impl.O) {
                            impl.l(constructor);
                        } else {
                            impl.h0();
                        }
                        k0.d_2.T(measurePolicy, impl, S0.i_2.e);
                        k0.d_2.T(localMap, impl, S0.i_2.d);
                        S0.h_2 setCompositeKeyHash = S0.i_2.f;
                        // The hash call runs when O is true or the stored value differs. For
                        // example, with O false, a J() of 42 and a P_3 of 42 skip R.a_2.m, while a
                        // J() of 41 makes it run.
                        if (impl.O || !Intrinsics.areEqual(impl.J(), compositeKeyHash)) {
                            R.a_2.m(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash);
                        }
                        // Children are composed between R.a_2.n and R.a_2.q, so the AtomText calls
                        // below appear in call order: text1 first, then text2.
                        R.a_2.n(0, skippableContent, new x0_2(impl), impl, 2058660585);
                        Modifier textModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0F);
                        // Each text takes its own margin and appearance from the blueprint. The
                        // second text builds its modifier again from companion instead of reusing
                        // textModifier.
                        VerticalItemDViewBlueprint blueprint = (VerticalItemDViewBlueprint) value;
                        AtomTextKt.AtomText(ModifierExtKt.padding(textModifier, blueprint.getTextView1Margin()),
                                blueprint.getText1Appearance(), blueprint.getText1(), impl, 0, 0);
                        AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.c_2.c(companion, 1.0F),
                                blueprint.getTextView2Margin()), blueprint.getText2Appearance(), blueprint.getText2(),
                                impl, 0, 0);
                        R.a_2.q(impl, false, true, false, false);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl current;
                    if ((((Number) p2).intValue() & 0xb) == 2 && (current = (ComposerImpl) composer).z()) {
                        current.O();
                    } else {
                        l_2 companion = l_2.S;
                        Modifier modifier = androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(companion,
                                1.0F));
                        ComposerImpl impl = (ComposerImpl) composer;
                        // Column holding three texts
                        impl.V(-483455358);
                        // Follows the same inline layout sequence as case 4, here with a
                        // VerticalItemEViewBlueprint and three texts placed in the order text1,
                        // text2, text3.
                        M_2 measurePolicy = x_2.a(X.l_2.c, x0.a_2.e0, impl);
                        impl.V(-1323940314);
                        int compositeKeyHash = impl.P_3;
                        h0_2 localMap = impl.m();
                        S0.j.F.getClass();
                        S0.n_2 constructor = S0.i_2.b;
                        s0.a_2 skippableContent = e0_2.j(modifier);
                        impl.Y();
                        if (impl.O) {
                            impl.l(constructor);
                        } else {
                            impl.h0();
                        }
                        k0.d_2.T(measurePolicy, impl, S0.i_2.e);
                        k0.d_2.T(localMap, impl, S0.i_2.d);
                        S0.h_2 setCompositeKeyHash = S0.i_2.f;
                        if (impl.O || !Intrinsics.areEqual(impl.J(), compositeKeyHash)) {
                            R.a_2.m(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash);
                        }
                        R.a_2.n(0, skippableContent, new x0_2(impl), impl, 2058660585);
                        Modifier textModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0F);
                        VerticalItemEViewBlueprint blueprint = (VerticalItemEViewBlueprint) value;
                        AtomTextKt.AtomText(ModifierExtKt.padding(textModifier, blueprint.getTextView1Margin()),
                                blueprint.getText1Appearance(), blueprint.getText1(), impl, 0, 0);
                        AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.c_2.c(companion, 1.0F),
                                blueprint.getTextView2Margin()), blueprint.getText2Appearance(), blueprint.getText2(),
                                impl, 0, 0);
                        AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.c_2.c(companion, 1.0F),
                                blueprint.getTextView3Margin()), blueprint.getText3Appearance(), blueprint.getText3(),
                                impl, 0, 0);
                        R.a_2.q(impl, false, true, false, false);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl current;
                    if ((((Number) p2).intValue() & 0xb) == 2 && (current = (ComposerImpl) composer).z()) {
                        current.O();
                    } else {
                        // Uses the same action-modifier shape as cases 1 and 2, here with
                        // TelreTorCloseAction(dialog, 1) and PopupCloseButton instead of the
                        // fullscreen button.
                        CloseButtonKt.PopupCloseButton(androidx.compose.foundation.a_2.e(l_2.S, false,
                                new TelreTorCloseAction((YLTelreTorDialog) value, 1), 7), composer, 0, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl current;
                    if ((((Number) p2).intValue() & 0xb) == 2 && (current = (ComposerImpl) composer).z()) {
                        current.O();
                    } else {
                        // Only applies the theme: the screen itself comes from
                        // HealthConnectContent holding the fragment, wrapped by s0.b_2.c under its
                        // own key.
                        YappliThemeKt.YappliTheme(null, s0.b_2.c(1548084512, new HealthConnectContent((HealthConnectFragment) value), composer),
                                composer, 48, 1);
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl current;
                    if ((((Number) p2).intValue() & 0xb) == 2 && (current = (ComposerImpl) composer).z()) {
                        current.O();
                    } else {
                        YLMoreViewModel model = (YLMoreViewModel) value;
                        // The view model's items go through y4_2.a with v_2.S as the extra
                        // argument, and getValue() is cast to List for MoreList. The same model is
                        // passed again inside MultiLambda(4, model) as the third argument.
                        Q0_2 items = y4_2.a(model.getItems(), v_2.S, composer, 72);
                        MoreScreenKt.MoreList(androidx.compose.foundation.layout.c_2.c, (List) items.getValue(),
                                new MultiLambda(4, model), composer, 70);
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl current;
                    if ((((Number) p2).intValue() & 0xb) == 2 && (current = (ComposerImpl) composer).z()) {
                        current.O();
                    } else {
                        // Passes only the fragment's view model to MoreScreen, read through its
                        // _access$getViewModel method.
                        MoreScreenKt.MoreScreen(YLMoreFragment._access$getViewModel((YLMoreFragment) value), composer, 8);
                    }
                    return Unit.INSTANCE;
                }
            // Case 10 has no layout of its own and hands the composer to the fragment's Content
            // method with the value 8.
            case 10:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl current;
                    if ((((Number) p2).intValue() & 0xb) == 2 && (current = (ComposerImpl) composer).z()) {
                        current.O();
                    } else {
                        ((TabWebViewFragment) value).Content(composer, 8);
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl current;
                    if ((((Number) p2).intValue() & 0xb) == 2 && (current = (ComposerImpl) composer).z()) {
                        current.O();
                    } else {
                        l_2 companion = l_2.S;
                        x0.g_2 alignment = x0.a_2.U;
                        ComposerImpl impl = (ComposerImpl) composer;
                        // Box holding the close button
                        impl.V(733328855);
                        // Case 11 inlines a box using the same start, node and end sequence as the
                        // columns in cases 4 and 5. The difference is that its measure policy
                        // comes from X.q_2.c with alignment x0.a_2.U, and it uses the plain
                        // companion modifier.
                        M_2 measurePolicy = X.q_2.c(alignment, false, impl);
                        impl.V(-1323940314);
                        int compositeKeyHash = impl.P_3;
                        h0_2 localMap = impl.m();
                        S0.j.F.getClass();
                        S0.n_2 constructor = S0.i_2.b;
                        s0.a_2 skippableContent = e0_2.j(companion);
                        impl.Y();
                        if (impl.O) {
                            impl.l(constructor);
                        } else {
                            impl.h0();
                        }
                        k0.d_2.T(measurePolicy, impl, S0.i_2.e);
                        k0.d_2.T(localMap, impl, S0.i_2.d);
                        S0.h_2 setCompositeKeyHash = S0.i_2.f;
                        if (impl.O || !Intrinsics.areEqual(impl.J(), compositeKeyHash)) {
                            R.a_2.m(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash);
                        }
                        R.a_2.n(0, skippableContent, new x0_2(impl), impl, 2058660585);
                        // The button's modifier starts from c_2.t(companion) before a_2.e attaches
                        // a PopupDialogAction built from the dialog with id 1.
                        CloseButtonKt.PopupCloseButton(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.t(companion),
                                false, new PopupDialogAction((FragmentPopupDialog) value, 1), 7), impl, 0, 0);
                        R.a_2.q(impl, false, true, false, false);
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl current;
                    if ((((Number) p2).intValue() & 0xb) == 2 && (current = (ComposerImpl) composer).z()) {
                        current.O();
                    } else {
                        YLBarcodeReaderFragment fragment = (YLBarcodeReaderFragment) value;
                        // Every input comes from the fragment: the formats, the history flag and
                        // the view model through _access$ methods, plus
                        // BarcodeReaderAction(fragment, 4) and MultiLambda(14, fragment) as the
                        // two function arguments.
                        BarcodeReaderScreenKt.BarcodeReaderScreen(YLBarcodeReaderFragment._access$getBarcodeFormats(fragment),
                                YLBarcodeReaderFragment._access$getShowsHistory(fragment), new BarcodeReaderAction(fragment, 4),
                                new MultiLambda(14, fragment), YLBarcodeReaderFragment._access$getViewModel(fragment), composer,
                                32768);
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl current;
                    if ((((Number) p2).intValue() & 0xb) == 2 && (current = (ComposerImpl) composer).z()) {
                        current.O();
                    } else {
                        // value must be a Function0 and is handed to i0.e0_2.k as its first
                        // argument, with the shared lambda from
                        // ComposableSingletons$MessageDialogKt as the third.
                        Function3 content = ComposableSingletons$MessageDialogKt.INSTANCE.getLambda_1$YappliSDK_release();
                        i0.e0_2.k((Function0) value, null, content, composer, 510);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl current;
                    if ((((Number) p2).intValue() & 0xb) == 2 && (current = (ComposerImpl) composer).z()) {
                        current.O();
                    } else {
                        // Every id outside 0 to 13 ends here, so value must then be a
                        // YLNotificationDialogFragment. It is wrapped in a
                        // NotificationDialogAction with id 4 for the close button.
                        CloseButtonKt.PopupCloseButton(androidx.compose.foundation.a_2.e(l_2.S, false,
                                new NotificationDialogAction((YLNotificationDialogFragment) value, 4), 7), composer, 0, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
