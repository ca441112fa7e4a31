package com.google.firebase.components;

final class p<T> implements com.google.firebase.b.a_2<T> {
  private static final Object UNINITIALIZED = new Object();

  private volatile Object instance = UNINITIALIZED;

  private volatile com.google.firebase.b.a_2<T> provider;

  p(d<T> paramFactory, c_2 paramContainer) {
    this.provider = () -> paramFactory.a(paramContainer);
  }

  // creates the value once, on first access
  @Override
  public final T get() {
    Object value = this.instance;
    // The sentinel means the value is not built yet, so a null result still counts as built. The
    // factory is dropped once it has been used.
    if (value == UNINITIALIZED) {
      synchronized (this) {
        value = this.instance;
        if (value == UNINITIALIZED) {
          value = this.provider.get();
          this.instance = value;
          this.provider = null;
        }
      }
    }
    return (T) value;
  }
}
