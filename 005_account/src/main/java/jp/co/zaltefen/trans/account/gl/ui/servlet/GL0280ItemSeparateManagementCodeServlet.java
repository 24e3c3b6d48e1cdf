/*
 * Serves the item-separate management code inquiry screen: doMethodPost reads a flag parameter and
 * sends each request to one of six handlers, which return initial screen data, a single code's
 * name, report rows, a PDF, header data or an Excel file. The row-producing paths (printReport,
 * report, excelReport) first call getPkg, which hands every search criterion to
 * ItemSeparateManagementCodeLogic.getPkg and aborts with a TException when that returns a message.
 * The later row reads receive only company, program, user and display level, so the ranges and
 * options reach the logic only through that earlier getPkg call. getHeadData builds the header map
 * shared by the PDF and Excel outputs, and any exception ends in handledException.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.entity.ItemSeparateManagementCode;
import jp.co.zaltefen.trans.account.gl.excel.ItemSeparateManagementCodeExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.ItemSeparateManagementCodeLogic;
import jp.co.zaltefen.trans.account.gl.report.ItemSeparateManagementCodeReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.GL_CTL_MST;
import jp.co.zaltefen.trans.master.entity.KJL_MST;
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
 * 項目別管理コード照会画面サーブレット
 */
public class GL0280ItemSeparateManagementCodeServlet extends TServletBase {

	/** serialVersionUID */
	protected static final long serialVersionUID = 2192504901187041314L;

	/** ファイル名 */
	protected static final String FILE_NAME_PDF = "GL0280";

	/** 項目体系 */
	protected static final String ITEM_SYSTEM_CODE = "00";

	/**
	 * updKbn value for which getPkg sets both login and confirm to 1 and the header label joins
	 * three words.
	 */
	protected static final String UPDATE_DIVISION1 = "123";

	/**
	 * updKbn value for which getPkg sets only login to 1; the header label joins two words.
	 */
	protected static final String UPDATE_DIVISION2 = "100";

	/**
	 * updKbn value for which getPkg sets only confirm to 1; the header label joins two words.
	 */
	protected static final String UPDATE_DIVISION3 = "023";

	/**
	 * updKbn value that leaves both login and confirm at 0 in getPkg; the header label is a single
	 * word.
	 */
	protected static final String UPDATE_DIVISION4 = "000";

