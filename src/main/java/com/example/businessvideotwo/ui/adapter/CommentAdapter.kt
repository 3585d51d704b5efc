/*
 * Binds a video's root comments to list rows. Each row shows the author, text, like count, time
 * and a like icon chosen by zan_status, plus at most one nested reply taken from pinglun. Clicks
 * are forwarded to onCommentListener. A row click sends the whole comment, while the reply and
 * like buttons send the comment id as a string. The lambdas read the listener when clicked, so
 * setting it after binding still works.
 */
package com.example.businessvideotwo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.businessvideotwo.R
import com.example.businessvideotwo.databinding.ItemVideoDetailCommentBinding
import com.example.businessvideotwo.date.bean.RootCommentData
import com.dralero.common_base.utils.drawLeft

class CommentAdapter : CommonRvAdapter<RootCommentData, ItemVideoDetailCommentBinding>() {

    /**
     * While this is null, every click is ignored.
     */
    var onCommentListener: OnCommentListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemVideoDetailCommentBinding> {
        return CommonRvHolder(
            ItemVideoDetailCommentBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemVideoDetailCommentBinding>,
        position: Int,
        binding: ItemVideoDetailCommentBinding,
        item: RootCommentData
    ) {
        binding.llComment.setOnClickListener { onCommentListener?.onDetailShow(item) }
        binding.tvUsername.text = item.nickName
        binding.tvContent.text = item.content
        binding.tvLike.text = item.zan_number.toString()
        binding.tvTime.text = item.time
        // Only zan_status 1 shows the liked icon; any other value shows the unliked one.
        if(item.zan_status==1){
            binding.tvLike.drawLeft(R.mipmap.zan_yes)
        }else{
            binding.tvLike.drawLeft(R.mipmap.zan_no)
        }
        binding.tvReply.setOnClickListener { onCommentListener?.onReply(item.id.toString()) }
        binding.tvLike.setOnClickListener { onCommentListener?.onLike(item.id.toString()) }
        val subComment = item.pinglun
        // An id of 0 counts as no reply. Visibility is set on every bind because recycled rows
        // would otherwise keep the last item's state.
        if (subComment == null || subComment.id == 0) {
            binding.llSubComment.visibility = View.GONE
        } else {
            binding.llSubComment.visibility = View.VISIBLE
            binding.tvSubUsername.text = subComment.nickName
            binding.tvSubContent.text = subComment.content
            binding.tvSubLike.text = subComment.zan_number.toString()
            binding.tvSubTime.text = subComment.time
            if(subComment.zan_status==1){
                binding.tvSubLike.drawLeft(R.mipmap.zan_yes)
            }else{
                binding.tvSubLike.drawLeft(R.mipmap.zan_no)
            }
            // The nested reply and like buttons report the nested comment's id, not the root's.
            binding.tvSubReply.setOnClickListener { onCommentListener?.onReply(item.pinglun!!.id.toString()) }
            binding.tvSubLike.setOnClickListener { onCommentListener?.onLike(item.pinglun!!.id.toString()) }
        }
    }

    interface OnCommentListener {
        fun onReply(id: String)
        fun onLike(id: String)
        fun onDetailShow(commentData: RootCommentData)
    }

}
