package com.xiaomi.onetrack.a;

import com.xiaomi.onetrack.f.b;

import java.util.Iterator;
import java.util.List;

class b_2 implements Runnable {
    final b a;
    final a_2 b_3;

    b_2(a_2 outer, b task) {
        this.b_3 = outer;
        this.a = task;
    }

    @Override
    public void run() {
        if (this.a instanceof com.xiaomi.onetrack.a.b.b) {
            List list = ((com.xiaomi.onetrack.a.b.b) this.a).a();
            if (list != null && list.size() > 0) {
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    com.xiaomi.onetrack.a.b.a_2 entry = (com.xiaomi.onetrack.a.b.a_2) iterator.next();
                    a_2.access$5700(this.b_3, entry);
                }
            }
        }

        // This runs on every pass, even when the task has the other type or its list is empty.
        com.xiaomi.onetrack.a.c.b.a().b();
    }
}
