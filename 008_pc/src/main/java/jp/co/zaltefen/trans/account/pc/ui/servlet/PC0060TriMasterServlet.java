package jp.co.zaltefen.trans.account.pc.ui.servlet;

/**
 * PC0060 の取引先の参照: 連結取引先マスタ(MPC0080)のサーブレットと同じ要求(flag=findref, findname)に答える.
 */
public class PC0060TriMasterServlet extends MPC0080ConsolidatedCustomerMasterServlet {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;
}
