/*
 * Supplies a fragment that shows one fixed layout and adds no behaviour of its own once the view
 * exists. getInstance attaches an empty argument Bundle, and a helper builds a 280 ms vertical
 * translation animator for callers to target.
 */
package towin.xzs.v2.new_version.home.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import towin.xzs.v2.R;

public class HuoDongFragment extends Fragment {

    public static HuoDongFragment getInstance() {
        HuoDongFragment mf = new HuoDongFragment();
        Bundle b = new Bundle();
        mf.setArguments(b);
        return mf;
    }

    /**
     * The animator is built with a null target, so it moves nothing until a target is set on it;
     * from and to are translationY values in pixels.
     */
    private ObjectAnimator getChildObjectAnimatorY(float from, float to) {
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(null, "translationY", from, to);
        animatorY.setDuration(280);
        return animatorY;
    }

    /**
     * 加载fragment布局的方法
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root view gets no parent layout params
        // from the XML, so its layout_ attributes are not applied at inflate time.
        return inflater.inflate(R.layout.fragment_new_empty_list_layout, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
