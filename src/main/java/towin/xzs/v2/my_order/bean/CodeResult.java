package towin.xzs.v2.my_order.bean;


/**
 * Plain answer (code/msg).
 */
public class CodeResult extends towin.xzs.v2.my_works.bean.Result {
}
