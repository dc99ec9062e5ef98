/*
 * Checks generated view bindings under Robolectric. Inflating attaches the layout and finds the
 * named views, and binding a layout that lacks a required view fails with a NullPointerException
 * naming the missing id.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.res.LayoutIds;
import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bindingsBindTheirInflatedLayouts() {
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);

        // With attach set to true, the binding's root becomes the parent's first child, which the
        // next assert checks.
        IconItemBinding icon = IconItemBinding.inflate(inflater, parent, true);
        assertSame(icon.getRoot(), parent.getChildAt(0));
        assertEquals(ViewIds.labelView, icon.labelView.getId());

        PanelBinding panel = PanelBinding.inflate(inflater);
        assertEquals(ViewIds.titleView, panel.titleView.getId());
        assertEquals(ViewIds.secondButton, panel.secondButton.getId());
        // thirdContainer sits directly under the panel's root view.
        assertSame(panel.getRoot(), panel.thirdContainer.getParent());
    }

    @Test
    public void bindingOfALayoutWithoutAViewNamesThatId() {
        // The panel layout has no iconView, so the icon binding fails on it by name.
        try {
            IconItemBinding.bind(LayoutInflater.from(context).inflate(LayoutIds.panel, null));
            fail();
        } catch (NullPointerException e) {
            // The message names the id by its full resource name, package included.
            assertEquals("Missing required view with ID: com.norrotia.babyphotoeditor:id/iconView", e.getMessage());
        }
    }
}
