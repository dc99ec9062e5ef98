/*
 * Wraps a node list as an incomplete state that always reports not active; with debug on, toString
 * prints the list under the label "New".
 */
package b6;

public final class InactiveNodeList implements kotlinx.coroutines.Incomplete {

    public InactiveNodeList(kotlinx.coroutines.NodeList list) { this.list = list; }

    private final kotlinx.coroutines.NodeList list;

    @Override
    public kotlinx.coroutines.NodeList getList() { return list; }

    @Override
    public String toString() { return kotlinx.coroutines.DebugKt.getDEBUG() ? getList().getString("New") : super.toString(); }

    @Override
    public boolean isActive() { return false; }
}