	/**
	 * Entry point for every POST; exactly one handler runs per request, chosen by the flag value.
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		try {
			// A non-empty flagList parameter wins, and the flag parameter is read only when
			// flagList is null or empty.
			String flag = req.getParameter("flagList");
			if (Util.isNullOrEmpty(flag)) {
				flag = (Util.avoidNull(req.getParameter("flag")));
			}

			// A flag matching none of the six values sends no response from this method.
			if ("initFind".equals(flag)) { // 初期化処理
				findInitData(req, resp);

			} else if ("excel".equals(flag)) {
				excelReport(req, resp);

			} else if ("findManageName".equals(flag)) {
				findManageName(req, resp);

			} else if (flag.equals("report")) {
				report(req, resp);

			} else if (flag.equals("findHeadDate")) {
				getPrintHeadData(req, resp);

			} else if (flag.equals("findReportDate")) {
				printReport(req, resp);

			}

		} catch (Exception e) {
			// Catches every Exception, including the W00100 TException thrown when no rows exist,
			// message codes from getPkg and NumberFormatException from unparsable numeric
			// parameters.
			handledException(e, req, resp);
		}
	}

	/**
	 * 初期化処理
	 * 
	 * @param req
	 * @param resp
	 */
	private void findInitData(HttpServletRequest req, HttpServletResponse resp) {
		// Collects all initial screen values in one map, sent back in a single dispatch at the
		// end.
		Map<String, Object> returnMap = new HashMap<String, Object>();

		// The logged-in user's company and user code scope every lookup below.
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		String strUserCode = refTServerUserInfo(req).getUserCode();

		// 日付
		returnMap.put("objDate", BizUtil.getCloseDate(1, strKaiCode));

		S2Container container = SingletonS2ContainerFactory.getContainer();
		// ロジック
		ItemSeparateManagementCodeLogic logic = (ItemSeparateManagementCodeLogic) container
				.getComponent(ItemSeparateManagementCodeLogic.class);
		// 社員の起票部門コードの下位
		String strDpkssk = "";

		// 部門のリスト
		List<String> dpkSskSetList = new ArrayList<String>();

		// Fetches the DPK_SSK rows for the company; their values fill the dropdown list and the
		// first one picks the user master row.
		List dpkSskGetList = logic.findDpkssk(strKaiCode);

		for (Iterator dpkSskIte = dpkSskGetList.iterator(); dpkSskIte.hasNext();) {
			ItemSeparateManagementCode bcList = (ItemSeparateManagementCode) dpkSskIte.next();

			dpkSskSetList.add(bcList.getDPK_SSK());

			// This test is true only on the last iteration, but it reads element 0, so strDpkssk
			// ends up as the first row's value; for rows A, B, C the list is [A, B, C] and
			// strDpkssk is A. With no rows the loop never runs and strDpkssk stays empty.
			if (!dpkSskIte.hasNext()) {
				strDpkssk = Util.avoidNull(dpkSskSetList.get(0));
			}
		}

		returnMap.put("dpkSskList", dpkSskSetList);

		// 一般ユーザ情報マスタ取得
		KJL_MST kjlMst = logic.getKJL_MST(strKaiCode, strUserCode, ITEM_SYSTEM_CODE, strDpkssk);
		// 項目体系の階層レベル
		returnMap.put("kjlLvl", kjlMst != null ? String.valueOf(kjlMst.getKJL_LVL()) : "");
		// 部門コード
		returnMap.put("depCode", kjlMst != null ? kjlMst.getKJL_DEP_CODE() : "");
		// 上位部門コード
		returnMap.put("upDepCode", kjlMst != null ? kjlMst.getKJL_UP_DEP_CODE() : "");

		// The department lookups use the codes just stored, so when no KJL_MST row exists they are
		// queried with the empty strings put above, and a missing BMN_MST gives an empty name.
		BMN_MST bmnMst = logic.getBMN_MST(strKaiCode, Util.avoidNull(returnMap.get("depCode")));
		BMN_MST upBmnMst = logic.getBMN_MST(strKaiCode, Util.avoidNull(returnMap.get("upDepCode")));
		// 部門階層名称
		returnMap.put("depNameS", bmnMst != null ? bmnMst.getDEP_NAME_S() : "");
		// 上位部門階層名称
		returnMap.put("upDepNameS", upBmnMst != null ? upBmnMst.getDEP_NAME_S() : "");

		// 会社マスタ
		CMP_MST cmpMst = logic.getCMP_MST(strKaiCode);
		// 勘定科目名
		returnMap.put("kmkName", cmpMst != null ? Util.avoidNull(String.valueOf(cmpMst.getCMP_KMK_NAME())) : "");
		// 補助科目名
		returnMap.put("hkmName", cmpMst != null ? Util.avoidNull(String.valueOf(cmpMst.getCMP_HKM_NAME())) : "");
		// 内訳科目名
		returnMap.put("ukmName", cmpMst != null ? Util.avoidNull(String.valueOf(cmpMst.getCMP_UKM_NAME())) : "");
		// 内訳科目区分
		returnMap.put("ukmKbn", cmpMst != null ? Util.avoidNull(String.valueOf(cmpMst.getCMP_UKM_KBN())) : "");

		// Parallel lists: the name at each position belongs to the key at the same position. Keys
		// 0 to 3 are always added when the company master exists, and 4 to 9 only for the
		// KNR_KBN_n flags equal to 1; with only KNR_KBN_2 and KNR_KBN_5 set the keys are [0, 1, 2,
		// 3, 5, 8].
		List<Object> knrNameList = new ArrayList<Object>();
		List<Object> knrKeyList = new ArrayList<Object>();

		// 管理名
		if (cmpMst != null) {
			// The four fixed entries come from the word table, yet they are added only when cmpMst
			// is non-null, so a missing company master leaves both lists empty.
			knrNameList.add(getWord(req, "C01748"));
			knrKeyList.add("0");
			knrNameList.add(getWord(req, "C00408"));
			knrKeyList.add("1");
			knrNameList.add(getWord(req, "C01991"));
			knrKeyList.add("2");
			knrNameList.add(getWord(req, "C00246"));
			knrKeyList.add("3");

			// Keys 4 to 9 match the "4" to "9" values that getHeadData and getPrintHeadData map
			// back to KNR_NAME_1 through KNR_NAME_6.
			if (cmpMst.getKNR_KBN_1() == 1) {
				knrNameList.add(Util.avoidNull(cmpMst.getKNR_NAME_1()));
				knrKeyList.add("4");
			}

			if (cmpMst.getKNR_KBN_2() == 1) {
				knrNameList.add(Util.avoidNull(cmpMst.getKNR_NAME_2()));
				knrKeyList.add("5");
			}

			if (cmpMst.getKNR_KBN_3() == 1) {
				knrNameList.add(Util.avoidNull(cmpMst.getKNR_NAME_3()));
				knrKeyList.add("6");
			}

			if (cmpMst.getKNR_KBN_4() == 1) {
				knrNameList.add(Util.avoidNull(cmpMst.getKNR_NAME_4()));
				knrKeyList.add("7");
			}

			if (cmpMst.getKNR_KBN_5() == 1) {
				knrNameList.add(Util.avoidNull(cmpMst.getKNR_NAME_5()));
				knrKeyList.add("8");
			}
			if (cmpMst.getKNR_KBN_6() == 1) {
				knrNameList.add(Util.avoidNull(cmpMst.getKNR_NAME_6()));
				knrKeyList.add("9");
			}
		}

		// ksdKbn comes from the GL control master of the company, fetched through a second logic
		// component.
		ItemInfoLogic logicItem = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
		GL_CTL_MST glctrl = logicItem.findGlCtlMstInfo(strKaiCode);
		returnMap.put("ksdKbn", glctrl.getKSD_KBN());

		returnMap.put("knrNameList", knrNameList);
		returnMap.put("knrKeyList", knrKeyList);

		// The whole map, including both lists, goes to the client as one result.
		super.dispatchResultMap(req, resp, returnMap);
	}

