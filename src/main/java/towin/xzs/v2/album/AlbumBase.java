/*
 * Base activity for the album screens. On create it switches the status bar to dark text, and on
 * destroy it dismisses any permission dialog and releases the bar. It packs and unpacks selection
 * lists and the final result list in Intents under fixed keys. Callers use its static checks to
 * tell which request has returned.
 */
package towin.xzs.v2.album;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import towin.xzs.v2.Utils.PermissionJumpHelper;
import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.dialog.NoPermissionDialog;

public class AlbumBase extends AppCompatActivity {
	/**
	 * Request codes matched by check_result_from and check_result_preview to tell which screen
	 * returned.
	 */
	public final static int ALBUM_SELECT_REQUEST = 2101;
	public final static int ALBUM_PREVIEW_REQUEST = 2102;
	public final static int READ_WRITE_REQUEST = 0x66;//授权请求码
	NoPermissionDialog permissionDialog;

	/**
	 * The keys "selected_list" and "selected_beans" must stay identical to those read by the two
	 * getters below.
	 */
	public Intent set_change_select_list(ArrayList<String> arr, ArrayList<LocalMedia> beans){
		Intent valdata = new Intent();
		valdata.putStringArrayListExtra("selected_list", arr);
		valdata.putParcelableArrayListExtra("selected_beans", beans);
		return valdata;
	}
	
	public ArrayList<String> get_select_list_by_change(Intent data){
		return data.getStringArrayListExtra("selected_list");
	}

	public ArrayList<LocalMedia> get_select_beans_list_by_change(Intent data){
		return data.getParcelableArrayListExtra("selected_beans");
	}
	public static ArrayList<LocalMedia> get_result_list(Intent data){
		return data.getParcelableArrayListExtra("result_list");
	}

	/**
	 * The picked media return under "result_list" with RESULT_OK, which get_result_list reads
	 * back.
	 */
	public void set_result_list_2_finish(ArrayList<LocalMedia> list){
		Intent data = new Intent();
		data.putParcelableArrayListExtra("result_list" , list);
		setResult(RESULT_OK, data);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImmersionBar.with(this)
				.statusBarDarkFont(true)
				.init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (permissionDialog != null && permissionDialog.isShowing() ){
			permissionDialog.dismiss();
		}
		ImmersionBar.with(this).destroy();
	}

	public void showPermissionDialog(boolean r) {
		// Dismissing the old dialog first keeps only one permission dialog on screen at a time.
		if (permissionDialog != null && permissionDialog.isShowing()){
			permissionDialog.dismiss();
		}
		permissionDialog = new NoPermissionDialog(this, r, new NoPermissionDialog.OutCallBack() {
			@Override
			public void call() {
				PermissionJumpHelper.jump2Set(AlbumBase.this, getPackageName());
			}
		});
		permissionDialog.show();
	}
	
	/**
	 * A selection result counts only with RESULT_OK and non-null data.
	 */
	public static boolean check_result_from(int r, int r2, Intent data){
		return r == ALBUM_SELECT_REQUEST && r2 == RESULT_OK && data != null;
	}
	
	public static boolean check_result_preview(int r, int r2, Intent data){
		// Any result code is accepted because AlbumReviewActivity returns its changes with
		// RESULT_CANCELED on back; if nothing changed it sets no result, so data is null and this
		// returns false.
		return r == ALBUM_PREVIEW_REQUEST && data != null;
	}
}
