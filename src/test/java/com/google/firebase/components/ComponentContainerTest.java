/*
 * Plain JUnit tests that build an l from a single e lambda returning a fixed list, plus extra a_2
 * values, with an executor that runs work on the calling thread. They expect a declared dependency
 * to be built once and then reused, and eager entries to be built by a(boolean). They also expect
 * an i to be thrown for a missing dependency, a cycle, or a factory asking for an undeclared type.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class ComponentContainerTest {
  /**
   * Runs each task on the caller before the call returns, so every effect can be asserted straight
   * away.
   */
  private static final Executor DIRECT = Runnable::run;

  /**
   * Built by the factories below; it keeps the c_2 it was given and the String it read from it.
   */
  static final class Service {
    final Object config;
    final c_2 seen;

    Service(c_2 container) {
      this.seen = container;
      this.config = container.a(String.class);
    }
  }

  private static l container(List<a_2<?>> fromRegistrar, a_2<?>... extra) {
    e registrar = () -> fromRegistrar;
    return new l(DIRECT, Collections.singletonList(registrar), extra);
  }

  @Test
  public void buildsOnceAndPassesDependencyThroughR() {
    AtomicInteger built = new AtomicInteger();
    a_2<Service> service = a_2.builder(Service.class).add(f.a(String.class))
        .factory(c -> { built.incrementAndGet(); return new Service(c); }).build();
    // The extra a_2.a("config", String.class) supplies the String that Service declares through
    // f.a.
    l container = container(List.of(service), a_2.a("config", String.class));

    Service first = (Service) container.a(Service.class);
    assertSame(first, container.a(Service.class));
    assertSame(first, container.b(Service.class).get());
    assertEquals(1, built.get());
    assertEquals("config", first.config);
    assertTrue(first.seen instanceof r);
  }

  @Test
  public void eagerComponentsAreBuiltBeforeAnyRequest() {
    AtomicInteger always = new AtomicInteger(), defaultApp = new AtomicInteger(), lazy = new AtomicInteger();
    l container = container(List.of(
        a_2.builder(Integer.class).eager().factory(c -> always.incrementAndGet()).build(),
        a_2.builder(Long.class).eagerInDefaultApp().factory(c -> (long) defaultApp.incrementAndGet()).build(),
        a_2.builder(Double.class).factory(c -> (double) lazy.incrementAndGet()).build()));

    // With false, only the eager() entry builds; with true, the eagerInDefaultApp entry also
    // builds, the eager one is not rebuilt and the Double entry is never built.
    container.a(false);
    assertEquals(1, always.get());
    assertEquals(0, defaultApp.get());
    container.a(true);
    assertEquals(1, always.get());
    assertEquals(1, defaultApp.get());
    assertEquals(0, lazy.get());
  }

  @Test
  public void missingRequiredDependencyOrCycleThrows() {
    assertThrows(i.class, () -> container(List.of(
        a_2.builder(Service.class).add(f.a(String.class)).factory(Service::new).build())));
    // Integer needs Long and Long needs Integer through f.b, so this cycle must fail when the l is
    // constructed.
    assertThrows(i.class, () -> container(List.of(
        a_2.builder(Integer.class).add(f.a(Long.class)).factory(c -> 1).build(),
        a_2.builder(Long.class).add(f.b(Integer.class)).factory(c -> 2L).build())));
  }

  @Test
  public void factoryAskingForUndeclaredTypeThrows() {
    // Service declares no dependency, yet its constructor asks for String, so the lookup must
    // throw even though a String is registered.
    l container = container(List.of(a_2.builder(Service.class).factory(Service::new).build()),
        a_2.a("config", String.class));
    assertThrows(i.class, () -> container.a(Service.class));
  }
}
