// Stand-in for the component factory (stubs/): builds a value from the container it is given.
package com.google.firebase.components;

public interface d<T> {
  T a(c_2 container);
}
