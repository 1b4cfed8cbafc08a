package li.yapp.sdk.features.healthcare.presentation

import li.yapp.sdk.features.healthcare.domain.entity.HealthData

/**
 * The actions of the step-count views, handled by the screen that shows them.
 */
interface HealthCareInterface {
    /** The action button of the error view: load again. */
    fun onErrorActionClick()

    /** The target steps were tapped. */
    fun targetStepViewClicked()

    /** The incentive's button was tapped; [label] is the button's label, if any. */
    fun incentiveAction(link: HealthData.Incentive.Link, label: String?)
}
