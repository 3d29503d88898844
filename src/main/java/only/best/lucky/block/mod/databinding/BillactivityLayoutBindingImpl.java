/*
 * Binding for a layout with no observed fields: the constructor passes the root on with a local
 * field count of zero.
 */
package only.best.lucky.block.mod.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of billactivity_layout, as DataBinderMapperImpl hands it out: the layout binds no
 * variables, so it holds only the root view.
 */
public class BillactivityLayoutBindingImpl extends ViewDataBinding {
    /**
     * getRoot returns this root later, as DataBinderMapperImplTest checks.
     */
    public BillactivityLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }
}
