/*
 * ViewPager2 adapter that creates one Form2InputPageFragment per entry in pages and keeps a soft
 * reference to each created page by position. If a page is created at selectedPosition, it gets a
 * PageSelectedObserver on its lifecycle.
 */
package li.yapp.sdk.features.form2.presentation.view;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.lang.ref.SoftReference;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PageFragmentAdapter extends FragmentStateAdapter {
    /**
     * Sized to the page count at construction; a position at or beyond that size throws in
     * createFragment.
     */
    public final SoftReference[] fragmentReferences;
    public final List pages;
    /**
     * The value -1 matches no position, so no observer is attached until this field is set to a
     * real index.
     */
    public int selectedPosition = -1;

    public PageFragmentAdapter(Form2InputPagerFragment form2InputPagerFragment, List list) {
        super(form2InputPagerFragment);
        Intrinsics.checkNotNullParameter(list, "pages");
        this.pages = list;
        int size = list.size();
        SoftReference[] softReferenceArr = new SoftReference[size];
        for (int i = 0; i < size; i++) {
            // Each slot starts with an empty reference, so reading a slot whose page was not
            // created yet or was collected gives null.
            softReferenceArr[i] = new SoftReference(null);
        }
        this.fragmentReferences = softReferenceArr;
    }

    @Override
    public final Fragment createFragment(int position) {
        Form2InputPageFragment form2InputPageFragment = Form2InputPageFragment.Companion.newInstance(position);
        // A soft reference lets the garbage collector reclaim the page; the adapter does not keep
        // it alive.
        this.fragmentReferences[position] = new SoftReference(form2InputPageFragment);
        if (position == selectedPosition) {
            form2InputPageFragment.getLifecycle().addObserver(new PageSelectedObserver(form2InputPageFragment));
        }
        return form2InputPageFragment;
    }

    @Override
    public final int getItemCount() {
        return pages.size();
    }
}
