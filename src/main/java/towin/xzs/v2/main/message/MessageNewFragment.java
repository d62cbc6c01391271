/*
 * A deprecated fragment subclassing BaseFragment and adding no members of its own.
 */
package towin.xzs.v2.main.message;

import towin.xzs.v2.base.BaseFragment;

@Deprecated
public class MessageNewFragment extends BaseFragment{
}
