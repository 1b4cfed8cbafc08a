/*
 * Sets the switch state through changeSwitchStatus, defaulting to off.
 */
package li.yapp.sdk.core.presentation.view.customview

@Suppress("unused")
fun YLLottieSwitchView.setSwitchOn(isSwitchOn: Boolean = false) {
    changeSwitchStatus(isSwitchOn)
}
