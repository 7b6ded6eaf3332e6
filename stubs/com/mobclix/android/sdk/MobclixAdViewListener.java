/*
 * Stand-in for the Mobclix SDK's ad view listener, under the shortened names this project
 * implements. b() is the event that no ad came.
 */
package com.mobclix.android.sdk;

public interface MobclixAdViewListener {
    void a();

    void b();

    boolean c();

    void d();

    void e();

    String f();

    String g();
}
