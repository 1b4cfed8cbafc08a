package li.yapp.sdk.features.healthcare.domain.entity

/**
 * The step-count screen as the server describes it: its target, the incentive offered for reaching
 * it and the screen's appearance.
 */
data class HealthData(
    val id: String,
    val title: String,
    val target: Target,
    val incentive: Incentive?,
    val appearance: Appearance,
) {
    /** The daily step goal. */
    data class Target(
        val stepCount: Int,
    )

    /**
     * What the user gets for reaching the target; [button] and [link] are null when the incentive
     * has no button.
     */
    data class Incentive(
        val title: String,
        val body: String,
        val button: Button?,
        val link: Link?,
    ) {
        /** Colors are color strings such as "#RRGGBB". */
        data class Button(
            val label: String,
            val color: String,
            val labelColor: String,
        )

        /** [type] is the MIME type the router opens [href] with. */
        data class Link(
            val href: String,
            val type: String,
        )
    }

    data class Appearance(
        val background: Background,
    ) {
        /** [color] is a color string; [imageUrl] is empty when there is no image. */
        data class Background(
            val color: String,
            val imageUrl: String,
        )
    }
}
