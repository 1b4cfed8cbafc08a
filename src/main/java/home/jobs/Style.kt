package home.jobs

/** The styles of the thumbnail home layout: a grid of images, or a list of rows with titles. */
enum class Style {
    kHomeStyleGrid,
    kHomeStyleList,
}
