// Stand-in for React Native (not served here). There is no JS side: the promise keeps what it
// settled with.
package com.facebook.react.bridge;

public class PromiseImpl implements Promise {
  public Object value;

  @Override
  public void resolve(Object value) {
    this.value = value;
  }

  @Override
  public void reject(Throwable throwable) {
    this.value = throwable;
  }
}
