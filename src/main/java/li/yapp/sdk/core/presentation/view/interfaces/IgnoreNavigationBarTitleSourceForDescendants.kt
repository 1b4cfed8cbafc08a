package li.yapp.sdk.core.presentation.view.interfaces

/**
 * Marks a fragment whose descendants do not set the navigation bar title: the title shown stays
 * the one of the screen beneath (for example a bottom sheet over a tab).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreNavigationBarTitleSourceForDescendants
