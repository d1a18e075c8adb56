/*
 * Adapts a list of mini-game setting items to a RecyclerView. getItemCount sizes the list from
 * dataList, onCreateViewHolder inflates one row layout per holder, and onBindViewHolder fills a
 * holder from the item at its position. Callers replace or edit dataList and then call
 * notifyDataChanged, which redraws every row.
 */
package base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.library.widget.button.SlipSwitchButton;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.data.TelleFenSettingItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * The mini-game settings list: one row per item, its name and a switch. The switch carries its
 * item as tag; a subclass that is a switch listener hears every row's switch.
 */
public class DynamicTabsConfig extends RecyclerView.Adapter<DynamicTabsConfig.SettingViewHolder> {
    public final Context mContext;
    public final RecyclerView mRecyclerView;
    /**
     * A null list shows no rows through getItemCount, but onBindViewHolder reads the list
     * directly, so it must hold a list whenever rows are bound.
     */
    public List<TelleFenSettingItemData> dataList = new ArrayList<>();

    public DynamicTabsConfig(Context context, RecyclerView recyclerView) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.tellefen_setting_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SettingViewHolder holder, int position) {
        TelleFenSettingItemData item = dataList.get(position);
        holder.nameView.setText(item.mName);
        holder.switchButton.setTag(item);
        // The listener is set on every bind, so a recycled row never keeps a listener from an
        // earlier bind; the tag set just above tells that listener which item the switch belongs
        // to.
        holder.switchButton.setOnSwitchChangeListener(this instanceof SlipSwitchButton.OnSwitchChangeListener
                ? (SlipSwitchButton.OnSwitchChangeListener) this : null);
    }

    public static final class SettingViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final SlipSwitchButton switchButton;

        public SettingViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_setting_name);
            switchButton = view.findViewById(R.id.switch_setting);
        }
    }
}
