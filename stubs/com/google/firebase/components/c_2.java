// Stand-in for the component container interface (stubs/): a value or a provider per type.
package com.google.firebase.components;

public interface c_2 {
  Object a(Class<?> type);

  <T> com.google.firebase.b.a_2<T> b(Class<T> type);
}
