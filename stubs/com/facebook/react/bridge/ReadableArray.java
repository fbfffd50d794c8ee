// Stand-in for React Native (not served here): an array that came from JS.
package com.facebook.react.bridge;

public interface ReadableArray {
  int size();

  ReadableMap getMap(int index);
}
