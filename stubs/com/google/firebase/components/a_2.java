// Stand-in for the component description (stubs/): the types it provides, its dependencies,
// its factory and its eagerness (0 lazy, 1 always eager, 2 eager in the default app).
package com.google.firebase.components;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class a_2<T> {
  private final Set<Class<? super T>> types;
  private final Set<f> dependencies;
  private final d<T> factory;
  private final int eagerness;

  private a_2(Set<Class<? super T>> types, Set<f> deps, d<T> factory, int eager) {
    this.types = Collections.unmodifiableSet(types);
    this.dependencies = Collections.unmodifiableSet(deps);
    this.factory = factory;
    this.eagerness = eager;
  }

  public Set<Class<? super T>> a() { return this.types; }

  public Set<f> b() { return this.dependencies; }

  public d<T> c() { return this.factory; }

  public boolean e() { return this.eagerness == 1; }

  public boolean f() { return this.eagerness == 2; }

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
  public String toString() { return "Component<" + this.types + ", deps=" + this.dependencies + ">"; }

  public static final class Builder<T> {
    private final Set<Class<? super T>> types = new LinkedHashSet<>();
    private final Set<f> dependencies = new LinkedHashSet<>();
    private d<T> factory;
    private int eagerness;

    private Builder(Class<T> type, Class<? super T>[] more) {
      this.types.add(type);
      this.types.addAll(Arrays.asList(more));
    }

    /**
     * Any dependency is taken here, while the library's builder throws IllegalArgumentException
     * for a dependency on a type the component itself provides.
     */
    public Builder<T> add(f dependency) { this.dependencies.add(dependency); return this; }

    /**
     * Eagerness can be set again and again here; the library's builder throws
     * IllegalStateException once instantiation has already been set.
     */
    public Builder<T> eager() { this.eagerness = 1; return this; }

    public Builder<T> eagerInDefaultApp() { this.eagerness = 2; return this; }

    public Builder<T> factory(d<T> factory) { this.factory = factory; return this; }

    public a_2<T> build() {
      if (this.factory == null)
        throw new IllegalStateException("Missing factory for " + this.types);
      return new a_2<>(this.types, this.dependencies, this.factory, this.eagerness);
    }
  }
}
