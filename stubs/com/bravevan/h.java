// Stand-in for the ad aggregator core (com.bravevan), which no registry serves: loads through com.bravevan.adapters.
package com.bravevan;

/** a(f): loaded; g: video cached; b: shown; d: clicked; e: video complete; f: skipped; a(): closed; c: failed. */
public interface h {
    void a(f ad);

    void g();

    void e();

    void f();

    void a();

    void b();

    void c();

    void d();
}
