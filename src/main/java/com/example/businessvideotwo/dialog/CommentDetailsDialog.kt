/*
 * Shows one comment and a paged list of its replies in a bottom sheet, fetched with the stored
 * token and the comment id. Every fetch goes through load: opening the sheet loads page 1,
 * scrolling to the end of the list loads the next page, and a successful like reloads page 1 so
 * the counts and states come from the reply. Replies live in one list that the inner adapter reads
 * directly. That list only changes inside main-thread coroutines, just before
 * notifyDataSetChanged. Stopping the sheet cancels every running request.
 */
package com.example.businessvideotwo.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dralero.common_base.utils.ToastUtils
import com.dralero.common_base.utils.drawLeft
import com.example.businessvideotwo.R
import com.example.businessvideotwo.application.EApplication
import com.example.businessvideotwo.databinding.CommentDetailsDialogBinding
import com.example.businessvideotwo.databinding.ItemCommentDetailsDialogBinding
import com.example.businessvideotwo.date.bean.RootCommentDetailData
import com.example.businessvideotwo.date.bean.SubCommentDetailData
import com.example.businessvideotwo.net.NetService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Bottom sheet with one comment and its replies, loaded from api/index/pinLunDetail by comment id.
 * The listener hears the id of the comment to reply to, or "" to write a new comment on the video.
 */
