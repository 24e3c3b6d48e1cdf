/*
 * Serves one balance-comparison screen, and the request parameter "flag" chooses the work. "init"
 * gathers default values and option lists. "lostFocus" looks up a display name for a typed code.
 * "excel" and "preview" render a file, while "print" returns the rows themselves. The print, Excel
 * and PDF paths all build their rows through getReportData, which decorates each row with the same
 * header values. Nothing is kept between requests: each method fetches its logic components from
 * the singleton Seasar container when it runs.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.common.logic.OutputUnitLogic;
import jp.co.zaltefen.trans.account.gl.entity.BalanceCompareList;
import jp.co.zaltefen.trans.account.gl.excel.BalanceCompareListExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.BalanceCompareListLogic;
import jp.co.zaltefen.trans.account.gl.report.BalanceCompareListReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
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
 * 残高比較表Servlet
 */
public class GL0330BalanceCompareListServlet extends TServletBase {

	private static final long serialVersionUID = 2192504901187041314L;

	/**
	 * A flag value other than the five handled here falls through every branch, so this method
	 * sends nothing for it.
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			String strFlag = req.getParameter("flag");
			if ("init".equals(strFlag)) {
				// 画面初期化
				findInitData(req, resp);
			} else if ("lostFocus".equals(strFlag)) {
				// 画面内容のカーソルが移動する時
				findName(req, resp);

			} else if ("excel".equals(strFlag) || "preview".equals(strFlag)) {
				// 印刷（excel/pdf）
				outPutPdfOrExcel(req, resp);
			} else if ("print".equals(strFlag)) {

				// Unlike the excel/preview path, this branch has no empty-result check: an empty
				// list is dispatched as it is instead of raising W00100.
				dispatchResultListObject(req, resp, getReportData(req));
			}
		} catch (Exception e) {
			// Every failure in a branch ends here, including the W00100 TException from
			// outPutPdfOrExcel and a NumberFormatException from findName's parseInt.
			handledException(e, req, resp);
		}
	}

	/**
	 * 画面初期データ抽出
	 * 
	 * @param req
	 *            req
	 * @param resp
	 *            resp
	 */
	private void findInitData(HttpServletRequest req, HttpServletResponse resp) {
		// Collects every value the screen receives on initialisation, and it is sent in one
		// dispatch at the end.
		Map<String, Object> returnMap = new HashMap<String, Object>();
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		String strUserCode = refTServerUserInfo(req).getUserCode();
		S2Container container = SingletonS2ContainerFactory.getContainer();
		String strKmtCode = "";
		String strKmtName = "";
		String strDpkssk = "";
		// 会社締日の取得
		returnMap.put("objDate", BizUtil.getCloseDate(1, strKaiCode));
		// インターフェース名:findKmtInfoロジック
		// 科目コードロジックを呼び出します。
		BalanceCompareListLogic logic = (BalanceCompareListLogic) container
				.getComponent(BalanceCompareListLogic.class);
		// Only the first row is used as the default account. A null or empty result leaves both
		// the code and the name as "".
		List kmtGetList = logic.findKmtInfo(strKaiCode);
		if (kmtGetList != null && !kmtGetList.isEmpty()) {
			BalanceCompareList bcList = (BalanceCompareList) kmtGetList.get(0);
			strKmtCode = Util.avoidNull(bcList.getKMT_CODE());
			strKmtName = Util.avoidNull(bcList.getKMT_NAME_S());
		}
		returnMap.put("kmtCode", strKmtCode);
		returnMap.put("kmtNameS", strKmtName);
		// 起票部門
		// インターフェース名:findDpkSskロジック
		List dpkSskGetList = logic.findDpkssk(strKaiCode);
		List<String> dpkSskSetList = new ArrayList<String>();
		// findDpkssk's result is iterated without a null check, so it must return a list, even if
		// empty.
		Iterator dpkSskIte = dpkSskGetList.iterator();
		while (dpkSskIte.hasNext()) {
			BalanceCompareList bcList = (BalanceCompareList) dpkSskIte.next();
			dpkSskSetList.add(Util.avoidNull(bcList.getDPK_SSK()));
			// On the last element the default becomes the first entry of the collected list. For
			// rows A, B, C the list is [A, B, C] and strDpkssk is A. With no rows it stays "".
			if (!dpkSskIte.hasNext()) {
				strDpkssk = dpkSskSetList.get(0);
			}
		}

		returnMap.put("dpkSskList", dpkSskSetList);

		// 出力単位
		Map kjlMstMap = getKjlMstData(strKaiCode, strUserCode, strKmtCode, strDpkssk);
		returnMap.put("kjlLvl", Util.avoidNull(kjlMstMap.get("kjlLvl")));
		returnMap.put("depCode", Util.avoidNull(kjlMstMap.get("kjlDepCode")));
		returnMap.put("depNameS", Util.avoidNull(kjlMstMap.get("depNameS")));
		returnMap.put("upDepCode", Util.avoidNull(kjlMstMap.get("kjlUpDepCode")));
		returnMap.put("upDepNameS", Util.avoidNull(kjlMstMap.get("upDepNameS")));
		// 勘定会社系科目の取得
		// インターフェース名:getCMP_MSTロジック
		CMP_MST cmpMst = logic.getCMP_MST(strKaiCode);
		// With no company master row, all four label entries are "" rather than absent.
		returnMap.put("kmkName", (cmpMst != null ? Util.avoidNull(cmpMst.getCMP_KMK_NAME()) : ""));
		returnMap.put("hkmName", (cmpMst != null ? Util.avoidNull(cmpMst.getCMP_HKM_NAME()) : ""));
		returnMap.put("ukmName", (cmpMst != null ? Util.avoidNull(cmpMst.getCMP_UKM_NAME()) : ""));
		// String.valueOf turns the int flag into text, so it is never null here.
		returnMap.put("ukmKbn", (cmpMst != null ? Util.avoidNull(String.valueOf(cmpMst.getCMP_UKM_KBN())) : ""));
		// These two lists are parallel: position i of knrNameList is the caption for key i of
		// knrKeyList, so entries must be added in pairs.
		List<Object> knrNameList = new ArrayList<Object>();
		List<Object> knrKeyList = new ArrayList<Object>();
		if (cmpMst != null) {
			knrNameList.add(getWord(req, "C01748"));
			knrKeyList.add("0");
			knrNameList.add(getWord(req, "C00408"));
			knrKeyList.add("1");
			knrNameList.add(getWord(req, "C00246"));
			knrKeyList.add("2");
			// Keys 3 to 8 are added only when the matching KNR_KBN_n equals 1, so keys can skip.
			// With only KNR_KBN_2 set, the keys are 0, 1, 2, 4. Keys 1 to 8 are the same numbers
			// getHeadData uses to resolve header names.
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
		// インターフェース名:findGlCtlMstInfo
		ItemInfoLogic logicItem = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
		// The result is dereferenced directly, so findGlCtlMstInfo must find a row for the
		// company.
		GL_CTL_MST glctrl = logicItem.findGlCtlMstInfo(strKaiCode);
		returnMap.put("ksdKbn", glctrl.getKSD_KBN());
		returnMap.put("knrNameList", knrNameList);
		returnMap.put("knrKeyList", knrKeyList);

		super.dispatchResultMap(req, resp, returnMap);
	}

	/**
	 * 出力単位マスタ情報を取得
	 * 
	 * @param argKaiCode
	 *            会社コード
	 * @param argUserCode
	 *            ユーザーコード
	 * @param argKmtCode
	 *            科目コード
	 * @param argDpkssk
	 *            起票部門
	 * @return 結果
	 */
	private Map getKjlMstData(String argKaiCode, String argUserCode, String argKmtCode, String argDpkssk) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		OutputUnitLogic outPutUnitLogic = (OutputUnitLogic) container.getComponent(OutputUnitLogic.class);
		// The last two arguments reach getOutputUnitData in the order department then account, the
		// reverse of this method's own parameter order.
		return outPutUnitLogic.getOutputUnitData(argKaiCode, argUserCode, argDpkssk, argKmtCode);
	}

