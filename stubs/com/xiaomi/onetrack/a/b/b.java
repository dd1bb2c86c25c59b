/* Stand-in for Xiaomi's OneTrack analytics library: a task holding a batch of events. */
package com.xiaomi.onetrack.a.b;

import java.util.List;

public class b extends com.xiaomi.onetrack.f.b {

    private final List<a_2> events;

    public b(List<a_2> events) {
        this.events = events;
    }

    public List<a_2> a() {
        return events;
    }
}
