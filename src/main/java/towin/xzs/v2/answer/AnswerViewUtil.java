/*
 * Builds the answer pages for a quiz pager. Each init method parses a question's JSON with
 * GsonParse, inflates a layout, wires its touch handlers and appends the finished view to the
 * views list given to the constructor. initView picks the page kind from a numeric type. The
 * handlers style the chosen and correct options with drawables, store the outcome in isAnswerRight
 * and pass it to MyQuestionResult.onQuestion. One instance can build many pages, so isAnswerRight
 * and the rightLayout, rightImg and rightText fields are shared by all of them and hold whatever
 * the most recent handler set. A parse or inflate failure is printed and skipped, so no page is
 * added for that question.
 */
package towin.xzs.v2.answer;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.adapter.SudokuAdapter;
import towin.xzs.v2.bean.DetarmineBean;
import towin.xzs.v2.bean.IboxBean;
import towin.xzs.v2.bean.SingleBean;
import towin.xzs.v2.bean.SudokuResultBean;
import towin.xzs.v2.listener.MyQuestionResult;

public class AnswerViewUtil {
    private Context context;
    /**
     * List supplied by the caller that receives each built page in build order; this class only
     * appends to it.
     */
    private List<View> views;
    /**
     * Outcome of the most recent answer or edit on any page built by this instance; grid taps on a
     * sudoku page update it live, before submit and without notifying the listener.
     */
    private boolean isAnswerRight = false;
    private MyQuestionResult myQuestionResult;
    /**
     * Correct option of a single-choice page, found again on each tap and passed into
     * singleIsTrue. They are fields rather than locals because the anonymous listeners assign
     * them, and Java only lets inner classes read locals that are effectively final.
     */
    private AutoLinearLayout rightLayout = null;
    private ImageView rightImg = null;
    private TextView rightText = null;

    public AnswerViewUtil(Context context, List<View> views, MyQuestionResult myQuestionResult) {
        this.context = context;
        this.views = views;
        this.myQuestionResult = myQuestionResult;
    }

    public boolean isAnswerRight() {
        return isAnswerRight;
    }

    /**
     * Overwrites the stored outcome; the next handler that runs replaces it again.
     */
    public void setAnswerRight(boolean answerRight) {
        isAnswerRight = answerRight;
    }

    /**
     * Type 0 builds a single-choice page and 1 a yes/no page. Type 2 builds a grid page in count-9
     * mode (3 columns, 5 blanks) and 3 one in count-12 mode (4 columns, 7 blanks). Any other type
     * adds nothing to views.
     */
    public void initView(int type, String json) {
        if (type == 0) {
            initSingle(json);

        } else if (1 == type) {
            initDetermine(json);

        } else if (2 == type) {
            initSudoku(9, json);

        } else if (3 == type) {
            initSudoku(12, json);
        }
    }


    /**
     * Forwards an outcome to the listener passed to the constructor.
     */
    private void onLastQuestion(boolean isTrue) {
        myQuestionResult.onQuestion(isTrue);
    }

