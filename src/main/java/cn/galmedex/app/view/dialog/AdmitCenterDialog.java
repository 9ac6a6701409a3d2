/*
 * Shows a centered permission-notice popup whose agree button stays disabled during a countdown.
 * onCreate binds the views, fills the scrollable HTML notice, wires both buttons and starts the
 * timer; ticks rewrite the agree label and the finish enables it. Agreeing dismisses and calls the
 * PopupConfirmListener set beforehand, while declining dismisses and calls BaseTools.closeApp.
 * onDestroy stops the timer.
 */
package cn.galmedex.app.view.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import cn.galmedex.app.R;
import cn.galmedex.app.utils.BaseTools;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 权限说明弹窗，倒计时结束后才可同意
 */
public class AdmitCenterDialog extends CenterPopupView {

    private TextView confirm, cancel;
    private TextView tv_agreement;
    private Context context;

    private PopupConfirmListener confirmListener;

    private String user_admit = "感谢您信任并使用无忧舆情App（以下简称“本App”）！在您使用本App前，请您仔细阅读并确定了解本APP可能在您使用相关功能或者服务时，需要在您的设备中开启特定的访问权限，以实现这些权限所涉及功能可以正常使用，包括： <br>"
            + "1、在您开启网络权限后，可实现使用网络浏览本APP的内容；<br>"
            + "2、在您开启存储权限后，您允许本App进行缓存以提升您浏览体验；<br>"
            + "<br><font color=\"black\">以上权限均不会默认开启，本App会在相关的应用场景中向您申请，只有经过您明示授权才会开启为实现功能或服务时使用，不会在功能或服务不需要时而通过您授权的权限收集信息；超出法定保存期限后，我们会将您的个人信息删除。</font>"
            +"在您同意并接受后，将可以使用本App提供的全部功能。";

    /**
     * Runs 4000 ms with a tick every 1000 ms; it uses confirm, so it may only start after onCreate
     * has bound that view.
     */
    private CountDownTimer countDownTimer =  new CountDownTimer(4000,1000){

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 2999 ms left gives 2 and the label reads "2秒"; under
            // 1000 ms the label stays unchanged until onFinish.
            int seconds = (int)(millisUntilFinished/1000);
            if(seconds >= 1) confirm.setText(Html.fromHtml(seconds + "秒<font color=\"#999999\">后可同意</font>"));
        }

        @Override
        public void onFinish() {
            confirm.setEnabled(true);
            confirm.setText("同意");
        }
    };

    public AdmitCenterDialog(Context context) {
        super(context);
        this.context = context;
    }

    public PopupConfirmListener getConfirmListener() {
        return confirmListener;
    }

    public void setConfirmListener(PopupConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //绑定控件
        confirm = findViewById(R.id.confirm);
        cancel = findViewById(R.id.cancel);
        tv_agreement = findViewById(R.id.tv_agreement);

        tv_agreement.setText(Html.fromHtml(user_admit));
        tv_agreement.setMovementMethod(ScrollingMovementMethod.getInstance());

        cancel.setOnClickListener(view -> {
            //关闭软件
            dismiss();
            BaseTools.closeApp();
        });

        confirm.setOnClickListener(view -> {
            //关闭弹窗，调用接口
            dismiss();
            confirmListener.onClick();
        });

        // Disabled first so the button cannot be tapped before the countdown ends.
        confirm.setEnabled(false);
        confirm.setText(Html.fromHtml("3秒<font color=\"#999999\">后可同意</font>"));
        countDownTimer.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from touching the button after the popup is gone; nulling the
        // field makes a repeat call skip this block.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    // 返回自定义弹窗的布局
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_user_admit;
    }

}
