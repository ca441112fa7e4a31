// Stand-in for a provider (stubs/): hands out a value on request.
package com.google.firebase.b;

@FunctionalInterface
public interface a_2<T> {
  T get();
}
