/*
 * Checks that FieldDescriptor equality and hash depend on the name and the contents of the
 * property map, whatever map class holds them, and that toString lists the property values without
 * their class keys.
 */
package app.schema

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class FieldDescriptorTest {

    @Test
    fun equalityAndHashUseNameAndProperties() {
        val tagged = FieldDescriptor("date", mapOf<Class<*>, Any>(String::class.java to "yyyy"))

        assertEquals(FieldDescriptor.ofName("date"), FieldDescriptor("date", emptyMap()))
        // ofName equals a descriptor with an empty map, so its hash matches one built from an
        // empty HashMap.
        assertEquals(FieldDescriptor.ofName("date").hashCode(), FieldDescriptor("date", HashMap()).hashCode())
        assertEquals(tagged, FieldDescriptor("date", mapOf<Class<*>, Any>(String::class.java to "yyyy")))
        assertNotEquals(FieldDescriptor.ofName("date"), tagged)
        assertNotEquals(FieldDescriptor.ofName("date"), FieldDescriptor.ofName("mood"))
    }

    @Test
    fun toStringShowsPropertyValuesOnly() {
        val descriptor = FieldDescriptor("date", mapOf<Class<*>, Any>(String::class.java to "yyyy"))

        assertEquals("FieldDescriptor{name=date, properties=[yyyy]}", descriptor.toString())
    }
}
