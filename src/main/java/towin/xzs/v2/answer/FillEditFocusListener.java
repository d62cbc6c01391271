/*
 * Focus listener that mirrors an EditText's focus into its selected state, setting it when focus
 * is gained and clearing it when focus is lost, the same toggle the essay page wires inline.
 */
package towin.xzs.v2.answer;

import android.view.View;
import android.widget.EditText;

class FillEditFocusListener implements View.OnFocusChangeListener{
    final EditText fillEdit;
    final AnswerViewUtil outer;
    FillEditFocusListener(AnswerViewUtil answerViewUtil, EditText fillEdit) {
        super();
        this.outer = answerViewUtil;
        this.fillEdit = fillEdit;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            fillEdit.setSelected(true);
        } else {
            fillEdit.setSelected(false);
        }
    }
}
