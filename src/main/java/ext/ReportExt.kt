package ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The report's text, or the dash placeholder the report rows show for a missing value. */
fun String?.displayText(): String = if (isNullOrEmpty()) "— —" else this

/** Lists the rows of a report section with the given layout manager, a vertical list by default. */
fun RecyclerView.setupAdapter(adapter: RecyclerView.Adapter<*>, manager: RecyclerView.LayoutManager = LinearLayoutManager(context)) {
    layoutManager = manager
    this.adapter = adapter
}

fun initRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) = recyclerView.setupAdapter(adapter)
