// Stand-in for the restricted container (stubs/): a component's factory sees only the types
// the component declared as dependencies; any other type throws i.
package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

final class r implements c_2 {
  private final Set<Class<?>> a = new HashSet<>();
  private final c_2 b;
  private final a_2<?> c;

  r(a_2<?> component, c_2 container) {
    for (f dependency : component.b())
      this.a.add(dependency.a());
    this.b = container;
    this.c = component;
  }

  private void c(Class<?> type) {
    if (!this.a.contains(type))
      throw new i("Attempting to request an undeclared dependency " + type + " from " + this.c);
  }

  @Override
  public Object a(Class<?> type) {
    c(type);
    return this.b.a(type);
  }

  @Override
  public <T> com.google.firebase.b.a_2<T> b(Class<T> type) {
    c(type);
    return this.b.b(type);
  }
}
