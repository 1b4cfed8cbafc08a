/*
 * Callback whose meaning depends on kind. Kinds 0 to 2 store a BookReaderPageState in the shared
 * holder and forward its selected position. Kind 3 forwards an Integer and then sets the holder to
 * TRUE. Any other kind cancels the Cancellable held in the holder, if there is one, and forwards a
 * String. The holder's value type therefore has to match the kind the callback was built with.
 */
package app.ebook.reader;

import base.Unit;
import functions.Consumer1;
import input.Cancellable;
import internal.Intrinsics;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderKt;
import runtime.MutableState;

// Stores the received value in the state holder and forwards it; kind selects the variant.
public final class PageStateCallback implements Consumer1 {
    public final int kind;
    public final Consumer1 $onSelected;
    /**
     * Shared holder whose value type changes with kind: a page state, a Boolean, or a Cancellable
     * (or null) for the default branch.
     */
    public final MutableState $stateHolder$delegate;

    public PageStateCallback(Consumer1 consumer1, MutableState mutableState, int i10) {
        this.kind = i10;
        this.$onSelected = consumer1;
        this.$stateHolder$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                BookReaderPageState state = (BookReaderPageState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                // Kind 0 writes the holder directly, while kinds 1 and 2 write through the
                // BookReaderKt accessor. In every case the state is stored before the position is
                // forwarded.
                this.$stateHolder$delegate.setValue(state);
                // Only the selected position is forwarded. For example, a state whose selected
                // position is 3 leads to a call with 3.
                this.$onSelected.invoke(Integer.valueOf(state.getSelectedPosition()));
                break;
            }
            case 1: {
                BookReaderPageState state2 = (BookReaderPageState) obj;
                Intrinsics.checkNotNullParameter(state2, "it");
                BookReaderKt._access$BookReader$lambda$7(this.$stateHolder$delegate, state2);
                this.$onSelected.invoke(Integer.valueOf(state2.getSelectedPosition()));
                break;
            }
            case 2: {
                BookReaderPageState state3 = (BookReaderPageState) obj;
                Intrinsics.checkNotNullParameter(state3, "it");
                BookReaderKt._access$BookReader$lambda$7(this.$stateHolder$delegate, state3);
                this.$onSelected.invoke(Integer.valueOf(state3.getSelectedPosition()));
                break;
            }
            case 3: {
                Integer position = (Integer) obj;
                // The position is forwarded before the holder is set to TRUE, which is the
                // opposite order from kinds 0 to 2.
                this.$onSelected.invoke(position);
                this.$stateHolder$delegate.setValue(Boolean.TRUE);
                break;
            }
            default: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                // If the holder holds anything other than a Cancellable or null, this cast throws
                // before the text is forwarded.
                Cancellable value = (Cancellable) this.$stateHolder$delegate.getValue();
                if (value != null) {
                    // The previous operation is cancelled with false before the new text is passed
                    // on. The holder is not cleared or replaced here.
                    value.cancel(false);
                }
                this.$onSelected.invoke(text);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
