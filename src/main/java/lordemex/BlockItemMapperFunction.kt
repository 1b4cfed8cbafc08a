/*
 * Wraps block item mapping and form list error display as function objects. Each of the three
 * listener classes holds one block mapper plus the context of one block. When called with a flow
 * of runtime parameter sets, a listener passes everything to that mapper's itemMapper.mapToItems
 * and returns the result untyped. BlockItemMapperFunction takes a list of error strings, picks a
 * background for the list item's root view and writes the decorated error text. The listeners and
 * the error callback share no state.
 */
package lordemex

import android.content.Context
import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.databinding.ItemForm2ListBinding
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.block.CarouselBlockMapper
import li.yapp.sdk.features.atom.data.api.mapper.block.GridBlockMapper
import li.yapp.sdk.features.atom.data.api.mapper.block.HorizontalScrollBlockMapper
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.presentation.extension.decorateErrorMessages
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape

internal class ItemForm2Listener2(
    // Mapper
    private val tileMapper: GridBlockMapper,
    private val atomId: String,
    private val block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
    private val blockParameters: Map<String, String>,
    private val isNested: Boolean,
) : (Flow<Set<String>>) -> Any? {

    /**
     * The block id, item and datasource all come from the stored block, and runtimeParameters is
     * passed on unchanged; the result is typed Any?, so the caller must cast it to what the mapper
     * returns.
     */
    override fun invoke(runtimeParameters: Flow<Set<String>>): Any? {
        return tileMapper.itemMapper.mapToItems(
            atomId,
            block.id,
            block.item,
            block.datasource,
            blockParameters,
            runtimeParameters,
            isNested
        )
    }
}

internal class ItemForm2Listener3(
    // Mapper
    private val matrixMapper: CarouselBlockMapper,
    private val atomId: String,
    private val block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
    private val blockParameters: Map<String, String>,
    private val isNested: Boolean,
) : (Flow<Set<String>>) -> Any? {

    override fun invoke(runtimeParameters: Flow<Set<String>>): Any? {
        return matrixMapper.itemMapper.mapToItems(
            atomId,
            block.id,
            block.item,
            block.datasource,
            blockParameters,
            runtimeParameters,
            isNested
        )
    }
}

internal class ItemForm2Listener4(
    // Mapper
    private val gridMapper: HorizontalScrollBlockMapper,
    private val atomId: String,
    private val block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
    private val blockParameters: Map<String, String>,
    private val isNested: Boolean,
) : (Flow<Set<String>>) -> Any? {

    override fun invoke(runtimeParameters: Flow<Set<String>>): Any? {
        return gridMapper.itemMapper.mapToItems(
            atomId,
            block.id,
            block.item,
            block.datasource,
            blockParameters,
            runtimeParameters,
            isNested
        )
    }
}


internal class BlockItemMapperFunction(
    // View
    private val binding: ItemForm2ListBinding,
    private val appearance: ListScreenAppearance,
    // Data
    private val info: InputComponentInfo,
    private val context: Context,
    // Judge
    private val shouldShowErrorMessageOnly: Boolean,

    ) : (List<String>?) -> Unit
{

    // The same callback both restyles the row and rewrites its message, so every new error list
    // replaces the previous display completely.
    override fun invoke(p1: List<String>?) {
        // A null list throws NullPointerException here, while an empty list means the item has no
        // errors.
        val errors = p1!!
        // When shouldShowErrorMessageOnly is true, the background is left as it is and only the
        // message text changes.
        if (!shouldShowErrorMessageOnly) {
            // Error background wins over the completion state
            binding.root.setBackgroundShape(
                when {
                    errors.isNotEmpty() -> appearance.error.background
                    // For example, with no errors and a value in info, the item gets the complete
                    // background; with no errors and no value, it gets the incomplete one.
                    info.hasValue() -> appearance.itemCompleteBackground
                    else -> appearance.itemIncompleteBackground
                }
            )
        }
        // This runs whatever the flag is, so an empty list still overwrites any earlier message
        // text.
        binding.errorMessage.text = appearance.error.decorateErrorMessages(context, errors)
    }

}