class CommentDetailsDialog(context: Context, private val commentId: String) :
    Dialog(context, R.style.BottomDialog) {

    private val binding = CommentDetailsDialogBinding.inflate(LayoutInflater.from(context))

    private var listener: OnDialogClickListener? = null

    /**
     * MainScope runs every request on the main thread, so the coroutines can touch views and the
     * replies list directly; onStop cancels only its children, so the scope stays usable for the
     * next onStart.
     */
    private val scope = MainScope()
    /**
     * Backing list for ReplyAdapter: a successful page 1 clears it, and later pages append to it.
     */
    private val replies = mutableListOf<SubCommentDetailData>()
    private val adapter = ReplyAdapter()
    /**
     * page is the last page loaded successfully, 0 before any. lastPage starts at 1, so only page
     * 1 can be requested before the first reply arrives. After that it takes list2.last_page, or
     * the loaded page itself when list2 is missing, which stops further paging.
     */
    private var page = 0
    private var lastPage = 1
    /**
     * Keeps loads from overlapping: while one request runs, any further load call returns at once,
     * whatever page it asks for.
     */
    private var loading = false

    init {
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (context.resources.displayMetrics.heightPixels * 0.7f).toInt()
        )
        binding.detele.setOnClickListener { dismiss() }
        binding.hfS.setOnClickListener { choose(commentId) }
        binding.line1.setOnClickListener { choose("") }
        binding.zanNumber.setOnClickListener { like(commentId) }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // dy > 0 ignores upward scrolls and layout passes, and canScrollVertically(1) false
            // means the bottom edge is reached. Example: with page 2 of lastPage 3 loaded,
            // reaching the end asks for page 3; after that page equals lastPage and no more
            // requests go out.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Next page once the list is scrolled to its end
                if (dy > 0 && !recyclerView.canScrollVertically(1) && page < lastPage) load(page + 1)
            }
        })
    }

    /**
     * Runs each time the sheet starts, so showing the dialog again refreshes the comment and
     * replaces the replies.
     */
    override fun onStart() {
        super.onStart()
        load(1)
    }

    override fun onStop() {
        super.onStop()
        // Resets loading by hand so the load in the next onStart is not turned away.
        scope.coroutineContext.cancelChildren()
        loading = false
    }

    /**
     * The sheet is dismissed before the listener hears the id, and it closes even when no listener
     * is set.
     */
    private fun choose(id: String) {
        dismiss()
        listener?.onPositiveClick(id)
    }

    /**
     * Page 1 replaces the comment and the replies; later pages append replies.
     */
    private fun load(pageNo: Int) {
        // A call that arrives during a running load is dropped, not queued.
        if (loading) return
        loading = true
        scope.launch {
            try {
                // getDate returns an untyped value that is cast here; a failed cast throws, and
                // the catch below logs it.
                val token = EApplication.instance.userRepository.getDate("token", "") as String
                val response = NetService.postCommentDetail(token, commentId, "$pageNo")
                // Only code 200 changes state. Any other code shows the server's msg and leaves
                // page, lastPage and replies as they were.
                if (response.code == 200) {
                    response.list?.let { showComment(it) }
                    val list2 = response.list2
                    // Clearing happens only after a successful reply, so a failed refresh keeps
                    // the old replies on screen.
                    if (pageNo == 1) replies.clear()
                    list2?.data?.let { replies.addAll(it) }
                    page = pageNo
                    lastPage = list2?.last_page ?: pageNo
                    adapter.notifyDataSetChanged()
                } else {
                    ToastUtils.shortToast(context, response.msg)
                }
            } catch (e: Exception) {
                Log.d("CommentDetails", "load error ${e.message}")
            }
            // Runs after both success and failure, freeing the guard for the next page.
            loading = false
        }
    }

    /**
     * Serves the main comment and each reply, with id being that item's own id. Every tap sends a
     * request, and the toast shows the server's msg whatever the code.
     */
    private fun like(id: String) {
        scope.launch {
            try {
                val token = EApplication.instance.userRepository.getDate("token", "") as String
                val response = NetService.postCommentLike(token, id)
                ToastUtils.shortToast(context, response.msg)
                // The new count and state come from the backend
                if (response.code == 200) load(1)
            } catch (e: Exception) {
                Log.d("CommentDetails", "like error ${e.message}")
            }
        }
    }

    private fun showComment(comment: RootCommentDetailData) {
        Glide.with(context).load(comment.user_image).into(binding.imgSrc)
        binding.title.text = comment.nickName
        binding.content.text = comment.content
        binding.time.text = comment.time
        binding.zanNumber.text = comment.zan_number.toString()
        // zan_status 1 shows the liked icon; any other value shows the unliked one.
        binding.zanNumber.drawLeft(if (comment.zan_status == 1) R.mipmap.zan_yes else R.mipmap.zan_no)
    }

    fun setListener(listener: OnDialogClickListener?) {
        this.listener = listener
    }

    fun interface OnDialogClickListener {
        fun onPositiveClick(id: String)
    }

    private class ReplyHolder(val binding: ItemCommentDetailsDialogBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Declared inner so that rows can read replies and call choose and like on the dialog.
     */
    private inner class ReplyAdapter : RecyclerView.Adapter<ReplyHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReplyHolder(
            ItemCommentDetailsDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun getItemCount() = replies.size

        override fun onBindViewHolder(holder: ReplyHolder, position: Int) {
            val item = replies[position]
            val row = holder.binding
            Glide.with(context).load(item.user_image).into(row.imgSrcS)
            row.titleS.text = item.nickName
            row.contentS.text = item.content
            row.timeS.text = item.time
            row.zanNumberS.text = item.zan_number.toString()
            row.zanNumberS.drawLeft(if (item.zan_status == 1) R.mipmap.zan_yes else R.mipmap.zan_no)
            // Replies carry no images
            row.recyclerView1.visibility = View.GONE
            // Replying to a reply hands that reply's id to the listener, the same path the main
            // comment's reply button takes.
            row.hf.setOnClickListener { choose(item.id.toString()) }
            row.zanNumberS.setOnClickListener { like(item.id.toString()) }
        }
    }

    companion object {
        /**
         * Builds and shows the dialog; dismissListener is optional (callers pass null).
         */
        @JvmStatic
        fun show(
            context: Context,
            dismissListener: DialogInterface.OnDismissListener?,
            commentId: String
        ): CommentDetailsDialog {
            // The dialog is shown before it is returned, so onStart's first load is already
            // running when the caller sets a listener; the listener still receives every later
            // tap.
            val dialog = CommentDetailsDialog(context, commentId)
            dialog.setOnDismissListener(dismissListener)
            dialog.show()
            return dialog
        }
    }
}
