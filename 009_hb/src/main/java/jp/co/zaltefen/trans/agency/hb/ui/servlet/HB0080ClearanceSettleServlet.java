/*
 * Handles POST requests for the clearance settlement screen, using an else-if chain on "flag" to
 * reach an office lookup, a month search, a detail search, a settle update or a print. Both
 * searches call findClearance with FindType Info or Refer and no Type key. The update calls
 * doBalance with Type "ClearanceSettle". The print calls ReportFacade with FindType Print after
 * setting the user's language, then hands the bytes to dispatchExcel under HB0080. Every handler
 * takes the company code from refTServerUserInfo, and exceptions from any of them go to
 * handledException.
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
 * クリアランス精算のサーブレットクラス
 */
public class HB0080ClearanceSettleServlet extends TServletBase {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 2192504901187041314L;
	
	/**
	 * doMethodPost
	 * 
	 * @throws ServletException
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		// All tests sit in one else-if chain, so the first matching flag wins, and an unknown or
		// missing flag dispatches nothing.
		try {
			// リクエストの取得
			String flag = req.getParameter("flag");
			
			// flagの値が'officeInfo'なら、以下の内容を実行する
			if ("officeInfo".equals(flag)) {
				getOfficeInfo(req, resp);
				
			} else // flagの値が'find'なら、以下の内容を実行する
			if ("find".equals(flag)) {
				find(req, resp);
				
			} else // flagの値が'findDetail'なら、以下の内容を実行する
			if ("findDetail".equals(flag)) {
				findRefer(req, resp);
				
			} else // flagの値が'update'なら、以下の内容を実行する
			if ("update".equals(flag)) {
				update(req, resp);
				
			} else if ("print".equals(flag)) {
				// Excelのレポートを取得
				report(req, resp);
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
	 * @throws TException
	 * @throws Exception
	 */
	private void find(HttpServletRequest req, HttpServletResponse resp) throws TException, Exception {
		
		// リクエストからデータを取得
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// ObjectDate is required. It becomes the start bound exactly as given, and the end bound
		// is derived from its year and month alone.
		Date objectDate = DateUtil.toYMDDate(req.getParameter("ObjectDate"));
		Date endDate = DateUtil.getLastDate(DateUtil.getYear(objectDate), DateUtil.getMonth(objectDate));
		String shipCompany = req.getParameter("ShipCompany");
		String officeCode = req.getParameter("OfficeCode");
		String upKbn = req.getParameter("UpKbn");
		
		// UpKbn is narrowed to two values: "0" stays "0" and anything else becomes the empty
		// string, including a missing parameter. For example, "1" is sent as "".
		if (!"0".equals(upKbn)) {// "0"以外の場合、空文字にする
			upKbn = "";
		}
		
		// 定義及び初期化
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("FindType", "Info");
		map.put("KaiCode", kaiCode);
		map.put("StartDate", objectDate);
		map.put("EndDate", endDate);
		// UpKbn is stored under CompKbn and the ShipCompany parameter under TriCode.
		map.put("CompKbn", upKbn);
		map.put("OfficeCode", officeCode);
		map.put("TriCode", shipCompany);
		
		// コンポーネントを取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);
		// この画面情報を検索
		List<Object> list = facade.findClearance(map);
		// No Type key is set for findClearance. FindType "Info" is what separates this call from
		// findRefer's.
		dispatchResultListObject(req, resp, list);
	}
	
	/**
	 * 詳細情報を検索
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void findRefer(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		
		// リクエストの取得
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// The DenNo parameter is stored under the key DenCode and sent along with ShipCode.
		String denCode = req.getParameter("DenNo");
		String shipCode = req.getParameter("ShipCode");
		
		// 定義及び初期化
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("FindType", "Refer");
		map.put("KaiCode", kaiCode);
		map.put("DenCode", denCode);
		map.put("ShipCode", shipCode);
		
		// コンポーネントを取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);
		// この画面情報を検索
		List<Object> list = facade.findClearance(map);
		dispatchResultListObject(req, resp, list);
		
	}
	
	/**
	 * 精算処理
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void update(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		
		// リクエストからデータを取得
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String prgId = req.getParameter("PrgId");
		String usrId = refTServerUserInfo(req).getUserCode();
		String chargeflag = req.getParameter("chargeflag");
		String condition = req.getParameter("Condition");
		// clearanceFlag is "1" only when chargeflag is "settle". Any other value, or none, leaves
		// it "0".
		String clearanceFlag = "0";
		
		// chargeflagの値が'settle'なら、以下の内容を実行する
		if ("settle".equals(chargeflag)) {
			clearanceFlag = "1";
		}
		
		// 定義及び初期化
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("Type", "ClearanceSettle");
		map.put("KaiCode", kaiCode);
		map.put("UsrId", usrId);
		map.put("PrgId", prgId);
		// Condition is passed whole under ConditionAll, so doBalance receives the raw string
		// rather than the split array that report builds.
		map.put("ConditionAll", condition);
		map.put("ClearanceFlag", clearanceFlag);
		
		// コンポーネントを取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);
		// 処理実行
		facade.doBalance(map);
		// 成功を返す
		dispatchResultSuccess(req, resp);
		
	}
	
	/**
	 * レポート出力
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 * @throws Exception
	 */
	private void report(HttpServletRequest req, HttpServletResponse resp) throws TException, Exception {
		
		// リクエストからデータを取得
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String condition = req.getParameter("Condition");
		// 「condition」を配列に変換
		String[] denCode = condition.split(",");
		
		// 定義及び初期化
		Map<String, Object> map = new TreeMap<String, Object>();
		// Here the same Condition string is split on commas, so "A,B" gives two codes, and a
		// missing Condition throws on split. The key is literally "DenCode[]", brackets included.
		map.put("KaiCode", kaiCode);
		map.put("DenCode[]", denCode);
		map.put("FindType", "Print");
		// 言語情報を取得
		String lang = refTServerUserInfo(req).getUserLanguage();
		
		// コンポーネントを取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ReportFacade facade = (ReportFacade) container.getComponent(ReportFacade.class);
		// 言語を設定
		facade.setLanguage(lang);
		// プリントを実行
		byte[] bytes = facade.getClearanceSettleReport(map);
		// setLanguage has already run on this facade instance, because getClearanceSettleReport
		// receives only the map. The bytes go out under program id HB0080.
		super.dispatchExcel(req, resp, "HB0080", bytes);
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
		
		// リクエストからデータを取得
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String uscCode = req.getParameter("UscCode");
		
		// The null start value is replaced at once. The result is dispatched unchecked, even when
		// empty.
		List<Object> list = null;
		// 定義及び初期化
		String[] condition = { kaiCode, uscCode };
		list = logic.executeSearch("officeInfoDao_getOfficeInfomation", condition);
		
		dispatchResultListObject(req, resp, list);
	}
}