	/**
	 * <br>
	 * [機 能] 入力変更時の名称取得<br>
	 * <br>
	 * [解 説] 科目・取引先・社員・管理項目コードの入力変更時に名称を取得する<br>
	 * <br>
	 * [備 考]<br>
	 * 
	 * @param req
	 *            リクエスト
	 * @param resp
	 *            レスポンス
	 */
	private void findName(HttpServletRequest req, HttpServletResponse resp) {
		// A null value here means no name was found. That sends warning W00081, with strMsgName
		// (C00617 for accounts, C00814 otherwise) as its argument.
		String strNameReturn = null;
		String strMsgName = "";
		S2Container container = SingletonS2ContainerFactory.getContainer();
		String argValue1 = req.getParameter("argValue1");
		String argValue2 = req.getParameter("argValue2");
		String argValue3 = req.getParameter("argValue3");
		String argValue4 = req.getParameter("argValue4");
		// argValue2 and argValue3 are passed unchanged as the two lookup arguments, whichever
		// master is queried.
		if ("findItemSystem".equals(argValue1)) {
			strMsgName = "C00617";
			BalanceCompareListLogic logic = (BalanceCompareListLogic) container
					.getComponent(BalanceCompareListLogic.class);
			// インターフェース名: findKmtNameS
			List kmtNameSList = logic.findKmtNameS(argValue2, argValue3);
			if (kmtNameSList != null && !kmtNameSList.isEmpty()) {
				BalanceCompareList bcList = (BalanceCompareList) kmtNameSList.get(0);
				strNameReturn = Util.avoidNull(bcList.getKMT_NAME_S());
			}
		} else {
			strMsgName = "C00814";
			BalanceCompareListLogic logic = (BalanceCompareListLogic) container
					.getComponent(BalanceCompareListLogic.class);
			// argValue4 must be numeric, because a missing or non-numeric value throws here. 1
			// selects TRI_MST, 2 selects EMP_MST, and 3 to 8 select KNR1_MST to KNR6_MST, matching
			// the knrKeyList numbering for the six management items. Any other number reaches
			// default, leaves the name null and returns the warning.
			switch (Integer.parseInt(argValue4)) {
				case 1: // 取引先
					// インターフェース名: getTRI_MSTロジック。
					TRI_MST triMst = logic.getTRI_MST(argValue2, argValue3);
					if (triMst != null) {
						strNameReturn = Util.avoidNull(triMst.getTRI_NAME_S());
					}
					break;
				case 2: // 社員
					// インターフェース名: getEMP_MSTロジック。
					EMP_MST empMst = logic.getEMP_MST(argValue2, argValue3);
					if (empMst != null) {
						strNameReturn = Util.avoidNull(empMst.getEMP_NAME_S());
					}
					break;
				case 3: // 管理１
					// インターフェース名: getKNR1_MST
					KNR1_MST knr1Mst = logic.getKNR1_MST(argValue2, argValue3);
					if (knr1Mst != null) {
						strNameReturn = Util.avoidNull(knr1Mst.getKNR_NAME_S_1());
					}
					break;
				case 4: // 管理２
					// インターフェース名: getKNR2_MST
					KNR2_MST knr2Mst = logic.getKNR2_MST(argValue2, argValue3);
					if (knr2Mst != null) {
						strNameReturn = Util.avoidNull(knr2Mst.getKNR_NAME_S_2());
					}
					break;
				case 5: // 管理３
					// インターフェース名: getKNR3_MST

					KNR3_MST knr3Mst = logic.getKNR3_MST(argValue2, argValue3);
					if (knr3Mst != null) {
						strNameReturn = Util.avoidNull(knr3Mst.getKNR_NAME_S_3());
					}
					break;
				case 6: // 管理４
					// インターフェース名: getKNR4_MST
					KNR4_MST knr4Mst = logic.getKNR4_MST(argValue2, argValue3);
					if (knr4Mst != null) {
						strNameReturn = Util.avoidNull(knr4Mst.getKNR_NAME_S_4());
					}
					break;
				case 7: // 管理５
					// インターフェース名: getKNR5_MST

					KNR5_MST knr5Mst = logic.getKNR5_MST(argValue2, argValue3);
					if (knr5Mst != null) {
						strNameReturn = Util.avoidNull(knr5Mst.getKNR_NAME_S_5());
					}
					break;
				case 8: // 管理６
					// インターフェース名: getKNR6_MST
					KNR6_MST knr6Mst = logic.getKNR6_MST(argValue2, argValue3);
					if (knr6Mst != null) {
						strNameReturn = Util.avoidNull(knr6Mst.getKNR_NAME_S_6());
					}
					break;
				default:
					break;
			}
		}
		// The name is sent under the single key "key".
		if (strNameReturn != null) {
			dispatchResult(req, resp, "key", strNameReturn);
		} else {
			dispatchError(req, resp, "W00081", new Object[] { strMsgName });
		}
	}

