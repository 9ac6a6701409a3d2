/*
 * Binds a password-change form's four EditTexts to the four String ObservableFields of a
 * ModifyPasswordViewModel, in both directions. Changes are recorded as bits in mDirtyFlags (set by
 * the view model setter, field-change callbacks and invalidateAll), and executeBindings later
 * reads and clears those bits, re-reads only the affected fields and pushes their values into the
 * views. Text typed by the user flows back through the four InverseBindingListeners into the same
 * fields, which in turn raise field changes and schedule another pass. The text watchers that feed
 * those listeners are installed only on a full invalidation.
 */
package cn.galmedex.app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galmedex.app.BR;
import cn.galmedex.app.R;
import cn.galmedex.app.vm.ModifyPasswordViewModel;

/**
 * Concrete binding for the modify-password layout: it holds the view model reference, the dirty
 * bit mask and the two-way text plumbing, while the view fields it sets come from the superclass
 * constructor.
 */
public class ActivityModifyPasswordBindingImpl extends ActivityModifyPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to their slots in the bindings array; slots 5 to 11 hold views found by
        // id, while slots 0 to 4 are views the mapping locates without an id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textUserName, 5);
        sViewsWithIds.put(R.id.textVerifyCode, 6);
        sViewsWithIds.put(R.id.tv_get_code, 7);
        sViewsWithIds.put(R.id.textPassword, 8);
        sViewsWithIds.put(R.id.textConfirmPassword, 9);
        sViewsWithIds.put(R.id.cb_admit, 10);
        sViewsWithIds.put(R.id.tv_admit, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener confirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher on confirmPassword after its text changes; if the view model
        // or its field is null the edit is dropped rather than stored.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.confirm_password
            String textString = TextViewBindingAdapter.getTextString(confirmPassword);
            // The view model is read once into a local, so the null check and the write use the
            // same instance even if setViewModel runs meanwhile.
            ModifyPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelConfirmPassword = viewModel.confirm_password;
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPassword.set(textString);
                }
            }
        }
    };
    /**
     * Same write-back path as the confirm-password listener, from the password view into
     * new_password.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.new_password
            String textString = TextViewBindingAdapter.getTextString(password);
            ModifyPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelNewPassword = viewModel.new_password;
                if (viewModelNewPassword != null) {
                    viewModelNewPassword.set(textString);
                }
            }
        }
    };
    /**
     * Same write-back path, from the userName view into user_name.
     */
    private InverseBindingListener userNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.user_name
            String textString = TextViewBindingAdapter.getTextString(userName);
            ModifyPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelUserName = viewModel.user_name;
                if (viewModelUserName != null) {
                    viewModelUserName.set(textString);
                }
            }
        }
    };
    /**
     * Same write-back path, from the verifyCode view into verify_code.
     */
    private InverseBindingListener verifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.verify_code
            String textString = TextViewBindingAdapter.getTextString(verifyCode);
            ModifyPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelVerifyCode = viewModel.verify_code;
                if (viewModelVerifyCode != null) {
                    viewModelVerifyCode.set(textString);
                }
            }
        }
    };

    public ActivityModifyPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 12 slots, indices 0 to 11, matching the highest slot used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed fields, local ids 0 to 3, which onFieldChange and
        // updateRegistration use; each bindings slot is cast to the view type the superclass
        // expects.
        super(bindingComponent, root, 4
            , (CheckBox) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // Tags used to locate views during mapping are cleared once the views are captured.
        this.confirmPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.userName.setTag(null);
        this.verifyCode.setTag(null);
        setRootTag(root);
        // Forces a first full binding pass so the text watchers get installed and the fields read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones field initializer is replaced by 0x20 here; 0x20 alone still passes
                // every mask in executeBindings, for example 0x20 & 0x31 = 0x20, so all four
                // fields are read and all views set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock keeps this read consistent with writers that OR bits into mDirtyFlags from
            // other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so callers can tell
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((ModifyPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ModifyPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every field mask (0x31, 0x32, 0x34, 0x38) but not in 0x20, so a new
            // view model re-reads and re-registers all four fields without reinstalling text
            // watchers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // confirm_password, 1 verify_code, 2 new_password, 3 user_name; unknown ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        // ObservableField.set notifies with field id 0, so only that case marks the field dirty;
        // returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets new bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmPasswordGet = null;
        java.lang.String viewModelNewPasswordGet = null;
        cn.galmedex.app.vm.ModifyPasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelUserNameGet = null;
        java.lang.String viewModelVerifyCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;

        // 0x3f covers all six bits; if none is set, no field is read.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Example: after a confirm_password change the flags are 0x1, which hits only
                // 0x31, so this block runs and the other three fields are left untouched.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.confirm_password
                        viewModelConfirmPassword = viewModel.confirm_password;
                    }
                    // Registration runs even when the field is null, so a slot stops observing a
                    // field that the new view model no longer supplies.
                    updateRegistration(0, viewModelConfirmPassword);
                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirm_password.get()
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.verify_code
                        viewModelVerifyCode = viewModel.verify_code;
                    }
                    updateRegistration(1, viewModelVerifyCode);
                    if (viewModelVerifyCode != null) {
                        // read viewModel.verify_code.get()
                        viewModelVerifyCodeGet = viewModelVerifyCode.get();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.new_password
                        viewModelNewPassword = viewModel.new_password;
                    }
                    updateRegistration(2, viewModelNewPassword);
                    if (viewModelNewPassword != null) {
                        // read viewModel.new_password.get()
                        viewModelNewPasswordGet = viewModelNewPassword.get();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.user_name
                        viewModelUserName = viewModel.user_name;
                    }
                    updateRegistration(3, viewModelUserName);
                    if (viewModelUserName != null) {
                        // read viewModel.user_name.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text already matches, which
            // keeps the write-back from the inverse listener from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPassword, viewModelConfirmPasswordGet);
        }
        // Only a full invalidation (0x20) attaches the watchers, so they are installed once per
        // invalidateAll, not on every field change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelNewPasswordGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyCode, viewModelVerifyCodeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.confirm_password
        flag 1 (0x2L): viewModel.verify_code
        flag 2 (0x4L): viewModel.new_password
        flag 3 (0x8L): viewModel.user_name
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
