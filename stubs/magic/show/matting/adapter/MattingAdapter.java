// Stand-in for the image editing library's matting tool list (not served): brushes of three sizes
// (type = radius), then erase (type -1) and move (type -2); the selected tool shows in the
// selected colour.
package magic.show.matting.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lists five fixed tools as text items. A tap selects an item, redraws the list so only the
 * selected item takes the selected colour, and passes that Item to the listener. Nothing is
 * selected at first.
 */
public class MattingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(Item item);
    }

    public static final class Item {
        public final int type;
        public final String name;

        Item(int type, String name) {
            this.type = type;
            this.name = name;
        }
    }

    private final Item[] items = {new Item(10, "小画笔"), new Item(20, "中画笔"), new Item(40, "大画笔"), new Item(-1, "橡皮擦"), new Item(-2, "移动")};
    private int selectedPosition = -1;
    private int selectedColor;
    private int normalColor;
    private OnItemClickListener listener;

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    public void setNormalColor(int color) {
        normalColor = color;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        text.setPadding(30, 20, 30, 20);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(items[position].name);
        text.setTextColor(position == selectedPosition ? selectedColor : normalColor);
        text.setOnClickListener(v -> {
            int clicked = holder.getBindingAdapterPosition();
            setSelectedPosition(clicked);
            if (listener != null) listener.onItemClick(items[clicked]);
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }
}
