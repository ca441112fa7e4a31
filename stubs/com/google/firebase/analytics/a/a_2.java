// Stand-in for the analytics connector interface (stubs/): no members are used, so it is empty.
package com.google.firebase.analytics.a;

public interface a_2 {
}
