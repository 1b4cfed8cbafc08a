/*
 * Binds a vertical RecyclerView inside a bottom sheet to an adapter passed in from outside, and
 * reports through needExpandable whether that list overflows the sheet's collapsed height. The
 * check runs once before the next draw after each bind, when the children are laid out.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2BottomSheetGroupBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import com.xwray.groupie.viewbinding.BindableItem

/**
 * This item is that includes other items.
 */
internal class BottomSheetGroupItem(
    private val adapter: RecyclerView.Adapter<*>,
    appearance: BottomSheetAppearance,
    private val itemAnimator: RecyclerView.ItemAnimator?,
) : BindableItem<ItemForm2BottomSheetGroupBinding>() {
    /**
     * Receives true when some items got no child view or the last child reaches past the collapsed
     * area.
     */
    val needExpandable: MutableLiveData<Boolean> = MutableLiveData()

    override fun bind(viewBinding: ItemForm2BottomSheetGroupBinding, position: Int) {
        viewBinding.root.context.also { context ->
            viewBinding.recyclerView.also {
                it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                it.adapter = adapter
                it.itemAnimator = itemAnimator
                it.doOnPreDraw { recycler ->
                    val max = context.resources.getDimensionPixelSize(R.dimen.form2_bottom_sheet_collapsed_height)
                    // Collapsed height minus the ViewPager2's top gives how far down the list is
                    // visible; the cast throws ClassCastException unless the recycler's
                    // grandparent is a ViewPager2.
                    val recyclerBottom = max - (recycler.parent.parent as ViewPager2).top
                    // E.g. a collapsed height of 400 and a pager top of 100 leave 300, so a last
                    // child ending at 350 yields true.
                    needExpandable.setValue(it.childCount < adapter.itemCount || (it.childCount > 0 && it.getChildAt(it.childCount - 1).bottom > recyclerBottom))
                }
            }
        }
    }

    override fun initializeViewBinding(view: View) = ItemForm2BottomSheetGroupBinding.bind(view)

    override fun getLayout() = R.layout.item_form2_bottom_sheet_group
}
