/*
 * Shows a full-screen agreement dialog whose text holds two links that open AgreementActivity with
 * a "type" extra, plus OK and cancel buttons that run listeners supplied by the host. The buttons
 * are only looked up in onCreate, which runs on the first show(). Listeners set before that are
 * kept in temp fields and attached there. setMainActivity has to be called before a link is
 * tapped, because the link spans start activities from that field.
 */
package com.valdavex.cbsdd.vivo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.unity3d.player.R;

public class UserAgreedDialog extends Dialog {
    private Context mContext;
    private Button mOKBtn;
    private Button mCancelBtn;
    private Button mCloseBtn;
    private View.OnClickListener tempOkListener;
    private View.OnClickListener tempCancelListener;
    private Activity activity;
    private TextView mTextView;
    public UserAgreedDialog(Context context) {
        super(context, R.style.tt_dialog_full);
        mContext = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_agree_dialog);

        //通过id找到对应的布局并设置内容
        mOKBtn = findViewById(R.id.protocol_ok);
        mCancelBtn = findViewById(R.id.protocol_cannel);
        mCloseBtn = findViewById(R.id.dialog_close);
        mTextView = findViewById(R.id.protocol_content_1);
        String contentTip = "感谢您对本公司的支持！本公司非常重视您的个人信息与隐私信息。为了更好的保障您的个人权益，在您使用我们的产品前，请您认真阅读并了解<a href=\"https://test.com\" target=\"_blank\">《隐私政策》</a>和<a href=\"https://test.com\" target=\"_blank\">《用户协议》</a>内的所有条款。";
        mTextView.setText(Html.fromHtml(contentTip));
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());


        // Html.fromHtml turns each anchor into a URLSpan. Each one is rebuilt as a MyClickSpan
        // over the same range on a copy whose spans are all cleared, so a tap runs onClick below
        // instead of following the href.
        CharSequence text = mTextView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) mTextView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();// should clear old spans

            for (URLSpan url : urls) {
                MyClickSpan myClickSpan = new MyClickSpan();

                int start = sp.getSpanStart(url);
                end = sp.getSpanEnd(url);
                // clickUrl holds the visible link text, not the href; for example, the first link
                // covers "《隐私政策》", which onClick maps to type 1.
                myClickSpan.clickUrl =  mTextView.getText().toString().substring(start, end);
                style.setSpan(myClickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTextView.setText(style);
        }


        // 判断是否设置确认和取消信息
        if (tempOkListener != null) {
            mOKBtn.setOnClickListener(tempOkListener);
            // Cleared after attaching, so the stored listener is applied only once.
            tempOkListener = null;
        }

        if (tempCancelListener != null) {
            mCancelBtn.setOnClickListener(tempCancelListener);
            // The stored cancel listener also goes on the close button, but a setCancelBtn call
            // made after onCreate sets only the cancel button.
            mCloseBtn.setOnClickListener(tempCancelListener);
            tempCancelListener = null;
        }
    }

    /**
     * 协议链接点击处理
     */
    private class MyClickSpan extends ClickableSpan {
        public String clickUrl;
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            //下面这段设置就代表:去除超链接的下划线
            ds.setUnderlineText(false);
        }
        @Override
        public void onClick(View widget) {
            Log.i("UserAgreedDialog", "clickLink " + clickUrl);
            // The first check includes the brackets and the second does not; a span that matches
            // neither text does nothing when tapped.
            if (clickUrl.indexOf("《用户协议》") != -1) {
                Intent intent = new Intent(activity, AgreementActivity.class);
                intent.putExtra("type", 0);
                activity.startActivity(intent);
            } else if (clickUrl.indexOf("隐私政策") != -1) {
                Intent intent = new Intent(activity, AgreementActivity.class);
                intent.putExtra("type", 1);
                activity.startActivity(intent);
            }
        }
    }
    public void setMainActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getMainActivity() {
        return this.activity;
    }
    public void setOKBtn(View.OnClickListener listener) {
        // A null button means onCreate has not run yet, so the listener is kept until onCreate
        // attaches it.
        if (mOKBtn == null) {
            this.tempOkListener = listener;
            return;
        }
        mOKBtn.setOnClickListener(listener);
    }

    public void setCancelBtn(View.OnClickListener listener) {
        if (mCancelBtn == null) {
            this.tempCancelListener = listener;
            return;
        }
        mCancelBtn.setOnClickListener(listener);
    }
}
