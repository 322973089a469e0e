/*
 * Backs a spinner with a list of plain strings, each shown as-is in the closed view and in the
 * drop-down rows. Both view methods reuse a recycled view when one is given, inflate their own
 * layout otherwise, and keep the string they bind in text, which the no-argument getItem returns.
 */
package kr.co.lanrofen.Adapter.Spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import kr.co.lanrofen.R;

public class PaymentSpinnerAdapter extends BaseAdapter {
    private final List<String> list;
    private final LayoutInflater inflater;
    /**
     * Holds the last string bound by either view method and stays null until one has run with a
     * list.
     */
    private String text;

    public PaymentSpinnerAdapter(Context context, List<String> list) {
        this.list = list;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so no positions are requested.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The inner layout is used for the closed view and the outer layout for each drop-down
            // row.
            convertView = inflater.inflate(R.layout.spinner_inner_view, parent, false);
        }
        if (list != null) {
            text = list.get(position);
            TextView itemTv = convertView.findViewById(R.id.spinner_inner_text);
            itemTv.setText(text);
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_outer_view, parent, false);
        }

        if (list != null) {
            text = list.get(position);
            TextView itemTv = convertView.findViewById(R.id.spinner_outer_text);
            itemTv.setText(text);
        }
        return convertView;
    }

    /**
     * Returns the string from the latest bind, which tracks drawing order rather than the current
     * selection.
     */
    public String getItem() {
        return text;
    }
}
