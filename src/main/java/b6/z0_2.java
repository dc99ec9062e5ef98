package b6;

public final class z0_2 implements a1_2 {

    public z0_2(n1_2 list) { this.e = list; }

    private final n1_2 e;

    @Override
    public n1_2 f() { return e; }

    @Override
    public String toString() { return j0_2.c() ? f().v("New") : super.toString(); }

    @Override
    public boolean c() { return false; }
}
