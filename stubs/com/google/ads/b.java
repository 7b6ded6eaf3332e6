/*
 * Stand-in for the AdMob SDK's ad listener, under the shortened names this project implements.
 * b() is the event that no ad came.
 */
package com.google.ads;

public interface b {
    void a();

    void b();

    void c();

    void d();

    void e();
}
