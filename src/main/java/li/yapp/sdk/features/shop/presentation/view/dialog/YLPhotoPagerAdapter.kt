/*
 * Supplies one YLPhotoFragment per link in urls to a ViewPager, with fragment state kept by
 * FragmentStatePagerAdapter. Each fragment it creates reports clicks back to this adapter, which
 * passes them on to its own callBack. getItemPosition returns POSITION_NONE, so the pager
 * recreates every page on notifyDataSetChanged and a replaced urls list takes effect.
 */
package li.yapp.sdk.features.shop.presentation.view.dialog

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import androidx.fragment.app.FragmentStatePagerAdapter
import li.yapp.sdk.model.gson.YLLink

@Instrumented
internal class YLPhotoPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm), YLPhotoFragment.CallBack {

    /**
     * Filled by the owner before notifyDataSetChanged; getCount and getItem read it directly, so
     * positions must stay within its size.
     */
    val urls: MutableList<YLLink> = ArrayList()
    var callBack: CallBack? = null

    override fun getItem(position: Int): Fragment {
        LogInstrumentation.d(TAG, "[getItem] position=$position")
        val fragment = YLPhotoFragment.getInstance(urls[position].href)
        // Each page gets this adapter as its callback, so a click on any photo reaches the
        // adapter's callBack.
        fragment.callBack = this@YLPhotoPagerAdapter
        return fragment
    }

    override fun getCount(): Int = urls.size
    override fun onClick() {
        callBack?.onClick()
    }

    override fun getItemPosition(item: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    interface CallBack {
        fun onClick()
    }

    companion object {
        @VisibleForTesting
        internal const val TAG = "YLPhotoPagerAdapter"
    }
}
