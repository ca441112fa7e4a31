// Stand-in for the event publisher interface (stubs/).
package com.google.firebase.a;

public interface c_2 {
  void a(a_2<?> event);
}
