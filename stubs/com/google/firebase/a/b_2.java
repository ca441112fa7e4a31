// Stand-in for an event handler (stubs/).
package com.google.firebase.a;

public interface b_2<T> {
  void a(a_2<T> event);
}
