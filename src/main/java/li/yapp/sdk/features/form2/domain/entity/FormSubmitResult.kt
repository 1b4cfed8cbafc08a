package li.yapp.sdk.features.form2.domain.entity

/**
 * The server's answer to a sent form.
 */
sealed class FormSubmitResult {
    /** Accepted. [nextScreenUrl] is where to go after the complete screen ("" for nowhere). */
    data class Success(val nextScreenUrl: String) : FormSubmitResult()

    /** Refused; the messages to show under each input, by input key. */
    data class ValidationError(val errorMessages: Map<String, List<String>>) : FormSubmitResult()
}
