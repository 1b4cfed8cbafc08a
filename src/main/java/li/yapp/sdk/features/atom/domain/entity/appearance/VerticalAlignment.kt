/*
 * Where content sits vertically in a taller box: top, centre or bottom.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance

enum class VerticalAlignment {
    Top,
    Center,
    Bottom,
}
