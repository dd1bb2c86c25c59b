package com.xiaomi.onetrack.a;

import static org.junit.Assert.assertEquals;

import com.xiaomi.onetrack.a.c.b;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class OneTrackTest {

    @Test
    public void batchEventsReachTheTrackerInOrderThenEveryPassUploads() throws Exception {
        a_2 tracker = new a_2();
        // The counter is a shared singleton, so counts are taken relative to its starting value.
        int passes = b.a().passes();
        List<com.xiaomi.onetrack.a.b.a_2> events = Arrays.asList(
                new com.xiaomi.onetrack.a.b.a_2("first"), new com.xiaomi.onetrack.a.b.a_2("second"));
        tracker.a(new com.xiaomi.onetrack.a.b.b(events)).get();
        assertEquals(events, tracker.events);
        assertEquals(passes + 1, b.a().passes());

        tracker.a(new com.xiaomi.onetrack.f.b()).get();
        assertEquals(events, tracker.events);
        assertEquals(passes + 2, b.a().passes());
    }
}
