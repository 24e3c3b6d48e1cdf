package jp.co.zaltefen.trans.account.pc.ui.servlet;

/**
 * PC0060 のセグメント3の参照: 連結セグメント3マスタ(MPC0120)のサーブレットと同じ要求(flag=findref, findname)に答える.
 */
public class PC0060SegmentDivision3MasterServlet extends MPC0120SegmentDivision3MasterServlet {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;
}
