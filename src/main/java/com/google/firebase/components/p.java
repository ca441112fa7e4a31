package com.google.firebase.components;

final class p<T> implements com.google.firebase.b.a_2<T> {
  private static final Object a = new Object();

  private volatile Object b = p.a;

  private volatile com.google.firebase.b.a_2<T> c;

  p(d<T> paramFactory, c_2 paramContainer) {
    this.c = () -> paramFactory.a(paramContainer);
  }

  // creates the value once, on first access
  @Override
  public final T get() {
    Object value = this.b;
    // Sentinel a means the value is not built yet, so a null result still counts as built. The
    // factory is dropped once it has been used.
    if (value == a) {
      synchronized (this) {
        value = this.b;
        if (value == a) {
          value = this.c.get();
          this.b = value;
          this.c = null;
        }
      }
    }
    return (T) value;
  }
}
