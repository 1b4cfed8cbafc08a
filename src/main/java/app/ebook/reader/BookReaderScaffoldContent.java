/*
 * Supplies the body of a scaffold. Given the inner padding, it cross-fades on the loaded state's
 * screen type and hands each type to a BookReaderTypeContent. That object is built from the same
 * view model, loaded state, shared int state, flag state, scope and finish callback. The padding
 * is the only argument whose change is tracked here; the captured fields are fixed for each
 * instance.
 */
package app.ebook.reader;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class BookReaderScaffoldContent implements Function3 {
    public final /* synthetic */ BookReaderViewModel.State.Loaded $loadedState;
    public final /* synthetic */ BookReaderViewModel $viewModel;
    public final /* synthetic */ MutableIntState $listState;
    public final /* synthetic */ State $flagState;
    public final /* synthetic */ CoroutineScope $coroutineScope;
    public final /* synthetic */ Function0 $onFinish;

    public BookReaderScaffoldContent(BookReaderViewModel.State.Loaded loadedState, BookReaderViewModel bookReaderViewModel, MutableIntState listState, State flagState, CoroutineScope coroutineScope, Function0 onFinish) {
        this.$loadedState = loadedState;
        this.$viewModel = bookReaderViewModel;
        this.$listState = listState;
        this.$flagState = flagState;
        this.$coroutineScope = coroutineScope;
        this.$onFinish = onFinish;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues innerPadding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // A null padding is rejected with an exception before anything is drawn.
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        // Bits 2 and 4 hold the padding's flag. changed & 91 equal to 18, together with
        // getSkipping() being true, skips drawing.
        if ((changed & 14) == 0) {
            // When the caller left the padding's flag bits at 0, the composer is asked whether the
            // padding differs from the value stored for this slot. The answer sets 4 if it does
            // and 2 if it does not.
            changed |= ((ComposerImpl) composer).changed(innerPadding) ? 4 : 2;
        }
        if ((changed & 91) != 18 || !((ComposerImpl) composer).getSkipping()) {
            BookReaderScreenType screenType = this.$loadedState.getScreenType();
            // rememberComposableLambda keeps one lambda object for this call site under key
            // 234882996 and gives it the BookReaderTypeContent built on each pass. This way
            // Crossfade is handed the same content lambda across recompositions.
            CrossfadeKt.Crossfade(screenType, null, null, "", (Function3) ComposableLambdaKt.rememberComposableLambda(234882996, true, new BookReaderTypeContent(this.$viewModel, innerPadding, this.$loadedState, this.$listState, this.$flagState, this.$coroutineScope, this.$onFinish), composer, 54), composer, 27648, 6);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
