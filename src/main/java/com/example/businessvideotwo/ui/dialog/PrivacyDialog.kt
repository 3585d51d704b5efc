/*
 * Shows a consent dialog whose protocol text contains two clickable agreement titles, each opening
 * AgreementActivity with its own title and page. Agree and disagree buttons forward to the
 * OnPrivacyListener set through setOnPrivacyListener and then dismiss the dialog. If no listener
 * is set, both buttons only close it.
 */
package com.example.businessvideotwo.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.example.businessvideotwo.R
import com.example.businessvideotwo.ui.activity.AgreementActivity

class PrivacyDialog(
    private val mContext: Context
) : Dialog(mContext) {

    private var listener: OnPrivacyListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(init())
    }

    private fun init(): View {
        val view = View.inflate(mContext, R.layout.dialog_privacy, null)
        val argee = view.findViewById<TextView>(R.id.argee)
        val protocol=view.findViewById<TextView>(R.id.protocol)
        // The flag-taking fromHtml exists only from API N onward; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            protocol.text= Html.fromHtml("<font color='#FFFFFF' size='12dp'>你可以通过阅读完整的</font><font size='12dp' color='#4EABFC'>《服务协议》</font><font size='12dp' color='#333333'>和</font><font size='12dp' color='#4EABFC'>《隐私协议》</font>",Html.FROM_HTML_MODE_LEGACY)
        }else{
            protocol.text= Html.fromHtml("<font color='#FFFFFF' size='12dp'>你可以通过阅读完整的</font><font size='12dp' color='#4EABFC'>《服务协议》</font><font size='12dp' color='#333333'>和</font><font size='12dp' color='#4EABFC'>《隐私协议》</font>")
        }
        // Converting to a plain String drops the HTML font styling, so the final text carries only
        // the two spans below. The trim removes edge characters at or below a space, which would
        // shift the span offsets if the text ever began with one.
        val text = protocol.text.toString().trim { it <= ' ' }
        val spannableStringBuilder = SpannableStringBuilder(text)

        // 协议文字设置
        val clickableSpanAgree: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.start("服务协议","https://app.example/api/user/userXIeYi")

            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#0000FF")
                ds.isUnderlineText = false
            }
        }
        val clickableSpanPrivacy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.start("隐私协议","https://app.example/api/user/yinSiXIeYi")

            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#0000FF")
                ds.isUnderlineText = false
            }
        }
        // The offsets count characters of the plain text: indices 0 to 9 are the lead-in, 10 is
        // the first opening bracket, so 11 to 15 covers the four title characters inside 《》.
        // Likewise 17 is the second bracket, so 18 to 22 covers the second title. Editing the text
        // means recounting these indices.
        spannableStringBuilder.setSpan(clickableSpanAgree, 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(clickableSpanPrivacy,18,22,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, the ClickableSpans would draw but not receive taps.
        protocol.movementMethod = LinkMovementMethod.getInstance()
        protocol.text = spannableStringBuilder
        // A fully transparent highlight hides the tap flash on the spans.
        protocol.highlightColor = Color.parseColor("#00000000")

        // The listener is called before dismiss, so it runs while the dialog is still showing.
        argee.setOnClickListener {
            listener?.onArgee()
            dismiss()
        }
        view.findViewById<TextView>(R.id.disargee).setOnClickListener {
            listener?.onDisargee()
            dismiss()
        }
        return view
    }

    fun setOnPrivacyListener(listener: OnPrivacyListener?) {
        this.listener = listener
    }

    interface OnPrivacyListener {
        fun onArgee()
        fun onDisargee()
    }

}
