// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: shows a popup over the activity.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

class XPopup {

    class Builder(private val context: Context) {

        fun asCustom(popupView: CenterPopupView): CenterPopupView = popupView
    }
}
