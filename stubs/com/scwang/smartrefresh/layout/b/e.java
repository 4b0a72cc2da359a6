// Working replacement for the refresh layout (com.scwang.smartrefresh.layout, 1.x names), which no registry serves.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;

/** a: load more; b: refresh. */
public interface e {
    void a(j layout);

    void b(j layout);
}
