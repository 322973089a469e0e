/*
 * Binds a fixed list of PlaceholderItem values to rows. Each row shows the item's id in one text
 * view and its content in another. The list is held as given and never changes after construction,
 * so the adapter never notifies RecyclerView of any change.
 */
package kr.co.lanrofen.terminal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kr.co.lanrofen.databinding.FragmentQuickAppendItemBinding
import kr.co.lanrofen.terminal.placeholder.PlaceholderContent.PlaceholderItem

/**
 * [RecyclerView.Adapter] that can display a [PlaceholderItem].
 */
class QuickAppendsAdapter(
    private val values: List<PlaceholderItem>
) : RecyclerView.Adapter<QuickAppendsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            FragmentQuickAppendItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position comes from RecyclerView and stays below getItemCount, which is values.size.
        val item = values[position]
        holder.idView.text = item.id
        holder.contentView.text = item.content
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(binding: FragmentQuickAppendItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val idView: TextView = binding.itemNumber
        val contentView: TextView = binding.content

        /**
         * Appends the row's current content text to the default description, for logging.
         */
        override fun toString(): String {
            return super.toString() + " '" + contentView.text + "'"
        }
    }
}
