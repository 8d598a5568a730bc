/*
 * Wraps a PluginGeneratedSerialDescriptor2 and ties it to a class. The serial name gains the
 * class's simple name in angle brackets. The kind, the annotations and all element queries pass
 * straight through to the wrapped descriptor. Nullable and inline always report false.
 */
@file:OptIn(kotlinx.serialization.SealedSerializationApi::class)

package serial.descriptors

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlin.reflect.KClass

class ContextSerialDescriptor(
    val original: PluginGeneratedSerialDescriptor2,
    val kClass: KClass<*>
) : SerialDescriptor {

    /**
     * For example, original name Foo with kClass Bar gives Foo<Bar>. A class with no simple name
     * gives Foo<null>.
     */
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"

    override val kind: SerialKind
        get() = original.kind

    override val isNullable: Boolean
        get() = false

    override val isInline: Boolean
        get() = false

    override val elementsCount: Int
        get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)

    override val annotations: List<Annotation>
        get() = original.annotations

    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    /**
     * Equality compares the wrapped descriptor and the class, while hashCode uses the class and
     * serial name. Equal originals share a serial name, so equal wrappers also get equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ContextSerialDescriptor) return false
        return original == other.original && other.kClass == kClass
    }

    override fun hashCode(): Int {
        return 31 * kClass.hashCode() + serialName.hashCode()
    }

    override fun toString(): String {
        return "ContextDescriptor(kClass: $kClass, original: $original)"
    }
}