	/**
	 * ExcelとPDF出力
	 * 
	 * @param req
	 *            リクエスト
	 * @param resp
	 *            レスポンス
	 * @throws TException
	 *             データがない場合
	 */
	private void outPutPdfOrExcel(HttpServletRequest req, HttpServletResponse resp) throws TException {
		// Only "excel" or "preview" reach here, because doMethodPost routes just those two flags
		// to this method.
		String flag = req.getParameter("flag");
		List listReturn = getReportData(req);
		// データない場合
		if (listReturn.isEmpty()) {
			// The empty check comes before header lookup and rendering, so no file is produced
			// when no rows match.
			throw new TException("W00100");
		}
		// ヘッダ情報取得
		Map<String, String> info = getHeadData(req);
		// 表示言語取得
		String lang = refTServerUserInfo(req).getUserLanguage();

		// 管理項目名取得
		String[] strValues = { Util.avoidNull(req.getParameter("manaIndex1")),
				Util.avoidNull(req.getParameter("manaIndex2")), Util.avoidNull(req.getParameter("manaIndex3")) };
		if ("excel".equals(flag)) {
			BalanceCompareListExcelLogic excelLogic = new BalanceCompareListExcelLogic(lang);
			excelLogic.setHeadData(info);
			byte[] bytes = excelLogic.getReport(listReturn, strValues);
			// Both outputs are dispatched under the same identifier, "GL0330"; only the dispatch
			// method differs.
			super.dispatchExcel(req, resp, "GL0330", bytes);
		} else if ("preview".equals(flag)) {
			BalanceCompareListReportLogic reportLogic = new BalanceCompareListReportLogic(lang);
			byte[] bytes = reportLogic.getReport(info, listReturn);
			super.dispatchPDF(req, resp, "GL0330", bytes);
		}

	}

