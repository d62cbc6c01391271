/*
 * Shows a list of regions grouped by the first pinyin letter of each name, with a letter header on
 * the first row of each group. The constructor scans the list once to record where each letter
 * group starts, and getLetterPosition reads that map to jump to a letter. getView recomputes each
 * row's header by comparing its letter with the previous row's. Grouping relies on the rows
 * already being ordered by letter. Otherwise a letter can start several groups, and the map keeps
 * the last start. Taps on a name go to an optional OnCityClickListener.
 */
package towin.xzs.v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.PinyinUtils;
import towin.xzs.v2.bean.RegionListBean;

/**
 * city list adapter
 *
 */
public class CityListAdapter extends BaseAdapter {
    /**
     * since each city data displayed by different layout will return different viewType
     */
    private static final int VIEW_TYPE_COUNT = 3;
    private LayoutInflater inflater;
    private List<RegionListBean.DataBean> mCities;

    /**
     * caches to get current letter position quickly
     */
    private HashMap<String, Integer> letterIndexes;
    /**
     * Holds the letter at each group's first position and null at every other index; it is sized
     * to the list.
     */
    private String[] sections;
    private OnCityClickListener onCityClickListener;

    public CityListAdapter(Context context, List<RegionListBean.DataBean> mCities) {
        this.mCities = mCities;

        inflater = LayoutInflater.from(context);
        if (mCities == null) {
            //ensure the local list is not null while building the indexes
            mCities = new ArrayList<>();
        }

        final int size = mCities.size();

        letterIndexes = new HashMap<>();
        sections = new String[size];
        String currentLetter;
        // Names with letters B, B, C give letterIndexes {B=0, C=2} and sections [B, null, C].
        for (int i = 0; i < size; i++) {
            // Each name is converted to pinyin with "#" between characters, and
            // PinyinUtils.getFirstLetter takes the group key from that string.
            currentLetter = PinyinUtils.getFirstLetter(Pinyin.toPinyin(mCities.get(i).getRegion_name
                    (), "#"));
            //not need to be update if it is in the same section as last
            if (!TextUtils.equals(currentLetter, (i >= 1) ? PinyinUtils.getFirstLetter(Pinyin
                    .toPinyin(mCities.get(i - 1).getRegion_name(), "#")) : "")) {
                letterIndexes.put(currentLetter, i);
                sections[i] = currentLetter;
            }
        }
    }

    /**
     * get the first appearing position of section, or -1 if absent
     */
    public int getLetterPosition(String section) {
        Integer integer = letterIndexes.get(section);
        // Unboxing a missing key would throw, hence the null check.
        if (integer == null)
            return -1;
        return integer;
    }

    @Override
    public int getCount() {
        // The field keeps whatever list the constructor was given, so a null list yields zero rows
        // here.
        if (mCities == null) {
            return 0;
        }
        return mCities.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 each get their own type, and every later row shares type 2. That makes
        // the three types VIEW_TYPE_COUNT declares; for example, position 5 maps to 2.
        return position >= 2 ? 2 : position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city, parent, false);
            holder = new CityViewHolder();
            holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }

        String currentStr = mCities.get(position).getRegion_name();

        holder.name.setText(currentStr);
        // The header is recomputed for each row rather than read from sections. Row 0 compares
        // against an empty previous letter.
        String currentSection = PinyinUtils.getFirstLetter(Pinyin.toPinyin(mCities.get(position).getRegion_name(), "#"));
        String previousSection = position >= 1 ? PinyinUtils.getFirstLetter(Pinyin
                .toPinyin(mCities.get(position - 1).getRegion_name(), "#")) : "";

        // GONE rather than INVISIBLE collapses the header, so a recycled row that had a header
        // keeps no blank gap.
        if (!TextUtils.equals(currentSection, previousSection)) {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(currentSection);
        } else {
            holder.letter.setVisibility(View.GONE);
        }

        // The listener is recreated on every bind so that it captures this row's position. The tap
        // is ignored while no OnCityClickListener is set.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(mCities.get(position));
                }
            }
        });
        return convertView;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    public interface OnCityClickListener {
        void onCityClick(RegionListBean.DataBean cityBean);
    }

    public static class CityViewHolder {
        TextView letter;
        TextView name;
    }
}
