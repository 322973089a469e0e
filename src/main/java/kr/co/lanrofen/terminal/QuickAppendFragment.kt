/*
 * Shows the fixed PlaceholderContent.ITEMS list in a RecyclerView, as one column or as a grid. The
 * column count comes from the arguments bundle built by newInstance and is read in onCreate,
 * before onCreateView picks the layout manager.
 */
package kr.co.lanrofen.terminal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kr.co.lanrofen.R
import kr.co.lanrofen.terminal.placeholder.PlaceholderContent

/**
 * A fragment representing a list of Items.
 */
class QuickAppendFragment : TerminalFragment() {

    /**
     * Kept only when the fragment has no arguments at all.
     */
    private var columnCount = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Bundle.getInt returns 0 when the key is missing, which selects the single-column
            // layout below.
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_quick_append, container, false)

        // Set the adapter
        if (view is RecyclerView) {
            // Only set up when the inflated root is itself a RecyclerView; any other root is
            // returned without an adapter.
            with(view) {
                layoutManager = when {
                    // Zero, negative and 1 all give a vertical list; 3, for example, gives a
                    // three-column grid.
                    columnCount <= 1 -> LinearLayoutManager(context)
                    else -> GridLayoutManager(context, columnCount)
                }
                adapter = QuickAppendsAdapter(PlaceholderContent.ITEMS)
            }
        }
        return view
    }

    companion object {

        const val ARG_COLUMN_COUNT = "column-count"

        @JvmStatic
        fun newInstance(columnCount: Int) =
            QuickAppendFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                }
            }
    }
}