	/**
	 * ヘッダ情報を取得する
	 * 
	 * @param req
	 *            リクエスト
	 * @return result
	 */
	private Map<String, String> getHeadData(HttpServletRequest req) {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		// Maps the index numbers chosen on screen to captions. Keys 1 and 2 are fixed words, and 3
		// to 8 are the company's six management item names.
		Map<String, String> kanriMap = new TreeMap<String, String>();
		CMP_MSTDao cmpMstDao = (CMP_MSTDao) s2Container.getComponent(CMP_MSTDao.class);
		// 会社情報を取得する
		CMP_MST cmpMst = cmpMstDao.getCMP_MST_ByKaicode(refTServerUserInfo(req).getCompanyCode());
		Map<String, String> map = new TreeMap<String, String>();
		// Without a company row, kanriMap stays empty, so all three header names below come out
		// null.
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

		// For manaIndex1 = "3", Kanri1Name is KNR_NAME_1. Index "0", or any value outside 1 to 8,
		// finds no key and stores null.
		map.put("Kanri1Name", kanriMap.get(Util.avoidNull(req.getParameter("manaIndex1"))));
		map.put("Kanri2Name", kanriMap.get(Util.avoidNull(req.getParameter("manaIndex2"))));
		map.put("Kanri3Name", kanriMap.get(Util.avoidNull(req.getParameter("manaIndex3"))));

		return map;
	}

