/*
 * Validates a select input's chosen items against its required flag and, for a multiple select,
 * its cap on selections; it yields at most one message.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import android.app.Application
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo

/**
 * Checks a select: a required one needs a choice, and a multiple select takes at most its
 * maxSelectCount items.
 */
class InputSelectComponentValidator @Inject constructor(
    application: Application,
) : InputComponentValidator<SelectComponentInfo, List<SelectComponentInfo.Item>>(application) {

    /**
     * Makes validateAtInputValueChanged report every message found rather than only those already
     * shown, so an error appears as soon as a choice is made.
     */
    override val showsNewErrorsWhileEditing: Boolean = true

    override fun valueOf(info: SelectComponentInfo): List<SelectComponentInfo.Item> = info.selectedItems

    override fun validate(info: SelectComponentInfo, value: List<SelectComponentInfo.Item>): Set<String> {
        if (value.isEmpty()) {
            return if (info.required) {
                setOf(application.getString(R.string.form2_validation_error_message_select_required))
            } else {
                emptySet()
            }
        }
        // A maxSelectCount of 0 or less sets no cap; with a cap of 3, picking 4 items gives the
        // max message, while a single select never gets it.
        return if (info.multipleSelection && info.maxSelectCount > 0 && value.size > info.maxSelectCount) {
            setOf(application.getString(R.string.form2_validation_error_message_select_max))
        } else {
            emptySet()
        }
    }
}
