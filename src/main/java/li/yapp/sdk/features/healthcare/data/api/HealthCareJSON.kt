/*
 * Describes the health-care API's JSON for Gson. Every property has a default, so the class gets a
 * no-argument constructor that Gson can use, and keys missing from the response keep these values.
 */
package li.yapp.sdk.features.healthcare.data.api

import com.google.gson.annotations.SerializedName

/**
 * The step-count screen's settings as the health-care API returns them.
 */
data class HealthCareJSON(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("target")
    val target: Target = Target(),
    @SerializedName("incentive")
    val incentive: Incentive? = null,
    @SerializedName("appearance")
    val appearance: Appearance = Appearance(),
) {
    /**
     * Holds only the daily step goal, which is 0 when the key is absent.
     */
    data class Target(
        @SerializedName("stepCount")
        val stepCount: Int = 0,
    )

    /**
     * Nullable in the parent, so a response without an incentive maps to no incentive; button and
     * link are nullable on their own.
     */
    data class Incentive(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("body")
        val body: String = "",
        @SerializedName("button")
        val button: Button? = null,
        @SerializedName("link")
        val link: Link? = null,
    ) {
        /**
         * Colors stay the raw strings the API sends, and ApiDataSource copies them unchanged.
         */
        data class Button(
            @SerializedName("label")
            val label: String = "",
            @SerializedName("color")
            val color: String = "",
            @SerializedName("labelColor")
            val labelColor: String = "",
        )

        /**
         * ApiDataSource copies href and type as they are into HealthData.Incentive.Link.
         */
        data class Link(
            @SerializedName("href")
            val href: String = "",
            @SerializedName("type")
            val type: String = "",
        )
    }

    data class Appearance(
        @SerializedName("background")
        val background: Background = Background(),
    ) {
        /**
         * Both strings default to empty, and the domain model reads an empty imageUrl as no image.
         */
        data class Background(
            @SerializedName("color")
            val color: String = "",
            @SerializedName("imageUrl")
            val imageUrl: String = "",
        )
    }
}
