// Stand-in for the restricted container (stubs/): a component's factory sees only the types
// the component declared as dependencies; any other type throws i.
package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

final class r implements c_2 {
  private final Set<Class<?>> declared = new HashSet<>();
  private final c_2 container;
  private final a_2<?> component;

  r(a_2<?> component, c_2 container) {
    for (f dependency : component.b())
      this.declared.add(dependency.a());
    this.container = container;
    this.component = component;
  }

  private void checkDeclared(Class<?> type) {
    if (!this.declared.contains(type))
      throw new i("Attempting to request an undeclared dependency " + type + " from " + this.component);
  }

  @Override
  public Object a(Class<?> type) {
    checkDeclared(type);
    return this.container.a(type);
  }

  @Override
  public <T> com.google.firebase.b.a_2<T> b(Class<T> type) {
    checkDeclared(type);
    return this.container.b(type);
  }
}
