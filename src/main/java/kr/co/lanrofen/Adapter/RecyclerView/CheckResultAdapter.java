/*
 * Lists Constants_listData.CheckList, one row per entry. onCreateViewHolder inflates a
 * ListCheckResultBinding for each reusable holder, and onBindViewHolder writes the entry at the
 * row's position into its title. No copy of the list is kept, so row count and text always come
 * from the live shared list.
 */
package kr.co.lanrofen.Adapter.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.lanrofen.Constants_listData;
import kr.co.lanrofen.databinding.ListCheckResultBinding;

/**
 * Attendance log: one row per line of Constants_listData.CheckList.
 */
public class CheckResultAdapter extends RecyclerView.Adapter<CheckResultAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching to RecyclerView, which adds the row view itself.
        return new ViewHolder(ListCheckResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvCheckResultTitle.setText(Constants_listData.CheckList.get(position));
    }

    @Override
    public int getItemCount() {
        return Constants_listData.CheckList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ListCheckResultBinding binding;
        public ViewHolder(@NonNull ListCheckResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
