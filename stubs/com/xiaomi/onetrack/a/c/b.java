/* Stand-in for Xiaomi's OneTrack analytics library: the upload step. There is no server: it counts the passes. */
package com.xiaomi.onetrack.a.c;

public class b {

    private static final b instance = new b();

    public static b a() {
        return instance;
    }

    private int passes = 0;

    public synchronized void b() {
        passes++;
    }

    public synchronized int passes() {
        return passes;
    }
}
