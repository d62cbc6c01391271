/*
 * Sets a profile image view to the icon for sex 0 or 1 and shows it; any other value, such as -1
 * or 2, swaps in a transparent image and hides the view with GONE, so it takes no layout space.
 */
package towin.xzs.v2.new_version;

import android.view.View;
import android.widget.ImageView;

import towin.xzs.v2.R;

public class SexHelper {
    public static void show_sex_img(int sex, ImageView user_sex_img) {
        if (sex==0){
            user_sex_img.setImageResource(R.mipmap.icon_sex_f);
            user_sex_img.setVisibility(View.VISIBLE);
        }else if (1==sex){
            user_sex_img.setImageResource(R.mipmap.icon_sex_m);
            user_sex_img.setVisibility(View.VISIBLE);
        }else {
            user_sex_img.setImageResource(R.drawable.transeparent);
            user_sex_img.setVisibility(View.GONE);
        }
    }
}
