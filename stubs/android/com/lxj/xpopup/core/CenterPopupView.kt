// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup), which no registry here serves: a popup centred over the
// activity that shows it, holding the layout of getImplLayoutId().
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

open class CenterPopupView(context: Context) : FrameLayout(context) {

    protected open fun getImplLayoutId() = 0

    protected open fun onCreate() {}

    open fun onDestroy() {}

    fun show(): CenterPopupView {
        setBackgroundColor(0x80000000.toInt())
        isClickable = true
        val content = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        ((context as Activity).window.decorView as ViewGroup).addView(this)
        onCreate()
        return this
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        onDestroy()
    }
}
