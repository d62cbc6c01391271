/*
 * Callbacks for a selection's start, its result and its timeout stages.
 */
package towin.xzs.v2.nj_english.listener;

public interface SelectResultCallBack {
    public void select(boolean result);

    public void startSelect(boolean start);

    void timeOutAnimStart();
    void timeOut();
}
