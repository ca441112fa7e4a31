// Stand-in for a component dependency (stubs/): a type and whether it is required.
package com.google.firebase.components;

/**
 * a() builds a required dependency, b() an optional one; equality checks both fields.
 */
public final class f {
  private final Class<?> type;
  private final boolean required;

  private f(Class<?> type, boolean required) {
    this.type = type;
    this.required = required;
  }

  public static f a(Class<?> type) { return new f(type, true); }

  public static f b(Class<?> type) { return new f(type, false); }

  public Class<?> a() { return this.type; }

  public boolean b() { return this.required; }

  @Override
  public boolean equals(Object o) {
    return o instanceof f && ((f) o).type == this.type && ((f) o).required == this.required;
  }

  @Override
  public int hashCode() { return this.type.hashCode() * 2 + (this.required ? 1 : 0); }

  @Override
  public String toString() { return (this.required ? "required " : "optional ") + this.type.getName(); }
}
