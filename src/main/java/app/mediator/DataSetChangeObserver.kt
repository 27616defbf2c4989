package app.mediator

import androidx.recyclerview.widget.RecyclerView

/** Kind 1: the pager adapter's data observer; any change of the data set updates the pages' max lifecycle. */
class DataSetChangeObserver(val target: Any?, val kind: Int) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        (target as FragmentMediator).updateFragmentMaxLifecycle(true)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = onChanged()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
}
