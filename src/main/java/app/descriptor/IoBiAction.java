/*
 * A two-argument action on untyped values that may throw IOException.
 */
package app.descriptor;

import java.io.IOException;

public interface IoBiAction { void accept(Object o1, Object o2)throws IOException; }
