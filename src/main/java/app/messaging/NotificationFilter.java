/*
 * Holds a filter's path, name and listener in public fields; callers fill a Builder and pass its
 * fields to the public constructor.
 */
package app.messaging;

import java.util.LinkedList;
import java.util.List;

public final class NotificationFilter<T> {

    public List<String> path;
    public String name;
    public FilterListener<T> listener;

    private NotificationFilter(List<String> path, String name, FilterListener<T> listener) {
        this.path = path;
        this.name = name;
        this.listener = listener;
    }

    // Entry point for callers outside this class; the trailing byte is not used.
    public NotificationFilter(List<String> path, String name, FilterListener<T> listener, byte unused) {
        this(path, name, listener);
    }

    public static final class Builder<T> {

        /**
         * Starts empty; the constructor stores this same list, not a copy.
         */
        public List<String> path = new LinkedList<>();
        public String name;

        public FilterListener<T> listener;

    }
}
