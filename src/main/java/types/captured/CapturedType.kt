/*
 * Type constructor for a captured type projection, with no parameters or declaration, whose
 * supertypes come lazily from an optional provider. Equality and hashing follow the original
 * instance when one is given, so a capture and every copy made from it compare equal.
 */
package types.captured

import builtins.BuiltIns
import constructors.TypeConstructor
import descriptors.ClassifierDescriptor
import descriptors.TypeParameterDescriptor
import types.TypeName
import types.TypeProjection
import typeutils.builtIns

class CapturedType(
    private val projection: TypeProjection,
    private var supertypeProvider: (() -> List<TypeName>)? = null,
    private val original: CapturedType? = null,
    private val typeParameter: TypeParameterDescriptor? = null
) : TypeConstructor {
    // Supertypes are computed once, on first access
    private val supertypesLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        // With PUBLICATION mode, the provider may run more than once under concurrent access, but
        // only the first stored result is kept. A null provider, or a null result, becomes an
        // empty list through the getter below.
        supertypeProvider?.invoke()
    }
    override val supertypes: Collection<TypeName?>
        get() = supertypesLazy.value ?: emptyList()
    override val parameters: List<TypeParameterDescriptor?> get() = emptyList()
    override val declarationDescriptor: ClassifierDescriptor? get() = null
    override val isDenotable: Boolean get() = false
    override fun getProjection() = projection
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other?.javaClass != CapturedType::class.java) false
        // Two captured types are equal when they share the same original instance
        else (original ?: this) === ((other as CapturedType).original ?: other)
    }
    /**
     * Hashing the original keeps hashCode consistent with equals. Without an original, the
     * identity hash from Any is used.
     */
    override fun hashCode() = original?.hashCode() ?: super.hashCode()
    override val builtIns: BuiltIns get() = projection.type.builtIns
    override fun toString() = "CapturedType($projection)"
}
