/*
 * Declares a generic filter type over messages of type T, without methods.
 */
package app.messaging;

public interface MessageFilter<T> {
}
