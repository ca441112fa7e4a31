// Stand-in for the component registrar (stubs/): hands over a set of components.
package com.google.firebase.components;

import java.util.List;

public interface e {
  List<a_2<?>> getComponents();
}
