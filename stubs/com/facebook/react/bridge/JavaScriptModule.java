// Stand-in for React Native (not served here): an interface whose calls go to the JS side.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
