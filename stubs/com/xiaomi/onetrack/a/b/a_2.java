/* Stand-in for Xiaomi's OneTrack analytics library: one event. */
package com.xiaomi.onetrack.a.b;

public class a_2 {

    public final String name;

    public a_2(String name) {
        this.name = name;
    }
}
