// Stand-in for the analytics service (stubs/): one plain instance per process.
package com.google.android.gms.measurement;

import android.content.Context;

public class AppMeasurement {
  private static volatile AppMeasurement a;

  private final Context b;

  private AppMeasurement(Context context) {
    this.b = context;
  }

  public static AppMeasurement getInstance(Context context) {
    if (a == null)
      synchronized (AppMeasurement.class) {
        if (a == null)
          a = new AppMeasurement(context.getApplicationContext());
      }
    return a;
  }
}
