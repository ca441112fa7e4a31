package com.google.firebase.components;

import com.google.android.gms.common.internal.y;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class n implements com.google.firebase.a.c_2, com.google.firebase.a.d {
  private final Map<Class<?>, ConcurrentHashMap<com.google.firebase.a.b_2<Object>, Executor>> subscribers = new HashMap<>();

  // events published before a() is called are held here
  private Queue<com.google.firebase.a.a_2<?>> pendingEvents = new ArrayDeque<>();

  private final Executor defaultExecutor;

  n(Executor paramExecutor) {
    this.defaultExecutor = paramExecutor;
  }

  /**
   * Returns an empty set when no subscriber map exists for the event's type.
   */
  private synchronized Set<Map.Entry<com.google.firebase.a.b_2<Object>, Executor>> b(com.google.firebase.a.a_2<?> paramEvent) {
    Map map = this.subscribers.get(paramEvent.a());
    if (map == null)
      return Collections.emptySet();
    return map.entrySet();
  }

  /**
   * The queue is swapped out under the lock and delivered outside it. Once pendingEvents is null,
   * new events skip the queue, and a second call does nothing.
   */
  final void a() {
    Queue pending;
    synchronized (this) {
      if (this.pendingEvents != null) {
        pending = this.pendingEvents;
        this.pendingEvents = null;
      } else {
        pending = null;
      }
    }
    if (pending != null)
      for (com.google.firebase.a.a_2 event : (Queue<com.google.firebase.a.a_2>) pending)
        a(event);
  }

  public void a(com.google.firebase.a.a_2<?> paramEvent) {
    y.a(paramEvent);
    synchronized (this) {
      if (this.pendingEvents != null) {
        this.pendingEvents.add(paramEvent);
        return;
      }
    } 
    // Each subscriber's handler runs on its own executor, and this happens outside the lock.
    for (Map.Entry entry : b(paramEvent))
      ((Executor) entry.getValue()).execute(() -> ((com.google.firebase.a.b_2) entry.getKey()).a(paramEvent));
  }
}
