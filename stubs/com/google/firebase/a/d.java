// Stand-in for the event subscriber interface (stubs/): no members are used, so it is empty.
package com.google.firebase.a;

public interface d {
}
