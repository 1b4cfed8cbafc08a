package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import android.app.Application
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo

/**
 * Checks a date picker: a required one needs a value, and a value has to lie between the field's
 * min and max. The value is the one the field holds, so the changed value is [Unit].
 */
class InputDateComponentValidator @Inject constructor(
    application: Application,
) : InputComponentValidator<InputDateComponentInfo.Field, Unit>(application) {

    override val showsNewErrorsWhileEditing: Boolean = true

    override fun valueOf(info: InputDateComponentInfo.Field) = Unit

    override fun validate(info: InputDateComponentInfo.Field, value: Unit): Set<String> {
        val date = info.value
            ?: return if (info.required) {
                setOf(application.getString(R.string.form2_validation_error_message_date_required))
            } else {
                emptySet()
            }
        val min = info.min
        val max = info.max
        return when {
            min != null && date.before(min) -> setOf(
                application.getString(
                    R.string.form2_validation_error_message_date_min,
                    info.copy(value = min).getDisplayText(application),
                ),
            )
            max != null && date.after(max) -> setOf(
                application.getString(
                    R.string.form2_validation_error_message_date_max,
                    info.copy(value = max).getDisplayText(application),
                ),
            )
            else -> emptySet()
        }
    }
}
