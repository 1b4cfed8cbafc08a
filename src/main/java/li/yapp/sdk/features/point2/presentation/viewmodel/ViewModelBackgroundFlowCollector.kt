/*
 * Wraps a downstream collector of backgrounds, so each incoming design settings value is passed on
 * as just its background.
 */
package li.yapp.sdk.features.point2.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * backgroundだけを下流に流すFlowのコレクタ
 */
internal class ViewModelBackgroundFlowCollector(
    private val downstream: FlowCollector<ApplicationDesignSettings.Background>
) : FlowCollector<ApplicationDesignSettings> {
    override suspend fun emit(value: ApplicationDesignSettings) = downstream.emit(value.background)
}
