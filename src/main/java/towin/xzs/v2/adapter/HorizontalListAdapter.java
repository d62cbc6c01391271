/*
 * Adapter that shows each entry of a JSON array as one image cell. Count and items follow the
 * array as passed, so later changes to it show after a refresh. Each row reuses the recycled view
 * when one is given and loads its image through GlideUtil with the default banner placeholder.
 */
package towin.xzs.v2.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;

/**
 * Images of a home "carousel" module, side by side; an entry is an object with "image" or a plain URL.
 */
public class HorizontalListAdapter extends BaseAdapter {
    private Activity context;
    private JSONArray jsonArray;

    public HorizontalListAdapter(Activity context, JSONArray jsonArray) {
        this.context = context;
        this.jsonArray = jsonArray;
    }

    @Override
    public int getCount() {
        return jsonArray.size();
    }

    @Override
    public Object getItem(int position) {
        return jsonArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shared_horizontal_image, parent, false);
        }
        Object item = jsonArray.get(position);
        // An object entry gives its "image" field, which is null if absent. Any other entry, such
        // as a plain string, goes through String.valueOf, so a null entry becomes the text "null".
        String url = item instanceof JSONObject ? ((JSONObject) item).getString("image") : String.valueOf(item);
        GlideUtil.displayImage(context, url, (ImageView) convertView.findViewById(R.id.img), R.mipmap.icon_banner_defult);
        return convertView;
    }
}
