/*
 * Shows a bottom-sheet review dialog that opens on its rating view, keeps the thanks view hidden,
 * and wires the rating bar and three buttons to shared listener classes. newInstance stores the
 * trigger type in the arguments, and the view model factory reads it back from the same key. The
 * fragment must therefore be created through newInstance, or the first access to the view model
 * fails. Work after setup runs in a coroutine tied to the view lifecycle.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel
import li.yapp.sdk.databinding.FragmentYappliReviewDialogBinding

@AndroidEntryPoint
class YappliReviewDialogFragment : Hilt_YappliReviewDialogFragment() {

    lateinit var binding: FragmentYappliReviewDialogBinding

    /**
     * Built lazily on first access; the Hilt creation callback passes the trigger type from the
     * arguments into the assisted factory.
     */
    val viewModel: YappliReviewDialogViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<YappliReviewDialogViewModel.Factory> { factory ->
                factory.create(requireArguments().getSerializable("usedTriggerTypeName") as ReviewTrigger.Type)
            }
        }
    )

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root gets no layout params from the container.
        binding = FragmentYappliReviewDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // 表示画面の変更
            rating.isVisible = true
            thanks.isVisible = false

            ratingBar.onRatingBarChangeListener = ReviewRatingChangeListener(this@YappliReviewDialogFragment)

            // リスナをセット
            reviewCancelButton.setOnClickListener(ReviewDialogClickListener(this@YappliReviewDialogFragment, 0))
            // The buttons share one listener class and are told apart only by the integer passed
            // with the fragment: 0 for cancel, 1 for send, 2 for close.
            reviewSendButton.setOnClickListener(ReviewDialogClickListener(this@YappliReviewDialogFragment, 1))
            closeButton.setOnClickListener(ReviewDialogClickListener(this@YappliReviewDialogFragment, 2))

            // レビュー依頼文言の表示
            titleText.text = getString(R.string.review_title, getString(R.string.app_name))

            thanksDescriptionText.text = getString(R.string.review_thanks_description, getString(R.string.app_name))

        }

        // Launched in the view lifecycle scope, so it is cancelled when the view is destroyed and
        // launched again for each new view.
        viewLifecycleOwner.lifecycleScope.launch(
            block = ReviewDialogCollectionCoroutine(this@YappliReviewDialogFragment, null) as suspend CoroutineScope.() -> Unit
        )

    }

    companion object {
        fun newInstance(
            usedTriggerType: ReviewTrigger
        ): YappliReviewDialogFragment {
            val fragment = YappliReviewDialogFragment()
            val args = Bundle()
            // This key must match the one read in the view model's extras producer.
            args.putSerializable("usedTriggerTypeName", usedTriggerType.type)
            fragment.arguments = args
            return fragment
        }
    }

}
