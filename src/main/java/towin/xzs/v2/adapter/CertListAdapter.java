/*
 * Lists one row per competition result, each showing the match logo, the match name, a horizontal
 * strip of its certificates and their count. Each bind builds a fresh CertlListAdapter for that
 * row's certificates. Tapping a certificate sends its index and a combined string of its url and
 * stage fields to the StuChangeCallBack. The list passed in is read directly on every bind and
 * count.
 */
package towin.xzs.v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.View.HorizontalListView;
import towin.xzs.v2.bean.CertResultBean;
import towin.xzs.v2.listener.StuChangeCallBack;

public class CertListAdapter extends RecyclerView.Adapter<CertListAdapter.VHolder> {
    private Context context;
    private List<CertResultBean.DataBean> listBean;
    private StuChangeCallBack stuChangeCallBack;

    public CertListAdapter(Context context, List<CertResultBean.DataBean> listBean, StuChangeCallBack stuChangeCallBack) {
        this.context = context;
        this.listBean = listBean;
        this.stuChangeCallBack = stuChangeCallBack;
    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_cert, null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder holder, int position) {
        GlideUtil.displayImage(context, listBean.get(position).getMatch().getLogo(), holder.imgView);
        // Prefixing an empty string turns a null name into the text "null" instead of throwing.
        holder.nameText.setText("" + listBean.get(position).getMatch().getName());
        CertlListAdapter adapter = new CertlListAdapter(context, listBean.get(position).getCert());
        holder.horizontalListView.setAdapter(adapter);
        holder.horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The three certificate fields are joined with the literal separator "sjbSplit" so
                // the receiver can split them apart. For example, url "a.png", stage name "S1" and
                // stage url "s.html" arrive as "a.pngsjbSplitS1sjbSplits.html". The last two
                // arguments are always null here.
                stuChangeCallBack.change(i, listBean.get(position).getCert().get(i).getUrl()+"sjbSplit"+listBean.get(position).getCert().get(i).getStage_name()+"sjbSplit"+listBean.get(position).getCert().get(i).getStage_url(), null, null);
            }
        });
        // The label counts this row's certificates, so three certificates produce "共3张".
        int num = listBean.get(position).getCert().size();
        holder.number_lab.setText("共" + num + "张");
    }

    @Override
    public int getItemCount() {
        return listBean.size();
    }

    /**
     * The fields are filled by ButterKnife.bind through CertListAdapter$VHolder_ViewBinding.
     */
    class VHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgView)
        public ImageView imgView;
        @BindView(R.id.nameText)
        public TextView nameText;
        @BindView(R.id.number_lab)
        public TextView number_lab;
        @BindView(R.id.horizontalListView)
        HorizontalListView horizontalListView;

        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
