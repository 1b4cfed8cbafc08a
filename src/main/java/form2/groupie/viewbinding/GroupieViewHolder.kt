package form2.groupie.viewbinding

import androidx.viewbinding.ViewBinding

/**
 * Holder of a [BindableItem]'s view together with its view binding.
 */
open class GroupieViewHolder<T : ViewBinding>(val binding: T) : form2.groupie.GroupieViewHolder(binding.root)
