/*
 * Routes a type string and an id to a screen. Only the type "hotOpusList" opens
 * ExhibitioMainActivity with the id; any other type does nothing.
 */
package towin.xzs.v2.webView;

import android.content.Context;

import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.work_exhibitio.ExhibitioMainActivity;

public class JumpHelper {
    public static void jumpByType(Context context,String type,String id){
        // A null or empty type returns at once without any navigation.
        if (StringCheck.isEmptyString(type)){
            return;
        }
        if ("hotOpusList".equals(type)){
            ExhibitioMainActivity.start(context,id);
        }
    }


}