    /**
     * Yes/no page. An answer field of "1" makes yes correct; any other value, null included, makes
     * no correct, because "1".equals tolerates null. On a wrong pick the other button is also
     * restyled to show the correct choice.
     */
    public void initDetermine(String json) {
        try {
            View decermineView = View.inflate(context, R.layout.viewpager_item_datermine, null);
            final DetarmineBean detarmineBean = GsonParse.parseJson(json, DetarmineBean.class);
            final AutoFrameLayout yes = (AutoFrameLayout) decermineView.findViewById(R.id.yes);
            final AutoFrameLayout no = (AutoFrameLayout) decermineView.findViewById(R.id.no);
            final TextView yesText = (TextView) decermineView.findViewById(R.id.yesText);
            final TextView noText = (TextView) decermineView.findViewById(R.id.noText);
            final ImageView yesImg = (ImageView) decermineView.findViewById(R.id.yes_img);
            final ImageView noImg = (ImageView) decermineView.findViewById(R.id.no_img);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons are disabled before any styling, so a second tap cannot answer
                    // again or report twice.
                    yes.setEnabled(false);
                    no.setEnabled(false);
                    yesText.setVisibility(View.GONE);
                    // Example: with answer "1", tapping yes gives yes corners_single_wrong with
                    // right_select and reports true. With answer "0", tapping yes gives yes
                    // corners_single_right with wrong_select, shows no with right_select and
                    // reports false.
                    if ("1".equals(detarmineBean.getAnswer())) {
                        isAnswerRight = true;
                        yes.setBackgroundResource(R.drawable.corners_single_wrong);
                        yesImg.setImageResource(R.drawable.right_select);
                    } else {
                        isAnswerRight = false;
                        yes.setBackgroundResource(R.drawable.corners_single_right);
                        yesImg.setImageResource(R.drawable.wrong_select);
                        noText.setVisibility(View.GONE);
                        no.setBackgroundResource(R.drawable.corners_single_wrong);
                        noImg.setImageResource(R.drawable.right_select);
                    }
                    onLastQuestion(isAnswerRight);
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    yes.setEnabled(false);
                    no.setEnabled(false);
                    noText.setVisibility(View.GONE);
                    // Mirror of the yes handler: any answer other than "1" makes no the correct
                    // choice.
                    if (!"1".equals(detarmineBean.getAnswer())) {
                        isAnswerRight = true;
                        no.setBackgroundResource(R.drawable.corners_single_wrong);
                        noImg.setImageResource(R.drawable.right_select);
                    } else {
                        isAnswerRight = false;
                        no.setBackgroundResource(R.drawable.corners_single_right);
                        noImg.setImageResource(R.drawable.wrong_select);
                        yesText.setVisibility(View.GONE);
                        yes.setBackgroundResource(R.drawable.corners_single_wrong);
                        yesImg.setImageResource(R.drawable.right_select);
                    }
                    onLastQuestion(isAnswerRight);
                }
            });
            // Reached only when parsing and inflating succeed; a failure leaves views unchanged
            // for this question.
            views.add(decermineView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param layout          选中的 radiobutton
     * @param img             选中radioButton的图片
     * @param text            选中的
     * @param rightLayout     正确答案的
     * @param rightImg        正确答案的
     * @param rightText       正确答案的
     * @param isRight， 0错；1对；
     */
    private void singleIsTrue(AutoLinearLayout layout, ImageView img, TextView text, AutoLinearLayout rightLayout, ImageView rightImg, TextView rightText, int isRight) {
        // The picked option's icon and selected text state are shown in both outcomes; the correct
        // option's widgets are touched only when the pick is wrong.
        img.setVisibility(View.VISIBLE);
        text.setSelected(true);
        // Any non-zero res counts as right, not just 1, so res 2 on the picked option also reports
        // true.
        isAnswerRight = 0 != isRight;
        // Wrong pick: the picked option gets wrong_select on corners_single_right and the correct
        // one gets right_select on corners_single_wrong. This relies on the caller having set
        // rightLayout, rightImg and rightText first.
        if (!isAnswerRight) {
            img.setImageResource(R.drawable.wrong_select);
            layout.setBackgroundResource(R.drawable.corners_single_right);
            rightText.setSelected(true);
            rightImg.setVisibility(View.VISIBLE);
            rightImg.setImageResource(R.drawable.right_select);
            rightLayout.setBackgroundResource(R.drawable.corners_single_wrong);
        } else {
            img.setImageResource(R.drawable.right_select);
            layout.setBackgroundResource(R.drawable.corners_single_wrong);
        }
        onLastQuestion(isAnswerRight);
    }

    /**
     * Four-option single-choice page. Each option's content is shown after a prefix from A. to D.,
     * and an option whose res is 1 is the correct one.
     */
    private void initSingle(String json) {
        try {
            SingleBean singleBean = GsonParse.parseJson(json, SingleBean.class);
            View singleView = View.inflate(context, R.layout.viewpager_item, null);
            final AutoLinearLayout a = (AutoLinearLayout) singleView.findViewById(R.id.a);
            final AutoLinearLayout b = (AutoLinearLayout) singleView.findViewById(R.id.b);
            final AutoLinearLayout c = (AutoLinearLayout) singleView.findViewById(R.id.c);
            final AutoLinearLayout d = (AutoLinearLayout) singleView.findViewById(R.id.d);
            final TextView aText = (TextView) singleView.findViewById(R.id.a_text);
            final TextView bText = (TextView) singleView.findViewById(R.id.b_text);
            final TextView cText = (TextView) singleView.findViewById(R.id.c_text);
            final TextView dText = (TextView) singleView.findViewById(R.id.d_text);
            final ImageView aImg = (ImageView) singleView.findViewById(R.id.a_img);
            final ImageView bImg = (ImageView) singleView.findViewById(R.id.b_img);
            final ImageView cImg = (ImageView) singleView.findViewById(R.id.c_img);
            final ImageView dImg = (ImageView) singleView.findViewById(R.id.d_img);
            // getA() to getD() are read without checks; if any of them throws, the exception is
            // caught below and no page is added.
            aText.setText("A." + singleBean.getA().getContent());
            bText.setText("B." + singleBean.getB().getContent());
            cText.setText("C." + singleBean.getC().getContent());
            dText.setText("D." + singleBean.getD().getContent());
            a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All four options are disabled on the first tap, so the question is answered
                    // and reported once.
                    a.setEnabled(false);
                    b.setEnabled(false);
                    c.setEnabled(false);
                    d.setEnabled(false);
                    // All four options are scanned for res 1 and the last match wins, so with A
                    // and C both 1 the correct slot is C. If none matches, the fields keep
                    // whatever an earlier tap on any page set.
                    if (singleBean.getA().getRes() == 1) {
                        rightLayout = a;
                        rightImg = aImg;
                        rightText = aText;
                    }
                    if (singleBean.getB().getRes() == 1) {
                        rightLayout = b;
                        rightImg = bImg;
                        rightText = bText;
                    }
                    if (singleBean.getC().getRes() == 1) {
                        rightLayout = c;
                        rightImg = cImg;
                        rightText = cText;
                    }
                    if (singleBean.getD().getRes() == 1) {
                        rightLayout = d;
                        rightImg = dImg;
                        rightText = dText;
                    }

                    // Passes A's own res, so the verdict depends only on the tapped option, not on
                    // the scan above.
                    singleIsTrue(a, aImg, aText, rightLayout, rightImg, rightText, singleBean.getA().getRes());
                }
            });
            // Same as A's handler, but judges B by its own res.
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    a.setEnabled(false);
                    b.setEnabled(false);
                    c.setEnabled(false);
                    d.setEnabled(false);
                    if (singleBean.getA().getRes() == 1) {
                        rightLayout = a;
                        rightImg = aImg;
                        rightText = aText;
                    }
                    if (singleBean.getB().getRes() == 1) {
                        rightLayout = b;
                        rightImg = bImg;
                        rightText = bText;
                    }
                    if (singleBean.getC().getRes() == 1) {
                        rightLayout = c;
                        rightImg = cImg;
                        rightText = cText;
                    }
                    if (singleBean.getD().getRes() == 1) {
                        rightLayout = d;
                        rightImg = dImg;
                        rightText = dText;
                    }

                    singleIsTrue(b, bImg, bText, rightLayout, rightImg, rightText, singleBean.getB().getRes());
                }
            });
            // Same as A's handler, but judges C by its own res.
            c.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    a.setEnabled(false);
                    b.setEnabled(false);
                    c.setEnabled(false);
                    d.setEnabled(false);
                    if (singleBean.getA().getRes() == 1) {
                        rightLayout = a;
                        rightImg = aImg;
                        rightText = aText;
                    }
                    if (singleBean.getB().getRes() == 1) {
                        rightLayout = b;
                        rightImg = bImg;
                        rightText = bText;
                    }
                    if (singleBean.getC().getRes() == 1) {
                        rightLayout = c;
                        rightImg = cImg;
                        rightText = cText;
                    }
                    if (singleBean.getD().getRes() == 1) {
                        rightLayout = d;
                        rightImg = dImg;
                        rightText = dText;
                    }

                    singleIsTrue(c, cImg, cText, rightLayout, rightImg, rightText, singleBean.getC().getRes());
                }
            });
            // Same as A's handler, but judges D by its own res.
            d.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    a.setEnabled(false);
                    b.setEnabled(false);
                    c.setEnabled(false);
                    d.setEnabled(false);
                    if (singleBean.getA().getRes() == 1) {
                        rightLayout = a;
                        rightImg = aImg;
                        rightText = aText;
                    }
                    if (singleBean.getB().getRes() == 1) {
                        rightLayout = b;
                        rightImg = bImg;
                        rightText = bText;
                    }
                    if (singleBean.getC().getRes() == 1) {
                        rightLayout = c;
                        rightImg = cImg;
                        rightText = cText;
                    }
                    if (singleBean.getD().getRes() == 1) {
                        rightLayout = d;
                        rightImg = dImg;
                        rightText = dText;
                    }

                    singleIsTrue(d, dImg, dText, rightLayout, rightImg, rightText, singleBean.getD().getRes());
                }
            });
            views.add(singleView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Multi-choice page. Option taps change only the tapped option's colour, background and icon;
     * nothing is disabled, so taps can repeat.
     */
    private void initCheckBox() {
        try {
            View checkBoxView = View.inflate(context, R.layout.viewpager_item_checkbox, null);
            final AutoLinearLayout a = (AutoLinearLayout) checkBoxView.findViewById(R.id.a);
            final AutoLinearLayout b = (AutoLinearLayout) checkBoxView.findViewById(R.id.b);
            final AutoLinearLayout c = (AutoLinearLayout) checkBoxView.findViewById(R.id.c);
            final AutoLinearLayout d = (AutoLinearLayout) checkBoxView.findViewById(R.id.d);
            final ImageView aImg = (ImageView) checkBoxView.findViewById(R.id.a_img);
            final ImageView bImg = (ImageView) checkBoxView.findViewById(R.id.b_img);
            final ImageView cImg = (ImageView) checkBoxView.findViewById(R.id.c_img);
            final ImageView dImg = (ImageView) checkBoxView.findViewById(R.id.d_img);
            final TextView aText = (TextView) checkBoxView.findViewById(R.id.a_text);
            final TextView bText = (TextView) checkBoxView.findViewById(R.id.b_text);
            final TextView cText = (TextView) checkBoxView.findViewById(R.id.c_text);
            final TextView dText = (TextView) checkBoxView.findViewById(R.id.d_text);
            final TextView submit = (TextView) checkBoxView.findViewById(R.id.submit);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts only when Utils.isFastClick() returns false.
                    if (!Utils.isFastClick()) {
                        onLastQuestion(false);
                    }
                }
            });
            aText.setText("A. metas.get(0)");
            bText.setText("B. metas.get(1)");
            cText.setText("C. metas.get(2)");
            dText.setText("D. metas.get(3)");
            a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aText.setTextColor(Color.parseColor("#FFFFFF"));
                    a.setBackgroundResource(R.drawable.corners_check_right);
                    aImg.setImageResource(R.drawable.right_select);
                }
            });
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bText.setTextColor(Color.parseColor("#FFFFFF"));
                    b.setBackgroundResource(R.drawable.corners_check_right);
                    bImg.setImageResource(R.drawable.right_select);
                }
            });
            c.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cText.setTextColor(Color.parseColor("#FFFFFF"));
                    c.setBackgroundResource(R.drawable.corners_check_right);
                    cImg.setImageResource(R.drawable.right_select);
                }
            });
            d.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dText.setTextColor(Color.parseColor("#FFFFFF"));
                    d.setBackgroundResource(R.drawable.corners_check_wrong);
                    dImg.setImageResource(R.drawable.wrong_select);
                }
            });
            views.add(checkBoxView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Character-picking page. answer_packet supplies one grid cell per character, and tapping a
     * free cell copies its character into the leftmost empty blank. A count of 12 gives a 4-column
     * grid with 7 blanks; otherwise the grid has 3 columns and 5 blanks. The joined blank texts
     * are compared with answer on every change, but only submit styles the blanks and reports to
     * the listener.
     */
    private void initSudoku(final int count, String json) {
        try {

            // Maps each filled blank to the grid position it came from, so that clearing the blank
            // can free that cell again.
            Map<TextView, Integer> textViewIntegerMap = new HashMap<>();
            // Blanks in left-to-right order; blank i is checked against answer.charAt(i).
            final List<TextView> textViews = new ArrayList<>();
            // Runs parallel to textViews and is true where a blank holds a character;
            // indexOf(false) finds the next blank to fill.
            final List<Boolean> isFillList = new ArrayList<>();
            // Grid cells: statue "0" means available and "1" means already placed in a blank.
            final List<SudokuResultBean> data = new ArrayList<>();


            final IboxBean iboxBean = GsonParse.parseJson(json, IboxBean.class);
            View ibboxView = View.inflate(context, R.layout.viewpager_item_sudoku, null);
            AutoUtils.auto(ibboxView);
            final TextView submit = (TextView) ibboxView.findViewById(R.id.submit);
            final TextView wrongText = (TextView) ibboxView.findViewById(R.id.wrongText);
            // Buffer shared by submit, blank clears and grid taps; each of them rebuilds it from
            // scratch, hence the delete before every rebuild.
            final StringBuffer myText = new StringBuffer();
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.isFastClick()) {
                        if (myText.length() > 0) {
                            myText.delete(0, myText.length());
                        }
                        // Per-blank check: an empty blank never equals a one-character expected
                        // string, so it is marked wrong.
                        for (int i = 0; i < textViews.size(); i++) {
                            TextView textView = textViews.get(i);
                            String blankText = textView.getText().toString();
                            myText.append(blankText);
                            String expected = String.valueOf(iboxBean.getAnswer().charAt(i));
                            if (expected.equals(blankText)) {
                                textView.setBackgroundResource(R.drawable.border_blank_right);
                                textView.setTextColor(Color.parseColor("#ffffff"));
                            } else {
                                textView.setBackgroundResource(R.drawable.border_blank_wrong);
                                textView.setTextColor(Color.parseColor("#FF4133"));
                            }
                        }
                        // The whole-string comparison decides the result. Example with answer
                        // "12345": blanks 1, 2, (empty), 4, 5 join to "1245", which differs, so
                        // the page shows the wrong-answer text with the full answer and reports
                        // false.
                        if (!myText.toString().equals(iboxBean.getAnswer())) {
                            isAnswerRight = false;
                            wrongText.setText("回答错误，正确答案为：" + iboxBean.getAnswer());
                            wrongText.setVisibility(View.VISIBLE);
                        } else {
                            isAnswerRight = true;
                        }
                        onLastQuestion(isAnswerRight);
                    }
                }
            });
            AutoLinearLayout gridRoot = (AutoLinearLayout) ibboxView.findViewById(R.id.gridRoot);
            GridView gridView = (GridView) ibboxView.findViewById(R.id.sudokuGrid);
            // Spacing of 5 design units, scaled to the screen width by AutoUtils.
            gridView.setHorizontalSpacing(AutoUtils.getPercentWidthSize(5));
            gridView.setVerticalSpacing(AutoUtils.getPercentWidthSize(5));
            // Number of blanks: 5 by default, 7 in the count-12 mode.
            int fillCounts = 5;
            if (count == 12) {
                gridView.setNumColumns(4);
                fillCounts = 7;
            } else {
                gridView.setNumColumns(3);
            }
            // One cell per character of answer_packet, each starting as available; the number of
            // cells is not tied to count.
            for (int i = 0; i < iboxBean.getAnswer_packet().length(); i++) {
                SudokuResultBean sudokuResultBean = new SudokuResultBean();
                sudokuResultBean.setName(String.valueOf(iboxBean.getAnswer_packet().charAt(i)));
                sudokuResultBean.setStatue("0");
                data.add(sudokuResultBean);
            }
            final SudokuAdapter sudokuAdapter = new SudokuAdapter(context, data);
            // Each blank is inflated separately and captures its own index, so its clear handler
            // resets the matching flag.
            for (int i = 0; i < fillCounts; i++) {
                final int fillIndex = i;
                isFillList.add(false);
                View sudoItemView;
                sudoItemView = View.inflate(context, R.layout.sudoku_iten_text, null);
                final TextView blank = (TextView) sudoItemView.findViewById(R.id.blank);
                View marginView = new View(context);
                ViewGroup.LayoutParams layoutParams = blank.getLayoutParams();
                // Sizes are in design units: 50x50 blanks with 10-unit gaps, or 40-wide blanks
                // with 5-unit gaps in the count-12 mode.
                layoutParams.height = AutoUtils.getPercentWidthSize(50);
                if (count == 12) {
                    layoutParams.width = AutoUtils.getPercentWidthSize(40);
                    marginView.setLayoutParams(new ViewGroup.LayoutParams(AutoUtils.getPercentWidthSize(5), 2));
                } else {
                    layoutParams.width = AutoUtils.getPercentWidthSize(50);
                    marginView.setLayoutParams(new ViewGroup.LayoutParams(AutoUtils.getPercentWidthSize(10), 2));
                }
                blank.setLayoutParams(layoutParams);
                blank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a filled blank reacts. Tapping it clears the text, sets its flag to
                        // false and returns its source cell to "0", then recomputes isAnswerRight
                        // without reporting.
                        if (blank.isSelected()) {
                            blank.setText("");
                            blank.setSelected(false);
                            // Removing and re-adding at the same index replaces the flag in place,
                            // so the list length stays equal to the number of blanks.
                            isFillList.remove(fillIndex);
                            isFillList.add(fillIndex, false);
                            // Every selected blank was put into this map when it was filled, so
                            // the lookup has an entry to unbox.
                            int index = textViewIntegerMap.get(blank);
                            data.get(index).setStatue("0");
                            sudokuAdapter.notifyDataSetChanged();
                            if (myText.length() > 0) {
                                myText.delete(0, myText.length());
                            }
                            for (int i = 0; i < textViews.size(); i++) {
                                myText.append(textViews.get(i).getText().toString());
                            }
                            if (!myText.toString().equals(iboxBean.getAnswer())) {
                                isAnswerRight = false;
                            } else {
                                isAnswerRight = true;
                            }
                        }
                    }
                });
                textViews.add(blank);
                gridRoot.addView(sudoItemView);
                // Gaps go only between blanks, so 5 blanks get 4 gaps.
                if (fillIndex < fillCounts - 1) {
                    gridRoot.addView(marginView);
                }

            }
            gridView.setAdapter(sudokuAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Leftmost empty blank, or -1 when all are full, in which case the tap is
                    // ignored. Example: with the second blank cleared and the others full, the
                    // next tap fills the second blank.
                    int index = isFillList.indexOf(false);
                    if (index != -1) {
                        // Cells already in use are ignored, so one cell cannot be placed twice.
                        if (data.get(position).getStatue().equals("0")) {
                            data.get(position).setStatue("1");
                            sudokuAdapter.notifyDataSetChanged();
                            isFillList.remove(index);
                            isFillList.add(index, true);
                            TextView textView = textViews.get(index);
                            textView.setSelected(true);
                            textView.setText(data.get(position).getName());
                            textViewIntegerMap.put(textView, position);
                            if (myText.length() > 0) {
                                myText.delete(0, myText.length());
                            }
                            for (int i = 0; i < textViews.size(); i++) {
                                myText.append(textViews.get(i).getText().toString());
                            }
                            // Live check while the user fills the blanks; the listener is not
                            // called here.
                            if (!myText.toString().equals(iboxBean.getAnswer())) {
                                isAnswerRight = false;
                            } else {
                                isAnswerRight = true;
                            }
                        }
                    }
                }
            });
            views.add(ibboxView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inflates the fill-in layout and appends it to views; no question content is bound here.
     */
    private void initBlank() {
        try {
            List<TextView> fillViews;
            fillViews = new ArrayList<>();
            View editView = View.inflate(context, R.layout.viewpager_item_edit, null);
            AutoLinearLayout editRoot = (AutoLinearLayout) editView.findViewById(R.id.editRoot);
            AutoLinearLayout root = (AutoLinearLayout) editView.findViewById(R.id.fillRoot);
            AutoLinearLayout textRoot = new AutoLinearLayout(context);
            textRoot.setLayoutParams(new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.WRAP_CONTENT, AutoLinearLayout.LayoutParams.WRAP_CONTENT));
            List<String> stems = new ArrayList<>();
            TextView title = (TextView) editView.findViewById(R.id.title);
            views.add(editView);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Single free-text page. The focus listener mirrors focus into the blank's selected state, and
     * the list holding its EditText is stored as the page's tag, readable through getTag().
     */
    private void initEssay() {
        try {
            List<EditText> editTexts = new ArrayList<>();
            View essayView = View.inflate(context, R.layout.viewpager_item_essay, null);
            TextView title = (TextView) essayView.findViewById(R.id.title);
            TextView stem = (TextView) essayView.findViewById(R.id.stem);
            final EditText blank = (EditText) essayView.findViewById(R.id.blank);
            blank.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        blank.setSelected(true);
                    } else {
                        blank.setSelected(false);
                    }
                }
            });
            blank.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            editTexts.add(blank);
            essayView.setTag(editTexts);
            views.add(essayView);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
