/*
 * Supplies the cells of a GridView keypad from a string array, one cell per entry in array order.
 * getView reuses or inflates a list_keypad cell and shows the entry's text, except for the
 * "cancel" entry, which shows an image instead. It picks a corner background by position and
 * attaches a click listener that forwards the tap to the grid as an item click and plays a button
 * sound. The LayoutInflater is fetched on the first getView call and kept for later calls.
 */
package kr.co.lanrofen.Adapter.GridView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import kr.co.lanrofen.Constants_var;
import kr.co.lanrofen.R;

public class KeypadAdapter extends BaseAdapter {
    Context context;
    /**
     * The order of the entries is the order of the grid cells, and the array length is the cell
     * count.
     */
    String[] numberList;
    LayoutInflater inflater;

    public KeypadAdapter(Context context, String[] numberList) {
        this.context = context;
        this.numberList = numberList;
    }

    @Override
    public int getCount() {
        return numberList.length;
    }

    @Override
    public Object getItem(int i) {
        return numberList[i];
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, and the click listener also passes 0, so listeners must tell
        // keys apart by position or by getItem.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (inflater == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        if (view == null) {
            // A non-null view is a recycled cell that still holds the previous position's state.
            // That is why each branch below sets both the image visibility and the text. With a
            // null root, the layout_ attributes on the cell's root are not applied.
            view = inflater.inflate(R.layout.list_keypad, null);
        }
        AppCompatTextView tv_keypad = view.findViewById(R.id.tv_keypad);
        AppCompatImageView iv_keypad = view.findViewById(R.id.iv_keypad);
        ConstraintLayout layout_keypad = view.findViewById(R.id.layout_keypad);

        // Objects.equals tolerates a null entry, which then takes the text branch.
        if (Objects.equals(numberList[position], "cancel")) {
            iv_keypad.setVisibility(View.VISIBLE);
            tv_keypad.setText("");
        } else {
            iv_keypad.setVisibility(View.GONE);
            tv_keypad.setText(numberList[position]);
        }
        // Positions 0, 2, 9 and 11 are the corners of a 3-column, 4-row grid of 12 keys and get
        // rounded corner backgrounds. Other keys get the layout's default, none, also on a recycled view.
        switch (position) {
            case 0:
                layout_keypad.setBackgroundResource(R.drawable.selector_keypad_left_top);
                break;
            case 2:
                layout_keypad.setBackgroundResource(R.drawable.selector_keypad_right_top);
                break;
            case 9:
                layout_keypad.setBackgroundResource(R.drawable.selector_keypad_left_bottom);
                break;
            case 11:
                layout_keypad.setBackgroundResource(R.drawable.selector_keypad_right_bottom);
                break;
            default:
                layout_keypad.setBackground(null);
        }

        // A new listener replaces the cell's old one on every bind, so the captured position is
        // always current. viewGroup is cast to GridView, so a different parent throws
        // ClassCastException on tap. The sound plays after the grid's OnItemClickListener has run.
        layout_keypad.setOnClickListener(view1 -> {
            GridView grid = (GridView) viewGroup;
            grid.performItemClick(view1, position, 0);
            Constants_var.soundPool.play(Constants_var.btnSound, 1f, 1f, 0, 0, 1f);
        });
        return view;
    }
}
