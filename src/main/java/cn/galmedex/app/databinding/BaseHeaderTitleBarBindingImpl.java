/*
 * Binding for the title-bar layout with no variables or observed fields. It only exposes the
 * background image, the root RelativeLayout and the toolbar, so every binding hook is a no-op.
 */
package cn.galmedex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import cn.galmedex.app.R;

public class BaseHeaderTitleBarBindingImpl extends BaseHeaderTitleBarBinding {

    /**
     * Slot 0 is the root; slots 1 and 2 are found by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBaseTitlebarBg, 1);
        sViewsWithIds.put(R.id.tbBaseTitle, 2);
    }

    public BaseHeaderTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private BaseHeaderTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; the array slots are cast to the view types the base constructor
        // takes.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[0], (Toolbar) bindings[2]);
        // The root's layout tag, which DataBinderMapperImpl matched on, is cleared before
        // setRootTag attaches this binding.
        this.rlBaseTitlebar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
