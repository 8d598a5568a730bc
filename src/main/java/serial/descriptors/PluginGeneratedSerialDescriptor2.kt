/*
 * Describes a class for kotlinx.serialization from a filled ClassSerialDescriptorBuilder. It
 * copies the builder's element names, descriptors, annotations and optional flags into arrays
 * indexed by element position, and adds a map from name to index. The per-index getters read these
 * arrays directly, so an index outside the built elements throws. Equality compares the name, the
 * type parameters and each element's serial name and kind. The hash is computed once, on first
 * use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.SealedSerializationApi::class)

package serial.descriptors

import kotlinx.serialization.internal.CachedNames
import kotlinx.serialization.internal.compactArray
import kotlinx.serialization.internal.hashCodeImpl
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

class PluginGeneratedSerialDescriptor2(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder
) : SerialDescriptor, CachedNames {

    override val isNullable: Boolean
        get() = false

    override val isInline: Boolean
        get() = false

    override val annotations: List<Annotation> = builder.annotations

    /**
     * An unknown name returns -3, the value of CompositeDecoder.UNKNOWN_NAME, instead of throwing.
     */
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3

    override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptionals[index]

    override val serialNames: Set<String> get() = elementNameSet

    private val elementNameSet: HashSet<String> = HashSet(builder.elementNames)

    private val elementNames: Array<String> = builder.elementNames.toTypedArray()

    private val elementDescriptors: Array<SerialDescriptor> =
        builder.elementDescriptors.compactArray()

    private val elementAnnotations: Array<List<Annotation>> =
        builder.elementAnnotations.toTypedArray()

    private val elementOptionals: BooleanArray = builder.elementOptionality.toBooleanArray()

    /**
     * If the builder has duplicate names, associate keeps the last index. For example, names a, b,
     * a map a to 2.
     */
    private val elementIndices: Map<String, Int> = elementNames.withIndex().associate { (index, name) -> name to index }

    private val typeParameterDescriptors: Array<SerialDescriptor> =
        typeParameters.compactArray()

    /**
     * hashCodeImpl runs with this descriptor as its receiver, and the lazy delegate stores its
     * result after the first hashCode call.
     */
    private val hashCodeValue: Int by lazy {
        hashCodeImpl(typeParameterDescriptors)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PluginGeneratedSerialDescriptor2) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        // elementsCount comes from the constructor, not from the builder's lists, so the loop
        // below assumes both descriptors hold that many elements.
        if (elementsCount != other.elementsCount) return false
        for (i in 0 until elementsCount) {
            if (elementDescriptors[i].serialName != other.elementDescriptors[i].serialName) {
                return false
            }
            if (elementDescriptors[i].kind != other.elementDescriptors[i].kind) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int = hashCodeValue

    override fun toString(): String {
        // For example, User with elements id of kotlin.Int and name of kotlin.String prints
        // User(id: kotlin.Int, name: kotlin.String).
        return (0 until elementsCount).joinToString(", ", "$serialName(", ")") { index ->
            "${elementNames[index]}: ${elementDescriptors[index].serialName}"
        }
    }

}
