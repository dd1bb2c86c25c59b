/*
 * Runnable tied to an a_2 instance and a task. If the task is a com.xiaomi.onetrack.a.b.b, each
 * entry of its list is passed to a_2.access$5700; the final call runs in every case.
 */
package com.xiaomi.onetrack.a;

import com.xiaomi.onetrack.f.b;

import java.util.Iterator;
import java.util.List;

class b_2 implements Runnable {
    final b task;
    final a_2 outer;

    b_2(a_2 outer, b task) {
        this.outer = outer;
        this.task = task;
    }

    @Override
    public void run() {
        if (this.task instanceof com.xiaomi.onetrack.a.b.b) {
            List<com.xiaomi.onetrack.a.b.a_2> list = ((com.xiaomi.onetrack.a.b.b) this.task).a();
            if (list != null && list.size() > 0) {
                Iterator<com.xiaomi.onetrack.a.b.a_2> iterator = list.iterator();

                while (iterator.hasNext()) {
                    com.xiaomi.onetrack.a.b.a_2 entry = iterator.next();
                    a_2.access$5700(this.outer, entry);
                }
            }
        }

        // Runs even when the task is another type or its list is null or empty.
        com.xiaomi.onetrack.a.c.b.a().b();
    }
}
