// Stand-in for the Qiyu customer-service SDK's rating hook (com.qiyukf.unicorn.api.evaluation.EvaluationApi).
package com.qiyukf.unicorn.api.evaluation;

public class EvaluationApi {
    private static final EvaluationApi INSTANCE = new EvaluationApi();
    private OnEvaluationEventListener listener;

    public interface OnEvaluationEventListener {
    }

    public static EvaluationApi getInstance() {
        return INSTANCE;
    }

    public void setOnEvaluationEventListener(OnEvaluationEventListener listener) {
        // Only stored; this stub never calls it back.
        this.listener = listener;
    }
}
