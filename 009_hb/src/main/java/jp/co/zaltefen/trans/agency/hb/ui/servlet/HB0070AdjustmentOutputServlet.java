/*
 * Handles POST requests for the adjustment statement output screen, routing on "flag" to an office
 * lookup, a search, an update or a print. Search and update build a TreeMap tagged Type
 * "AdjustmentOutput" and pass it to TransactionFacade. Print builds a similar map for
 * ReportFacade, sets the user's language on it and hands the returned bytes to dispatchExcel with
 * program id HB0070. Every handler takes the company code from refTServerUserInfo and the rest
 * from request parameters. Exceptions from any handler go to handledException.
 */
package jp.co.zaltefen.trans.agency.hb.ui.servlet;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.agency.hb.logic.info.InfoSearchLogic;
import jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade;
import jp.co.zaltefen.trans.agency.hb.logic.transaction.TransactionFacade;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 調整計算書出力のサーブレットクラス
 */
public class HB0070AdjustmentOutputServlet extends TServletBase {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 2192504901187041314L;
	
	/**
	 * リクエストの取得
	 * 
	 * @throws ServletException
	 */
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		
		// officeInfo is tested in its own if, apart from the else-if chain for find, update and
		// print. Because flag matches at most one literal, at most one handler runs, and an
		// unknown flag runs none.
		try {
			// リクエストの取得
			String flag = req.getParameter("flag");
			
			// リクエストから値を取得、'officeInfo'の場合、以下の内容
			if ("officeInfo".equals(flag)) {
				getOfficeInfo(req, resp);
			}
			
			// 検索の場合
			if ("find".equals(flag)) {
				find(req, resp);
			}
			
			// 更新の場合
			else if ("update".equals(flag)) {
				update(req, resp);
			}
			
			// 印刷の場合
			else if ("print".equals(flag)) {
				print(req, resp);
			}
			
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}
	
	/**
	 * 画面情報を検索
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void find(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		
		// リクエストの取得
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// PrintKbn must be an integer string. A missing or non-numeric value throws
		// NumberFormatException, and the request ends in handledException.
		int printKbn = Integer.parseInt(req.getParameter("PrintKbn"));
		Date hdhDate = DateUtil.toYMDDate(req.getParameter("HdhDate"));
		String portCoverOfficeCode = req.getParameter("PortCoverOfficeCode");
		String shipCode = req.getParameter("ShipCode");
		String acCode = req.getParameter("AcCode");
		
		// 対象月の月末日
		Date hdhDateEnd = DateUtil.getLastDate(DateUtil.getYear(hdhDate), DateUtil.getMonth(hdhDate));
		// HdhDateEnd is derived only from the year and month of HdhDate, so any day in the same
		// month yields the same end bound. Print is put as null in a search, while print fills it
		// from the Print parameter.
		String[] print = null;
		
		// 定義及び初期化
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("Type", "AdjustmentOutput");
		map.put("KaiCode", kaiCode);
		map.put("PrintKbn", printKbn);
		map.put("HdhDate", hdhDate);
		map.put("HdhDateEnd", hdhDateEnd);
		// The PortCoverOfficeCode parameter is stored under the key OfficeCode.
		map.put("OfficeCode", portCoverOfficeCode);
		map.put("ShipCode", shipCode);
		map.put("AcCode", acCode);
		map.put("Print", print);
		
		// コンポーネントを取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);
		// この画面情報を検索
		List list = facade.searchTransaction(map);
		dispatchResultListObject(req, resp, list);
	}
	
	/**
	 * 事業所情報を取得
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void getOfficeInfo(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// コンポーネントを取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		InfoSearchLogic logic = (InfoSearchLogic) container.getComponent(InfoSearchLogic.class);
		
		// リクエストの取得
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String uscCode = req.getParameter("UscCode");
		
		// 定義及び初期化
		String[] condition = { kaiCode, uscCode };
		// この画面情報を検索
		List list = logic.executeSearch("officeInfoDao_getOfficeInfomation", condition);
		// The office list is dispatched as returned, even when empty, with no W00103-style check.
		dispatchResultListObject(req, resp, list);
	}
	
	/**
	 * 更新処理
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void update(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		
		// リクエストの取得
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String prgId = req.getParameter("PrgId");
		String usrId = refTServerUserInfo(req).getUserCode();
		String condition = req.getParameter("Condition");
		
		// 定義及び初期化
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("Type", "AdjustmentOutput");
		map.put("KaiCode", kaiCode);
		map.put("PrgId", prgId);
		map.put("UsrId", usrId);
		
		// 条件が空欄でない場合、以下の内容
		if (!"".equals(condition)) {
			
			// This runs only when Condition is not the empty string, and "A,B,C" becomes three
			// entries. An empty Condition skips doTransaction but the method still answers
			// success. A missing Condition is not empty, so it reaches this split and throws.
			String[] conditionArray = condition.split(",");
			
			// 定義及び初期化
			map.put("Condition", conditionArray);
			
			// コンポーネントを取得
			S2Container container = SingletonS2ContainerFactory.getContainer();
			TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);
			// 処理実行
			facade.doTransaction(map);
			
		}
		
		// 成功を返す
		dispatchResultSuccess(req, resp);
		
	}
	
	/**
	 * 印刷処理
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 * @throws Exception
	 */
	private void print(HttpServletRequest req, HttpServletResponse resp) throws TException, Exception {
		
		// リクエストの取得
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// These search filters are fixed at null, so the report map carries their keys with null
		// values. Only DenNo, Print, TaxCheck and TekCheck come from the request, and PrintKbn is
		// set to a constant.
		final Date hdhDate = null;
		final String portCoverOfficeCode = null;
		final String shipCode = null;
		final String acCode = null;
		final Date hdhDateEnd = null;
		String strDenNo = req.getParameter("DenNo");
		
		// 印刷チェックのリクエストの取得
		String strPrint = req.getParameter("Print");
		// 税金チェックのリクエストの取得
		String taxChecked = req.getParameter("Tax");
		// 摘要チェックのリクエストの取得
		String tekChecked = req.getParameter("Remark");
		
		// Print and DenNo are comma-joined lists that must both be present, or split throws; "A,B"
		// gives two entries.
		String[] print = strPrint.split(",");
		String[] denNo = strDenNo.split(",");
		
		// 定義及び初期化
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("Type", "AdjustmentOutput");
		map.put("KaiCode", kaiCode);
		map.put("HdhDate", hdhDate);
		map.put("HdhDateEnd", hdhDateEnd);
		map.put("OfficeCode", portCoverOfficeCode);
		map.put("ShipCode", shipCode);
		map.put("AcCode", acCode);
		
		map.put("Print", print);
		map.put("DenNo", denNo);
		// 定義及び初期化
		map.put("TaxCheck", taxChecked);
		// 定義及び初期化
		map.put("TekCheck", tekChecked);
		
		// PrintKbn is fixed at 1 for printing, while find takes it from the request.
		map.put("PrintKbn", 1);
		
		// 言語情報を取得
		String lang = refTServerUserInfo(req).getUserLanguage();
		// プログラムIDを取得
		String prgID = "HB0070";
		
		// Excelレポートを取得
		// コンポーネントを取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ReportFacade facade = (ReportFacade) container.getComponent(ReportFacade.class);
		// 言語を設定
		facade.setLanguage(lang);
		// setLanguage must run first, because getAdjustmentOutputReport takes only the map and
		// gets the language through the facade instance.
		byte[] bytes = facade.getAdjustmentOutputReport(map);
		// The bytes go out through the base class under the program id HB0070.
		super.dispatchExcel(req, resp, prgID, bytes);
	}
	
}
