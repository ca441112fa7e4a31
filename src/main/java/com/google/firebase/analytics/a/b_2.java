/*
 * Keeps one shared instance, built on first call from the AppMeasurement obtained for the given
 * context. The volatile field is read without a lock and then checked again inside a lock on
 * a_2.class, so callers racing on the first call create only one. The map c starts empty and is a
 * ConcurrentHashMap.
 */
package com.google.firebase.analytics.a;

import android.content.Context;

import com.google.android.gms.common.internal.y;
import com.google.android.gms.measurement.AppMeasurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b_2 implements a_2 {
  private static volatile a_2 instance;

  private final AppMeasurement appMeasurement;
  final Map<String, Object> c;

  private b_2(AppMeasurement paramAppMeasurement) {
    y.a(paramAppMeasurement);
    this.appMeasurement = paramAppMeasurement;
    this.c = new ConcurrentHashMap<>();
  }

  public static a_2 a(Context paramContext) {
    y.a(paramContext);
    y.a(paramContext.getApplicationContext());
    if (instance == null)
      synchronized (a_2.class) {
        if (instance == null)
          instance = new b_2(AppMeasurement.getInstance(paramContext));
      }  
    return instance;
  }
}
