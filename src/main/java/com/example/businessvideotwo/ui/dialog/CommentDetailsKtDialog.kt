package com.example.businessvideotwo.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dralero.common_base.utils.drawLeft
import com.example.businessvideotwo.R
import com.example.businessvideotwo.comm.BaseKtDialog
import com.example.businessvideotwo.databinding.CommentDetailsDialogBinding
import com.example.businessvideotwo.date.bean.RootCommentData
import com.example.businessvideotwo.date.bean.SubCommentDetailData
import com.example.businessvideotwo.ui.adapter.CommentReplyAdapter
import com.example.businessvideotwo.ui.flow.Temp2Adapter
import com.example.businessvideotwo.ui.vm.ViewModelVideoDetail

/**
 * Bottom dialog showing one top-level comment and its replies. It works on the host activity's
 * ViewModelVideoDetail: replies come from postCommentDetail page by page, likes and replies go
 * through the same view model, so the activity's comment list refreshes as well.
 */
class CommentDetailsKtDialog(context: Context) :
    BaseKtDialog<CommentDetailsDialogBinding>(CommentDetailsDialogBinding::inflate, context) {

    private var commentData: RootCommentData? = null

    private val replyAdapter = CommentReplyAdapter()
    private val replies = mutableListOf<SubCommentDetailData>()
    /**
     * page is the last page shown (0 before any) and lastPage is the server's last page.
     * requestedPage is the page last asked for, so repeated scroll events do not ask again while
     * waiting.
     */
    private var page = 0
    private var lastPage = 1
    private var requestedPage = 0

    /**
     * Lazy because requireActivity only works once the dialog is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(ViewModelVideoDetail::class.java)
    }

    fun setCommentData(commentData: RootCommentData) {
        this.commentData = commentData
    }

    override fun initView() {
        setShowBottom(true)
        val metrics = mContext.resources.displayMetrics
        // The height goes through as 70% of the screen in dp, e.g. 2400 px at density 3 gives 560.
        setSize(0, (metrics.heightPixels * 0.7f / metrics.density).toInt())

        binding.detele.setOnClickListener { dismiss() }
        binding.hfS.setOnClickListener { reply() }
        binding.line1.setOnClickListener { reply() }
        binding.zanNumber.setOnClickListener {
            commentData?.let { viewModel.postCommentLike(it.id) }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = replyAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Next page once the list is scrolled to its end
                if (dy > 0 && !recyclerView.canScrollVertically(1) && page < lastPage) {
                    loadReplies(page + 1)
                }
            }
        })
        // Shows the comment only if setCommentData was called before the dialog was shown.
        commentData?.let { showComment(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val comment = commentData ?: return
        // The view model keeps the last loaded replies, which may belong to another comment, so the
        // value present now is skipped and only answers to this dialog's requests are shown.
        val stale = viewModel.subCommentTotalData.value
        viewModel.subCommentTotalData.observe(viewLifecycleOwner) {
            // Identity check, so a new answer that happens to equal the old value is still taken.
            if (it === stale) return@observe
            // Page 1 (or 0) replaces the list; later pages append.
            if (it.current_page <= 1) replies.clear()
            it.data?.let { list -> replies.addAll(list) }
            page = it.current_page
            lastPage = it.last_page
            // The adapter gets a copy, so appending to replies does not change what it shows until
            // it is notified.
            replyAdapter.data = replies.toList()
            replyAdapter.notifyDataSetChanged()
        }
        // A like reloads the video's comments; take the new count and state from there
        viewModel.videoCommentData.observe(viewLifecycleOwner) { data ->
            data.data?.firstOrNull { it.id == comment.id }?.let {
                commentData = it
                showComment(it)
            }
        }
        loadReplies(1)
    }

    private fun loadReplies(pageNo: Int) {
        val comment = commentData ?: return
        // Each page is asked for once; the view model reports no failures to retry on
        if (pageNo == requestedPage) return
        requestedPage = pageNo
        viewModel.postCommentDetail(comment.id.toString(), "$pageNo")
    }

    private fun showComment(comment: RootCommentData) {
        Glide.with(this).load(comment.image).into(binding.imgSrc)
        binding.title.text = comment.nickName
        binding.content.text = comment.content
        binding.time.text = comment.time
        binding.zanNumber.text = comment.zan_number.toString()
        // zan_status 1 means the user has liked this comment.
        binding.zanNumber.drawLeft(if (comment.zan_status == 1) R.mipmap.zan_yes else R.mipmap.zan_no)
        val images = comment.pinlun_image
        if (images.isNullOrEmpty()) {
            binding.recyclerViewimg.visibility = View.GONE
        } else {
            binding.recyclerViewimg.visibility = View.VISIBLE
            // Comment images in three columns.
            binding.recyclerViewimg.layoutManager = GridLayoutManager(mContext, 3)
            binding.recyclerViewimg.adapter = Temp2Adapter(mContext, R.layout.item_img, images)
        }
    }

    /**
     * Opens the input for a reply to this comment; a sent reply reloads the replies from page 1.
     */
    private fun reply() {
        val comment = commentData ?: return
        val sendDialog = CommentSendDialog(mContext)
        sendDialog.commentId = comment.id.toString()
        sendDialog.listener = object : CommentSendDialog.OnCommentSendListener {
            override fun onSendSuccess() {
                viewModel.onSendSuccess()
                // Resets requestedPage, or loadReplies(1) would be dropped when page 1 was the
                // last page asked for.
                requestedPage = 0
                loadReplies(1)
            }

            override fun onSendError() {
                viewModel.onSendError()
            }
        }
        sendDialog.show(parentFragmentManager, "")
    }
}
