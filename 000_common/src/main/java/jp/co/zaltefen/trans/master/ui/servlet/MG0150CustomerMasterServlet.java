/*
 * Serves customer master rows to the reference dialog through the base servlet and adds a
 * CustomerInfo flag that returns a single customer record instead of a list of rows.
 */
package jp.co.zaltefen.trans.master.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.master.dao.TRI_MSTDao;

/**
 * 取引先マスタ(TRI_MST)の参照: kaiCode の会社の取引先(集計取引先の検索でなく、すべての取引先).
 * flag=CustomerInfo: companyCode の会社の取引先 customerCode の TRI_MST(ない場合は null)を返す.
 */
public class MG0150CustomerMasterServlet extends MasterREFServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public MG0150CustomerMasterServlet() {
		super("TRI_CODE", "TRI_NAME_S", "TRI_NAME_K");
	}

	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		// CustomerInfo keys on the companyCode and customerCode parameters, not the kaiCode that
		// search reads.
		if ("CustomerInfo".equals(req.getParameter("flag"))) {
			// dispatchResultObject sends the record itself, so the client gets one object rather
			// than the list of value rows the reference flows produce.
			dispatchResultObject(req, resp, dao(TRI_MSTDao.class).getTRI_MSTByKaicodeTricode(req.getParameter("companyCode"),
				req.getParameter("customerCode")));
		} else {
			// Every other flag, including findref and findname, goes to the base servlet's
			// handling, which calls search below.
			super.doMethodPost(req, resp);
		}
	}

	@Override
	protected List search(HttpServletRequest req, String code, String nameS, String nameK) {
		return dao(TRI_MSTDao.class).findREF(req.getParameter("kaiCode"), code, nameS, nameK);
	}
}
