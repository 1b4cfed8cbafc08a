/*
 * Shows one photo, loaded by Glide from the URL passed to getInstance. The view binding is kept
 * only between onCreateView and onDestroyView.
 */
package li.yapp.sdk.features.shop.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.newrelic.agent.android.instrumentation.Instrumented
import li.yapp.sdk.databinding.PagerPhotoBinding

/**
 * One page of the shop photo pager: the photo at the given URL, as wide as the display and no
 * taller than shop_map_photo_height. A tap on it is told to [callBack].
 */
@Instrumented
internal class YLPhotoFragment : Fragment() {

    interface CallBack {
        fun onClick()
    }

    var callBack: CallBack? = null

    private var binding: PagerPhotoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PagerPhotoBinding.inflate(inflater, container, false)
        // The listener reads callBack when the tap happens, so a callback set after the view was
        // built still gets taps; with none set, a tap does nothing.
        binding.photo.setOnClickListener { callBack?.onClick() }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val url = arguments?.getString(ARGS_URL).orEmpty()
        // A missing or empty URL argument leaves the image view unloaded rather than asking Glide
        // for an empty address.
        if (url.isEmpty()) return
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load stops along
        // with the fragment.
        Glide.with(this)
            .asBitmap()
            .load(url)
            .listener(PhotoResourceListener(requireContext(), binding))
            .into(binding.photo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment instance lives
        // on.
        binding = null
    }

    companion object {
        private const val ARGS_URL = "ARGS_URL"

        /**
         * The URL travels in the arguments bundle, so a fragment the system recreates still finds
         * it.
         */
        fun getInstance(url: String): YLPhotoFragment =
            YLPhotoFragment().apply { arguments = bundleOf(ARGS_URL to url) }
    }
}
