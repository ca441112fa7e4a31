// Stand-in for a component dependency (stubs/): a type and whether it is required.
package com.google.firebase.components;

public final class f {
  private final Class<?> a;
  private final boolean b;

  private f(Class<?> type, boolean required) {
    this.a = type;
    this.b = required;
  }

  public static f a(Class<?> type) { return new f(type, true); }

  public static f b(Class<?> type) { return new f(type, false); }

  public Class<?> a() { return this.a; }

  public boolean b() { return this.b; }

  @Override
  public boolean equals(Object o) {
    return o instanceof f && ((f) o).a == this.a && ((f) o).b == this.b;
  }

  @Override
  public int hashCode() { return this.a.hashCode() * 2 + (this.b ? 1 : 0); }

  @Override
  public String toString() { return (this.b ? "required " : "optional ") + this.a.getName(); }
}
