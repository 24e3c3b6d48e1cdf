/*
 * Handles POST requests for the transaction approval screen. A "flag" parameter picks one handler.
 * The handler reads request parameters and the logged-in user's company code, packs them into a
 * map and passes the map to a component taken from the Seasar container. Searches answer with a
 * list or a map through the base-class dispatch methods, and the update answers with a plain
 * success. Every map sent to TransactionFacade carries Type "TransactionApprove". For
 * searchTransaction, the FindType value (Info, Refer, Detail, Count) is what tells one search from
 * another. Any exception from a handler is caught in doMethodPost and passed to handledException.
 */
package jp.co.zaltefen.trans.agency.hb.ui.servlet;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.agency.hb.entity.TransactionApproveList;
import jp.co.zaltefen.trans.agency.hb.logic.info.InfoSearchLogic;
import jp.co.zaltefen.trans.agency.hb.logic.transaction.TransactionFacade;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 取引承認のサーブレットクラス
 */
public class HB0060TransactionApproveServlet extends TServletBase {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 2192504901187041314L;
	
	/**
	 * リクエストの取得
	 * 
	 * 
	 * @throws ServletException
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		// The checks are separate ifs, not an else-if chain. Since flag can equal only one
		// literal, at most one handler runs. A missing or unknown flag runs none, so this method
		// dispatches nothing for it.
		try {
			// リクエストからflagの値を取得
			String flag = req.getParameter("flag");
			
			// flagの値がfindSlipInfoの場合、以下の内容
			if("findSlipInfo".equals(flag)){
				findSilpInfo(req, resp);
			}
			
			// flagの値がfindの場合、以下の内容
			if ("find".equals(flag)) {
				find(req, resp);
			}
			
			// flagの値がupdateの場合、以下の内容
			if ("update".equals(flag)) {
				update(req, resp);
			}
			
			// flagの値がfindReferの場合、以下の内容
			if ("findRefer".equals(flag)) {
				findReferHead(req, resp);
			}
			
			// flagの値がfindDetailの場合、以下の内容
			if ("findDetail".equals(flag)) {
				findReferDetail(req, resp);
			}
			// flagの値がCountの場合、以下の内容
			if ("Count".equals(flag)) {
				// Matching is case-sensitive, so only the exact value "Count" with a capital C
				// reaches the count search.
				findSettledDataCount(req, resp);
			}
			
		} catch (Exception e) {
			// Every exception from any handler ends here instead of leaving the servlet. This
			// includes a NullPointerException from splitting a missing parameter and an
			// IndexOutOfBoundsException from an empty count result.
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
		String strDateFrom = req.getParameter("DateFrom");
		String strDateTo = req.getParameter("DateTo");
		Date dateFrom = null;
		Date dateTo = null;
		
		// 空欄でない場合、日付に変換
		if (!"".equals(strDateFrom)) {
			dateFrom = DateUtil.toYMDDate(strDateFrom);
		}
		if (!"".equals(strDateTo)) {
			dateTo = DateUtil.toYMDDate(strDateTo);
		}
		
		// リクエストの取得
		String denNoFrom = req.getParameter("DenNoFrom");
		String denNoTo = req.getParameter("DenNoTo");
		String empCode = req.getParameter("EmpCode");
		String upKbn = req.getParameter("UpKbn");
		String syuCode = req.getParameter("SyuCode");
		String officeCode = req.getParameter("officeCode");
		
		// 配列の取得
		String[] syuCodeArray = syuCode.split(",");
		
		// 定義及び初期化
		Map<String, Object> map = new TreeMap<String, Object>();
		// SyuCode arrives as one comma-joined string and is stored as an array, so "01,02,03"
		// gives three elements. An empty string still gives a one-element array holding "", and a
		// missing SyuCode throws on split before the map is built.
		map.put("Type", "TransactionApprove");
		map.put("FindType", "Info");
		map.put("KaiCode", kaiCode);
		map.put("DateFrom", dateFrom);
		map.put("DateTo", dateTo);
		map.put("DenNoFrom", denNoFrom);
		map.put("DenNoTo", denNoTo);
		map.put("OfficeCode", officeCode);
		map.put("EmpCode", empCode);
		map.put("UpKbn", upKbn);
		map.put("SyuCode", syuCodeArray);
		
		// コンポーネントを取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);
		// この画面情報を検索
		List list = facade.searchTransaction(map);
		// The list is sent back unchecked, so an empty search result goes out as an empty list.
		// findSilpInfo instead answers W00103 when its result is empty.
		dispatchResultListObject(req, resp, list);
	}
	
	/**
	 * ヘッダ情報を検索
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void findReferHead(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String denNo = req.getParameter("DenNo");
		
		// 定義及び初期化
		Map<String, Object> map = new TreeMap<String, Object>();
		// DenNo is passed here as a single string, while findSettledDataCount turns it into an
		// array. This map differs from findReferDetail's only in FindType.
		map.put("Type", "TransactionApprove");
		map.put("FindType", "Refer");
		map.put("KaiCode", kaiCode);
		map.put("DenNo", denNo);
		
		// コンポーネントを取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);
		// この画面情報を検索
		List list = facade.searchTransaction(map);
		dispatchResultListObject(req, resp, list);
		
	}
	
	/**
	 * 明細情報を検索
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void findReferDetail(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String denNo = req.getParameter("DenNo");
		
		// 定義及び初期化
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("Type", "TransactionApprove");
		// With the same KaiCode and DenNo as the header search, this call differs only by FindType
		// "Detail", so header and detail can be fetched for one slip number.
		map.put("FindType", "Detail");
		map.put("KaiCode", kaiCode);
		map.put("DenNo", denNo);
		
		// コンポーネントを取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);
		// この画面情報を検索
		List list = facade.searchTransaction(map);
		dispatchResultListObject(req, resp, list);
		
	}
	
	/**
	 * Slip Type 検索
	 * 
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void findSilpInfo(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// コンポーネントを取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		InfoSearchLogic logic = (InfoSearchLogic) container.getComponent(InfoSearchLogic.class);
		
		// リクエストの取得
		String kaiCode = refTServerUserInfo(req).getCompanyCode(); 
		
		// 定義及び初期化
		String[] condition = { kaiCode, "CodeType" ,};
		// この画面情報を検索
		List list = logic.executeSearch("SlipTypeDao_getSlipType", condition);
		
		// データが存在する場合、一覧を返す
		if (list.size() > 0) {
			// A non-empty list is sent as is. An empty one is replaced by message W00103 with an
			// empty argument array. A null list would throw at size() and reach handledException.
			dispatchResultListObject(req, resp, list);
			// そうではない場合、エラーを返す
		} else {
			dispatchError(req, resp, "W00103", new Object[0]);
		}
		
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
		// The user code comes from refTServerUserInfo, not from a request parameter, so the client
		// cannot set the acting user.
		String usrId = refTServerUserInfo(req).getUserCode();
		String condition = req.getParameter("Condition");
		String chargeflag = req.getParameter("chargeflag");
		
		// 配列の取得
		String[] conditionArray = condition.split(",");
		
		// 定義及び初期化
		Map<String, Object> map = new TreeMap<String, Object>();
		// Condition is split on commas, so "A,B" gives two entries, and a missing Condition throws
		// on split. chargeflag is stored under the key "OprationFlag" exactly as spelled, so
		// renaming the key changes what doTransaction receives.
		map.put("Type", "TransactionApprove");
		map.put("KaiCode", kaiCode);
		map.put("PrgId", prgId);
		map.put("UsrId", usrId);
		map.put("OprationFlag", chargeflag);
		map.put("Condition", conditionArray);
		
		// コンポーネントを取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);
		// 処理実行
		facade.doTransaction(map);
		// 成功を返す
		dispatchResultSuccess(req, resp);
		
	}
	
	/**
	 * 件数を検索
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void findSettledDataCount(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		// リクエストから値取得
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String denNo = req.getParameter("DenNo");
		
		// 定義及び初期設定
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("Type", "TransactionApprove");
		map.put("FindType", "Count");
		map.put("KaiCode", kaiCode);
		
		// 伝票番号を配列に変換
		String[] denNoS = StringUtil.toArrayFromHTMLEscapeString(denNo);
		// DenNo is turned into an array by toArrayFromHTMLEscapeString, not by a comma split as
		// for SyuCode and Condition.
		map.put("DenNo", denNoS);

		// コンポーネントを取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);
		// この画面情報を検索
		List list = facade.searchTransaction(map);
		
		// Only the first element is read. An empty result throws IndexOutOfBoundsException, which
		// doMethodPost passes to handledException.
		TransactionApproveList entity = (TransactionApproveList) list.get(0);
		int count = entity.getCount();
	
		// 件数を設定
		Map<String, Object> mapCount = new HashMap<String, Object>();
		// The int is boxed to Integer, and the reply is a map with the single key "Count" rather
		// than a list.
		mapCount.put("Count", count);
		
		dispatchResultMap(req, resp, mapCount);

	}
}
