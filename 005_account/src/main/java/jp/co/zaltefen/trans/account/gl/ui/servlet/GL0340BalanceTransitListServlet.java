/*
 * Serves the balance-transition list screen (GL0340), with doMethodPost routing each POST by its
 * "flag" parameter. "init" sends the screen its defaults: close date, default account, slip types,
 * output unit, company item names and the list of management keys. "lostFocus" looks up one short
 * name. "preview", "excel" and "print" go through doPrint, which packs the request into one
 * 26-element String array. Each of the three output paths then calls procedure, which must return
 * an empty message, and then getListObject, which loads and labels the rows. Finally the rows are
 * sent out as a PDF, an Excel file or a plain result list.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.common.logic.OutputUnitLogic;
import jp.co.zaltefen.trans.account.gl.entity.BalanceTransitList;
import jp.co.zaltefen.trans.account.gl.excel.BalanceTransitListExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.BalanceTransitListLogic;
import jp.co.zaltefen.trans.account.gl.report.BalanceTransitListReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.GL_CTL_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * GL0340_残高推移リスト
 */
public class GL0340BalanceTransitListServlet extends TServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 2192504901187041314L;

	/** ファイル名 */
	private static final String FILE_NAME_PDF = "GL0340";

	/**
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		// Any exception from the handlers, checked or runtime, goes to handledException. A flag
		// that matches none of the branches sends no response at all.
		try {
			String strFlag = req.getParameter("flag");
			if ("init".equals(strFlag)) {
				findInitData(req, resp);
			} else if ("lostFocus".equals(strFlag)) {
				findName(req, resp);
			} else if ("preview".equals(strFlag) || "excel".equals(strFlag) || "print".equals(strFlag)) {
				// All three output flags share the same parameter packing, so the same request
				// fields drive the PDF, the Excel file and the print list.
				doPrint(req, resp, strFlag);
			}
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * 画面初期表示
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void findInitData(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		// Every value put here reaches the screen through dispatchResultMap at the end of the
		// method, so the keys are part of the screen contract.
		Map<String, Object> returnMap = new HashMap<String, Object>();

		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		String strUserCode = refTServerUserInfo(req).getUserCode();

		S2Container container = SingletonS2ContainerFactory.getContainer();

		String strKmtCode = "";
		String strKmtName = "";
		String strDpkssk = "";

		// Passes the literal 1 together with the logged-in company code; the returned object is
		// sent as the screen's default date.
		returnMap.put("objDate", BizUtil.getCloseDate(1, strKaiCode));

		// 科目名称取得
		BalanceTransitListLogic logic = (BalanceTransitListLogic)container.getComponent(BalanceTransitListLogic.class);
		// Only the first returned row is used as the default account; when the list is null or
		// empty, both code and name stay "".
		List kmtGetList = logic.findKmtInfo(strKaiCode);
		if (kmtGetList != null && !kmtGetList.isEmpty()) {
			BalanceTransitList bcList = (BalanceTransitList)kmtGetList.get(0);
			strKmtCode = Util.avoidNull(bcList.getKMT_CODE());
			strKmtName = Util.avoidNull(bcList.getKMT_NAME_S());
		}
		returnMap.put("kmtCode", strKmtCode);
		returnMap.put("kmtNameS", strKmtName);

		// 伝票種別を取得
		List dpkSskGetList = logic.findDpkssk(strKaiCode);
		List<String> dpkSskSetList = new ArrayList<String>();
		// Every slip type is collected. On the last pass the first collected entry is taken as the
		// default, so the default is the first slip type, or "" when the list is empty.
		for (Iterator dpkSskIte = dpkSskGetList.iterator(); dpkSskIte.hasNext();) {
			BalanceTransitList bcList = (BalanceTransitList)dpkSskIte.next();
			dpkSskSetList.add(Util.avoidNull(bcList.getDPK_SSK()));
			if (!dpkSskIte.hasNext()) {
				strDpkssk = Util.avoidNull(dpkSskSetList.get(0));
			}
		}
		returnMap.put("dpkSskList", dpkSskSetList);

		// The default output unit depends on the account and slip type just chosen, so those two
		// defaults must be resolved before this call.
		Map kjlMstMap = getKjlMstData(strKaiCode, strUserCode, strKmtCode, strDpkssk);
		returnMap.put("kjlLvl", Util.avoidNull(kjlMstMap.get("kjlLvl")));
		returnMap.put("depCode", Util.avoidNull(kjlMstMap.get("kjlDepCode")));
		returnMap.put("depNameS", Util.avoidNull(kjlMstMap.get("depNameS")));
		returnMap.put("upDepCode", Util.avoidNull(kjlMstMap.get("kjlUpDepCode")));
		returnMap.put("upDepNameS", Util.avoidNull(kjlMstMap.get("upDepNameS")));

		// 会社マスタ取得
		CMP_MST cmpMst = logic.getCMP_MST(strKaiCode);
		// With no company row, all four company names go to the screen as empty strings instead of
		// null.
		returnMap.put("kmkName", cmpMst != null ? Util.avoidNull(cmpMst.getCMP_KMK_NAME()) : "");
		returnMap.put("hkmName", cmpMst != null ? Util.avoidNull(cmpMst.getCMP_HKM_NAME()) : "");
		returnMap.put("ukmName", cmpMst != null ? Util.avoidNull(cmpMst.getCMP_UKM_NAME()) : "");
		returnMap.put("ukmKbn", cmpMst != null ? Util.avoidNull(cmpMst.getCMP_UKM_KBN()) : "");

		// 管理名称の設定
		List<Object> knrNameList = new ArrayList<Object>();
		List<Object> knrKeyList = new ArrayList<Object>();
		// Keys "0" to "2" are always offered. Keys "3" to "8" are added only for management items
		// whose KNR_KBN flag is 1, so keys can skip: if only KNR_KBN_2 is 1, the keys are
		// "0","1","2","4". The screen posts these keys back as manaIndex1-3 and as argValue4 in
		// findName. With no company row, both lists stay empty.
		if (cmpMst != null) {
			knrNameList.add(getWord(req, "C01748"));
			knrKeyList.add("0");
			knrNameList.add(getWord(req, "C00408"));
			knrKeyList.add("1");
			knrNameList.add(getWord(req, "C00246"));
			knrKeyList.add("2");

			if (cmpMst.getKNR_KBN_1() == 1) {
				knrNameList.add(Util.avoidNull(cmpMst.getKNR_NAME_1()));
				knrKeyList.add("3");
			}
			if (cmpMst.getKNR_KBN_2() == 1) {
				knrNameList.add(Util.avoidNull(cmpMst.getKNR_NAME_2()));
				knrKeyList.add("4");
			}
			if (cmpMst.getKNR_KBN_3() == 1) {
				knrNameList.add(Util.avoidNull(cmpMst.getKNR_NAME_3()));
				knrKeyList.add("5");
			}
			if (cmpMst.getKNR_KBN_4() == 1) {
				knrNameList.add(Util.avoidNull(cmpMst.getKNR_NAME_4()));
				knrKeyList.add("6");
			}
			if (cmpMst.getKNR_KBN_5() == 1) {
				knrNameList.add(Util.avoidNull(cmpMst.getKNR_NAME_5()));
				knrKeyList.add("7");
			}
			if (cmpMst.getKNR_KBN_6() == 1) {
				knrNameList.add(Util.avoidNull(cmpMst.getKNR_NAME_6()));
				knrKeyList.add("8");
			}
		}

		// GL制御マスタ取得
		ItemInfoLogic logicItem = (ItemInfoLogic)container.getComponent(ItemInfoLogic.class);
		// Only KSD_KBN is taken from the GL control row.
		GL_CTL_MST glctrl = logicItem.findGlCtlMstInfo(strKaiCode);
		returnMap.put("ksdKbn", glctrl.getKSD_KBN());
		returnMap.put("knrNameList", knrNameList);
		returnMap.put("knrKeyList", knrKeyList);
		super.dispatchResultMap(req, resp, returnMap);
	}

	/**
	 * 部門階層マスタを取得する
	 * 
	 * @param argKaiCode
	 * @param argUserCode
	 * @param argKmtCode
	 * @param argDpkssk
	 * @return kjlMstMap
	 */
	private Map getKjlMstData(String argKaiCode, String argUserCode, String argKmtCode, String argDpkssk) {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		OutputUnitLogic outPutUnitLogic = (OutputUnitLogic)container.getComponent(OutputUnitLogic.class);

		// The call takes the slip type third and the account code fourth, the reverse of this
		// method's own parameter order.
		return outPutUnitLogic.getOutputUnitData(argKaiCode, argUserCode, argDpkssk, argKmtCode);
	}

	/**
	 * フォーカス変更
	 * 
	 * @param req
	 * @param resp
	 */
	private void findName(HttpServletRequest req, HttpServletResponse resp) {

		String strNameReturn = null;
		String strMsgName = "";

		S2Container container = SingletonS2ContainerFactory.getContainer();

		String argValue1 = req.getParameter("argValue1");
		String argValue2 = req.getParameter("argValue2");
		String argValue3 = req.getParameter("argValue3");
		String argValue4 = req.getParameter("argValue4");

		// "findItemSystem" looks up an account short name. Any other value treats argValue4 as one
		// of the management keys from findInitData and fetches the matching master.
		if ("findItemSystem".equals(argValue1)) {
			strMsgName = "C00617";
			BalanceTransitListLogic logic = (BalanceTransitListLogic)container.getComponent(BalanceTransitListLogic.class);
			// argValue2 and argValue3 go in the same positions that getListObject uses for the
			// company code and account code.
			List kmtNameSList = logic.findKmtNameS(argValue2, argValue3);
			if (kmtNameSList != null && !kmtNameSList.isEmpty()) {
				BalanceTransitList bcList = (BalanceTransitList)kmtNameSList.get(0);
				strNameReturn = Util.avoidNull(bcList.getKMT_NAME_S());
			}
		} else {
			BalanceTransitListLogic logic = (BalanceTransitListLogic)container.getComponent(BalanceTransitListLogic.class);
			// Keys 3 to 8 map to KNR1_MST to KNR6_MST in turn. A non-numeric argValue4 throws
			// NumberFormatException, which doMethodPost hands to handledException. A number
			// outside 1-8 leaves the name null.
			switch (Integer.parseInt(argValue4)) {
				case 1:
					TRI_MST triMst = logic.getTRI_MST(argValue2, argValue3);
					if (triMst != null) {
						strNameReturn = Util.avoidNull(triMst.getTRI_NAME_S());
					}
					break;
				case 2:
					EMP_MST empMst = logic.getEMP_MST(argValue2, argValue3);
					if (empMst != null) {
						strNameReturn = Util.avoidNull(empMst.getEMP_NAME_S());
					}
					break;
				case 3:
					KNR1_MST knr1Mst = logic.getKNR1_MST(argValue2, argValue3);
					if (knr1Mst != null) {
						strNameReturn = Util.avoidNull(knr1Mst.getKNR_NAME_S_1());
					}
					break;
				case 4:
					KNR2_MST knr2Mst = logic.getKNR2_MST(argValue2, argValue3);
					if (knr2Mst != null) {
						strNameReturn = Util.avoidNull(knr2Mst.getKNR_NAME_S_2());
					}
					break;
				case 5:
					KNR3_MST knr3Mst = logic.getKNR3_MST(argValue2, argValue3);
					if (knr3Mst != null) {
						strNameReturn = Util.avoidNull(knr3Mst.getKNR_NAME_S_3());
					}
					break;
				case 6:
					KNR4_MST knr4Mst = logic.getKNR4_MST(argValue2, argValue3);
					if (knr4Mst != null) {
						strNameReturn = Util.avoidNull(knr4Mst.getKNR_NAME_S_4());
					}
					break;
				case 7:
					KNR5_MST knr5Mst = logic.getKNR5_MST(argValue2, argValue3);
					if (knr5Mst != null) {
						strNameReturn = Util.avoidNull(knr5Mst.getKNR_NAME_S_5());
					}
					break;
				case 8:
					KNR6_MST knr6Mst = logic.getKNR6_MST(argValue2, argValue3);
					if (knr6Mst != null) {
						strNameReturn = Util.avoidNull(knr6Mst.getKNR_NAME_S_6());
					}
					break;
			}
		}

		// A row found with a null short name still succeeds, because avoidNull turns it into "".
		// Only a missing row reaches W00081, and outside the account lookup the message argument
		// is "".
		if (strNameReturn != null) {
			dispatchResult(req, resp, "key", strNameReturn);
		} else {
			dispatchError(req, resp, "W00081", new Object[] { strMsgName });
		}
	}

	/**
	 * 印刷処理を行う。
	 * 
	 * @param req
	 * @param resp
	 * @param flag
	 * @throws Exception
	 */
	private void doPrint(HttpServletRequest req, HttpServletResponse resp, String flag) throws Exception {

		// Index layout that later code relies on: 0 flag, 1 company, 2 year, 3 month, 4 account, 5
		// slip type, 6 dpkLvl, 7 udrDepKbn, 10 dispLvl, 11 updKbn, 12 ksnKbn, 13-15 manaIndex1-3,
		// 16-21 begin/end code pairs, 22 progid, 23 user, 24 zanFlg, 25 endDate. Missing
		// parameters become "" through avoidNull; only the company and user codes are taken
		// unwrapped.
		String[] strValues = { flag, refTServerUserInfo(req).getCompanyCode(),
				Util.avoidNull(req.getParameter("objYear")), Util.avoidNull(req.getParameter("objMonth")),
				Util.avoidNull(req.getParameter("kmtCode")), Util.avoidNull(req.getParameter("dpkSsk")),
				Util.avoidNull(req.getParameter("dpkLvl")), Util.avoidNull(req.getParameter("udrDepKbn")),
				Util.avoidNull(req.getParameter("upDepCode")), Util.avoidNull(req.getParameter("depCode")),
				Util.avoidNull(req.getParameter("dispLvl")), Util.avoidNull(req.getParameter("updKbn")),
				Util.avoidNull(req.getParameter("ksnKbn")), Util.avoidNull(req.getParameter("manaIndex1")),
				Util.avoidNull(req.getParameter("manaIndex2")), Util.avoidNull(req.getParameter("manaIndex3")),
				Util.avoidNull(req.getParameter("beginCode1")), Util.avoidNull(req.getParameter("endCode1")),
				Util.avoidNull(req.getParameter("beginCode2")), Util.avoidNull(req.getParameter("endCode2")),
				Util.avoidNull(req.getParameter("beginCode3")), Util.avoidNull(req.getParameter("endCode3")),
				Util.avoidNull(req.getParameter("progid")), refTServerUserInfo(req).getUserCode(),
				Util.avoidNull(req.getParameter("zanFlg")), Util.avoidNull(req.getParameter("endDate")) };

		// Calls the String[] overload of doPrint for "print"; that overload returns the rows as a
		// list instead of a file.
		if ("preview".equals(flag)) {
			doPreview(req, resp, strValues);
		} else if ("excel".equals(flag)) {
			doExcel(req, resp, strValues);
		} else if ("print".equals(flag)) {
			doPrint(req, resp, strValues);
		}
	}

	/**
	 * Excel出力処理を行う。
	 * 
	 * @param req
	 * @param resp
	 * @param argValue
	 * @throws Exception
	 */
	private void doExcel(HttpServletRequest req, HttpServletResponse resp, String[] argValue) throws Exception {
		// プロシージャ実行
		String strMsg = procedure(req, argValue);

		// エラーがある場合
		if (!Util.isNullOrEmpty(strMsg)) {
			throw new TException(strMsg);
		}
		// Xlsファイル作成
		Map<String, String> info = getHeadData(req);
		String lang = this.refTServerUserInfo(req).getUserLanguage();
		// The Excel builder gets header names resolved from the raw manaIndex keys. Unlike
		// doPreview, argValue itself keeps the keys when it is passed to getReport.
		BalanceTransitListExcelLogic excelLogic = new BalanceTransitListExcelLogic(lang);
		excelLogic.setHeadData(info);

		List listReturn = getListObject(req, argValue);
		// The rows must be loaded after procedure succeeds, because procedure runs first and any
		// message it returns aborts with TException.
		byte[] bytes = excelLogic.getReport(listReturn, argValue);
		super.dispatchExcel(req, resp, FILE_NAME_PDF, bytes);
	}

	/**
	 * 管理名称をセットした固定データを設定します。
	 * 
	 * @param req
	 * @return 管理名称をセットしたデータ
	 */
	private Map<String, String> getHeadData(HttpServletRequest req) {

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();

		// Header names are keyed by management key, matching the values in knrKeyList from
		// findInitData, except that key "0" is never put here. Selecting it therefore gives a null
		// header name.
		Map<String, String> map = new TreeMap<String, String>();
		CMP_MSTDao cmpMstDao = (CMP_MSTDao)s2Container.getComponent(CMP_MSTDao.class);

		// 会社情報取得
		CMP_MST cmpMst = cmpMstDao.getCMP_MST_ByKaicode(this.refTServerUserInfo(req).getCompanyCode());

		// 管理名称の設定
		Map<String, String> kanriMap = new TreeMap<String, String>();
		// With no company row the map stays empty, and all three header names come out null.
		if (cmpMst != null) {
			kanriMap.put("1", getWord(req, "C00408"));
			kanriMap.put("2", getWord(req, "C00246"));

			kanriMap.put("3", cmpMst.getKNR_NAME_1());
			kanriMap.put("4", cmpMst.getKNR_NAME_2());
			kanriMap.put("5", cmpMst.getKNR_NAME_3());
			kanriMap.put("6", cmpMst.getKNR_NAME_4());
			kanriMap.put("7", cmpMst.getKNR_NAME_5());
			kanriMap.put("8", cmpMst.getKNR_NAME_6());
		}
		// A blank or unknown manaIndex value yields null rather than "".
		map.put("Kanri1Name", kanriMap.get(Util.avoidNull(req.getParameter("manaIndex1"))));
		map.put("Kanri2Name", kanriMap.get(Util.avoidNull(req.getParameter("manaIndex2"))));
		map.put("Kanri3Name", kanriMap.get(Util.avoidNull(req.getParameter("manaIndex3"))));

		return map;
	}

	/**
	 * プレビューを行う
	 * 
	 * @param req
	 * @param resp
	 * @param argValue
	 * @throws TException
	 * @throws ParseException
	 */
	private void doPreview(HttpServletRequest req, HttpServletResponse resp, String[] argValue) throws TException,
		ParseException {

		// A non-empty message from procedure aborts the preview with TException before any data is
		// read.
		String strMsg = procedure(req, argValue);

		// Errorが存在する場合
		if (!Util.isNullOrEmpty(strMsg)) {
			throw new TException(strMsg);
		}

		// Rows are loaded while argValue[13-15] still hold the management keys, since getDataList
		// receives the whole array.
		List listReturn = getListObject(req, argValue);

		// 言語取得
		String lang = this.refTServerUserInfo(req).getUserLanguage();

		BalanceTransitListReportLogic reportLogic = new BalanceTransitListReportLogic(lang);
		Map<String, String> header = getHeadData(req);
		// Slots 13-15 are overwritten with display names only after the data query, so the PDF
		// builder sees names instead of keys. Reordering these lines would send names to
		// getDataList.
		argValue[13] = header.get("Kanri1Name");
		argValue[14] = header.get("Kanri2Name");
		argValue[15] = header.get("Kanri3Name");

		// PDFファイル作成
		byte[] bytes = reportLogic.getBinPDFData(listReturn, argValue);

		// PDFファイル出力
		super.dispatchPDF(req, resp, FILE_NAME_PDF, bytes);
	}

	/**
	 * 印刷処理を行う。
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @param argValue 各種パラメータ
	 * @throws ParseException
	 * @throws TException
	 */
	private void doPrint(HttpServletRequest req, HttpServletResponse resp, String[] argValue) throws ParseException,
		TException {
		// プロシージャ実行
		String strMsg = procedure(req, argValue);

		// エラーがある場合
		if (!Util.isNullOrEmpty(strMsg)) {
			throw new TException(strMsg);
		}

		List listReturn = getListObject(req, argValue);
		// Unlike preview and Excel, no header names are resolved here; the labelled rows go out as
		// they are.
		dispatchResultListObject(req, resp, listReturn);
	}

	/**
	 * プロシージャの実行。
	 * 
	 * @param req HttpServletRequest
	 * @param argValue 各種パラメータ
	 * @return String メッセージ
	 * @throws ParseException
	 * @throws TException
	 */
	private String procedure(HttpServletRequest req, String[] argValue) throws ParseException, TException {
		String strMsg = "";

		// The query runs only when dpkLvl and all three manaIndex values are non-empty. Otherwise
		// no query is made and a W00006 message is returned, which each caller turns into a
		// TException.
		if (!Util.isNullOrEmpty(argValue[6]) && !Util.isNullOrEmpty(argValue[13])
			&& !Util.isNullOrEmpty(argValue[14]) && !Util.isNullOrEmpty(argValue[15])) {
			S2Container container = SingletonS2ContainerFactory.getContainer();
			BalanceTransitListLogic logic = (BalanceTransitListLogic)container.getComponent(BalanceTransitListLogic.class);
			strMsg = logic.getPkg(argValue);
		} else {
			StringBuilder argsName = new StringBuilder();
			argsName.append(getWord(req, "C00335")).append(",");
			argsName.append(getWord(req, "C00610")).append(",");
			argsName.append(getWord(req, "C01025")).append(",");
			argsName.append(getWord(req, "C01027")).append(",");
			// The W00006 argument lists the four required item words, each followed by a comma,
			// including the last.
			strMsg = getMessage(req, "W00006", new Object[] { argsName.toString() });
		}
		return strMsg;
	}

	/**
	 * リストを取得する。
	 * 
	 * @param req HttpServletRequest
	 * @param argValue 各種パラメータ
	 * @return List ドメイン
	 * @throws TException
	 * @throws ParseException
	 */
	private List getListObject(HttpServletRequest req, String[] argValue) throws TException, ParseException {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		BalanceTransitListLogic logic = (BalanceTransitListLogic)container.getComponent(BalanceTransitListLogic.class);

		String strKaiName = "";
		String strKmkNameS = "";
		String strKmkName = "";
		String strHkmName = "";
		String strUkmName = "";

		// 基準通貨のコードを取得する
		String strCurCode = BizUtil.getBaseCurrency(argValue[1]);

		// 会社名の取得
		ENV_MST envMst = logic.getENV_MST(argValue[1]);
		strKaiName = envMst != null ? Util.avoidNull(envMst.getKAI_NAME()) : "";

		// 会社マスタ情報取得
		CMP_MST cmpMst = logic.getCMP_MST(argValue[1]);
		if (cmpMst != null) {
			strKmkName = Util.avoidNull(cmpMst.getCMP_KMK_NAME());
			strHkmName = Util.avoidNull(cmpMst.getCMP_HKM_NAME());
			// The third item name is used only when CMP_UKM_KBN is 1; otherwise it stays "", and
			// so do the rows' DISP_LVL for dispLvl "2" and DET_UKM_NAME.
			if (1 == cmpMst.getCMP_UKM_KBN()) {
				strUkmName = Util.avoidNull(cmpMst.getCMP_UKM_NAME());
			}
		}

		// 科目名称(半角)の取得
		List kmtNameSList = logic.findKmtNameS(argValue[1], argValue[4]);
		if (kmtNameSList != null && !kmtNameSList.isEmpty()) {
			BalanceTransitList bcList = (BalanceTransitList)kmtNameSList.get(0);
			strKmkNameS = Util.avoidNull(bcList.getKMT_NAME_S());
		}
		// getDataList receives the full parameter array, including the raw management keys in
		// slots 13-15.
		List listReturn = logic.getDataList(argValue);
		// 該当データ無しの場合
		if (listReturn == null || listReturn.size() == 0) {
			// An empty or null result throws W00100 before any labelling, so callers never produce
			// an empty report.
			throw new TException("W00100");
		}

		// 現在時刻の取得
		Date currentDate = Util.getCurrentDate();
		String strTime = DateUtil.toHMSString(currentDate);
		String strProcessDate = DateUtil.toYMDString(currentDate);

		String userLanguage = this.refTServerUserInfo(req).getUserLanguage();

		// The year printed on each row is the fiscal year derived from the requested year and
		// company, not the raw objYear text.
		int targetYear = BizUtil.getFiscalYear(argValue[2], argValue[1]);

		BalanceTransitList bcList;
		for (Iterator ite = listReturn.iterator(); ite.hasNext();) {
			bcList = (BalanceTransitList)ite.next();
			bcList.setKAI_CODE(argValue[1]); // 会社コード
			bcList.setKAI_NAME_S(strKaiName); // 会社名
			bcList.setOBJ_YEAR(String.valueOf(targetYear)); // 対象年度
			bcList.setKMT_CODE(argValue[4]); // 科目コード
			bcList.setKMT_NAME_S(strKmkNameS); // 科目名称(半角)
			bcList.setDPK_SSK(argValue[5]); // 伝票種別

			// udrDepKbn "0" picks word C00461 and any other value picks C00460. For the closing
			// flag, ksnKbn "0" gives word C00372, while any other value is prefixed to word
			// C00373; for example "3" yields "3" followed by that word.
			bcList.setUDR_DEP("0".equals(argValue[7]) ? getWord(userLanguage, "C00461")
				: getWord(userLanguage, "C00460"));

			// 決算区分の設定
			bcList
				.setKSN_KBN("0".equals(argValue[12]) ? getWord(userLanguage, "C00372") : argValue[12]
					+ getWord(userLanguage, "C00373"));

			// 明細表示レベルの設定
			if ("0".equals(argValue[10])) {
				// dispLvl "0", "1" and "2" pick the first, second and third item names. Any other
				// value leaves DISP_LVL as getDataList returned it.
				bcList.setDISP_LVL(strKmkName);
			} else if ("1".equals(argValue[10])) {
				bcList.setDISP_LVL(strHkmName);
			} else if ("2".equals(argValue[10])) {
				bcList.setDISP_LVL(strUkmName);
			}

			// 更新区分の設定
			if ("123".equals(argValue[11])) {
				// updKbn is matched as a three-character code. "123" joins three words, "100" and
				// "023" join two, and "000" gives one, each separated by single spaces. Any other
				// code leaves UPD_KBN unchanged.
				bcList.setUPD_KBN(getWord(userLanguage, "C01258") + " " + getWord(userLanguage, "C01168") + " "
					+ getWord(userLanguage, "C00169"));
			} else if ("100".equals(argValue[11])) {
				bcList.setUPD_KBN(getWord(userLanguage, "C01258") + " " + getWord(userLanguage, "C00169"));
			} else if ("023".equals(argValue[11])) {
				bcList.setUPD_KBN(getWord(userLanguage, "C01168") + " " + getWord(userLanguage, "C00169"));
			} else if ("000".equals(argValue[11])) {
				bcList.setUPD_KBN(getWord(userLanguage, "C00169"));
			}

			// 基準通貨のセット
			bcList.setCUR_CODE(strCurCode);

			// 明細名称の設定
			bcList.setDET_KMT_NAME(strKmkName);
			// All three item names are set on every row, whatever dispLvl selected above.
			bcList.setDET_HKM_NAME(strHkmName);
			bcList.setDET_UKM_NAME(strUkmName);

			// 時刻をセットする
			bcList.setTIME(strTime);

			// 処理日を設定する
			bcList.setPROCESSDATE(strProcessDate);
		}
		// The list instance from getDataList is returned with its rows changed in place.
		return listReturn;
	}

}
