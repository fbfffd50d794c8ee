/*
 * Implements MessageFilter for RemoteMessage with an empty body, adding no behaviour of its own.
 */
package app.messaging;

import com.google.firebase.messaging.RemoteMessage;

final class NoOpMessageFilter implements MessageFilter<RemoteMessage> {
}
