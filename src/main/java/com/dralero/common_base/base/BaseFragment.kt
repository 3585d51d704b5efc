package com.dralero.common_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder

/**
 * Fragment base: inflates getLayoutId, binds the ButterKnife views to it and runs doWork with the
 * inflated view.
 */
abstract class BaseFragment : Fragment() {
    private var unbinder: Unbinder? = null

    /** The fragment's layout. */
    abstract fun getLayoutId(): Int

    /** The fragment's main logic, run once the views are bound. */
    protected abstract fun doWork(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        // The Unbinder is kept so the bound view fields can be cleared in onDestroyView.
        unbinder = ButterKnife.bind(this, view)
        doWork(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view. Unbinding drops the references to the destroyed views,
        // and the next onCreateView binds afresh.
        unbinder?.unbind()
        unbinder = null
    }
}
