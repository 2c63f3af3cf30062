/*
 * Checks four generated view bindings through reflection, running the same steps for each table
 * row: inflate into a parent, inflate alone and match a bound field with its id, then make bind()
 * fail by clearing that id.
 */
package com.valvoto.tom_gibbsauto;

import static org.junit.Assert.*;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvoto.tom_gibbsauto.databinding.*;

import java.lang.reflect.InvocationTargetException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The four view bindings: inflate (attached or not), the bound views, and the missing-id error. */
public class ViewBindingsTest extends DashboardHost {
    @Test
    public void bindingsInflateBindAndNameMissingId() throws Exception {
        // Inflating with the app theme lets theme attributes used in the layouts resolve.
        ContextThemeWrapper ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inf = LayoutInflater.from(ctx);
        Object[][] all = { // binding, root type, a field, its id
                {AutoverseAlertBinding.class, ScrollView.class, "tvMileage", R.id.tv_Mileage},
                {AutoverseBatteryAlertBinding.class, ScrollView.class, "etVolts", R.id.et_Volts},
                {AutoverseChooseAddressBinding.class, ConstraintLayout.class, "llNewAddress", R.id.ll_NewAddress},
                {DrawerRv1Binding.class, LinearLayout.class, "tvDashBoardAppName", R.id.tvDashBoardAppName}};
        for (Object[] b : all) {
            Class<?> c = (Class<?>) b[0];
            int id = (int) b[3];
            // A new parent per binding keeps getChildAt(0) pointing at this binding's root.
            FrameLayout parent = new FrameLayout(ctx);
            ViewBinding attached = (ViewBinding) c.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
                    boolean.class).invoke(null, inf, parent, true);
            assertSame(c.getName(), attached.getRoot(), parent.getChildAt(0));
            ViewBinding alone = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inf);
            View root = alone.getRoot();
            assertNull(root.getParent());
            assertTrue(c.getName(), ((Class<?>) b[1]).isInstance(root));
            View v = root.findViewById(id);
            assertNotNull(v);
            // The public field must be the very view found by id.
            assertSame(v, c.getField((String) b[2]).get(alone));
            // With the id cleared, bind() can no longer find this view.
            v.setId(View.NO_ID);
            try {
                c.getMethod("bind", View.class).invoke(null, root);
                // fail throws AssertionError, which the InvocationTargetException catch does not
                // take, so a bind() that succeeds fails the test.
                fail(c.getName());
            } catch (InvocationTargetException e) {
                // Reflection wraps what bind() throws; its cause must be a NullPointerException
                // naming the id's full resource name as getResourceName gives it, in
                // package:id/entry form.
                assertTrue(e.getCause() instanceof NullPointerException);
                assertEquals("Missing required view with ID: " + ctx.getResources().getResourceName(id),
                        e.getCause().getMessage());
            }
        }
    }
}
