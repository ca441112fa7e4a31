/*
 * Robolectric test that calls b_2.a twice with the application context and expects a non-null a_2
 * that is the same object both times.
 */
package com.google.firebase.analytics.a;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectorTest {
  @Test
  public void returnsOneConnectorPerProcess() {
    Context context = RuntimeEnvironment.getApplication();
    a_2 connector = b_2.a(context);
    assertNotNull(connector);
    assertSame(connector, b_2.a(context));
  }
}
