/*
 * Supplies a FilterListener for RemoteMessage values; its body declares no members.
 */
package app.messaging;

import com.google.firebase.messaging.RemoteMessage;

final class DefaultFilterListener implements FilterListener<RemoteMessage> {

}
