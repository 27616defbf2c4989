package app.list

import android.view.View
import app.entity.RecentRemote

/** A recent-remote row's icons: kind 0 opens the remote, kind 1 deletes it. */
class RemoteClickListener(val adapter: DeviceListAdapter, val item: RecentRemote, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) adapter.onItemClick(item) else adapter.onDeleteItemClick(item)
    }
}

/** A language row: it becomes the selected one and the screen is told its language. */
class ItemClickListener(val adapter: LanguageAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        adapter.onCategorySelected(adapter.locale[position])
    }
}
