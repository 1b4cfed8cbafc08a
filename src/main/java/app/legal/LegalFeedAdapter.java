/*
 * Lists the legal entries from the feed and adds one final row labelled with the license string.
 * Each row binds a CellLegalBinding, reusing the recycled view when it can.
 */
package app.legal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.YLGsonFeedAdapter;
import li.yapp.sdk.databinding.CellLegalBinding;
import li.yapp.sdk.features.legal.data.api.YLLegalJSON;
import li.yapp.sdk.model.gson.YLCommonEntry;

import kotlin.jvm.internal.Intrinsics;

public final class LegalFeedAdapter extends YLGsonFeedAdapter {
    // One extra row for the license entry.
    @Override
    public final int getCount() {
        return super.getCount() + 1;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        CellLegalBinding bind;
        // Inflates a new cell only when there is no recycled view or binding it gives null.
        if (view == null || (bind = CellLegalBinding.bind(view)) == null) {
            bind = CellLegalBinding.inflate(getInflater(), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(bind, "inflate(...)");
        }
        // The extra row sits at index list size. For example, with 3 items, positions 0 to 2 show
        // entry titles and position 3 shows the license label.
        if (position == getListItems().size()) {
            bind.title.setText(R.string.license);
        } else {
            YLCommonEntry entry = (YLLegalJSON.Entry) getItem(position);
            if (entry != null) {
                bind.title.setText(entry.title);
            }
        }
        LinearLayout linearLayout = bind.getRoot();
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
        return linearLayout;
    }

    public LegalFeedAdapter(Activity activity) {
        super(activity);
    }
}
