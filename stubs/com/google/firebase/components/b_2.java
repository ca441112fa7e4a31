// Stand-in for the container helper (stubs/): reads a value through the container's provider.
package com.google.firebase.components;

final class b_2 {
  private b_2() {}

  // the provider's value, or null when nothing provides the type
  static <T> T a(c_2 container, Class<T> type) {
    com.google.firebase.b.a_2<T> provider = container.b(type);
    return provider == null ? null : provider.get();
  }
}
