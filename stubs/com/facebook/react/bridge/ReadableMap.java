// Stand-in for React Native (not served here): a map that came from JS.
package com.facebook.react.bridge;

public interface ReadableMap {
  boolean hasKey(String name);

  String getString(String name);

  double getDouble(String name);

  ReadableArray getArray(String name);
}