	/**
	 * 残高比較表の帳票データ抽出
	 * 
	 * @param req
	 *            リクエスト
	 * @return 帳票データ
	 * @throws TException
	 *             例外
	 */
	private List getReportData(HttpServletRequest req) throws TException {
		// A positional array handed whole to getDataList, so its order is part of the contract
		// with that logic. Below, index 1 is the company, 2 and 3 the dates, 4 the account, 5 the
		// department, 7 udrDepKbn, 10 dispLvl, 11 and 12 the update and ksn flags, and 13 to 15
		// the management indexes. Index 0 carries the flag, so the logic also sees which output
		// was requested.
		String[] argValue = { req.getParameter("flag"), refTServerUserInfo(req).getCompanyCode(), req.getParameter("strDate"),
				req.getParameter("endDate"), req.getParameter("kmtCode"), req.getParameter("dpkSsk"),
				req.getParameter("dpkLvl"), req.getParameter("udrDepKbn"), req.getParameter("upDepCode"),
				req.getParameter("depCode"), req.getParameter("dispLvl"), req.getParameter("updKbn"),
				req.getParameter("ksnKbn"), req.getParameter("manaIndex1"), req.getParameter("manaIndex2"),
				req.getParameter("manaIndex3"), req.getParameter("beginCode1"), req.getParameter("endCode1"),
				req.getParameter("beginCode2"), req.getParameter("endCode2"), req.getParameter("beginCode3"),
				req.getParameter("endCode3"), req.getParameter("progid"), refTServerUserInfo(req).getUserCode() };
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BalanceCompareListLogic logic = (BalanceCompareListLogic) container
				.getComponent(BalanceCompareListLogic.class);
		// 基軸通貨の取得
		String strCurCode = BizUtil.getBaseCurrency(argValue[1]);
		// 小数点以下桁数を取得する
		int intDigit = BizUtil.getCurrencyDigit(strCurCode, argValue[1]);
		// 会社名称の取得
		ENV_MST envMst = logic.getENV_MST(argValue[1]);
		// getENV_MST's result is used without a null check, so a company environment row must
		// exist.
		String strKaiName = Util.avoidNull(envMst.getKAI_NAME());
		String strKmkName = "";
		String strHkmName = "";
		String strUkmName = "";
		CMP_MST cmpMst = logic.getCMP_MST(argValue[1]);
		if (cmpMst != null) {
			strKmkName = Util.avoidNull(cmpMst.getCMP_KMK_NAME());
			strHkmName = Util.avoidNull(cmpMst.getCMP_HKM_NAME());
			// The third label is filled only when CMP_UKM_KBN is 1. Otherwise it stays "" even if
			// the master holds a name.
			if (1 == cmpMst.getCMP_UKM_KBN()) {
				strUkmName = Util.avoidNull(cmpMst.getCMP_UKM_NAME());
			}
		}
		// 科目名称の取得
		String strKmkNameS = "";
		// Looks up the name of the requested account (argValue[4]), not the screen default found
		// in findInitData.
		List kmtNameSList = logic.findKmtNameS(argValue[1], argValue[4]);
		if (kmtNameSList != null && !kmtNameSList.isEmpty()) {
			BalanceCompareList bcList = (BalanceCompareList) kmtNameSList.get(0);
			strKmkNameS = Util.avoidNull(bcList.getKMT_NAME_S());
		}
		// 帳票データを取得
		List listReturn = logic.getDataList(argValue);
		// 時間の取得
		String strCurrentDate = Util.getCurrentDateString();
		// The first ten characters become the processing date, and everything from index 11 on
		// becomes the time. The character at index 10 is skipped, so the string must be longer
		// than eleven characters.
		String strTime = strCurrentDate.substring(11);
		// 印刷日の取得
		String strProcessDate = strCurrentDate.substring(0, 10);
		// 明細ごとに共通項目を設定
		Iterator ite = listReturn.iterator();
		// Every row returned by getDataList is changed in place, and that same list is returned,
		// with each row carrying identical header values.
		while (ite.hasNext()) {
			BalanceCompareList bcList = (BalanceCompareList) ite.next();

			bcList.setKAI_CODE(argValue[1]);
			bcList.setKAI_NAME_S(strKaiName);
			// Only the first seven characters of each date are kept, so strDate and endDate must
			// each be at least seven characters long.
			bcList.setSTR_DATE(argValue[2].substring(0, 7));
			bcList.setEND_DATE(argValue[3].substring(0, 7));
			bcList.setKMT_CODE(argValue[4]);
			bcList.setKMT_NAME_S(strKmkNameS);
			bcList.setDPK_SSK(argValue[5]);
			bcList.setUDR_DEP(argValue[7]);
			// dispLvl "0", "1" or "2" picks the matching company label for DISP_LVL. Any other
			// code leaves DISP_LVL as getDataList set it, while DISP_LVL2 below still keeps the
			// raw code.
			if ("0".equals(argValue[10])) {
				bcList.setDISP_LVL(strKmkName);
			} else if ("1".equals(argValue[10])) {
				bcList.setDISP_LVL(strHkmName);
			} else if ("2".equals(argValue[10])) {
				bcList.setDISP_LVL(strUkmName);
			}
			bcList.setDISP_LVL2(argValue[10]);
			bcList.setUPD_KBN(argValue[11]);
			bcList.setKSN_KBN(argValue[12]);
			bcList.setCOL_INDEX1(argValue[13]);
			bcList.setCOL_INDEX2(argValue[14]);
			bcList.setCOL_INDEX3(argValue[15]);
			bcList.setCUR_CODE(strCurCode);
			bcList.setDET_KMT_NAME(strKmkName);
			bcList.setDET_HKM_NAME(strHkmName);
			bcList.setDET_UKM_NAME(strUkmName);
			bcList.setTIME(strTime);
			bcList.setPROCESSDATE(strProcessDate);
			// The decimal-place count is stored as text in this field for the renderers.
			bcList.setCMP_CUR_MST(String.valueOf(intDigit));
		}

		return listReturn;
	}
}