	/**
	 * 管理コードの名称取得
	 * 
	 * @param req
	 * @param resp
	 */
	private void findManageName(HttpServletRequest req, HttpServletResponse resp) {
		// Returns the short name of a single code typed on the screen, chosen by the index
		// parameter.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// ロジック
		ItemSeparateManagementCodeLogic logic = (ItemSeparateManagementCodeLogic) container
				.getComponent(ItemSeparateManagementCodeLogic.class);

		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// 表示コード
		String strFieldCode = Util.avoidNull(req.getParameter("code"));
		// 管理名
		int intManagement = Integer.parseInt(Util.avoidNull(req.getParameter("index")));

		// 名称
		String strNameReturn = "";

		// Index values 1 to 9 each pick one master; any other value, 0 included, leaves the name
		// empty. In each case a missing record also yields an empty name.
		switch (intManagement) {
		case 1:// 取引先コード
			// 取引先マスタ
			TRI_MST triMst = logic.getTRI_MST(strKaiCode, strFieldCode);
			if (triMst != null) {
				strNameReturn = Util.avoidNull(triMst.getTRI_NAME_S());
			}
			break;
		case 2:// 取引先集計

			// This case reads a summary row from getTriSumData instead of a master entity and
			// takes its TRI_NAME_S.
			ItemSeparateManagementCode itemSMC = logic.getTriSumData(strKaiCode, strFieldCode);
			if (itemSMC != null) {
				strNameReturn = Util.avoidNull(itemSMC.getTRI_NAME_S());
			}
			break;
		case 3:// 社員コード
			EMP_MST empMst = logic.getEMP_MST(strKaiCode, strFieldCode);
			if (empMst != null) {
				strNameReturn = Util.avoidNull(empMst.getEMP_NAME_S());
			}
			break;
		case 4:// KNR_MST_1
			KNR1_MST knr1Mst = logic.getKNR1_MST(strKaiCode, strFieldCode);
			if (knr1Mst != null) {
				strNameReturn = Util.avoidNull(knr1Mst.getKNR_NAME_S_1());
			}
			break;
		case 5:// KNR_MST_2
			KNR2_MST knr2Mst = logic.getKNR2_MST(strKaiCode, strFieldCode);
			if (knr2Mst != null) {
				strNameReturn = Util.avoidNull(knr2Mst.getKNR_NAME_S_2());
			}
			break;
		case 6:// KNR_MST_3
			KNR3_MST knr3Mst = logic.getKNR3_MST(strKaiCode, strFieldCode);
			if (knr3Mst != null) {
				strNameReturn = Util.avoidNull(knr3Mst.getKNR_NAME_S_3());
			}
			break;
		case 7:// KNR_MST_4
			KNR4_MST knr4Mst = logic.getKNR4_MST(strKaiCode, strFieldCode);
			if (knr4Mst != null) {
				strNameReturn = Util.avoidNull(knr4Mst.getKNR_NAME_S_4());
			}
			break;
		case 8:// KNR_MST_5
			KNR5_MST knr5Mst = logic.getKNR5_MST(strKaiCode, strFieldCode);
			if (knr5Mst != null) {
				strNameReturn = Util.avoidNull(knr5Mst.getKNR_NAME_S_5());
			}
			break;
		case 9:// KNR_MST_6
			KNR6_MST knr6Mst = logic.getKNR6_MST(strKaiCode, strFieldCode);
			if (knr6Mst != null) {
				strNameReturn = Util.avoidNull(knr6Mst.getKNR_NAME_S_6());
			}
			break;

		default:
			break;
		}
		// 管理名
		super.dispatchResult(req, resp, "name", strNameReturn);
	}

	/**
	 * 帳票データの取得
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void printReport(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// getPkg must run first; when the logic reports a message it throws and no rows are read.
		getPkg(req);

		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// プログラム
		String strProgId = Util.avoidNull(req.getParameter("progid"));
		// ログインユーザID
		String strUsrCode = refTServerUserInfo(req).getUserCode();
		// 表示レベル
		String displvl = Util.avoidNull(req.getParameter("dispLvl"));

		// Only company, program, user, display level and the fixed item system "00" are passed;
		// every range criterion was already handed over in getPkg.
		Map<String, Object> paraMap = new HashMap<String, Object>();
		paraMap.put("kaiCode", strKaiCode);
		paraMap.put("progid", strProgId);
		paraMap.put("usrCode", strUsrCode);
		paraMap.put("dispLvl", displvl);
		paraMap.put("itemSystemCode", ITEM_SYSTEM_CODE);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		// ロジック
		ItemSeparateManagementCodeLogic logic = (ItemSeparateManagementCodeLogic) container
				.getComponent(ItemSeparateManagementCodeLogic.class);

		List list = logic.getReportData(paraMap);

		// Null and empty results both turn into the W00100 TException.
		if (list == null || list.size() == 0) {
			throw new TException("W00100");// 対象外データが存在しません。
		}

		// Sends the rows as objects to the client; report reads the same rows but renders them
		// into a PDF instead.
		dispatchResultListObject(req, resp, list);
	}

	/**
	 * <br>
	 * [機 能] ＰＤＦ出力の指定を行う。 <br>
	 * [解 説] <br>
	 * [備 考] <br>
	 * <br>
	 * 
	 * @param req the HttpServletRequest
	 * @param resp the HttpServletResponse
	 * @throws Exception
	 */
	protected void report(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		// Same preparation as printReport; a message from the logic aborts before any PDF is
		// built.
		getPkg(req);

		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// プログラム
		String strProgId = Util.avoidNull(req.getParameter("progid"));
		// ログインユーザID
		String strUsrCode = refTServerUserInfo(req).getUserCode();
		// 表示レベル
		String displvl = Util.avoidNull(req.getParameter("dispLvl"));

		Map<String, Object> paraMap = new HashMap<String, Object>();
		paraMap.put("kaiCode", strKaiCode);
		paraMap.put("progid", strProgId);
		paraMap.put("usrCode", strUsrCode);
		paraMap.put("dispLvl", displvl);
		paraMap.put("itemSystemCode", ITEM_SYSTEM_CODE);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		// ロジック
		ItemSeparateManagementCodeLogic logic = (ItemSeparateManagementCodeLogic) container
				.getComponent(ItemSeparateManagementCodeLogic.class);

		// Same parameters as printReport, so both paths see the same rows for the same request.
		List list = logic.getReportData(paraMap);

		if (list == null || list.size() == 0) {
			// 対象外データが存在しません。
			throw new TException("W00100");
		}

		// 抬头
		Map<String, Object> returnMap = getHeadData(req);
		// 报表
		ItemSeparateManagementCodeReportLogic reportLogic = new ItemSeparateManagementCodeReportLogic(refTServerUserInfo(
				req).getUserLanguage());
		// The header map comes from the same request parameters, and the report text follows the
		// user's language.
		byte[] bytes = reportLogic.getReport(returnMap, list);
		// The PDF is sent under the base name GL0280.
		super.dispatchPDF(req, resp, FILE_NAME_PDF, bytes);
	}

