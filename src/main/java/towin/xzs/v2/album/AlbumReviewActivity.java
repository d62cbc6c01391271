/*
 * Pages through a media list full screen and lets the user toggle items into a selection capped at
 * max_count. The caller starts it for result with the current selection; the list comes in the
 * Intent, or through CacheClass when started with start_for_max. The select button edits the paths
 * in selected_list and the items in selected_beans together. Back returns both lists with
 * RESULT_CANCELED only if something changed, while the commit button returns them with RESULT_OK.
 * The page callback keeps the title counter and the select icon in step with the shown page.
 */
package towin.xzs.v2.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.album.adapter.PreViewViewPagerAdapter;
import towin.xzs.v2.album.entity.LocalMedia;

public class AlbumReviewActivity extends AlbumBase {
	@BindView(R.id.albrv_back)
	TextView albrv_back;
	@BindView(R.id.albrv_title_text)
	TextView albrv_title_text;
	@BindView(R.id.albrv_comit)
	TextView albrv_comit;
	@BindView(R.id.albrv_viewpager)
	ViewPager2 albrv_viewpager;
	@BindView(R.id.albrv_edit)
	TextView albrv_edit;
	@BindView(R.id.albrv_select)
	ImageView albrv_select;
	@BindView(R.id.albrv_bottom)
	RelativeLayout albrv_bottom;
	
	/**
	 * Its order defines the pager's pages, and position indexes into it.
	 */
	private ArrayList<LocalMedia> list;
	/**
	 * Parallel to selected_beans: paths are used for membership tests, and beans are what the
	 * caller receives.
	 */
	private ArrayList<String> selected_list;
	private ArrayList<LocalMedia> selected_beans;
	private int max_count = 1;
	private int position;
	/**
	 * Set by any select tap; without it, back and the back button leave no result.
	 */
	private boolean changed = false;
	private boolean all_list = false;
	
	public static void start(Activity activity, int position, ArrayList<String> selected_list, ArrayList<LocalMedia> selected_beans, int max_count, ArrayList<LocalMedia> list) {
		Intent intent = new Intent(activity, towin.xzs.v2.album.AlbumReviewActivity.class);
		intent.putExtra("max_count" , max_count);
		intent.putExtra("position", position);
		intent.putStringArrayListExtra("selected_list", selected_list);
		intent.putParcelableArrayListExtra("selected_beans", selected_beans);
		intent.putParcelableArrayListExtra("list", list);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivityForResult(intent, ALBUM_PREVIEW_REQUEST);
	}

	/**
	 * Here the list is not put in the Intent; onCreate reads it back from CacheClass because
	 * all_list is true.
	 */
	public static void start_for_max(Activity activity, int position, ArrayList<String> selected_list, ArrayList<LocalMedia> selected_beans, int max_count, ArrayList<LocalMedia> list) {
        CacheClass.setCachelist(list);
		Intent intent = new Intent(activity, towin.xzs.v2.album.AlbumReviewActivity.class);
		intent.putExtra("max_count" , max_count);
		intent.putExtra("position", position);
		intent.putExtra("all_list", true);
		intent.putStringArrayListExtra("selected_list", selected_list);
		intent.putParcelableArrayListExtra("selected_beans", selected_beans);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivityForResult(intent, ALBUM_PREVIEW_REQUEST);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_review);
		ButterKnife.bind(this);

		all_list = getIntent().getBooleanExtra("all_list" , false);
		max_count = getIntent().getIntExtra("max_count" , 1);
		// The default is the field's initial value, 0.
		position = getIntent().getIntExtra("position", position);
		selected_list = getIntent().getStringArrayListExtra("selected_list");
		selected_beans = getIntent().getParcelableArrayListExtra("selected_beans");
		if (all_list){
            list = CacheClass.getCachelist();
        }else {
            list = getIntent().getParcelableArrayListExtra("list");
        }

