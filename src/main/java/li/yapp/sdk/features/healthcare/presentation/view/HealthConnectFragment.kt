package li.yapp.sdk.features.healthcare.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import healthconnect.HealthConnectLinkRedirect
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker
import li.yapp.sdk.features.healthcare.presentation.HealthCareInterface
import li.yapp.sdk.features.healthcare.presentation.view.composable.HealthCareScreen
import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel
import li.yapp.sdk.model.gson.YLLink

/**
 * The step-count tab: today's steps from Health Connect against the target the server sets, the
 * steps of the past days and the incentive for reaching the target. The router opens it with the
 * link "/api/tab/healthcare/<featureId>" as [YLBaseFragment.ARGS_LINK].
 */
@AndroidEntryPoint
class HealthConnectFragment : Hilt_HealthConnectFragment(), HealthCareInterface {

    lateinit var router: Router

    /** The feature id, the last part of the link's path; empty without a link. */
    private val featureId: String by lazy {
        arguments?.getString(YLBaseFragment.ARGS_LINK)
            ?.let { YLGsonUtil.gson().fromJson(it, YLLink::class.java) }
            ?.href
            ?.let { Uri.parse(it).lastPathSegment }
            .orEmpty()
    }

    private val viewModel: HealthCareViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<HealthCareViewModel.Factory> { factory ->
                factory.create(featureId)
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            YappliTheme {
                val state by viewModel.state.collectAsStateWithLifecycle()
                HealthCareScreen(state, this@HealthConnectFragment)
            }
        }
    }

    /** Asks Health Connect for the read permission when it is not granted, and loads again once it is. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            val checker = HealthCarePermissionChecker(requireContext())
            if (!checker.isPermissionGranted() && checker.checkPermission(requireActivity())) {
                viewModel.reload()
            }
        }
    }

    override fun onErrorActionClick() {
        viewModel.reload()
    }

    /** Reads the steps again, so the count catches up with the steps walked meanwhile. */
    override fun targetStepViewClicked() {
        viewModel.reload()
    }

    override fun incentiveAction(link: HealthData.Incentive.Link, label: String?) {
        viewLifecycleOwner.lifecycleScope.launch {
            HealthConnectLinkRedirect(link)
        }
    }
}
