package app.shop.ui

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Kinds 23 and 24 and the fallback of ActionHandler2.invoke, moved out of ActionHandler2.kt: copies
// of kotlinx-serialization internals (EnumSerializer's values, EnumDescriptor's constructor,
// ObjectSerializer's annotations, the JSON names map's namingStrategy and putOrThrow), which the
// library keeps internal or private.
@Suppress("UNCHECKED_CAST")
private fun ActionHandler2.kinds(): Any? {
        return when (kind) {
            23 -> {
                val serializer = receiver as k3.u_2
                val values = serializer.b as Array<Enum<*>>
                val descriptor: PluginGeneratedSerialDescriptor = k3.t_2(argument as String, values.size)
                // Elements are added in array order, so element i is values[i].
                for (value in values) {
                    descriptor.addElement(value.name, false)
                }
                descriptor
            }
            24 -> {
                val serializer = argument as k3.u_2
                android.gov.nist.core.e_2.j(
                    receiver as String,
                    i3.j_2.e,
                    arrayOf<SerialDescriptor>(),
                    L3.b_2(serializer, 28)
                )
            }
            else -> {
                val names = LinkedHashMap<String, Int>()
                val json = argument as l3.c_2
                val descriptor = receiver as SerialDescriptor
                // Names are lowercased only when json.a.n is set and the descriptor kind is
                // i3.i_2.c.
                val lowercase = json.a.n && descriptor.kind == i3.i_2.c
                val namingStrategy = m3.m_2.r(descriptor, json)
                for (index in 0 until descriptor.elementsCount) {
                    val alternativeNames = descriptor.getElementAnnotations(index)
                        .filterIsInstance<l3.p_2>()
                        .singleOrNull()
                        ?.names
                    // Alternative names are registered before the element's own name.
                    alternativeNames?.forEach { alternative ->
                        m3.m_2.g(names, descriptor, if (lowercase) alternative.lowercase() else alternative, index)
                    }
                    val name = when {
                        lowercase -> descriptor.getElementName(index).lowercase()
                        namingStrategy != null -> namingStrategy.a(descriptor, descriptor.getElementName(index))
                        else -> null
                    }
                    // A null name means the element gets no entry under its own name here.
                    if (name != null) {
                        m3.m_2.g(names, descriptor, name, index)
                    }
                }
                // When nothing was collected, the shared empty map is returned instead of the
                // LinkedHashMap.
                if (names.isEmpty()) emptyMap<String, Int>() else names
            }
        }
}
