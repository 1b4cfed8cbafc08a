/*
 * Pairs layout data with a screen index using a ScreenMapper. Kind 0 takes new layout data and
 * reads the current screen's index. Any other kind takes a new screen and reads the current data.
 * Both kinds write the mapper's result into the shared mediator.
 */
package form2.binding;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;

import app.photo.flow.ScreenMapper;

import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

import kotlin.jvm.functions.Function1;

public final class ScreenInputMapper implements Function1 {
    public final int kind;
    public final MediatorLiveData liveData;
    public final ScreenMapper mapper;
    public final Form2ViewModel model;

    public ScreenInputMapper(MediatorLiveData mediatorLiveData, ScreenMapper screenMapper, Form2ViewModel form2ViewModel, int kind) {
        this.kind = kind;
        this.liveData = mediatorLiveData;
        this.mapper = screenMapper;
        this.model = form2ViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                FormLayoutInfo formLayoutInfo = (FormLayoutInfo) value;
                Object screen = this.model.getScreen().getValue();
                Form2ViewModel.Screen.Input input = screen instanceof Form2ViewModel.Screen.Input ? (Form2ViewModel.Screen.Input) screen : null;
                // The index falls back to 0 when the screen is null or is not an Input.
                Integer index = input != null ? input.getIndex() : 0;
                this.liveData.setValue(this.mapper.invoke(formLayoutInfo, index));
                return Unit.INSTANCE;
            default:
                Form2ViewModel.Screen newScreen = (Form2ViewModel.Screen) value;
                // The data is read at the moment the screen changes, and it may still be null if
                // none has been set.
                Object data = this.model.getData().getValue();
                Form2ViewModel.Screen.Input newInput = newScreen instanceof Form2ViewModel.Screen.Input ? (Form2ViewModel.Screen.Input) newScreen : null;
                Integer newIndex = newInput != null ? newInput.getIndex() : 0;
                this.liveData.setValue(this.mapper.invoke(data, newIndex));
                return Unit.INSTANCE;
        }
    }
}
