// Working replacement for the refresh layout (com.scwang.smartrefresh.layout, 1.x names), which no registry serves.
package com.scwang.smartrefresh.layout.a;

/** The refresh layout as the callbacks see it. */
public interface j {
}
