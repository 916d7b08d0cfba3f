/*
 * An immutable value that pairs a field name with its annotations, keyed by annotation type. The
 * builder collects annotations, and a later annotation of the same type replaces an earlier one.
 * build copies them into an unmodifiable map, so later builder calls leave built descriptors
 * unchanged. `of` makes a descriptor with none. Equality and hash cover both the name and the map.
 */
package app.descriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
	private final String name;

	private final Map properties;


	public static Builder builder(String name) { return new Builder(name); }

	/** Constructs a descriptor without annotations. */
	public static FieldDescriptor of(String name) { return new FieldDescriptor(name, Collections.emptyMap()); }


	public String getName() { return name; }

	/**
	 * Returns null when no annotation of that exact type was added.
	 */
	public Annotation getAnnotation(Class cls) { return (Annotation)properties.get(cls); }


	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof FieldDescriptor)) return false;
		FieldDescriptor that = (FieldDescriptor)o;
		return this.name.equals(that.name)
			&& this.properties.equals(that.properties);
	}

	public int hashCode() { return name.hashCode()*31 + properties.hashCode(); }

	public String toString() { return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + '}'; }


	private FieldDescriptor(String name, Map properties) {
		this.name = name;
		this.properties = properties;
	}


	public static final class Builder {
		private final String name;
		/**
		 * Stays null until the first annotation, and build maps null to an empty map.
		 */
		private Map annotations = null;

		Builder(String name) { this.name = name; }

		public FieldDescriptor build() {
			return new FieldDescriptor(name,
				annotations == null ? Collections.emptyMap() :
				Collections.unmodifiableMap(new HashMap(annotations))
			);
		}

		public Builder addAnnotation(Annotation annotation) {
			if (annotations == null) annotations = new HashMap();
			// Keyed by annotationType, so a second annotation of the same type replaces the first.
			annotations.put(annotation.annotationType(), annotation);
			return this;
		}
	}
}
