// Stand-in for the component sorter (stubs/): orders components so that each one comes after
// the components providing its dependency types; a cycle throws i.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

final class m {
  private m() {}

  static List<a_2<?>> a(List<a_2<?>> components) {
    Map<Class<?>, List<a_2<?>>> providers = new HashMap<>();
    for (a_2<?> component : components)
      for (Class<?> type : component.a())
        providers.computeIfAbsent(type, k -> new ArrayList<>()).add(component);
    // state: absent = unvisited, FALSE = on the current path, TRUE = done
    Map<a_2<?>, Boolean> state = new IdentityHashMap<>();
    List<a_2<?>> sorted = new ArrayList<>(components.size());
    for (a_2<?> component : components)
      a(component, providers, state, sorted);
    return sorted;
  }

  private static void a(a_2<?> component, Map<Class<?>, List<a_2<?>>> providers,
      Map<a_2<?>, Boolean> state, List<a_2<?>> sorted) {
    Boolean seen = state.get(component);
    if (Boolean.TRUE.equals(seen))
      return;
    if (seen != null)
      throw new i("Dependency cycle detected at " + component);
    state.put(component, Boolean.FALSE);
    for (f dependency : component.b())
      for (a_2<?> provider : providers.getOrDefault(dependency.a(), List.of()))
        a(provider, providers, state, sorted);
    state.put(component, Boolean.TRUE);
    sorted.add(component);
  }
}
