// Working replacement for the float view library (com.imuxuan.floatingview), which no registry serves.
package com.imuxuan.floatingview;

/** a: the float was removed; onClick: it was tapped. */
public interface d {
    void a(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
