// Stand-in for the analytics service (stubs/): one plain instance per process.
package com.google.android.gms.measurement;

import android.content.Context;

/**
 * Keeps one lazily made instance holding the first caller's application context.
 */
public class AppMeasurement {
  private static volatile AppMeasurement instance;

  private final Context context;

  private AppMeasurement(Context context) {
    this.context = context;
  }

  public static AppMeasurement getInstance(Context context) {
    if (instance == null)
      synchronized (AppMeasurement.class) {
        if (instance == null)
          instance = new AppMeasurement(context.getApplicationContext());
      }
    return instance;
  }
}
