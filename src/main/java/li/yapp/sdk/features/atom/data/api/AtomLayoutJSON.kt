package li.yapp.sdk.features.atom.data.api

import com.google.gson.annotations.SerializedName

/**
 * An atom page as the server describes it: a page of spaces, groups and blocks. Appearances and
 * static contents are flat maps of dotted keys ("title.font.size" to "16"); item blocks name the
 * item layout their data is drawn with and the data source it comes from.
 *
 * @property propertyUrl where the page's properties (parameters sent with every block data
 * request) are read from; empty for none
 */
data class AtomLayoutJSON(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("propertyUrl")
    val propertyUrl: String = "",
    @SerializedName("layout")
    val layout: Layout = Layout(),
) {
    data class Layout(
        @SerializedName("page")
        val page: Page = Page(),
    ) {
        /**
         * [type] names the page class, for example "BasicPage".
         */
        data class Page(
            @SerializedName("type")
            val type: String = "",
            @SerializedName("title")
            val title: String = "",
            @SerializedName("spaces")
            val spaces: List<Space> = emptyList(),
        ) {
            /**
             * [type] names the space class, for example "MainSpace".
             */
            data class Space(
                @SerializedName("type")
                val type: String = "",
                @SerializedName("appearance")
                val appearance: Map<String, String> = emptyMap(),
                @SerializedName("groups")
                val groups: List<Group> = emptyList(),
            ) {
                /**
                 * [type] names the group class: "VerticalGroup" or "WrapGroup".
                 */
                data class Group(
                    @SerializedName("id")
                    val id: String = "",
                    @SerializedName("type")
                    val type: String = "",
                    @SerializedName("appearance")
                    val appearance: Map<String, String> = emptyMap(),
                    @SerializedName("blocks")
                    val blocks: List<Block> = emptyList(),
                ) {
                    /**
                     * [type] names the block class, for example "GridBlock". [content] holds a
                     * static block's texts and links; [item] and [datasource] belong to blocks
                     * that load their content.
                     */
                    data class Block(
                        @SerializedName("id")
                        val id: String = "",
                        @SerializedName("type")
                        val type: String = "",
                        @SerializedName("appearance")
                        val appearance: Map<String, String> = emptyMap(),
                        @SerializedName("content")
                        val content: Map<String, String> = emptyMap(),
                        @SerializedName("item")
                        val item: Item? = null,
                        @SerializedName("datasource")
                        val datasource: DataSource? = null,
                    ) {
                        /**
                         * The layout each data entry is drawn with. [type] names the item class,
                         * for example "VerticalItemA".
                         */
                        data class Item(
                            @SerializedName("type")
                            val type: String = "",
                            @SerializedName("appearance")
                            val appearance: Map<String, String> = emptyMap(),
                            @SerializedName("accessories")
                            val accessories: List<Accessory> = emptyList(),
                        ) {
                            /**
                             * An accessory of the item. [area] is "contents", "image" or "text";
                             * [position] is one of the Position names of that area (for example
                             * "TopLeft"). Its text and image come from the data keys
                             * "accessories.<id>.text" and "accessories.<id>.image.url".
                             */
                            data class Accessory(
                                @SerializedName("id")
                                val id: String = "",
                                @SerializedName("area")
                                val area: String = "",
                                @SerializedName("position")
                                val position: String = "",
                                @SerializedName("appearance")
                                val appearance: Map<String, String> = emptyMap(),
                            )
                        }

                        /**
                         * Where the block's data is loaded from, with the query parameters sent
                         * along.
                         */
                        data class DataSource(
                            @SerializedName("url")
                            val url: String = "",
                            @SerializedName("parameters")
                            val parameters: Map<String, String> = emptyMap(),
                        )
                    }
                }
            }
        }
    }
}
