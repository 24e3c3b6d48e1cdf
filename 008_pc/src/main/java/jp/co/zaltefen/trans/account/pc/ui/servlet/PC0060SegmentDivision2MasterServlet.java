package jp.co.zaltefen.trans.account.pc.ui.servlet;

/**
 * PC0060 のセグメント2の参照: 連結セグメント2マスタ(MPC0110)のサーブレットと同じ要求(flag=findref, findname)に答える.
 */
public class PC0060SegmentDivision2MasterServlet extends MPC0110SegmentDivision2MasterServlet {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;
}
