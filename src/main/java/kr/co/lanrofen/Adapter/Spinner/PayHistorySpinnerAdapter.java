/*
 * Feeds a spinner with ClassListItem rows and shows each item's class name in both the closed view
 * and the drop-down rows. Each view method reuses the recycled view when one is passed and
 * otherwise inflates its own layout. Each one also stores the item it binds in CLI, and the
 * no-argument getItem returns that item.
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
import kr.co.lanrofen.Retrofit.DataClass.ClassListItem;

public class PayHistorySpinnerAdapter extends BaseAdapter {
    private final List<ClassListItem> list;
    private final LayoutInflater inflater;
    /**
     * Holds the item most recently bound by getView or getDropDownView, and stays null until one
     * of them has run with a list.
     */
    private ClassListItem CLI;

    public PayHistorySpinnerAdapter(Context context, List<ClassListItem> list) {
        this.list = list;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the spinner has no positions to ask views for.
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
            // The closed view inflates the inner layout and the drop-down inflates the outer one,
            // so the two can be styled separately.
            convertView = inflater.inflate(R.layout.spinner_history_inner, parent, false);
        }
        if (list != null) {
            CLI = list.get(position);
            TextView itemTv = convertView.findViewById(R.id.spinner_inner_text);
            itemTv.setText(CLI.getClassName());
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_history_outer, parent, false);
        }

        if (list != null) {
            CLI = list.get(position);
            TextView itemTv = convertView.findViewById(R.id.spinner_outer_text);
            itemTv.setText(CLI.getClassName());
        }
        return convertView;
    }

    /**
     * Returns the item from the latest bind, which follows the order rows were drawn in (for
     * example, the last drop-down row laid out) and is not read from the spinner's selection.
     */
    public ClassListItem getItem() {
        return CLI;
    }
}
