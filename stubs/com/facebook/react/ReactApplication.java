// Stand-in for React Native (not served here): the application side of the host.
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
