// Stand-in for bymvvm's BaseActivity (me.jingbin.bymvvm, a module of another author's app, never published):
// the screen's data binding under the app's title bar, and its view model, with only what the app calls.
package me.jingbin.bymvvm.base

import android.app.ProgressDialog
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import cn.galmedex.app.databinding.BaseHeaderTitleBarBinding
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VM : BaseViewModel, SV : ViewDataBinding> : AppCompatActivity() {

    protected lateinit var viewModel: VM
    protected lateinit var bindingView: SV
    private lateinit var titleBinding: BaseHeaderTitleBarBinding
    private var progressDialog: ProgressDialog? = null

    override fun setContentView(layoutResID: Int) {
        titleBinding = BaseHeaderTitleBarBinding.inflate(layoutInflater)
        bindingView = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        bindingView.root.visibility = View.GONE
        val container = LinearLayout(this)
        container.orientation = LinearLayout.VERTICAL
        container.addView(titleBinding.root)
        container.addView(bindingView.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        super.setContentView(container)
        setSupportActionBar(titleBinding.tbBaseTitle)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        titleBinding.tbBaseTitle.setNavigationOnClickListener { finish() }

        @Suppress("UNCHECKED_CAST")
        val viewModelClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
                .get(viewModelClass)
    }

    protected fun showContentView() {
        bindingView.root.visibility = View.VISIBLE
    }

    protected fun setTitleBackground(color: Int) {
        titleBinding.rlBaseTitlebar.setBackgroundColor(color)
    }

    protected fun hideKeyboard(view: View) {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    protected fun showProgressDialog() {
        progressDialog = ProgressDialog.show(this, null, "加载中...")
    }

    protected fun hideProgressDialog() {
        progressDialog?.dismiss()
    }
}
