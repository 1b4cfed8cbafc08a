package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.element.Accessory
import ad.AccessoriesConstraints
import ad.AccessoryConstraints

@Composable
internal fun OuterAccessoryContainer(
    modifier: Modifier,
    accessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    content: @Composable BoxScope.() -> Unit
) {
    ConstraintLayout(modifier = modifier) {
        // The content reference must exist before the loop, because each accessory constraint is
        // anchored to it.
        val contentRef = createRef()
        val refs = mutableListOf<ConstrainedLayoutReference>()
        accessories.forEach {
            val accessoryRef = createRef()
            // Refs are added in the same order as the accessories, and both lists are handed to
            // AccessoriesConstraints together.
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
        // Declared after the loop because the refs list is filled there. Placed any earlier,
        // AccessoriesConstraints would receive an empty list.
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
