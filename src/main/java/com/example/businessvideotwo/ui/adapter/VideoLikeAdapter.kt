/*
 * Binds VideoLikeData rows into CommonRvHolder items. setData swaps in a whole list and redraws
 * it, and a tap on a row passes that item's id as a String to the listener set through
 * setOnLikeVideoListener.
 */
package com.example.businessvideotwo.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.businessvideotwo.databinding.ItemVideoDetailLikeBinding
import com.example.businessvideotwo.date.bean.VideoLikeData

/**
 * "You may also like" list under a video: cover, title, introduction and counts; tapping a row
 * reports its video id.
 */
class VideoLikeAdapter : RecyclerView.Adapter<CommonRvHolder<ItemVideoDetailLikeBinding>>() {

    /**
     * Holds the caller's list itself, not a copy. It starts empty, so the item count is 0 before
     * setData.
     */
    private var data: MutableList<VideoLikeData> = mutableListOf()

    /**
     * Stays null until it is set; taps before then do nothing.
     */
    private var onLikeVideoListener: OnLikeVideoSelectListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: MutableList<VideoLikeData>) {
        this.data = data
        // Every row is redrawn because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    fun setOnLikeVideoListener(listener: OnLikeVideoSelectListener) {
        onLikeVideoListener = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemVideoDetailLikeBinding> {
        return CommonRvHolder(
            ItemVideoDetailLikeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: CommonRvHolder<ItemVideoDetailLikeBinding>, position: Int) {
        val item = data[position]
        val binding = holder.binding
        // The cover is feng_image; rows without one fall back to image.
        Glide.with(binding.imgVideo).load(item.feng_image ?: item.image).into(binding.imgVideo)
        binding.tvVideoTitle.text = item.title
        binding.tvVideoIntroduce.text = item.jieshao
        binding.tvVideoFen.text = item.vedio_fen
        // Counts get fixed prefixes and suffixes; for example, bo_number 1200 gives 播放 1200.
        binding.tvPlayNumber.text = "播放 ${item.bo_number}"
        binding.tvCommentNumber.text = "评论 ${item.ping_number}"
        binding.tvStudy.text = "${item.x_number}人在学"
        binding.llVideo.setOnClickListener {
            // The id is converted to a string here, and that is the form the listener receives.
            onLikeVideoListener?.onLikeVideoSelect(item.id.toString())
        }
    }

    interface OnLikeVideoSelectListener {
        fun onLikeVideoSelect(id: String)
    }
}
