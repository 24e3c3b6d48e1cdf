/*
 * Handles POST requests for the output data list screen: flag "find" returns a search list and
 * flag "report" returns report bytes sent through dispatchExcel under HB0090. Both handlers turn
 * the saiDate parameter into a period bounded by two getLastDate results and build the same six
 * keys from the same parameters. find passes the keys with the shared kubun value to
 * InformationFacade.find, and report passes them to ReportFacade.getOutputDataListReport after
 * setting the user's language.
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

import jp.co.zaltefen.trans.agency.hb.logic.info.InformationFacade;
import jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Holds no instance state: each request builds its own map and fetches its facade from the Seasar
 * container.
 */
public class HB0090OutputDataListServlet extends TServletBase {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 2192504901187041314L;
	
	/**
	 * Passed as the first argument to both the search and the report facade calls, so the two
	 * always receive the same value.
	 */
	private static final String kubun = "OutputDateList";
	
	/**
	 * リクエストの取得
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		// Any flag other than "find" or "report", including none, dispatches nothing. Exceptions
		// from either handler go to handledException.
		try {
			String flag = req.getParameter("flag");
			// 検索する
			if ("find".equals(flag)) {
				find(req, resp);
			} else if ("report".equals(flag)) {// 印刷する
				report(req, resp);
			}
			
		} catch (Exception e) {
			
			// エラーの出力
			handledException(e, req, resp);
		}
	}
	
	/**
	 * 画面情報の検索
	 */
	private void find(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		
		// A HashMap here and a TreeMap in report hold identical keys. The keys start with str even
		// though the two date entries hold Date values.
		Map<String, Object> map = new HashMap<String, Object>();
		
		Date saiDate = DateUtil.toYMDDate(req.getParameter("saiDate"));
		int year = DateUtil.getYear(saiDate);
		int month = DateUtil.getMonth(saiDate);
		
		map.put("strKaiCode", refTServerUserInfo(req).getCompanyCode());
		// The begin bound calls getLastDate with the same year and month - 1, and the end bound
		// with month. report computes the pair the same way, so a change to one should be matched
		// in the other.
		map.put("strBeginSaiDate", DateUtil.getLastDate(year, month - 1));
		map.put("strEndSaiDate", DateUtil.getLastDate(year, month));
		map.put("strOfficeCode", req.getParameter("offCode"));
		map.put("strShipCode", req.getParameter("shipCode"));
		map.put("strAcCode", req.getParameter("accCode"));
		
		S2Container container = SingletonS2ContainerFactory.getContainer();
		InformationFacade facade = (InformationFacade) container.getComponent(InformationFacade.class);
		List list = facade.find(kubun, map);
		
		dispatchResultListObject(req, resp, list);
	}
	
	/**
	 * 印刷実行
	 */
	private void report(HttpServletRequest req, HttpServletResponse resp) throws TException, Exception {
		
		// リクエストの取得
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String offCode = req.getParameter("offCode");
		String shipCode = req.getParameter("shipCode");
		String accCode = req.getParameter("accCode");
		Date saiDate = DateUtil.toYMDDate(req.getParameter("saiDate"));
		int year = DateUtil.getYear(saiDate);
		int month = DateUtil.getMonth(saiDate);
		Date saiDateBegin = DateUtil.getLastDate(year, month - 1);
		Date saiDateEnd = DateUtil.getLastDate(year, month);
		
		// 定義及び初期化
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("strKaiCode", kaiCode);
		map.put("strBeginSaiDate", saiDateBegin);
		map.put("strEndSaiDate", saiDateEnd);
		map.put("strOfficeCode", offCode);
		map.put("strShipCode", shipCode);
		map.put("strAcCode", accCode);
		
		// 言語情報を取得
		String lang = refTServerUserInfo(req).getUserLanguage();
		
		// コンポーネントを取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ReportFacade facade = (ReportFacade) container.getComponent(ReportFacade.class);
		// 言語を設定
		facade.setLanguage(lang);
		// プリントを実行
		byte[] bytes = facade.getOutputDataListReport(kubun, map);
		// The language was set on the facade before the report call, which receives only kubun and
		// the map.
		super.dispatchExcel(req, resp, "HB0090", bytes);
	}
}
