package li.yapp.sdk.core.presentation.extension

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.ViewErrorBinding

/**
 * Shows the error view for [errorType] over [container] (the fragment's own view when null): its
 * title, message and the one button of [errorActionType]. An error view already there is replaced.
 * With [withBackground] the view takes the theme's background colour and hides what is beneath;
 * without, the content stays visible through it. Nothing happens when there is no container.
 */
fun Fragment.showErrorView(
    errorType: ErrorType,
    errorActionType: ErrorActionType,
    withBackground: Boolean = true,
    container: ViewGroup? = null,
) {
    val parent = container ?: view as? ViewGroup ?: return
    hideErrorView(parent)
    val binding = ViewErrorBinding.inflate(layoutInflater, parent, false)
    binding.errorTitle.setText(errorType.title)
    binding.errorMessage.setText(errorType.message)
    binding.errorAction.setText(errorActionType.text)
    binding.errorAction.setCompoundDrawablesRelativeWithIntrinsicBounds(errorActionType.icon, 0, 0, 0)
    binding.errorAction.setOnClickListener { errorActionType.action() }
    if (withBackground) {
        val typedValue = TypedValue()
        if (parent.context.theme.resolveAttribute(android.R.attr.colorBackground, typedValue, true)) {
            binding.root.setBackgroundColor(typedValue.data)
        }
    }
    parent.addView(
        binding.root,
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
    )
}

/**
 * Removes the error view from [container] (the fragment's own view when null) and its
 * descendants, if one is shown.
 */
fun Fragment.hideErrorView(container: ViewGroup? = null) {
    val parent = container ?: view as? ViewGroup ?: return
    while (true) {
        val errorView = parent.findViewById<View>(R.id.error_view) ?: return
        val errorParent = errorView.parent as? ViewGroup ?: return
        errorParent.removeView(errorView)
    }
}
