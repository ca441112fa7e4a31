// Stand-in for the component description (stubs/): the types it provides, its dependencies,
// its factory and its eagerness (0 lazy, 1 always eager, 2 eager in the default app).
package com.google.firebase.components;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class a_2<T> {
  private final Set<Class<? super T>> a;
  private final Set<f> b;
  private final d<T> c;
  private final int d;

  private a_2(Set<Class<? super T>> types, Set<f> deps, d<T> factory, int eager) {
    this.a = Collections.unmodifiableSet(types);
    this.b = Collections.unmodifiableSet(deps);
    this.c = factory;
    this.d = eager;
  }

  public Set<Class<? super T>> a() { return this.a; }

  public Set<f> b() { return this.b; }

  public d<T> c() { return this.c; }

  public boolean e() { return this.d == 1; }

  public boolean f() { return this.d == 2; }

  /** A component that holds a ready value and has no dependencies. */
  @SafeVarargs
  public static <T> a_2<T> a(T value, Class<T> type, Class<? super T>... more) {
    return builder(type, more).factory(container -> value).build();
  }

  @SafeVarargs
  public static <T> Builder<T> builder(Class<T> type, Class<? super T>... more) {
    return new Builder<>(type, more);
  }

  @Override
  public String toString() { return "Component<" + this.a + ", deps=" + this.b + ">"; }

  public static final class Builder<T> {
    private final Set<Class<? super T>> a = new LinkedHashSet<>();
    private final Set<f> b = new LinkedHashSet<>();
    private d<T> c;
    private int d;

    private Builder(Class<T> type, Class<? super T>[] more) {
      this.a.add(type);
      this.a.addAll(Arrays.asList(more));
    }

    public Builder<T> add(f dependency) { this.b.add(dependency); return this; }

    public Builder<T> eager() { this.d = 1; return this; }

    public Builder<T> eagerInDefaultApp() { this.d = 2; return this; }

    public Builder<T> factory(d<T> factory) { this.c = factory; return this; }

    public a_2<T> build() {
      if (this.c == null)
        throw new IllegalStateException("Missing factory for " + this.a);
      return new a_2<>(this.a, this.b, this.c, this.d);
    }
  }
}
