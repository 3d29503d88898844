/*
 * Checks the app's DataBinderMapperImpl under Robolectric. A real inflation of billactivity_layout
 * must yield the binding class wrapped around that root, and the tag, BR id and dependency lookups
 * must answer. A view with no tag, or with another layout's tag, must be refused.
 */
package only.best.lucky.block.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import only.best.lucky.block.mod.databinding.BillactivityLayoutBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void bindsBillactivityLayoutAndMapsItsTagAndBrIds() {
        // The view is inflated from the resource so the root carries the layout's tag, which
        // getDataBinder reads.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.billactivity_layout, null);

        ViewDataBinding binding = mapper.getDataBinder(null, root, R.layout.billactivity_layout);

        assertTrue(binding instanceof BillactivityLayoutBindingImpl);
        assertSame(root, binding.getRoot());
        assertEquals(R.layout.billactivity_layout, mapper.getLayoutId("layout/billactivity_layout_0"));
        assertEquals("_all", mapper.convertBrIdToString(BR._all));
        // The first dependency must be the base adapters' mapper, a different class from the app's
        // mapper despite sharing its simple name.
        assertTrue(mapper.collectDependencies().get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
    }

    @Test
    public void rejectsAMissingOrWrongTag() {
        View root = new View(RuntimeEnvironment.getApplication());
        // A plain View carries no tag, so the lookup fails before any binding is made.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, root, R.layout.billactivity_layout));

        root.setTag("layout/other_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.billactivity_layout));
    }
}
