// Stand-in for React Native (not served here): makes native views for JS components.
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
