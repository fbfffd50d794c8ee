// Stand-in for Firebase messaging (not served here): a type only.
package com.google.firebase.messaging;

public class RemoteMessage {
}
