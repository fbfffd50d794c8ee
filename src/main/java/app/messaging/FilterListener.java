/*
 * Declares a generic listener type, parameterised by message type, with no methods.
 */
package app.messaging;

public interface FilterListener<T> {
}
