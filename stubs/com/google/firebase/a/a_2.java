// Stand-in for an event (stubs/): its type.
package com.google.firebase.a;

public final class a_2<T> {
  private final Class<T> type;

  public a_2(Class<T> type) {
    this.type = type;
  }

  public Class<T> a() { return this.type; }
}
