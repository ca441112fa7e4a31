// Stand-in for an event (stubs/): its type and payload.
package com.google.firebase.a;

public final class a_2<T> {
  private final Class<T> a;
  private final T b;

  public a_2(Class<T> type, T payload) {
    this.a = type;
    this.b = payload;
  }

  public Class<T> a() { return this.a; }

  public T b() { return this.b; }
}
