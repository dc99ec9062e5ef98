package c6;

import app.coroutine.m1_2;

import u5.f_2;

public abstract class b_2 extends m1_2 {
    private b_2() { }
    /**
     * The marker argument is ignored and only delegates to the private constructor.
     */
    public b_2(f_2 marker) { this(); }
}
