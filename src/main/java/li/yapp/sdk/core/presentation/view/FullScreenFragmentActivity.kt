package li.yapp.sdk.core.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import li.yapp.sdk.core.presentation.view.model.FullScreenTransitionAnimation

fun ActivityResultLauncher<Intent>.launchFullScreenFragmentActivity(
    activity: Activity,
    fragment: Fragment,
    animation: FullScreenTransitionAnimation = FullScreenTransitionAnimation.default,
    sharedElements: List<Pair<View, String>> = emptyList()
) {
    // Only the fragment's class and arguments are passed on. A new instance is created from them,
    // and any other state on this instance is lost.
    launchFullScreenFragmentActivity(
        activity = activity,
        fragmentClass = fragment.javaClass,
        fragmentArguments = fragment.arguments,
        animation = animation,
        sharedElements = sharedElements
    )
}

fun ActivityResultLauncher<Intent>.launchFullScreenFragmentActivity(
    activity: Activity,
    fragmentClass: Class<out Fragment>,
    fragmentArguments: Bundle?,
    animation: FullScreenTransitionAnimation = FullScreenTransitionAnimation.default,
    sharedElements: List<Pair<View, String>> = emptyList()
) {
    val intent = Intent(activity, FullScreenFragmentActivity::class.java).apply {
        // Extras are looked up by these string keys, so renaming one here needs the same change
        // where the intent is read.
        putExtra("fragmentClassName", fragmentClass.name)
        putExtra("fragmentArguments", fragmentArguments)
        putExtra("transitionAnimation", animation)
    }

    // None gives null options: the launch gets no scene transition and the shared elements are
    // ignored. Any other animation builds scene options, even when no shared elements are given.
    val transitionActivityOptionsCompat = when (animation) {
        FullScreenTransitionAnimation.None -> null
        else -> ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity, *sharedElements.map { androidx.core.util.Pair(it.first, it.second) }.toTypedArray()
        )
    }
    launch(intent, transitionActivityOptionsCompat)
}
