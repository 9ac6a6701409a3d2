/*
 * Abstract binding for the modify-password layout that holds the layout's views as final fields
 * and leaves setViewModel to a subclass. DataBinderMapperImpl builds
 * ActivityModifyPasswordBindingImpl for this layout's tag.
 */
package cn.galmedex.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import cn.galmedex.app.vm.ModifyPasswordViewModel;

public abstract class ActivityModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAdmit;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextInputLayout textConfirmPassword;

  @NonNull
  public final TextInputLayout textPassword;

  @NonNull
  public final TextInputLayout textUserName;

  @NonNull
  public final TextInputLayout textVerifyCode;

  @NonNull
  public final TextView tvAdmit;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText verifyCode;

  @Nullable
  protected ModifyPasswordViewModel mViewModel;

  /**
   * Views arrive already resolved, in alphabetical order of their field names, and each is stored
   * once and never replaced. _localFieldCount tells ViewDataBinding how many observable fields are
   * tracked.
   */
  protected ActivityModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAdmit, EditText confirmPassword, EditText password,
      TextInputLayout textConfirmPassword, TextInputLayout textPassword, TextInputLayout textUserName,
      TextInputLayout textVerifyCode, TextView tvAdmit, TextView tvGetCode, EditText userName,
      EditText verifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAdmit = cbAdmit;
    this.confirmPassword = confirmPassword;
    this.password = password;
    this.textConfirmPassword = textConfirmPassword;
    this.textPassword = textPassword;
    this.textUserName = textUserName;
    this.textVerifyCode = textVerifyCode;
    this.tvAdmit = tvAdmit;
    this.tvGetCode = tvGetCode;
    this.userName = userName;
    this.verifyCode = verifyCode;
  }

  /**
   * mViewModel is protected, so only this package or subclasses can set it; until then
   * getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable ModifyPasswordViewModel viewModel);

  @Nullable
  public ModifyPasswordViewModel getViewModel() {
    return mViewModel;
  }
}
