/*
 * Each call builds a fresh mediator that combines view model sources, and the kind decides which
 * ones. Kind 0 yields the nearby-shop page list, fed by form data and the current location through
 * FormObserver kinds 1 and 2. Any other kind yields an indexed value, fed by form data and the
 * screen through the two DataInputMapper kinds, which share one mapper.
 */
package form2.binding;

import androidx.lifecycle.MediatorLiveData;

import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

import mapping.InputMapperFunction;

import observer.ObserverAdapter;

import kotlin.jvm.functions.Function0;

public final class LiveDataFactory implements Function0 {
    public final int kind;
    public final Form2ViewModel model;

    public LiveDataFactory(Form2ViewModel form2ViewModel, int kind) {
        this.kind = kind;
        this.model = form2ViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MediatorLiveData mediatorLiveData = new MediatorLiveData();
                Form2ViewModel form2ViewModel = this.model;
                mediatorLiveData.addSource(form2ViewModel.getData(), new FormObserver(form2ViewModel, mediatorLiveData, 1));
                mediatorLiveData.addSource(form2ViewModel.getCurrentLocation(), new FormObserver(form2ViewModel, mediatorLiveData, 2));
                return mediatorLiveData;
            default:
                MediatorLiveData indexedLiveData = new MediatorLiveData();
                InputMapperFunction inputMapperFunction = new InputMapperFunction(10);
                Form2ViewModel viewModel = this.model;
                // Both adapters wrap mappers over the same mediator and mapper, so an update from
                // either source recomputes the value from the latest of both.
                indexedLiveData.addSource(viewModel.getData(), new ObserverAdapter(5, new DataInputMapper(indexedLiveData, inputMapperFunction, viewModel, 0)));
                indexedLiveData.addSource(viewModel.getScreen(), new ObserverAdapter(5, new DataInputMapper(indexedLiveData, inputMapperFunction, viewModel, 1)));
                return indexedLiveData;
        }
    }
}
