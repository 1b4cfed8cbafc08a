/*
 * Observes view model sources for a mediator that derives form state. Kind 0 publishes whether any
 * error messages remain, checking server errors before local ones. Kinds 1 and 2 react to new
 * layout data or a new location by rebuilding the page list from the model, and publish it only
 * when it differs from the current list. The delivered value only triggers the recompute; the
 * results come from the model's current state.
 */
package form2.binding;

import android.location.Location;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FormObserver implements Observer {
    public final int kind;
    public final Form2ViewModel model;
    public final MediatorLiveData liveData;

    /**
     * Kind 0 expects any non-null value, kind 1 a FormLayoutInfo, and any other kind a Location; a
     * value of the wrong type fails the cast.
     */
    public FormObserver(Form2ViewModel model, MediatorLiveData mediatorLiveData, int kind) {
        this.kind = kind;
        this.model = model;
        this.liveData = mediatorLiveData;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(value, "it");
                Form2ViewModel form2ViewModel = this.model;
                // True only when every set held in both maps is null or empty
                HashMap otherSets = form2ViewModel.getServerErrorMessagesByKey();
                boolean otherSetsEmpty = true;
                Iterator otherIterator = otherSets.entrySet().iterator();
                while (otherIterator.hasNext()) {
                    Set set = (Set) ((MutableLiveData) ((Map.Entry) otherIterator.next()).getValue()).getValue();
                    if (set != null && !set.isEmpty()) {
                        otherSetsEmpty = false;
                        break;
                    }
                }
                // Local errors are scanned only when the server map holds no messages. Example:
                // server {a: empty set, b: null} with local {c: one message} gives otherSetsEmpty
                // true and setsEmpty false, so false is published. When both maps are empty, true
                // is published.
                boolean allEmpty = false;
                if (otherSetsEmpty) {
                    HashMap sets = form2ViewModel.getLocalErrorMessagesByKey();
                    boolean setsEmpty = true;
                    Iterator setIterator = sets.entrySet().iterator();
                    while (setIterator.hasNext()) {
                        Set set = (Set) ((MutableLiveData) ((Map.Entry) setIterator.next()).getValue()).getValue();
                        if (set != null && !set.isEmpty()) {
                            setsEmpty = false;
                            break;
                        }
                    }
                    if (setsEmpty) {
                        allEmpty = true;
                    }
                }
                this.liveData.setValue(Boolean.valueOf(allEmpty));
                return;
            case 1:
                FormLayoutInfo formLayoutInfo = (FormLayoutInfo) value;
                ArrayList buildPagesWithNearbyShops = this.model.buildPagesWithNearbyShops();
                MutableLiveData mutableLiveData = this.liveData;
                // The equals check stops an identical page list from notifying the mediator's
                // observers again.
                if (!Intrinsics.areEqual(buildPagesWithNearbyShops, mutableLiveData.getValue())) {
                    mutableLiveData.setValue(buildPagesWithNearbyShops);
                    return;
                }
                return;
            default:
                Location location = (Location) value;
                // The location itself is not passed on; the rebuild uses only what the model
                // holds.
                ArrayList pagesForLocation = this.model.buildPagesWithNearbyShops();
                MutableLiveData locationTarget = this.liveData;
                if (!Intrinsics.areEqual(pagesForLocation, locationTarget.getValue())) {
                    locationTarget.setValue(pagesForLocation);
                    return;
                }
                return;
        }
    }
}
