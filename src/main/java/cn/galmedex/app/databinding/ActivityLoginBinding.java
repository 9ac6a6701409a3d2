/*
 * Two-way binding between the login form's username and password EditTexts and the view model's
 * observable fields. A new view model or a changed field sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then pushes only the flagged parts, while text watchers write user edits
 * back through the inverse listeners.
 */
package cn.galmedex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import cn.galmedex.app.BR;
import cn.galmedex.app.R;
import cn.galmedex.app.vm.LoginViewModel;

/** The binding of activity_login, as AGP would generate it: username and password bound both ways. */
public class ActivityLoginBinding extends ViewDataBinding {

    /**
     * Views found by id, with their slot in the mapBindings array; slots 0 to 2 (root, username,
     * password) are filled from the layout's tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textUserName, 3);
        sViewsWithIds.put(R.id.textPassword, 4);
        sViewsWithIds.put(R.id.cb_admit, 5);
    }

    @NonNull
    public final EditText username;
    @NonNull
    public final EditText password;
    @NonNull
    public final TextInputLayout textUserName;
    @NonNull
    public final TextInputLayout textPassword;
    @NonNull
    public final CheckBox cbAdmit;
    @Nullable
    protected LoginViewModel mViewModel;

    // Inverse Binding Event Handlers: write the edited text back into the view model
    private InverseBindingListener usernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of username; with no view model attached, the edit is
            // dropped.
            if (mViewModel != null) mViewModel.getUsername().set(TextViewBindingAdapter.getTextString(username));
        }
    };
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back for password; the resulting field change returns through
            // onFieldChange as flag 0x2.
            if (mViewModel != null) mViewModel.getPassword().set(TextViewBindingAdapter.getTextString(password));
        }
    };

    public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for username and 1 for password, matching flag bits 0x1 and
        // 0x2.
        super(bindingComponent, root, 2);
        this.username = (EditText) bindings[1];
        this.password = (EditText) bindings[2];
        this.textUserName = (TextInputLayout) bindings[3];
        this.textPassword = (TextInputLayout) bindings[4];
        this.cbAdmit = (CheckBox) bindings[5];
        ((View) bindings[0]).setTag(null);
        this.username.setTag(null);
        this.password.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only flag 0x8, which attaches the text watchers on the next pass; the data
            // flags come from setViewModel.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 0x4 matches both masks in executeBindings, so a new view model refreshes both
            // fields and re-registers them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (BR._all) mark a field dirty; other property ids are
        // ignored and report no change.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset under the lock, so changes that arrive while binding set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        // With no view model, both are null: the registrations are dropped and both fields are
        // given null text.
        ObservableField<String> viewModelUsername = viewModel == null ? null : viewModel.getUsername();
        ObservableField<String> viewModelPassword = viewModel == null ? null : viewModel.getPassword();
        // 0x5 means username or view model changed; for example, typing in password yields 0x2, so
        // this block is skipped and only the next one runs.
        if ((dirtyFlags & 0x5L) != 0) {
            updateRegistration(0, viewModelUsername);
            TextViewBindingAdapter.setText(this.username, viewModelUsername == null ? null : viewModelUsername.get());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            updateRegistration(1, viewModelPassword);
            TextViewBindingAdapter.setText(this.password, viewModelPassword == null ? null : viewModelPassword.get());
        }
        // Set only by invalidateAll, so the watchers are installed once rather than on every data
        // change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.username, null, null, null, usernameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordandroidTextAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.username
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
