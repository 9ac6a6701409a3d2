/*
 * Callback the permission popup invokes after the user agrees.
 */
package cn.galmedex.app.view.dialog;

public interface PopupConfirmListener {
    void onClick();
}
