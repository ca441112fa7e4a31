// Stand-in for the dependency error (stubs/): missing, cyclic or undeclared dependencies.
package com.google.firebase.components;

public class i extends RuntimeException {
  public i(String message) {
    super(message);
  }
}
