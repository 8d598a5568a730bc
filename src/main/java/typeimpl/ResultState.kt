/*
 * Holds the argument checks, canonicalization and equality that the package's Type implementations
 * share. canonicalize rebuilds any reflection type from those implementations, and it turns array
 * classes into generic array types. typesEqual compares types by structure, so a JDK instance and
 * one of this package's own can match.
 */
package typeimpl

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/** Helpers shared by the reflection Type implementations of this package. */
object ResultState {
    @JvmField
    val EMPTY_TYPES: Array<Type> = arrayOf()

    @JvmStatic
    fun checkArgument(condition: Boolean) {
        // Throws with no message, so callers learn only that an argument was rejected.
        if (!condition) throw IllegalArgumentException()
    }

    @JvmStatic
    fun checkNotPrimitive(type: Type) {
        // Primitive classes such as int are rejected; every other Type, including arrays and
        // parameterized types, passes.
        checkArgument(type !is Class<*> || !type.isPrimitive)
    }

    /** Returns an equal type built from this package's serializable implementations. */
    @JvmStatic
    fun canonicalize(type: Type): Type = when (type) {
        is Class<*> -> if (type.isArray) GenericArrayTypeImpl(canonicalize(type.componentType)) else type
        is ParameterizedType -> ParameterizedTypeImpl(type.ownerType, type.rawType, *type.actualTypeArguments)
        is GenericArrayType -> GenericArrayTypeImpl(type.genericComponentType)
        is WildcardType -> WildcardTypeImpl(type.upperBounds, type.lowerBounds)
        else -> type
    }

    /** Structural equality of two types, whatever classes implement them. */
    @JvmStatic
    fun typesEqual(a: Type?, b: Type?): Boolean = when {
        a === b -> true
        // A Class matches only an equal Class, so it never equals a ParameterizedType or
        // GenericArrayType, even for String[] against a generic array of String.
        a is Class<*> -> a == b
        // Owner, raw type and arguments compare with their own equals, not by recursing through
        // typesEqual.
        a is ParameterizedType && b is ParameterizedType ->
            a.ownerType == b.ownerType && a.rawType == b.rawType &&
                a.actualTypeArguments.contentEquals(b.actualTypeArguments)
        a is GenericArrayType && b is GenericArrayType ->
            typesEqual(a.genericComponentType, b.genericComponentType)
        a is WildcardType && b is WildcardType ->
            a.upperBounds.contentEquals(b.upperBounds) && a.lowerBounds.contentEquals(b.lowerBounds)
        // Type variables match on declaring element and name only; their bounds are not compared.
        a is TypeVariable<*> && b is TypeVariable<*> ->
            a.genericDeclaration == b.genericDeclaration && a.name == b.name
        else -> false
    }

    /**
     * A Class gives its binary name, for example java.lang.String; other types give their own
     * toString.
     */
    @JvmStatic
    fun typeToString(type: Type): String = if (type is Class<*>) type.name else type.toString()
}
