/*
 * TextWatcher over a list of fill-in EditTexts: after each change it rebuilds a comma-separated
 * string of every field's current text. The two earlier callbacks do nothing.
 */
package towin.xzs.v2.answer;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.List;

class JoinedTextWatcher implements TextWatcher{
    final List<EditText> editTextList;
    final AnswerViewUtil outer;

    JoinedTextWatcher(AnswerViewUtil answerViewUtil, List<EditText> editTextList) {
        super();
        this.outer = answerViewUtil;
        this.editTextList = editTextList;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // A comma follows every field, so fields "a" and "b" give "a,b," and an empty list
            // gives an empty string.
            String joined = "";
            for (EditText fillEdit : editTextList) {
                joined = joined + fillEdit.getText().toString() + ",";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
