package li.yapp.sdk.features.ebook.domain.entity

/**
 * The side the book is bound on. Right-bound books turn their pages from right to left.
 */
enum class BindingDirection {
    Left,
    Right,
}
