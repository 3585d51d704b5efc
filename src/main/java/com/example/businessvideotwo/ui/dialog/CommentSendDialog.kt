/*
 * Bottom dialog for writing a comment of at most 50 characters and posting it either on a video or
 * as a reply to a comment. Setting videoId or commentId also picks the send mode, so whichever was
 * assigned last decides the request. Tapping send passes the trimmed text to initHuiFu, which
 * reads the stored token and calls the matching NetService method in a main-dispatcher coroutine.
 * It then dismisses the dialog and reports the outcome through the listener.
 */
package com.example.businessvideotwo.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.util.Log
import com.example.businessvideotwo.application.EApplication
import com.example.businessvideotwo.comm.BaseKtDialog
import com.example.businessvideotwo.databinding.WriteCommentDialogBinding
import com.example.businessvideotwo.net.NetService
import com.dralero.common_base.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommentSendDialog(context: Context) : BaseKtDialog<WriteCommentDialogBinding>(WriteCommentDialogBinding::inflate, context) {

    /**
     * Assigning this switches to video-comment mode (sendType 0), even if commentId was set
     * earlier.
     */
    var videoId: String? = null
        set(value) {
            field = value
            sendType = 0
        }

    /**
     * Assigning this switches to reply mode (sendType 1); videoId is then ignored until it is set
     * again.
     */
    var commentId: String? = null
        set(value) {
            field = value
            sendType = 1
        }

    var listener: OnCommentSendListener? = null

    /**
     * 0 posts to videoId and 1 replies to commentId; only the two setters change it.
     */
    private var sendType = 0

    override fun initView() {
        setShowBottom(true)

        binding.editComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Cap the comment at 50 characters and keep the cursor within the text
                val editable = binding.editComment.text
                val number = editable.length
                binding.editNumber.setText("$number/50")
                if (number > 50) {
                    val intIndex = Selection.getSelectionEnd(editable)
                    val truncated = editable.toString().substring(0, 50)
                    // Resetting the text fires this watcher again, but the length is then 50, so
                    // it does not loop.
                    binding.editComment.setText(truncated)
                    val newText = binding.editComment.text
                    // For example, pasting up to 53 characters with the cursor at 53 clamps the
                    // cursor to 50.
                    val selEndIndex = if (intIndex > newText.length) newText.length else intIndex
                    Selection.setSelection(newText, selEndIndex)
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.btnSendComment.setOnClickListener {
            // Trimming drops spaces and control characters, so input made only of whitespace shows
            // the toast instead of sending.
            if (binding.editComment.text.toString().trim { it <= ' ' } == "") {
                ToastUtils.shortToast(mContext, "评论内容或图片不能为空")
            } else {
                initHuiFu(binding.editComment.text.toString().trim { it <= ' ' })
            }
        }
    }

    private fun initHuiFu(con: String) {
        Log.d("CommentSend", "the comment is $con")
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val token = EApplication.instance.userRepository.getDate("token", "") as String
                // The mode is read when the coroutine runs, so it comes from the last setter
                // called before the tap.
                if (sendType == 0) {
                    // A null videoId skips the request and leaves response null, which leads to
                    // the error branch.
                    val response = videoId?.let { NetService.postVideoComment(token, it, con, "") }
                    if (response != null && response.code == 200) {
                        listener?.onSendSuccess()
                        dismiss()
                    } else {
                        dismiss()
                        listener?.onSendError()
                    }
                } else {
                    Log.d("CommentSend", "the params is  $token  $commentId  $con ")
                    val response = commentId?.let { NetService.postCommentReply(token, it, con, "") }
                    if (response != null && response.code == 200) {
                        dismiss()
                        listener?.onSendSuccess()
                    } else {
                        Log.d("CommentSend", "the error code is ${response?.code}")
                        if (response != null && response.msg != null) {
                            Log.d("CommentSend", "the error msg is ${response.msg}")
                        }
                        dismiss()
                        listener?.onSendError()
                    }
                }
            } catch (e: Exception) {
                if (e.message != null) Log.d("CommentSend", "the error msg is ${e.message}")
                dismiss()
                listener?.onSendError()
            }
        }
    }

    /**
     * Called when a send finishes, next to the dismissal; success requires a response code of 200.
     */
    interface OnCommentSendListener {
        fun onSendSuccess()
        fun onSendError()
    }
}
