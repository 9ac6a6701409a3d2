// Stand-in for bymvvm's RxBusBaseMessage (me.jingbin.bymvvm, never published): a bus message and its code.
package me.jingbin.bymvvm.rxbus

open class RxBusBaseMessage(val code: Int = 0, val `object`: Any? = null)
