/*
 * Assembles a component container. The event hub comes first, then each registrar's components,
 * then the varargs; the combined list passes through m.a, and each type a component lists is
 * mapped to a lazily built p provider. Required dependencies are checked only after that. The hub
 * n is created at the start and is released by a(boolean), which delivers the events queued before
 * that call.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.y;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class l implements c_2 {
  private final Map<Class<?>, p<?>> providers = new HashMap<>();

  private final n eventHub;

  private final List<a_2<?>> components;

  public l(Executor paramExecutor, Iterable<e> paramIterable, a_2<?>... paramVarArgs) {
    this.eventHub = new n(paramExecutor);
    List list = new ArrayList<>();
    // The hub instance is entered under n.class and under the two interfaces that n implements.
    list.add(a_2.a(this.eventHub, n.class, com.google.firebase.a.d.class, com.google.firebase.a.c_2.class));
    for (e registrar : paramIterable)
      list.addAll(registrar.getComponents());
    Collections.addAll(list, paramVarArgs);
    this.components = Collections.unmodifiableList(m.a(list));
    // Every component is registered before the dependency check runs, because that check only
    // looks types up in providers.
    for (a_2<?> component : this.components)
      a(component);
    a();
  }

  // every required dependency must be provided by some registered component
  private void a() {
    for (a_2<?> component : this.components) {
      for (f dependency : component.b()) {
        // Only dependencies whose b() is true are checked. The first type that is missing stops
        // construction with an i exception naming the component and the type.
        if (dependency.b() && !this.providers.containsKey(dependency.a()))
          throw new i(String.format("Unsatisfied dependency for component %s: %s", component, dependency.a()));
      }
    }
  }

  private <T> void a(a_2<T> paramComponent) {
    p provider = new p<>(paramComponent.c(), new r(paramComponent, this));
    // HashMap.put replaces any earlier entry, so when two components list the same type, the later
    // one in components wins.
    for (Class<? super T> type : paramComponent.a())
      this.providers.put(type, provider);
  }

  @Override
  public final Object a(Class paramClass) {
    return b_2.a(this, paramClass);
  }

  /**
   * Creates selected components now: each one whose e() is true, plus each one whose f() is true
   * when the flag is set. Each is built by requesting its first listed type. Queued events are
   * delivered only after that loop.
   */
  public final void a(boolean paramBoolean) {
    for (a_2<?> component : this.components) {
      if (!component.e() && (!component.f() || !paramBoolean))
        continue;
      a(component.a().iterator().next());
    }
    this.eventHub.a();
  }

  @Override
  public final <T> com.google.firebase.b.a_2<T> b(Class<T> paramClass) {
    y.a(paramClass, "Null interface requested.");
    // This is a plain map lookup, so it returns null for a type that no component lists.
    return (com.google.firebase.b.a_2<T>) this.providers.get(paramClass);
  }
}
