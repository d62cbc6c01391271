/*
 * Grid adapter that shows each SudokuResultBean as a cell with its name as text and its status as
 * the selected state. getView reuses recycled cells through a holder kept in the view's tag, so a
 * cell's layout is inflated and scaled only once. Every call then sets both selection and text
 * again, so reused cells drop their old state.
 */
package towin.xzs.v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.bean.SudokuResultBean;

public class SudokuAdapter extends BaseAdapter {

    private Context context;
    private List<SudokuResultBean> paperList;

    public SudokuAdapter(Context context,List<SudokuResultBean> paperList){
        this.context = context;
        this.paperList = paperList;
    }


    @Override
    public int getCount() {
        return paperList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the stable id.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        VHolder vHolder = null;
        // With no view to recycle, a new cell is inflated and scaled, and its holder is stored as
        // the tag for later calls.
        if(view==null){
            vHolder = new VHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_gril_sudoku, parent, false);
            vHolder.answerNum = (TextView) view.findViewById(R.id.answerNum);
            AutoUtils.autoSize(view);
            view.setTag(vHolder);
        }else{
            vHolder = (VHolder)view.getTag();
        }

        // Status "0" clears selection and any other value, such as "1", sets it; a null status
        // throws here.
        if(paperList.get(position).getStatue().equals("0")){
            vHolder.answerNum.setSelected(false);
        }else{
            vHolder.answerNum.setSelected(true);
        }
        vHolder.answerNum.setText(paperList.get(position).getName());

        return view;
    }

    class VHolder {
        private TextView answerNum;
    }
}