	/**
	 * 帳票ヘッダ情報の取得
	 * 
	 * @param req
	 * @param resp
	 */
	private void getPrintHeadData(HttpServletRequest req, HttpServletResponse resp) {

		// Builds the same keys as getHeadData, step for step, but dispatches them instead of
		// returning them, so a change to one map must be made in both. udrDepKbn "0" picks word
		// C00461 and any other value C00460; ksnKbn "0" picks word C00372, while any other value
		// is written out followed by word C00373, so "2" becomes "2" plus that word.
		Map<String, Object> returnMap = new HashMap<String, Object>();

		S2Container container = SingletonS2ContainerFactory.getContainer();
		// ロジック
		ItemSeparateManagementCodeLogic logic = (ItemSeparateManagementCodeLogic) container
				.getComponent(ItemSeparateManagementCodeLogic.class);
		// 開始日付
		returnMap.put("strDate", Util.avoidNull(req.getParameter("strDate")));
		// 終了日付
		returnMap.put("endDate", Util.avoidNull(req.getParameter("endDate")));
		// 本位通貨
		returnMap.put("CurCode", BizUtil.getBaseCurrency(refTServerUserInfo(req).getCompanyCode()));
		// 通貨小数点以下桁数
		returnMap.put("numLength",
				BizUtil.getCurrencyDigit(BizUtil.getBaseCurrency(refTServerUserInfo(req).getCompanyCode()),
						refTServerUserInfo(req).getCompanyCode()));

		// サーバ時刻
		String nowTime = Util.getCurrentDateString();
		// 処理日付
		returnMap.put("processDate", nowTime.substring(0, 10));
		// 処理時刻
		returnMap.put("time", nowTime.substring(11));
		// 会社CODE
		returnMap.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
		// 環境設定マスタ
		ENV_MST envMst = logic.getENV_MST(refTServerUserInfo(req).getCompanyCode());
		// 会社名称
		returnMap.put("kaiName", envMst != null ? Util.avoidNull(envMst.getKAI_NAME()) : "");

		// 会社マスタ
		CMP_MST cmpMst = logic.getCMP_MST(refTServerUserInfo(req).getCompanyCode());
		// With no company master the kmkName, hkmName and ukmName keys are left out of the map,
		// not stored as empty strings.
		if (cmpMst != null) {
			// 科目名
			returnMap.put("kmkName", Util.avoidNull(cmpMst.getCMP_KMK_NAME()));

			// 補助科目名
			returnMap.put("hkmName", Util.avoidNull(cmpMst.getCMP_HKM_NAME()));
			// 内訳科目名
			returnMap.put("ukmName", Util.avoidNull(cmpMst.getCMP_UKM_NAME()));

		}

		// 起票部門階層
		returnMap.put("dplSsk", Util.avoidNull(req.getParameter("dplSsk")));

		// 起票部門以下
		returnMap.put("udrDepKbn",
				"0".equals(Util.avoidNull(req.getParameter("udrDepKbn"))) ? getWord(req, "C00461") : getWord(req,
						"C00460"));

		// 階層コード
		returnMap.put("dispLvl", Util.avoidNull(req.getParameter("dispLvl")));

		// The raw updKbn is echoed so the client can show it next to the label built below.
		returnMap.put("updKbn", Util.avoidNull(req.getParameter("updKbn")));

		// Only the first test goes through avoidNull, but all four are null-safe because each
		// calls equals on the constant. A value matching none of the four leaves updKbnName out of
		// the map, and the words are joined with single spaces.
		if (UPDATE_DIVISION1.equals(Util.avoidNull(req.getParameter("updKbn")))) {
			returnMap.put("updKbnName", getWord(req, "C01258") + " " + getWord(req, "C01168") + " "
					+ getWord(req, "C00169"));// 種別
			// ：発生/日付
			// ：入力=範囲
			// ：計上日付
		} else if (UPDATE_DIVISION2.equals(req.getParameter("updKbn"))) {
			returnMap.put("updKbnName", getWord(req, "C01258") + " " + getWord(req, "C00169"));// 種別
			// ：集計=範囲
			// 計上日付
		} else if (UPDATE_DIVISION3.equals(req.getParameter("updKbn"))) {
			returnMap.put("updKbnName", getWord(req, "C01168") + " " + getWord(req, "C00169"));// 日付
			// ：入力=範囲
			// 計上日付
		} else if (UPDATE_DIVISION4.equals(req.getParameter("updKbn"))) {
			returnMap.put("updKbnName", getWord(req, "C00169"));// 計上日付
		}

		// 勘定区分
		returnMap.put("kanKbn",
				"0".equals(Util.avoidNull(req.getParameter("ksnKbn"))) ? getWord(req, "C00372") : Util.avoidNull(req
						.getParameter("ksnKbn")) + getWord(req, "C00373"));

		// Builds labels for the three management slots manaIndex1 to manaIndex3: "0" to "3" map to
		// word-table labels and "4" to "9" to KNR_NAME_1 through KNR_NAME_6 of the company master,
		// and any other value gives an empty label.
		for (int i = 0; i < 3; i++) {
			String intSelectIndex = Util.avoidNull(req.getParameter("manaIndex" + String.valueOf(i + 1)));

			String strKnrName = "";

			if ("0".equals(intSelectIndex)) {// 取引先
				strKnrName = getWord(req, "C01748");

			}

			if ("1".equals(intSelectIndex)) {// 社員
				strKnrName = getWord(req, "C00408");
			}

			if ("2".equals(intSelectIndex)) {// 取引先集計
				strKnrName = getWord(req, "C01991");
			}

			if ("3".equals(intSelectIndex)) {// 部門
				strKnrName = getWord(req, "C00246");
			}

			if ("4".equals(intSelectIndex)) {// 管理１
				strKnrName = Util.avoidNull(cmpMst.getKNR_NAME_1());
			}
			if ("5".equals(intSelectIndex)) {// 管理２
				strKnrName = Util.avoidNull(cmpMst.getKNR_NAME_2());
			}
			if ("6".equals(intSelectIndex)) {// 管理３
				strKnrName = Util.avoidNull(cmpMst.getKNR_NAME_3());
			}
			if ("7".equals(intSelectIndex)) {// 管理４
				strKnrName = Util.avoidNull(cmpMst.getKNR_NAME_4());
			}
			if ("8".equals(intSelectIndex)) {// 管理５
				strKnrName = Util.avoidNull(cmpMst.getKNR_NAME_5());
			}
			if ("9".equals(intSelectIndex)) {// 管理６
				strKnrName = Util.avoidNull(cmpMst.getKNR_NAME_6());
			}

			// The index is stored exactly as sent, null included, under the key spelled krnName,
			// which excelReport reads back by that spelling.
			returnMap.put("manaIndex" + String.valueOf(i + 1), req.getParameter("manaIndex" + String.valueOf(i + 1)));
			returnMap.put("krnName" + String.valueOf(i + 1), strKnrName);

		}

		// Unlike getHeadData, this sends the map to the client directly.
		super.dispatchResultMap(req, resp, returnMap);

	}

