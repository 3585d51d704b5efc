package com.dralero.common_base.base

import android.view.View
import com.dralero.common_base.adapter.BaseViewHolder

/** Row holder of RBaseAdapter: looks up and caches child views by id (see BaseViewHolder). */
class RViewHolder(itemView: View) : BaseViewHolder(itemView)
