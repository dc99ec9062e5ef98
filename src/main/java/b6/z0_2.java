package b6;

public final class z0_2 implements kotlinx.coroutines.Incomplete {

    public z0_2(kotlinx.coroutines.NodeList list) { this.e = list; }

    private final kotlinx.coroutines.NodeList e;

    @Override
    public kotlinx.coroutines.NodeList getList() { return e; }

    @Override
    public String toString() { return kotlinx.coroutines.DebugKt.getDEBUG() ? getList().getString("New") : super.toString(); }

    @Override
    public boolean isActive() { return false; }
}
