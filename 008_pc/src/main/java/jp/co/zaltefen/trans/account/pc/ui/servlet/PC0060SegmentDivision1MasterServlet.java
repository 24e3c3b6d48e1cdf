package jp.co.zaltefen.trans.account.pc.ui.servlet;

/**
 * PC0060 のセグメント1の参照: 連結セグメント1マスタ(MPC0100)のサーブレットと同じ要求(flag=findref, findname)に答える.
 */
public class PC0060SegmentDivision1MasterServlet extends MPC0100SegmentDivision1MasterServlet {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;
}
