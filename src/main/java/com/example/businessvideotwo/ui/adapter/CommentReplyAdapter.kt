/*
 * Binds reply entries to list rows, showing each reply's author, content, like count and time.
 */
package com.example.businessvideotwo.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.example.businessvideotwo.databinding.ItemVideoDetailReplyBinding
import com.example.businessvideotwo.date.bean.SubCommentDetailData

class CommentReplyAdapter : CommonRvAdapter<SubCommentDetailData, ItemVideoDetailReplyBinding>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemVideoDetailReplyBinding> {
        return CommonRvHolder(
            ItemVideoDetailReplyBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Unlike CommentAdapter, this sets no like icon and forwards no clicks to any listener.
     */
    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemVideoDetailReplyBinding>,
        position: Int,
        binding: ItemVideoDetailReplyBinding,
        item: SubCommentDetailData
    ) {
        binding.tvSubUsername.text = item.nickName
        binding.tvSubContent.text = item.content
        binding.tvSubLike.text = item.zan_number.toString()
        binding.tvSubTime.text = item.time
        binding.tvSubReply.setOnClickListener { }
    }
}
