package towin.xzs.v2.student_pass.bean.result;


/**
 * Plain answer (code/msg) of the student pass requests.
 */
public class Result extends towin.xzs.v2.my_works.bean.Result {
}
