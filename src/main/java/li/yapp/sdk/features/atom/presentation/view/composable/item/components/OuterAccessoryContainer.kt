/*
 * Lays outer accessories around a content block with ConstraintLayout. Each accessory gets a
 * reference and is pinned between the parent's edge on its side and the content's facing edge. The
 * content is then constrained to the whole parent, and on each side that holds an accessory its
 * edge is linked back to that accessory, so the content gives up room to it. The references are
 * collected in accessory order during the loop and read by index when the content's constraints
 * are built, so the accessories must be composed first.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstraintLayout
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.element.Accessory

@Composable
internal fun OuterAccessoryContainer(
    modifier: Modifier,
    accessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    content: @Composable BoxScope.() -> Unit
) {
    ConstraintLayout(modifier = modifier) {
        val contentRef = createRef()
        // Rebuilt on each composition and filled in the same order as accessories, which
        // AccessoriesConstraints relies on to match each accessory with its reference by index.
        val refs = mutableListOf<ConstrainedLayoutReference>()
        accessories.forEach {
            val accessoryRef = createRef()
            refs.add(accessoryRef)
            Accessory(
                modifier = Modifier.constrainAs(
                    ref = accessoryRef,
                    constrainBlock = remember(it, contentRef) {
                        AccessoryConstraints(
                            accessory = it,
                            contentRef = contentRef
                        )
                    }
                ),
                accessory = it
            )
        }
        // Composed after the loop, so refs already holds one reference per accessory when the
        // content's constraint block is built.
        Box(
            modifier = Modifier.constrainAs(
                ref = contentRef,
                constrainBlock = AccessoriesConstraints(
                    accessories = accessories,
                    refs = refs
                )
            )
        ) {
            content()
        }
    }
}

/**
 * Constraints of one outer accessory: pinned to the parent on its own side and to the content's
 * edges on the others (a top accessory sits between the parent's top and the content's top).
 */
private fun AccessoryConstraints(
    accessory: Accessory<AccessoryAppearance.Position.Outer>,
    contentRef: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    when (accessory.appearance.position) {
        // Corner positions link only one horizontal edge, which lines the accessory up with the
        // content's start or end edge.
        AccessoryAppearance.Position.Outer.TopLeft -> {
            top.linkTo(parent.top)
            start.linkTo(contentRef.start)
            bottom.linkTo(contentRef.top)
        }
        // Linking both horizontal edges centres the accessory over the content; for example,
        // content 200dp wide and an accessory 40dp wide gives 80dp to 120dp.
        AccessoryAppearance.Position.Outer.TopCenter -> {
            top.linkTo(parent.top)
            start.linkTo(contentRef.start)
            end.linkTo(contentRef.end)
            bottom.linkTo(contentRef.top)
        }
        AccessoryAppearance.Position.Outer.TopRight -> {
            top.linkTo(parent.top)
            end.linkTo(contentRef.end)
            bottom.linkTo(contentRef.top)
        }
        // Side positions link the accessory's start or end edge to the content and align it
        // vertically with the content's top, middle or bottom.
        AccessoryAppearance.Position.Outer.RightTop -> {
            end.linkTo(parent.end)
            start.linkTo(contentRef.end)
            top.linkTo(contentRef.top)
        }
        AccessoryAppearance.Position.Outer.RightCenter -> {
            end.linkTo(parent.end)
            start.linkTo(contentRef.end)
            top.linkTo(contentRef.top)
            bottom.linkTo(contentRef.bottom)
        }
        AccessoryAppearance.Position.Outer.RightBottom -> {
            end.linkTo(parent.end)
            start.linkTo(contentRef.end)
            bottom.linkTo(contentRef.bottom)
        }
        AccessoryAppearance.Position.Outer.BottomRight -> {
            bottom.linkTo(parent.bottom)
            end.linkTo(contentRef.end)
            top.linkTo(contentRef.bottom)
        }
        AccessoryAppearance.Position.Outer.BottomCenter -> {
            bottom.linkTo(parent.bottom)
            start.linkTo(contentRef.start)
            end.linkTo(contentRef.end)
            top.linkTo(contentRef.bottom)
        }
        AccessoryAppearance.Position.Outer.BottomLeft -> {
            bottom.linkTo(parent.bottom)
            start.linkTo(contentRef.start)
            top.linkTo(contentRef.bottom)
        }
        AccessoryAppearance.Position.Outer.LeftBottom -> {
            start.linkTo(parent.start)
            end.linkTo(contentRef.start)
            bottom.linkTo(contentRef.bottom)
        }
        AccessoryAppearance.Position.Outer.LeftCenter -> {
            start.linkTo(parent.start)
            end.linkTo(contentRef.start)
            top.linkTo(contentRef.top)
            bottom.linkTo(contentRef.bottom)
        }
        AccessoryAppearance.Position.Outer.LeftTop -> {
            start.linkTo(parent.start)
            end.linkTo(contentRef.start)
            top.linkTo(contentRef.top)
        }
    }
}

/**
 * Constraints of the content: the whole parent, pushed away from each accessory on the side it
 * occupies. [accessories] and [refs] are matched by index.
 */
private fun AccessoriesConstraints(
    accessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    refs: List<ConstrainedLayoutReference>,
): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    width = Dimension.fillToConstraints
    accessories.forEachIndexed { index, accessory ->
        when (accessory.appearance.position) {
            // With the accessory's bottom linked to the content's top and this link pointing back,
            // the two form a vertical chain between the parent's edges.
            AccessoryAppearance.Position.Outer.TopLeft,
            AccessoryAppearance.Position.Outer.TopCenter,
            AccessoryAppearance.Position.Outer.TopRight -> top.linkTo(refs[index].bottom)
            // Because width fills the constraints, this shrinks the content; for example, with a
            // parent 300dp wide and a right-side accessory 40dp wide, the content is 260dp wide.
            AccessoryAppearance.Position.Outer.RightTop,
            AccessoryAppearance.Position.Outer.RightCenter,
            AccessoryAppearance.Position.Outer.RightBottom -> end.linkTo(refs[index].start)
            AccessoryAppearance.Position.Outer.BottomRight,
            AccessoryAppearance.Position.Outer.BottomCenter,
            AccessoryAppearance.Position.Outer.BottomLeft -> bottom.linkTo(refs[index].top)
            AccessoryAppearance.Position.Outer.LeftBottom,
            AccessoryAppearance.Position.Outer.LeftCenter,
            AccessoryAppearance.Position.Outer.LeftTop -> start.linkTo(refs[index].end)
        }
    }
}