	/**
	 * 共通部分の取得
	 * 
	 * @param req
	 * @return returnMap
	 */
	@SuppressWarnings("unchecked")
	protected Map<String, Object> getHeadData(HttpServletRequest req) {
		// Returns the header map instead of dispatching it; report and excelReport both use it,
		// and its keys must stay in step with getPrintHeadData.
		Map<String, Object> returnMap = new HashMap<String, Object>();

		S2Container container = SingletonS2ContainerFactory.getContainer();
		// ロジック
		ItemSeparateManagementCodeLogic logic = (ItemSeparateManagementCodeLogic) container
				.getComponent(ItemSeparateManagementCodeLogic.class);
		// 開始日付
		returnMap.put("strDate", Util.avoidNull(req.getParameter("strDate")));
		// 終了日付
		returnMap.put("endDate", Util.avoidNull(req.getParameter("endDate")));
		// 本位通貨
		returnMap.put("CurCode", BizUtil.getBaseCurrency(refTServerUserInfo(req).getCompanyCode()));
		// 通貨小数点以下桁数
		returnMap.put("numLength",
				BizUtil.getCurrencyDigit(BizUtil.getBaseCurrency(refTServerUserInfo(req).getCompanyCode()),
						refTServerUserInfo(req).getCompanyCode()));

		// サーバ時刻
		String nowTime = Util.getCurrentDateString();
		// 処理日付
		returnMap.put("processDate", nowTime.substring(0, 10));
		// 処理時刻
		returnMap.put("time", nowTime.substring(11));
		// 会社CODE
		returnMap.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
		// 環境設定マスタ
		ENV_MST envMst = logic.getENV_MST(refTServerUserInfo(req).getCompanyCode());
		// 会社名称
		returnMap.put("kaiName", envMst != null ? Util.avoidNull(envMst.getKAI_NAME()) : "");

		// 会社マスタ
		CMP_MST cmpMst = logic.getCMP_MST(refTServerUserInfo(req).getCompanyCode());
		// Missing company master means the three subject-name keys are absent from the header.
		if (cmpMst != null) {
			// 科目名
			returnMap.put("kmkName", Util.avoidNull(cmpMst.getCMP_KMK_NAME()));

			// 補助科目名
			returnMap.put("hkmName", Util.avoidNull(cmpMst.getCMP_HKM_NAME()));
			// 内訳科目名
			returnMap.put("ukmName", Util.avoidNull(cmpMst.getCMP_UKM_NAME()));

		}

		// 起票部門階層
		returnMap.put("dplSsk", Util.avoidNull(req.getParameter("dplSsk")));

		// 起票部門以下
		returnMap.put("udrDepKbn",
				"0".equals(Util.avoidNull(req.getParameter("udrDepKbn"))) ? getWord(req, "C00461") : getWord(req,
						"C00460"));

		// 階層コード
		returnMap.put("dispLvl", Util.avoidNull(req.getParameter("dispLvl")));

		// 更新区分
		returnMap.put("updKbn", Util.avoidNull(req.getParameter("updKbn")));

		// Label rules match getPrintHeadData: "123" gives three words, "100" and "023" two, "000"
		// one, and anything else none.
		if (UPDATE_DIVISION1.equals(Util.avoidNull(req.getParameter("updKbn")))) {
			returnMap.put("updKbnName", getWord(req, "C01258") + " " + getWord(req, "C01168") + " "
					+ getWord(req, "C00169"));// 種別
			// ：発生/日付
			// ：入力=範囲
			// ：計上日付
		} else if (UPDATE_DIVISION2.equals(req.getParameter("updKbn"))) {
			returnMap.put("updKbnName", getWord(req, "C01258") + " " + getWord(req, "C00169"));// 種別
			// ：集計=範囲
			// 計上日付
		} else if (UPDATE_DIVISION3.equals(req.getParameter("updKbn"))) {
			returnMap.put("updKbnName", getWord(req, "C01168") + " " + getWord(req, "C00169"));// 日付
			// ：入力=範囲
			// 計上日付
		} else if (UPDATE_DIVISION4.equals(req.getParameter("updKbn"))) {
			returnMap.put("updKbnName", getWord(req, "C00169"));// 計上日付
		}

		// 勘定区分
		returnMap.put("kanKbn",
				"0".equals(Util.avoidNull(req.getParameter("ksnKbn"))) ? getWord(req, "C00372") : Util.avoidNull(req
						.getParameter("ksnKbn")) + getWord(req, "C00373"));

		// Fills krnName1 to krnName3 for the three slots; excelReport takes its management labels
		// from these keys.
		for (int i = 0; i < 3; i++) {
			String intSelectIndex = Util.avoidNull(req.getParameter("manaIndex" + String.valueOf(i + 1)));

			String strKnrName = "";

			if ("0".equals(intSelectIndex)) {// 取引先
				strKnrName = getWord(req, "C01748");

			}

			if ("1".equals(intSelectIndex)) {// 社員
				strKnrName = getWord(req, "C00408");
			}

			if ("2".equals(intSelectIndex)) {// 取引先集計
				strKnrName = getWord(req, "C01991");
			}

			if ("3".equals(intSelectIndex)) {// 部門
				strKnrName = getWord(req, "C00246");
			}

			if ("4".equals(intSelectIndex)) {// 管理１
				strKnrName = Util.avoidNull(cmpMst.getKNR_NAME_1());
			}
			if ("5".equals(intSelectIndex)) {// 管理２
				strKnrName = Util.avoidNull(cmpMst.getKNR_NAME_2());
			}
			if ("6".equals(intSelectIndex)) {// 管理３
				strKnrName = Util.avoidNull(cmpMst.getKNR_NAME_3());
			}
			if ("7".equals(intSelectIndex)) {// 管理４
				strKnrName = Util.avoidNull(cmpMst.getKNR_NAME_4());
			}
			if ("8".equals(intSelectIndex)) {// 管理５
				strKnrName = Util.avoidNull(cmpMst.getKNR_NAME_5());
			}
			if ("9".equals(intSelectIndex)) {// 管理６
				strKnrName = Util.avoidNull(cmpMst.getKNR_NAME_6());
			}

			// manaIndexN keeps the raw parameter while krnNameN holds the resolved label.
			returnMap.put("manaIndex" + String.valueOf(i + 1), req.getParameter("manaIndex" + String.valueOf(i + 1)));
			returnMap.put("krnName" + String.valueOf(i + 1), strKnrName);

		}

		// The caller owns the returned map, and report passes it unchanged to the PDF builder.
		return returnMap;
	}

