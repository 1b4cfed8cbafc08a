/*
 * Holds one shop list row view for RecyclerView and adds nothing of its own.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ShopListAdapterViewHolder(
    itemView : View,
) : RecyclerView.ViewHolder(itemView)
