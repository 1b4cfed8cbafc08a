/*
 * Recomputes an indexed form value whenever the form data or the current screen changes, and
 * writes the mapper's result into a shared mediator. Kind 0 handles new layout data and reads the
 * current screen. Any other kind handles a new screen and reads the current data, so both paths
 * combine the latest value of each.
 */
package form2.binding;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;

import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

import mapping.InputMapperFunction;

import kotlin.jvm.functions.Function1;

public final class DataInputMapper implements Function1 {
    public final int kind;
    public final MediatorLiveData liveData;
    public final InputMapperFunction mapper;
    public final Form2ViewModel model;

    public DataInputMapper(MediatorLiveData mediatorLiveData, InputMapperFunction inputMapperFunction, Form2ViewModel form2ViewModel, int kind) {
        this.kind = kind;
        this.liveData = mediatorLiveData;
        this.mapper = inputMapperFunction;
        this.model = form2ViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The kind must match the delivered value's type, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                FormLayoutInfo formLayoutInfo = (FormLayoutInfo) value;
                Object screen = this.model.getScreen().getValue();
                Form2ViewModel.Screen.Input input = screen instanceof Form2ViewModel.Screen.Input ? (Form2ViewModel.Screen.Input) screen : null;
                // A screen that is not an Input, or no screen yet, maps to index 0.
                Integer index = input != null ? input.getIndex() : 0;
                this.liveData.setValue(this.mapper.invoke(formLayoutInfo, index));
                return Unit.INSTANCE;
            default:
                Form2ViewModel.Screen newScreen = (Form2ViewModel.Screen) value;
                // This value may be null when no data has been set yet, and it is passed to the
                // mapper unchanged.
                Object data = this.model.getData().getValue();
                Form2ViewModel.Screen.Input newInput = newScreen instanceof Form2ViewModel.Screen.Input ? (Form2ViewModel.Screen.Input) newScreen : null;
                Integer newIndex = newInput != null ? newInput.getIndex() : 0;
                this.liveData.setValue(this.mapper.invoke(data, newIndex));
                return Unit.INSTANCE;
        }
    }
}
