// Stand-in for Android-PickerView (com.bigkoo.pickerview): a bottom dialog with the caller's layout on top and
// one to three linked option wheels (list 2 depends on the choice in list 1, list 3 on lists 1 and 2).
// An item shows its getPickerViewText() when it has one, else toString().
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView {
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final LinearLayout root;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        if (builder.layoutRes != 0) {
            LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, true);
            if (builder.customListener != null) {
                builder.customListener.customLayout(root);
            }
        }
        LinearLayout row = new LinearLayout(builder.context);
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            wheels[i] = new NumberPicker(builder.context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // The wheels take the builder's color and size only from API 29, and NumberPicker then
            // colors every row; the library's own wheels apply both on any API level and color
            // only the centre row this way.
            if (Build.VERSION.SDK_INT >= 29) {
                wheels[i].setTextColor(builder.textColorCenter);
                wheels[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSizeSp,
                        builder.context.getResources().getDisplayMetrics()));
            }
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (level < 2) {
                        refresh(level + 1, builder.restoreItem ? 0 : wheels[1].getValue(), builder.restoreItem ? 0 : wheels[2].getValue());
                    }
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fill(wheels[0], options1, builder.option1);
        refresh(1, builder.option2, builder.option3);
    }

    /** Refills the wheels from `level` down to match the choices above them. */
    private void refresh(int level, int selected2, int selected3) {
        int o1 = wheels[0].getValue();
        if (level <= 1 && options2 != null) {
            fill(wheels[1], o1 < options2.size() ? options2.get(o1) : null, selected2);
        }
        if (level <= 2 && options3 != null) {
            List<? extends List<?>> byCity = o1 < options3.size() ? options3.get(o1) : null;
            int o2 = wheels[1].getValue();
            fill(wheels[2], byCity != null && o2 < byCity.size() ? byCity.get(o2) : null, selected3);
        }
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        if (items == null || items.isEmpty()) {
            items = Collections.singletonList("");
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = text(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
    }

    private static String text(Object item) {
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Reports the current choice of each list to the OnOptionsSelectListener. */
    public void returnData() {
        builder.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), root);
    }
}