	/**
	 * エクセル出力
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void excelReport(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// プログラム
		String strProgId = Util.avoidNull(req.getParameter("progid"));
		// ログインユーザID
		String strUsrCode = refTServerUserInfo(req).getUserCode();
		// 表示レベル
		String strDisplvl = Util.avoidNull(req.getParameter("dispLvl"));
		// 管理名１
		String strManaIndex1 = Util.avoidNull(req.getParameter("manaIndex1"));
		// 管理名２
		String strManaIndex2 = Util.avoidNull(req.getParameter("manaIndex2"));
		// 管理名３
		String strManaIndex3 = Util.avoidNull(req.getParameter("manaIndex3"));
		// 通貨小数点以下桁数
		int numLength = BizUtil.getCurrencyDigit(BizUtil.getBaseCurrency(refTServerUserInfo(req).getCompanyCode()),
				refTServerUserInfo(req).getCompanyCode());
		// The header map is built before getPkg runs; it supplies only the three management labels
		// used below.
		Map<String, Object> mapHeadData = getHeadData(req);
		// As in the PDF paths, a message from the logic aborts here before any Excel data is read.
		getPkg(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		// ロジック
		ItemSeparateManagementCodeLogic logic = (ItemSeparateManagementCodeLogic) container
				.getComponent(ItemSeparateManagementCodeLogic.class);

		// 会社マスタ
		CMP_MST cmpMst = logic.getCMP_MST(strKaiCode);
		// 勘定科目名
		String strKmkName = Util.avoidNull(cmpMst.getCMP_KMK_NAME());
		// 補助科目名
		String strHkmName = Util.avoidNull(cmpMst.getCMP_HKM_NAME());
		// 内訳科目名
		String strUkmName = Util.avoidNull(cmpMst.getCMP_UKM_NAME());

		// The workbook text follows the logged-in user's language.
		String lang = refTServerUserInfo(req).getUserLanguage();

		// Labels are read back from the header keys krnName1 to krnName3, so those keys' spelling
		// must match.
		String knrName1 = Util.avoidNull(mapHeadData.get("krnName1"));
		String knrName2 = Util.avoidNull(mapHeadData.get("krnName2"));
		String knrName3 = Util.avoidNull(mapHeadData.get("krnName3"));

		ItemSeparateManagementCodeExcelLogic itemSeparateManagementCodeExcelLogic = new ItemSeparateManagementCodeExcelLogic(
				lang);

		// Only company, program and user are passed; the other criteria reached the logic through
		// getPkg.
		List list = logic.getExcelData(strKaiCode, strProgId, strUsrCode);

		// No rows gives the same W00100 TException as the PDF paths.
		if (list == null || list.size() == 0) {
			throw new TException("W00100");// 対象外データが存在しません。
		}

		// Everything the Excel builder needs travels in one map; the display level goes under the
		// lowercase key displvl, unlike the dispLvl key used elsewhere.
		Map<String, Object> paraMap = new HashMap<String, Object>();
		paraMap.put("list", list);
		paraMap.put("displvl", strDisplvl);
		paraMap.put("manaIndex1", strManaIndex1);
		paraMap.put("manaIndex2", strManaIndex2);
		paraMap.put("manaIndex3", strManaIndex3);
		paraMap.put("kmkName", strKmkName);
		paraMap.put("hkmName", strHkmName);
		paraMap.put("ukmName", strUkmName);
		paraMap.put("numLength", numLength);
		paraMap.put("knrName1", knrName1);
		paraMap.put("knrName2", knrName2);
		paraMap.put("knrName3", knrName3);

		byte[] bytes = itemSeparateManagementCodeExcelLogic.getReport(paraMap);

		// The Excel file reuses the base name GL0280 used for the PDF.
		super.dispatchExcel(req, resp, GL0280ItemSeparateManagementCodeServlet.FILE_NAME_PDF, bytes);
	}

	/**
	 * 検索条件を渡して帳票データを作成する
	 * 
	 * @param req
	 * @throws Exception
	 */
	protected void getPkg(HttpServletRequest req) throws Exception {
		// Gathers every search criterion from the request, hands it to the logic in one map, and
		// turns a returned message into an exception.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// ロジック
		ItemSeparateManagementCodeLogic logic = (ItemSeparateManagementCodeLogic) container
				.getComponent(ItemSeparateManagementCodeLogic.class);

		// login and confirm start at 0 and are raised only by the updKbn mapping below.
		int login = 0;
		int confirm = 0;
		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// 開始日付
		String strDate = Util.avoidNull(req.getParameter("strDate"));
		// 終了日付
		String endDate = Util.avoidNull(req.getParameter("endDate"));
		// 部門下位
		String strDplSsk = Util.avoidNull(req.getParameter("dplSsk"));
		// 部門階層
		int dpkLvl = Integer.parseInt(Util.avoidNull(req.getParameter("dpkLvl")));
		// 当該部門以下
		int udrdepkbn = Integer.parseInt(Util.avoidNull(req.getParameter("udrDepKbn")));
		// 上位部門
		String strUpdepCode = Util.avoidNull(req.getParameter("upDepCode"));
		// 部門
		String strDepCode = Util.avoidNull(req.getParameter("depCode"));
		// 更新区分
		String strUpdkbn = Util.avoidNull(req.getParameter("updKbn"));
		// Maps updKbn to two flags: "123" gives login 1 and confirm 1, "100" gives login 1 only,
		// "023" gives confirm 1 only, and "000" or any other value leaves both at 0.
		if (UPDATE_DIVISION1.equals(strUpdkbn)) {
			login = 1;
			confirm = 1;
		} else if (UPDATE_DIVISION2.equals(strUpdkbn)) {
			login = 1;
		} else if (UPDATE_DIVISION3.equals(strUpdkbn)) {
			confirm = 1;
		}
		// 勘定区分
		String strKsnKbn = Util.avoidNull(req.getParameter("ksnKbn"));
		// プログラムＩＤ
		String strProgId = Util.avoidNull(req.getParameter("progid"));
		// ログインユーザID
		String strUsrCode = refTServerUserInfo(req).getUserCode();
		// 管理名１
		int manaIndex1 = Integer.parseInt(Util.avoidNull(req.getParameter("manaIndex1")));
		// 管理名２
		int manaIndex2 = Integer.parseInt(Util.avoidNull(req.getParameter("manaIndex2")));
		// 管理名３
		int manaIndex3 = Integer.parseInt(Util.avoidNull(req.getParameter("manaIndex3")));
		// 開始管理コード１
		String strManaBeginCode1 = Util.avoidNull(req.getParameter("ManaBeginCode1"));
		// 終了管理コード１
		String strManaEndCode1 = Util.avoidNull(req.getParameter("ManaEndCode1"));
		// 開始管理コード２
		String strManaBeginCode2 = Util.avoidNull(req.getParameter("ManaBeginCode2"));
		// 終了管理コード２
		String strManaEndCode2 = Util.avoidNull(req.getParameter("ManaEndCode2"));
		// 開始管理コード３
		String strManaBeginCode3 = Util.avoidNull(req.getParameter("ManaBeginCode3"));
		// 終了管理コード３
		String strManaEndCode3 = Util.avoidNull(req.getParameter("ManaEndCode3"));
		// 開始項目コード
		String strBeginItemCode = Util.avoidNull(req.getParameter("BeginItemCode"));
		// 終了項目コード
		String strEndItemCode = Util.avoidNull(req.getParameter("EndItemCode"));
		// 開始補助コード
		String strBeginSubItemCode = Util.avoidNull(req.getParameter("BeginSubItemCode"));
		// 終了補助コード
		String strEndSubItemCode = Util.avoidNull(req.getParameter("EndSubItemCode"));
		// 開始内訳項目コード
		String strBeginBreakDownItemCode = Util.avoidNull(req.getParameter("BeginBreakDownItemCode"));
		// 終了内訳項目コード
		String strEndBreakDownItemCode = Util.avoidNull(req.getParameter("EndBreakDownItemCode"));
		// 表示階層
		String strDisplayLevel = Util.avoidNull(req.getParameter("dispLvl"));

		// dpkLvl, udrdepkbn and the three manaIndex values were parsed to int above, so a
		// non-numeric value for any of them throws before this map is built; the remaining
		// criteria go in as strings.
		Map<String, Object> paraMap = new HashMap<String, Object>();
		paraMap.put("kaiCode", strKaiCode);
		paraMap.put("strDate", strDate);
		paraMap.put("endDate", endDate);
		paraMap.put("dplSsk", strDplSsk);
		paraMap.put("ksnKbn", strKsnKbn);
		paraMap.put("progid", strProgId);
		paraMap.put("usrCode", strUsrCode);
		paraMap.put("updepCode", strUpdepCode);
		paraMap.put("dpkLvl", dpkLvl);
		paraMap.put("depCode", strDepCode);
		paraMap.put("udrdepkbn", udrdepkbn);
		// 開始項目コード
		paraMap.put("beginItemCode", strBeginItemCode);
		// 終了項目コード
		paraMap.put("endItemCode", strEndItemCode);
		// 開始補助コード
		paraMap.put("beginSubItemCode", strBeginSubItemCode);
		// 終了補助コード
		paraMap.put("endSubItemCode", strEndSubItemCode);
		// 開始内訳項目コード
		paraMap.put("beginBreakDownItemCode", strBeginBreakDownItemCode);
		// 終了内訳項目コード
		paraMap.put("endBreakDownItemCode", strEndBreakDownItemCode);
		// 管理名１
		paraMap.put("manaIndex1", manaIndex1);
		// 開始管理コード１
		paraMap.put("manaBeginCode1", strManaBeginCode1);
		// 終了管理コード１
		paraMap.put("manaEndCode1", strManaEndCode1);
		// 管理名２
		paraMap.put("manaIndex2", manaIndex2);
		// 開始管理コード２
		paraMap.put("manaBeginCode2", strManaBeginCode2);
		// 終了管理コード２
		paraMap.put("manaEndCode2", strManaEndCode2);
		// 管理名３
		paraMap.put("manaIndex3", manaIndex3);
		// 開始管理コード３
		paraMap.put("manaBeginCode3", strManaBeginCode3);
		// 終了管理コード３
		paraMap.put("manaEndCode3", strManaEndCode3);
		// 表示階層
		paraMap.put("dispLvl", strDisplayLevel);

		// The derived flags travel alongside the raw updKbn, so the logic receives both forms.
		paraMap.put("login", login);
		paraMap.put("confirm", confirm);
		paraMap.put("updKbn", strUpdkbn);

		// The logic returns a message code, and a null or empty result means the caller may go on
		// reading rows.
		String strMsg = logic.getPkg(paraMap);

		if (!Util.isNullOrEmpty(strMsg)) {
			// The returned text itself becomes the TException message, which doMethodPost hands to
			// handledException.
			throw new TException(strMsg);
		}
	}

}
