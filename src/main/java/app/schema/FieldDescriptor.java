/*
 * Pairs a field name with a map of properties keyed by class. Equality and hashing use both parts,
 * so the same name with different properties gives unequal descriptors. Name and properties must
 * be non-null for these methods.
 */
package app.schema;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

	public final String name;

	public final Map<Class<?>, Object> properties;

	public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
		this.name = name;
		this.properties = properties;
	}

	public static FieldDescriptor ofName(String name) {
		return new FieldDescriptor(name, Collections.emptyMap());
	}

	@Override
	public boolean equals(Object o) {

		if (this == o) {
			return true;
		}

		if (!(o instanceof FieldDescriptor)) {
			return false;
		}

		FieldDescriptor that = (FieldDescriptor) o;

		return name.equals(that.name) && properties.equals(that.properties);
	}

	@Override
	public int hashCode() {
		return name.hashCode() * 31 + properties.hashCode();
	}

	@Override
	public String toString() {
		// Only the map's values are printed; their class keys are left out.
		return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + '}';
	}
}
