/* Stand-in for Xiaomi's OneTrack analytics library: the type of a task that the tracker runs. */
package com.xiaomi.onetrack.f;

public class b {
}
