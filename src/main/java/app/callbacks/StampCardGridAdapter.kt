/*
 * Renders each stampcard entry as a grid cell with optional background, stamp and badge images
 * loaded through YLGlideSupport, reusing recycled views through a ViewHolder kept in the root
 * view's tag. An image is shown only when its type starts with "image/"; otherwise it is hidden
 * and its drawable cleared, so a recycled cell keeps no earlier picture. Stamps at or after
 * animateFromPosition stay translucent and animated until isStamped is set or stampDeadline has
 * passed. Cells with a URL link redirect through redirectToLinkCoroutine when tapped.
 */
package app.callbacks

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLGsonFeedAdapter
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.databinding.GridStampcardBinding
import li.yapp.sdk.features.stampcard.data.api.YLStampcardJSON
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment.MyAdapter.ViewHolder
import li.yapp.sdk.support.YLGlideSupport
import org.joda.time.DateTime

class StampCardGridAdapter(val fragment: YLStampcardFragment) : YLGsonFeedAdapter<YLStampcardJSON.Entry>(fragment.requireActivity()) {

    /**
     * When true, stamps from animateFromPosition on are drawn opaque and still, like earlier ones.
     */
    var isStamped = false
    /**
     * Null means no deadline; once the deadline lies before the current time, pending stamps are
     * drawn opaque.
     */
    var stampDeadline: DateTime? = null
    /**
     * For example, with 3, positions 0 to 2 always show an opaque stamp, while 3 onward follow
     * isStamped and the deadline; the default 0 puts every cell through that check.
     */
    var animateFromPosition = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: GridStampcardBinding
        val viewHolder: ViewHolder
        // With no recycled view, a new binding is inflated and its ViewHolder is stored in the
        // root tag for later reuse.
        if (convertView == null) {
            LogInstrumentation.d(YLStampcardFragment.TAG, "[convertView is null] position $position")
            binding = GridStampcardBinding.inflate(inflater, parent, false)
            viewHolder = ViewHolder(this).apply {
                backgroundImage = binding.backgroundImage
                stampImage = binding.stampImage
                badgeImage = binding.badgeImage
            }
            binding.root.tag = viewHolder
        } else {
            LogInstrumentation.d(YLStampcardFragment.TAG, "[convertView is not null] position $position")
            binding = GridStampcardBinding.bind(convertView)
            // Recycled views come from the branch above, so their tag holds the ViewHolder built
            // there.
            viewHolder = binding.root.tag as ViewHolder
        }

        // A null item still renders a cell: every image is hidden and any click listener is
        // removed.
        val item = getItem(position) as YLStampcardJSON.Entry?

        viewHolder.backgroundImage?.apply {
            if (item != null && item.image.background.type.startsWith("image/")) {
                visibility = View.VISIBLE
                YLGlideSupport.with(activity).fitCenter(item.image.background.src,
                        this, item.image.background.size.run { YLImageUtil.Size(width, height) }, true)
            } else {
                visibility = View.GONE
                setImageDrawable(null)
            }
        }

        viewHolder.stampImage?.apply {
            if (item != null && item.image.stamp.type.startsWith("image/")) {
                LogInstrumentation.d(YLStampcardFragment.TAG, "stamp position $position :hash ${viewHolder.stampImage?.hashCode() ?: 0}")
                visibility = View.VISIBLE
                YLGlideSupport.with(activity).fitCenter(item.image.stamp.src, this, item.image.stamp.size.run { YLImageUtil.Size(width, height) }, true)

                if (position >= animateFromPosition) {
                    val nowTime = DateTime()
                    // The deadline is compared with the current time as it is.
                    val deadline = stampDeadline

                    // Opaque once stamped or when the deadline has passed; otherwise translucent and animated
                    if (isStamped || (deadline != null && deadline.isBefore(nowTime))) {
                        // 255 is full opacity; clearAnimation stops a waiting animation left over
                        // from this view's earlier use.
                        YLImageUtil.setImageAlpha(this, 255)

                        clearAnimation()
                    } else {
                        // 128 is about half opacity, marking the stamp as still pending.
                        YLImageUtil.setImageAlpha(this, 128)

                        val imageView = this
                        val stampedWaitingAnim = AnimationUtils.loadAnimation(activity, R.anim.stamp_stamped_waiting).apply {
                            setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation?) = Unit

                                override fun onAnimationRepeat(animation: Animation?) = Unit

                                override fun onAnimationEnd(animation: Animation?) {
                                    // When the waiting animation ends, the stamp turns fully
                                    // opaque.
                                    YLImageUtil.setImageAlpha(imageView, 255)
                                }
                            })
                        }

                        animation = stampedWaitingAnim
                    }
                } else {
                    // Positions before animateFromPosition always show an opaque stamp without
                    // animation.
                    YLImageUtil.setImageAlpha(this, 255)
                    clearAnimation()
                }
            } else {
                LogInstrumentation.d(YLStampcardFragment.TAG, "not stamp position $position :hash ${viewHolder.stampImage?.hashCode() ?: 0}")
                visibility = View.GONE
                setImageDrawable(null)
            }
        }

        // A null or empty urlLink, which includes a null item, clears any listener left on a
        // recycled cell.
        if (item?.urlLink.isNullOrEmpty()) {
            binding.root.setOnClickListener(null)
        } else {
            // The item is non-null here because a null item gives a null urlLink; the redirect
            // runs in the fragment's lifecycleScope, so it is cancelled when that lifecycle is
            // destroyed.
            binding.root.setOnClickListener { fragment.lifecycleScope.redirectToLinkCoroutine(fragment, item!!.getUrlYLLink()!!) }
        }

        viewHolder.badgeImage?.apply {
            if (item != null && item.image.badge.type.startsWith("image/")) {
                visibility = View.VISIBLE
                YLGlideSupport.with(activity).fitCenter(item.image.badge.src,
                        this, item.image.badge.size.run { YLImageUtil.Size(width, height) }, true)
            } else {
                setImageDrawable(null)
                visibility = View.GONE
            }
        }

        return binding.root
    }
}
