/*
 * Empty marker interface; implementing it adds no methods or state.
 */
package config;

public interface Marker {}
