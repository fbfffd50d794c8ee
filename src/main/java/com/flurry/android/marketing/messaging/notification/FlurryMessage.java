/*
 * Holds a notification's id, click action and parameter map, and turns them into a Parcel and back
 * so the message can travel inside Intents or Bundles. writeToParcel and CREATOR write and read
 * the fields in the same order.
 */
package com.flurry.android.marketing.messaging.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * A Flurry notification: its id, its click action and the parameters it was sent with.
 */
public final class FlurryMessage implements Parcelable {
    public final int notificationId;
    private final String clickAction;
    private final HashMap<String, String> params;

    public FlurryMessage(int notificationId, String clickAction, Map<String, String> params) {
        this.notificationId = notificationId;
        this.clickAction = clickAction;
        // Copying into a HashMap lets writeToParcel write the map as Serializable; a null map
        // stays null.
        this.params = params == null ? null : new HashMap<>(params);
    }

    public String getClickAction() {
        return clickAction;
    }

    public Map<String, String> getParams() {
        // Returns the stored map itself, so changing it changes this message.
        return params;
    }

    @Override
    public int describeContents() {
        // Nothing here is a file descriptor, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, string, map must match the reads in createFromParcel.
        dest.writeInt(notificationId);
        dest.writeString(clickAction);
        // writeSerializable also writes a null map, so a message without params comes back with
        // null params.
        dest.writeSerializable(params);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<FlurryMessage> CREATOR = new Creator<FlurryMessage>() {
        @Override
        public FlurryMessage createFromParcel(Parcel in) {
            // The cast is unchecked because readSerializable returns a Serializable; it holds
            // because writeToParcel wrote a HashMap of strings.
            return new FlurryMessage(in.readInt(), in.readString(), (Map<String, String>) in.readSerializable());
        }

        @Override
        public FlurryMessage[] newArray(int size) {
            return new FlurryMessage[size];
        }
    };
}