		// initView needs list and the selections loaded above; set_2_comit_txt then reflects the
		// incoming selection count.
		initView();
		set_2_comit_txt();
	}

	private void set_change_2_result(){
		if (!changed){
			return;
		}
		// This is a cancel code that still carries the edited lists.
		setResult(Activity.RESULT_CANCELED, set_change_select_list(selected_list, selected_beans));
	}

	private void set_change_2_comit(){
		setResult(Activity.RESULT_OK, set_change_select_list(selected_list, selected_beans));
		finish();
	}
	
	@Override
	public void onBackPressed() {
		// Must run before super.onBackPressed, which finishes the activity.
		set_change_2_result();
		super.onBackPressed();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (albrv_viewpager != null && pageChangeCallback != null){
			albrv_viewpager.unregisterOnPageChangeCallback(pageChangeCallback);
		}
	}

	private void initView(){
		albrv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				set_change_2_result();
				finish();
			}
		});
		albrv_comit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				set_change_2_comit();
			}
		});
		PreViewViewPagerAdapter adapter = new PreViewViewPagerAdapter(list);
		albrv_viewpager.setAdapter(adapter);
		albrv_viewpager.registerOnPageChangeCallback(pageChangeCallback);
		// The title and icon for the starting page are set explicitly below instead of relying on
		// the callback.
		albrv_viewpager.setCurrentItem(position, false);
		check_select(position);
		// For example, starting at position 2 of a 5-item list shows "3/5".
		albrv_title_text.setText(albrv_viewpager.getCurrentItem() + 1 + "/" + list.size());
		albrv_select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				changed = true;
				if (selected_list.contains(list.get(albrv_viewpager.getCurrentItem()).getPath())){
					selected_list.remove(list.get(albrv_viewpager.getCurrentItem()).getPath());
					// The bean is matched by getPosition rather than by path.
					remove_by_posid(list.get(albrv_viewpager.getCurrentItem()).getPosition());
					albrv_select.setImageResource(R.drawable.def);
				}else{
					// For example, with max_count 3 and three selected, a fourth tap only shows a
					// toast.
					if (selected_list.size() >= max_count){
						ToastUtils.showToast(AlbumReviewActivity.this,String.format(getString(R.string.max_select), max_count));
						return;
					}
					selected_list.add(list.get(albrv_viewpager.getCurrentItem()).getPath());
					selected_beans.add(list.get(albrv_viewpager.getCurrentItem()));
					albrv_select.setImageResource(R.drawable.sel);
				}
				set_2_comit_txt();
			}
		});
	}

	//根据posid
	private void remove_by_posid(int posid){
		// This is a linear scan that removes only the first bean with that position; if none
		// matches, selected_beans is unchanged.
		int index = -1;
		for (int i = 0; i < selected_beans.size(); i++){
			if (selected_beans.get(i).getPosition() == posid){
				index = i;
				break;
			}
		}
		if (index == -1){
			return;
		}
		selected_beans.remove(index);
	}
	
	private void check_select(int position){
		// The icon reflects membership by path, the same test the select button uses.
		if (selected_list.contains(list.get(position).getPath())){
			albrv_select.setImageResource(R.drawable.sel);
		}else {
			albrv_select.setImageResource(R.drawable.def);
		}
	}
	
	private void set_2_comit_txt(){
		// An empty selection disables commit, so RESULT_OK is never returned with no items.
		if (selected_list.size() == 0){
			albrv_comit.setEnabled(false);
			albrv_comit.setText(getString(R.string.send));
		}else {
			albrv_comit.setEnabled(true);
			// Shows the count against the cap, for example 2 of 9.
			albrv_comit.setText(String.format(getString(R.string.send_number), selected_list.size(), max_count));
		}
	}
	
	/**
	 * As a field initialised at construction, the callback already exists when initView registers
	 * it and onDestroy unregisters it.
	 */
	private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
		@Override
		public void onPageSelected(int position) {
			super.onPageSelected(position);
			albrv_title_text.setText(albrv_viewpager.getCurrentItem() + 1 + "/" + list.size());
			check_select(position);
		}
	};
}
