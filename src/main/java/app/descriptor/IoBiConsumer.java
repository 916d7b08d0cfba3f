/*
 * Same two-argument, IOException-throwing shape as IoBiAction, under its own name.
 */
package app.descriptor;

import java.io.IOException;

public interface IoBiConsumer { void accept(Object o1, Object o2)throws IOException; }
