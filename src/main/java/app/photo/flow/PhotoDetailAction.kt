/*
 * Zero-argument action for the photo detail screen whose kind picks what invoke does: build view
 * model creation extras from the tab bar link, hide the error view and reload, go back, or just
 * reload. Kinds 1 and 2 back the error view's buttons, and kind 3 backs the snackbar retry.
 */
package app.photo.flow

import android.net.Uri
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment
import dagger.hilt.android.lifecycle.withCreationCallback
import java.security.InvalidParameterException

class PhotoDetailAction(
    val fragment: YLPhotoDetailFragment,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
        0 -> {
            val companion = YLPhotoDetailFragment.Companion
            // Example: an href ending in /albums/7?id=42 yields path 7 and entry id 42; a missing
            // segment or id throws InvalidParameterException.
            val uri = Uri.parse(fragment.tabbarLink.href)
            val path = uri.lastPathSegment
                ?: throw InvalidParameterException()
            val entryId = uri
                .getQueryParameter("id")
                ?: throw InvalidParameterException()
            val creationExtras = fragment.defaultViewModelCreationExtras
            return creationExtras.withCreationCallback(
                PhotoDetailInitializer(1, path, entryId),
            )
        }

        1 -> {
            fragment.hideErrorView()
            fragment.reloadData()
            return Unit
        }

        2 -> {
            val onBackPressedDispatcher = (fragment
                .getActivity() ?: return Unit).onBackPressedDispatcher
            onBackPressedDispatcher.onBackPressed()
            return Unit
        }

        else -> {
            fragment.reloadData()
            return Unit
        }
        }
    }
}
