// Stand-in for React Native (not served here): the answer a native method gives JS later.
package com.facebook.react.bridge;

public interface Promise {
  void resolve(Object value);

  void reject(Throwable throwable);
}
