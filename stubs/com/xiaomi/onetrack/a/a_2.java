/*
 * Stand-in for Xiaomi's OneTrack analytics library: the tracker. It runs each task as a b_2 on its
 * own background thread and keeps the events that b_2 hands it.
 */
package com.xiaomi.onetrack.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class a_2 {

    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    final List<com.xiaomi.onetrack.a.b.a_2> events = new ArrayList<>();

    public Future<?> a(com.xiaomi.onetrack.f.b task) {
        return thread.submit(new b_2(this, task));
    }

    static void access$5700(a_2 tracker, com.xiaomi.onetrack.a.b.a_2 event) {
        tracker.events.add(event);
    }
}
