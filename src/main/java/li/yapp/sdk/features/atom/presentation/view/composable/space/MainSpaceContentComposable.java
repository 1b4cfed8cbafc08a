/*
 * Builds the main space's scrollable content as a composable lambda that is called with a Composer
 * and an integer of changed flags. Each call either skips to the group end or chains the caller's
 * modifier with the state's required modifier and the scroll behavior's fling behavior. It then
 * wraps that chain with remembered scroll and size-change helpers and passes it to SpaceLayout.
 * The contents, list state, items, padding and size callback captured at construction go to
 * SpaceLayout through a MainSpaceContentLambda. Remembered values sit inside replaceable groups,
 * so the PollerOwner and the size setter are kept across recompositions.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space;

import poller.AdvertisingIdPoller;

import scrollstate.ScrollStateHolder;

import behavior.ScrollBehavior;

import scrolling.Orientation;
import scrolling.PollerOwner;

import app.atom.ui.StateSetterLambda;

import java.util.List;

import runtime.CompiledValue;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.EmptyValue;
import runtime.MutableState;

import lazylist.LazyListState;

import content.MainSpaceContentLambda;

import li.yapp.sdk.core.domain.util.RectDp;

import spacelayout.SpaceLayoutKt;

import functions.Consumer1;
import functions.Function2;

import modifier.Modifier;

import unit.Unit;

/**
 * Implements Function2 so the runtime can call it as a composable body; every field is final and
 * is read only inside invoke.
 */
public final class MainSpaceContentComposable implements Function2 {
    public final CompiledValue $contents;
    public final RectDp $contentPadding;
    public final LazyListState $listState;
    /**
     * State that the remembered StateSetterLambda writes to; that setter is then given to the
     * sizing helper on the modifier chain.
     */
    public final MutableState $navigator;
    /**
     * Callback passed through unchanged to MainSpaceContentLambda; invoke never calls it itself.
     */
    public final Consumer1 $onSpaceSizeChange;
    public final MainSpaceState $state;
    public final List $items;
    public final Modifier $modifier;
    public final ScrollBehavior $scrollBehavior;

    /**
     * Only stores its arguments; nothing is remembered or composed until invoke runs.
     */
    public MainSpaceContentComposable(Modifier modifier, MainSpaceState mainSpaceState, ScrollBehavior scrollBehavior, MutableState mutableState, CompiledValue compiledValue, List list, LazyListState lazyListState, Consumer1 consumer1, RectDp rectDp) {
        this.$modifier = modifier;
        this.$state = mainSpaceState;
        this.$scrollBehavior = scrollBehavior;
        this.$navigator = mutableState;
        this.$contents = compiledValue;
        this.$items = list;
        this.$listState = lazyListState;
        this.$onSpaceSizeChange = consumer1;
        this.$contentPadding = rectDp;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedFlags) {
        Composer composer = (Composer) composerArg;
        Consumer1 consumer1;
        ComposerImpl composerImpl;
        // Masks the flags with 11 and skips only when the result is exactly 2 and the composer
        // also reports skipping; for example flags 2 give 2 and may skip, while flags 6 give 2 as
        // well, but flags 3 give 3 and always recompose.
        if ((((Number) changedFlags).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Order matters: the caller's modifier comes first, then the state's required
            // modifier, then the fling behavior, so each later element wraps the earlier ones.
            Modifier modifierThen = this.$modifier.then(this.$state.getRequiredModifier$YappliSDK_release()).then(this.$scrollBehavior.flingBehavior());
            Orientation orientation = Orientation.Vertical;
            ComposerImpl contentComposer = (ComposerImpl) composer;
            // This group and the inner one opened below must each be closed by a matching
            // endReplaceableGroup before SpaceLayout is called, or the composer's group stack goes
            // out of step.
            contentComposer.startReplaceableGroup(1107739818);
            EmptyValue empty = ComposerCompanion.Empty;
            ScrollStateHolder scrollStateHolder = AdvertisingIdPoller.rememberScrollStateHolder(contentComposer);
            contentComposer.startReplaceableGroup(1157296644);
            boolean changed = contentComposer.changed(scrollStateHolder);
            Object rememberedValue = contentComposer.rememberedValue();
            // A new PollerOwner is built when the scroll state holder changed or when no value has
            // been remembered yet; otherwise the stored one is reused across recompositions.
            if (changed || rememberedValue == empty) {
                rememberedValue = new PollerOwner(scrollStateHolder);
                contentComposer.updateRememberedValue(rememberedValue);
            }
            contentComposer.endReplaceableGroup(false);
            PollerOwner pollerOwner = (PollerOwner) rememberedValue;
            contentComposer.endReplaceableGroup(false);
            // Receives the combined modifier, the space state, Vertical orientation, the scroll
            // behavior, two false flags, the remembered PollerOwner, null and the constant 216.
            Modifier scrollableModifier = androidx.compose.foundation.gestures.a_2.c(modifierThen, this.$state, orientation, this.$scrollBehavior, false, false, pollerOwner, null, 216);
            contentComposer.startReplaceableGroup(-715799405);
            Object rememberedSetter = contentComposer.rememberedValue();
            // The setter is created only when nothing is remembered and is never rebuilt after
            // that, so it keeps the MutableState captured on the first composition.
            if (rememberedSetter == empty) {
                rememberedSetter = new StateSetterLambda(this.$navigator, 8);
                contentComposer.updateRememberedValue(rememberedSetter);
            }
            Consumer1 sizeChangeSetter = (Consumer1) rememberedSetter;
            contentComposer.endReplaceableGroup(false);
            Modifier sizedModifier = androidx.compose.ui.layout.a_2.d(scrollableModifier, sizeChangeSetter);
            // The item provider is derived from the contents; the same contents object is also
            // passed into the content lambda below.
            ItemProvider itemProvider = MainSpaceKt.itemProvider(this.$contents);
            LazyListState lazyListState = this.$listState;
            consumer1 = this.$onSpaceSizeChange;
            List list = this.$items;
            MainSpaceState mainSpaceState = this.$state;
            // The content lambda gets the items, state, list state, size callback, contents,
            // padding and the constant 13; the final 0 is the changed-flags argument for
            // SpaceLayout.
            SpaceLayoutKt.SpaceLayout(itemProvider, sizedModifier, null, new MainSpaceContentLambda(list, mainSpaceState, lazyListState, consumer1, this.$contents, this.$contentPadding, 13), contentComposer, 0);
        }
        return Unit.INSTANCE;
    }
}
