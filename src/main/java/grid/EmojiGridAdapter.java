/*
 * Feeds one page's Emoji array to a grid. The count and the items come straight from the array,
 * and each item's id is its position. Every cell is a centred TextView that shows the emoji's text
 * at size 28.
 */
package grid;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import emoji.Emoji;

/**
 * The cells of one emoji page, each showing its emoji.
 */
public final class EmojiGridAdapter extends BaseAdapter {
    public final Context context;
    public final Emoji[] emojis;

    public EmojiGridAdapter(Context context, Emoji[] emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    @Override
    public int getCount() {
        return emojis.length;
    }

    @Override
    public Emoji getItem(int position) {
        return emojis[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused and all three of its settings are set again below, so it
        // never keeps an old emoji; any other view is replaced by a new one.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(28);
        cell.setText(emojis[position].unicode);
        return cell;
    }
}
