/*
 * Serves the advance-payment entry screen: doMethodPost reads the "flag" request parameter and
 * sends each request to one private handler, which replies through the base servlet's dispatch
 * methods. Saves and deletes put entities or keys plus a "Condition" value into a TreeMap and pass
 * it to TransactionFacade.doTransaction. Lookups go through getInfo, which wraps
 * TransactionFacade.searchTransaction, or through InfoSearchLogic and InformationFacade. The
 * header builder produces the slip number and passes it to the detail builder through a
 * one-element array, so the header must be built first. Company and user codes come from the
 * session user info, not from the request.
 */
package jp.co.zaltefen.trans.agency.hb.ui.servlet;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.agency.hb.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.agency.hb.entity.AgencyAccount;
import jp.co.zaltefen.trans.agency.hb.entity.HB_DEAL_DTL;
import jp.co.zaltefen.trans.agency.hb.entity.HB_DEAL_HDR;
import jp.co.zaltefen.trans.agency.hb.logic.info.InfoSearchLogic;
import jp.co.zaltefen.trans.agency.hb.logic.info.InformationFacade;
import jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade;
import jp.co.zaltefen.trans.agency.hb.logic.transaction.TransactionFacade;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 前渡金入力<br />
 */
public class HB0020AdvanceInputServlet extends TServletBase {

	/** IFユーザコード */
	private static final String usc_Code = "UscCode";

	/** flag */
	private static final String cur_Flag = "curFlag";

	/** 前渡金ヘッダー情報  **************************************************/

	/** 外部取引区分 */
	private static final int hdh_Deal_Kbn         = 0;

	/** 伝票番号 */
	private static final String hdh_Den_No        = "hdhDenNo";

	/** 部門コード */
	private static final String hdh_Dep_Code      = "hdhDepCode";

	/** 社員コード */
	private static final String hdh_Emp_Code      = "hdhEmpCode";

	/** 更新区分 */
	private static final int hdh_Upd_Kbn          = 1;

	/** 取引先コード */
	private static final String hdh_Tri_Code      = "hdhTriCode";

	/** 取引条件コード */
	private static final String hdh_Tk_Code       = "hdhTkCode";

	/** 定型摘要コード */
	private static final String hdh_Tek_Code      = "hdhTekCode";

	/** 摘要 */
	private static final String hdh_Tek           = "hdhTek";

	/** 前受金通貨コード */
	private static final String hdh_Cur_Code      = "hdhCurCode";

	/** 前受金通貨レート */
	private static final String hdh_Cur_Rate      = "hdhCurRate";

	/** 前受金外貨金額 */
	private static final String hdh_In_Kin        = "hdhInKin";

	/** 前受金円貨金額 */
	private static final String hdh_Kin           = "hdhKin";

	/** 自動振替フラグ */
	private static final int hdh_Alt_Flg          = 0;

	/** 前受受入日 */
	private static final String hdh_Date          = "hdhDate";

	/** 処理プラグラム */
	private static final String hdh_Prg_Id        = "hdhPrgId";

	/************************************************************************/
	/** 前渡金明細情報 ********************************************************/

	/** 会社コード */
	private static final String hdd_Kai_Code      = "hddKaiCode";

	/** 船番コード */
	private static final String hdd_Ship_Code     = "hddShipCode";

	/** 事業所コード */
	private static final String hdd_Office_Code   = "hddOfficeCode";

	/** 科目コード */
	private static final String hdd_Ac_Code       = "hddAcCode";

	/** 通貨コード */
	private static final String hdd_Cur_Code      = "hddCurCode";

	/** 通貨レート */
	private static final String hdd_Cur_Rate      = "hddCurRate";

	/** 外貨金額 */
	private static final String hdd_In_Kin        = "hddInKin";

	/** 円貨金額 */
	private static final String hdd_Kin           = "hddKin";

	/** 消費税率 */
	private static final java.math.BigDecimal hdd_Zei_Rate       = new java.math.BigDecimal(0);

	/** 税込み外貨金額 */
	private static final java.math.BigDecimal hdd_In_Zei_Kin     = new java.math.BigDecimal(0);

	/** 税込み円貨金額 */
	private static final java.math.BigDecimal hdd_Zei_Kin        = new java.math.BigDecimal(0);

	/** 定型摘要コード */
	private static final String hdd_Gtek_Code     = "hddGtekCode";

	/** 定型摘要 */
	private static final String hdd_Gtek          = "hddGtek";

	/** 印字区分 */
	private static final int hdd_Print_Kbn        = 0;

	/** 相殺区分 */
	private static final int hdd_Comp_Kbn         = 0;

	/** 発生日付 */
	private static final String hdd_Deal_Date     = "hddDealDate";

	/** 処理プラグラム */
	private static final String hdd_Prg_Id        = "hdhPrgId";

	private static final long serialVersionUID = 2192504901187041314L;

	/** 区分 */
	private static final String kubun = "AdvanceInput";

	/** システム区分 */
	private final String systemDivision = "HB";

	/**
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		// Any exception from a handler, including NumberFormatException or ParseException from
		// parsing request values, is caught below and given to handledException, so no handler
		// needs its own error reply.
		try {

			// フラグ
			String flag = req.getParameter("flag");

			// Flags are compared with the constant first, so a missing "flag" parameter (null)
			// matches no branch, and the request ends without anything being dispatched.
			if ("initInfo".equals(flag)) {

				// 初期表示の際処理

				getInitInfo(req, resp);// データ情報へ

			} else if ("getHeaderInfo".equals(flag)) {

				// 前渡金情報ダブルクリック後メイン画面へ設定処理

				getHeaderInfo(req, resp);// 明細情報へ

			} else if ("getCurInfo".equals(flag)) {

				// Answers with the multi-currency setting and the currency's decimal digits for
				// the account or bank account chosen on screen.
				getCurInfo(req, resp);// 多通貨判断へ

			} else if ("delete".equals(flag)) {

				// 削除ボタンクリックの時処理
				delete(req, resp);

			} else if ("insert".equals(flag) || "copy".equals(flag)) {
				// 新規、コピー登録の時処理

				insert(req, resp);

			} else if ("update".equals(flag)) {
				// 更新の時処理

				update(req, resp);

			} else if ("report".equals(flag)) {
				// レポート出力ボタンクリックの時処理

				report(req, resp);
			}

		} catch (Exception e) {
			// The base class decides how the error is reported to the client.
			handledException(e, req, resp);
		}
	}

	/**
	 * 前渡金入力の削除ボタンクリックの時処理
	 * 
	 * @param req 削除対象の情報
	 * @param resp
	 * @throws Exception
	 */
	private void delete(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		// The company code is taken from the logged-in user's info, so only the slip number comes
		// from the request.
		String kaiCode = refTServerUserInfo(req).getCompanyCode();    // 会社コード
		String denNo = req.getParameter(hdh_Den_No);        // 伝票番号

		// The map carries the slip key plus "Condition" "1", which sets this call apart from
		// insert ("2") and update ("0"), all of which go to the same doTransaction method.
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("KaiCode", kaiCode);
		map.put("DenNo", denNo);
		map.put("Condition", "1");
		map.put("Type", "Transaction");

		// The facade is looked up from the Seasar singleton container on each call rather than
		// held in a field.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);

		// If the facade throws, the success dispatch below is skipped and doMethodPost's catch
		// reports the error.
		facade.doTransaction(map);

		// 成功メッセージ送信
		dispatchResultSuccess(req, resp);
	}

	/**
	 * 前渡金入力のINSERT処理
	 * 
	 * @param req 前渡金の情報
	 * @param resp
	 * @throws Exception
	 */
	private void insert(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		// One-element array used as an out-parameter: modifyHB_DEAL_HDR writes the slip number
		// into slot 0, and modifyHB_DEAL_DTL reads it. The header must therefore be built before
		// the details. This is why the header entity is put into the map first.
		String[] strTmp = new String[1];
		// S2のTransacionFacadeへ戻り値を渡すためのMap。
		Map<String, Object> map = new TreeMap<String, Object>();
		// HB_DEAL_HDRのModel化
		map.put("HeadEntity", modifyHB_DEAL_HDR(req, strTmp));
		// HB_DEAL_DTLのModel化
		map.put("DetailEntity", modifyHB_DEAL_DTL(req, strTmp));
		// "Condition" "2" marks a new or copied slip. The reply carries the slip number under
		// "DenNo", so the screen learns any number generated for a blank slip.
		map.put("Condition", "2");
		map.put("Type", "Transaction");

		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);

		// Both entities are handed over together in one map, so the header and its detail rows are
		// written in a single facade call.
		facade.doTransaction(map);

		// 成功メッセージ送信
		dispatchResult(req, resp, "DenNo", strTmp[0]);
	}

	/**
	 * 前渡金入力のUPDATE処理
	 * 
	 * @param req 前渡金の情報
	 * @param resp
	 * @throws Exception
	 */
	private void update(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		// Same out-parameter scheme as insert. The header builder must run first so the detail
		// rows get the slip number.
		String[] strTmp = new String[1];
		// S2のTransacionFacadeへ戻り値を渡すためのMap。
		Map<String, Object> map = new TreeMap<String, Object>();
		// HB_DEAL_HDRのModel化
		map.put("HeadEntity", modifyHB_DEAL_HDR(req, strTmp));
		// HB_DEAL_DTLのModel化
		map.put("DetailEntity", modifyHB_DEAL_DTL(req, strTmp));
		// "Condition" "0" marks an update of an existing slip. Apart from this value, the map
		// matches the one built in insert.
		map.put("Condition", "0");
		map.put("Type", "Transaction");

		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);

		facade.doTransaction(map);

		// 成功メッセージ送信
		dispatchResult(req, resp, "DenNo", strTmp[0]);
	}

	/**
	 * 前渡金入力のヘッダー情報Model化
	 * 
	 * @param req 前渡金の情報
	 * @param strDenNo 伝票番号のアレイ
	 * @return HB_DEAL_HDR前渡金ヘッダー情報
	 * @throws ParseException
	 */
	private HB_DEAL_HDR modifyHB_DEAL_HDR(HttpServletRequest req, String[] strDenNo) throws ParseException {

		// The header bean is obtained from the container, while the detail rows below are created
		// with new.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		HB_DEAL_HDR hbDEALHDR = (HB_DEAL_HDR) container.getComponent(HB_DEAL_HDR.class);

		hbDEALHDR.setHDH_KAI_CODE(refTServerUserInfo(req).getCompanyCode());   // 会社コード
		hbDEALHDR.setHDH_DEAL_KBN(hdh_Deal_Kbn);                     // 外部取引区分

		// 伝票番号
		if ("".equals(req.getParameter(hdh_Den_No))) {
			// 伝票番号設定処理

			strDenNo[0] = BizUtil.getSlipNo(refTServerUserInfo(req).getCompanyCode(), refTServerUserInfo(req).getUserCode(), req.getParameter(hdh_Dep_Code), systemDivision, req
				.getParameter(hdh_Date), 1);
			// A blank slip number means a new slip, so BizUtil.getSlipNo derives one from company,
			// user, department, the "HB" system division and the entry date. A missing parameter
			// (null) does not equal "" and goes to the else branch.
			hbDEALHDR.setHDH_DEN_NO(strDenNo[0]);
		} else {
			// An existing slip number from the request is kept as is and also written to the
			// out-array, so the detail rows and the reply use it.
			strDenNo[0] = req.getParameter(hdh_Den_No);
			hbDEALHDR.setHDH_DEN_NO(strDenNo[0]);
		}

		// Plain string parameters are copied without checks, so null is stored where a parameter
		// is absent.
		hbDEALHDR.setHDH_DEP_CODE(req.getParameter(hdh_Dep_Code));   // 部門コード
		hbDEALHDR.setHDH_EMP_CODE(req.getParameter(hdh_Emp_Code));   // 社員コード
		hbDEALHDR.setHDH_UPD_KBN(hdh_Upd_Kbn);                       // 更新区分
		hbDEALHDR.setHDH_TRI_CODE(req.getParameter(hdh_Tri_Code));   // 取引先コード
		hbDEALHDR.setHDH_TK_CODE(req.getParameter(hdh_Tk_Code));     // 取引条件コード
		hbDEALHDR.setHDH_TEK_CODE(req.getParameter(hdh_Tek_Code));   // 定型摘要コード
		hbDEALHDR.setHDH_TEK(req.getParameter(hdh_Tek));             // 摘要
		hbDEALHDR.setHDH_CUR_CODE(req.getParameter(hdh_Cur_Code));   // 前受金通貨コード
		// new BigDecimal throws NumberFormatException on null, empty or non-numeric input, so rate
		// and both amounts must be sent as numbers, for example "1" or "150.25".
		hbDEALHDR.setHDH_CUR_RATE(new BigDecimal(req.getParameter(hdh_Cur_Rate))); // 前受金通貨レート
		hbDEALHDR.setHDH_IN_KIN(new BigDecimal(req.getParameter(hdh_In_Kin)));  // 前受金外貨金額
		hbDEALHDR.setHDH_KIN(new BigDecimal(req.getParameter(hdh_Kin)));        // 前受金円貨金額
		hbDEALHDR.setHDH_ALT_FLG(hdh_Alt_Flg);                       // 自動振替フラグ
		// DateUtil.toYMDDate may throw ParseException, which this method declares and doMethodPost
		// catches.
		hbDEALHDR.setHDH_DATE(DateUtil.toYMDDate(req.getParameter(hdh_Date)));     // 前受受入日
		hbDEALHDR.setHDH_PRG_ID(req.getParameter(hdh_Prg_Id));       // 処理プラグラム
		hbDEALHDR.setHDH_USR_ID(refTServerUserInfo(req).getUserCode());       // ユーザーID

		return hbDEALHDR;

	}

	/**
	 * 前渡金入力の明細情報Model化
	 * 
	 * @param req 前渡金の情報
	 * @param strDenNo 伝票番号
	 * @return HB_DEAL_DTL[]前渡金明細情報
	 * @throws ParseException
	 */
	private HB_DEAL_DTL[] modifyHB_DEAL_DTL(HttpServletRequest req, String[] strDenNo) throws ParseException {

		// アレイの個数
		int size = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Kai_Code)).length;
		// 明細情報の伝票番号
		String dddenNo = strDenNo[0];
		// 明細情報の事業所コード
		String[] officeCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Office_Code));
		// 明細情報の船番コード
		String[] shipCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Ship_Code));
		// 明細情報の科目コード
		String[] acCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Ac_Code));
		// 明細情報の通貨コード
		String[] curCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Cur_Code));
		// 明細情報の通貨レート
		String[] curRate = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Cur_Rate));
		// 明細情報の外貨金額
		String[] inKin = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_In_Kin));
		// 明細情報の円貨金額
		String[] kin = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Kin));
		// 明細情報の発生日付
		String[] dealDate = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Deal_Date));
		// 明細情報の定型摘要コード
		String[] gtekCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Gtek_Code));
		// 明細情報の定型摘要
		String[] gtek = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Gtek));

		// The row count comes only from the number of company-code values. Every other detail
		// array must hold at least that many entries, or indexing below throws
		// ArrayIndexOutOfBoundsException.
		HB_DEAL_DTL[] hbDEALDTL = new HB_DEAL_DTL[size];
		for (int i = 0; i < size; i++) {
			hbDEALDTL[i] = new HB_DEAL_DTL();
			// Each row stores the session company code. The posted company-code values serve only
			// to count rows.
			hbDEALDTL[i].setHDD_KAI_CODE(refTServerUserInfo(req).getCompanyCode());              // 会社コード
			hbDEALDTL[i].setHDD_DEN_NO(dddenNo);                   // 伝票番号
			// Line numbers start at 1 in posted order: three rows get 1, 2 and 3.
			hbDEALDTL[i].setHDD_GYO_NO(i + 1);                     // 行番号
			hbDEALDTL[i].setHDD_OFFICE_CODE(officeCode[i]);        // 事業所コード
			hbDEALDTL[i].setHDD_SHIP_CODE(shipCode[i]);            // 船番コード
			hbDEALDTL[i].setHDD_AC_CODE(acCode[i]);                // 科目コード
			hbDEALDTL[i].setHDD_CUR_CODE(curCode[i]);              // 通貨コード
			// Each rate and amount entry must parse as a decimal, as in the header.
			hbDEALDTL[i].setHDD_CUR_RATE(new BigDecimal(curRate[i])); // 通貨レート
			hbDEALDTL[i].setHDD_IN_KIN(new BigDecimal(inKin[i]));     // 外貨金額
			hbDEALDTL[i].setHDD_KIN(new BigDecimal(kin[i]));        // 円貨金額
			// The tax fields get the shared zero constants. BigDecimal is immutable, so every row
			// can hold the same instances.
			hbDEALDTL[i].setHDD_ZEI_RATE(hdd_Zei_Rate);            // 消費税率
			hbDEALDTL[i].setHDD_IN_ZEI_KIN(hdd_In_Zei_Kin);        // 税込み外貨金額
			hbDEALDTL[i].setHDD_ZEI_KIN(hdd_Zei_Kin);              // 税込み円貨金額
			hbDEALDTL[i].setHDD_GTEK_CODE(gtekCode[i]);            // 定型摘要コード
			hbDEALDTL[i].setHDD_GTEK(gtek[i]);                    // 定型摘要
			hbDEALDTL[i].setHDD_PRINT_KBN(hdd_Print_Kbn);     // 印字区分
			hbDEALDTL[i].setHDD_COMP_KBN(hdd_Comp_Kbn);          // 相殺区分
			hbDEALDTL[i].setHDD_DEAL_DATE(DateUtil.toYMDDate(dealDate[i]));        // 発生日付
			// Every row reads the "hdhPrgId" parameter, the same one the header uses.
			hbDEALDTL[i].setHDD_PRG_ID(req.getParameter(hdd_Prg_Id));             // 処理プラグラム
			hbDEALDTL[i].setHDD_USR_ID(refTServerUserInfo(req).getUserCode());             // ユーザーID

		}
		// The array has one entry per posted company-code value, and is empty if that list is
		// empty.
		return hbDEALDTL;

	}

	/**
	 * 前渡金入力の初期情報取得処理
	 * 
	 * @param req 検索値
	 * @param resp
	 * @throws Exception
	 */
	private void getInitInfo(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		// Each part starts empty, so a lookup that finds nothing still leaves its slot in the
		// comma-joined reply.
		String strInfo1 = "";
		String strInfo2 = "";
		String strInfo3 = "";
		String strInfo4 = "";
		S2Container container = SingletonS2ContainerFactory.getContainer();
		InfoSearchLogic logic = (InfoSearchLogic) container.getComponent(InfoSearchLogic.class);

		String kaiCode = refTServerUserInfo(req).getCompanyCode();             // 会社コード
		String uscCode = req.getParameter(usc_Code);             // ユーザーコード

		// 入力画面からのパラメータを取得する
		List<String> listConditions = getListParameter(req);
		// パラメータ用リストを配列に変換
		String[] conditions = listConditions.toArray(new String[12]);
		// 配列内のnull値を空白に変換する
		for (int i = 0; i < 12; i++) {
			// Only the first 12 slots are normalized. With 12 or fewer parameters, List.toArray
			// fills the given array and leaves the rest null. With more, it returns a larger array
			// whose tail is left as is.
			conditions[i] = Util.avoidNullNT(conditions[i]);
		}

		// 取引区分種類
		String daoName = "CommonSearchDao_getNameByAgencyCode";

		// Dao処理結果
		List<Object> list = getInfo("CmpMstInfo", kaiCode, "", "", ""); // 会社マスタデータ情報取得
		// The office lookup is keyed by the session company and the user code sent by the screen.
		String[] condition = { kaiCode, uscCode };
		// Only the first office returned is used below.
		List<Object> list1 = logic.executeSearch("officeInfoDao_getOfficeInfomation", condition);   // コンボ・ボックスの事業所
		List<Object> list3 = getInfo("UsrInfo", kaiCode, uscCode, "", "");// ユーザーマスタデータ情報取得
		// Runs the named DAO query with all normalized screen parameters as its conditions.
		List<Object> list2 = logic.executeSearch(daoName, conditions);// 取引区分種類
		// The decimal digit count is taken for the company's base currency and closes the reply.
		String curCd = BizUtil.getBaseCurrency(kaiCode);
		int keta = BizUtil.getCurrencyDigit(curCd, kaiCode);
		// Company info joins the first three values. The list must hold at least three items when
		// non-empty.
		if (list.size() != 0) {
			// 会社情報
			strInfo1 = Util.avoidNull(list.get(0)) + "," + Util.avoidNull(list.get(1)) + "," + Util.avoidNull(list.get(2));
		}
		// Only the first element of each lookup is sent. Other rows are ignored.
		if (list1.size() != 0) {
			// 事業所コード情報
			strInfo2 = Util.avoidNull(list1.get(0));
		}
		if (list2.size() != 0) {
			// 取引区分種類情報
			strInfo3 = Util.avoidNull(list2.get(0));
		}
		if (list3.size() != 0) {
			// ユーザーマスタデータ
			strInfo4 = Util.avoidNull(list3.get(0));
		}

		// 会社情報、事業所コード情報、取引区分種類情報、ユーザーマスタデータ、小数点桁数を入力画面に渡す
		String strAll = strInfo1 + "," + strInfo2 + "," + strInfo3 + "," + strInfo4 + "," + keta;
		// The reply is five comma-separated parts: company info (itself three comma-joined
		// values), office, deal types, user data and digit count. An example is
		// "a,b,c,OFF,TYPES,USR,2".
		if (!"".equals(Util.avoidNull(strAll))) {

			// 成功メッセージ送信
			dispatchResult(req, resp, "key", strAll);

		} else {

			// データなしメッセージを送信
			dispatchError(req, resp, "W00081", new Object[] { kaiCode });
		}
	}

	/**
	 * 前渡金入力の区分判断、Dao処理結果
	 * 
	 * @param Info 検索種類
	 * @param Info1 検索条件1
	 * @param Info2 検索条件2
	 * @param Info3 検索条件3
	 * @param Info4 検索条件4
	 * @return 検索結果
	 */
	private List<Object> getInfo(String Info, String Info1, String Info2, String Info3, String Info4) {

		// Lists search criteria for searchTransaction. "Type" and "FindType" are always set, and
		// "Info1" is always put even when empty.
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("Type", "Transaction");
		map.put("FindType", Info);
		map.put("Info1", Info1);
		// An empty Info2, Info3 or Info4 is left out of the map entirely. For example,
		// getInfo("BankInfo", k, code, "", "") sends only Type, FindType, Info1 and Info2. A null
		// value is not "", so it is put through Util.avoidNull.
		if (!"".equals(Info2)) {
			map.put("Info2", Util.avoidNull(Info2));
		}

		if (!"".equals(Info3)) {
			map.put("Info3", Util.avoidNull(Info3));
		}

		if (!"".equals(Info4)) {
			map.put("Info4", Util.avoidNull(Info4));
		}

		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);

		// Callers check size() on the result, except getCurInfo, which also checks for null.
		return facade.searchTransaction(map);

	}

	/**
	 * 前渡金入力の前渡金情報ダブルクリック後メイン画面へ設定処理
	 * 
	 * @param req 検索値
	 * @param resp
	 */
	private void getHeaderInfo(HttpServletRequest req, HttpServletResponse resp) {

		// The slip whose header and details fill the main screen after a double-click in the list.
		String kaiCode = refTServerUserInfo(req).getCompanyCode();         // IF会社コード
		String denNo = req.getParameter(hdh_Den_No);             // IF伝票番号
		String strAll = ""; // Dao処理結果の情報
		// The header row comes back as a single string whose fields are split on apostrophes
		// below.
		List<Object> list1 = getInfo("TransactionHeaderInfo", kaiCode, denNo, "", "");
		List<Object> list2 = getInfo("TransactionDetailInfo", kaiCode, denNo, "", "");
		String ukmMcrHdFlg = "";
		String hkmMcrHdFlg = "";
		String kmkMcrHdFlg = "";
		// Without a header row, all three multi-currency codes stay empty, and getInfo sends only
		// the company code.
		if (list1.size() != 0) {
			// The header string must hold at least 22 apostrophe-separated fields. Fields 19, 20
			// and 21 carry the user, sub-account and account master codes used for the
			// multi-currency lookup.
			String[] mcrHdFlg = Util.avoidNull(list1.get(0)).split("'");
			// A field holding the literal text "null" is treated as no code.
			if (!"null".equals(Util.avoidNull(mcrHdFlg[19]))) {
				// ユーザーマスタデータ 多通貨管理
				ukmMcrHdFlg = Util.avoidNull(mcrHdFlg[19]);
			} else {
				// ユーザーマスタデータ 多通貨管理
				ukmMcrHdFlg = "";
			}
			if (!"null".equals(Util.avoidNull(mcrHdFlg[20]))) {
				// 補助科目マスタデータ 多通貨管理
				hkmMcrHdFlg = Util.avoidNull(mcrHdFlg[20]);
			} else {
				// 補助科目マスタデータ 多通貨管理
				hkmMcrHdFlg = "";
			}
			if (!"null".equals(Util.avoidNull(mcrHdFlg[21]))) {
				// 科目マスタデータ 多通貨管理
				kmkMcrHdFlg = Util.avoidNull(mcrHdFlg[21]);
			} else {
				// 科目マスタデータ 多通貨管理
				kmkMcrHdFlg = "";
			}
		}
		// 多通貨処理ユーザー区分
		List<Object> list3 = getInfo("MultiCurrencyFlag", kaiCode, ukmMcrHdFlg, hkmMcrHdFlg, kmkMcrHdFlg);
		// Reply layout: the header string, then the multi-currency result or an empty field, then
		// each detail row. For example, header H, no multi-currency row and details D1, D2 give
		// "H,,D1,D2".
		if (list1.size() != 0) {
			// ヘッダーデータ情報
			strAll = Util.avoidNull(list1.get(0));
		}
		if (list3.size() != 0) {
			// 多通貨処理ユーザー区分情報
			strAll = strAll + "," + Util.avoidNull(list3.get(0));
		} else {
			// Keeps the field position stable when no multi-currency row is found, so the detail
			// rows always start at the same index.
			strAll = strAll + ",";
		}
		// Detail rows are added in the order the search returned them.
		for (int i = 0; i < list2.size(); i++) {
			// 明細データ情報
			strAll = strAll + "," + Util.avoidNull(list2.get(i));
		}
		if (!"".equals(Util.avoidNull(strAll))) {

			// 成功メッセージ送信
			dispatchResult(req, resp, "key", strAll);

		} else {

			// データなしメッセージを送信
			dispatchError(req, resp, "W00081", new Object[] { kaiCode, denNo });
		}
	}

	/**
	 * 多通貨判断と通貨の小数点桁数取得処理
	 * 
	 * @param req 検索値
	 * @param resp
	 * @throws Exception
	 */
	private void getCurInfo(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		// Decides multi-currency use for the account or bank account picked on screen and returns
		// the currency's decimal digits.
		String kaiCode = refTServerUserInfo(req).getCompanyCode(); // IF会社コード
		String acCode = req.getParameter(hdd_Ac_Code); // IF科目コード
		// The bank account code is read from the trade-condition parameter "hdhTkCode".
		String cbkCode = req.getParameter(hdh_Tk_Code);  // IF銀行口座コード
		String curFlag = req.getParameter(cur_Flag);  // IF通貨フラグ
		String curCode = req.getParameter(hdd_Cur_Code);   // IF通貨コード
		String ukmMcrFlg = ""; // 多通貨処理ユーザーマスタ
		String hkmMcrFlg = ""; // 多通貨処理補助科目マスタ
		String kmkMcrFlg = "";  // 多通貨処理科目マスタ
		// Starts empty, so a "curFlag" other than "0" or "1", or lookups that find no codes, give
		// a multi-currency value of "0".
		List<Object> list1 = new ArrayList<Object>(); // 処理結果

		// "0" finds the codes from the account master. "1" finds them from the bank account.
		if ("0".equals(curFlag)) {
			// 前渡金入力の科目からヘッダー情報取得の場合処理

			// Dao処理結果
			// S2のInformationFacadeへ戻り値を渡すためのMap。
			Map<String, Object> map = new TreeMap<String, Object>();
			// Begin and end codes are the same, so the range lookup matches just the chosen
			// account.
			map.put("strKaiCode", kaiCode);
			map.put("strBeginCode", acCode);
			map.put("strEndCode", acCode);

			S2Container container = SingletonS2ContainerFactory.getContainer();
			InformationFacade window = (InformationFacade) container.getComponent(InformationFacade.class);

			// Only the first matching account is used.
			List<Object> list2 = window.find("AgencyAccount", map);// 科目マスタデータ情報
			if (list2.size() != 0) {
				AgencyAccount agencyAccount = (AgencyAccount) list2.get(0);
				// Null getters become "" so the check below can test for any present code.
				if (agencyAccount.getKMK_CODE() != null) {
					// 科目マスタデータ 多通貨管理
					kmkMcrFlg = agencyAccount.getKMK_CODE();
				} else {
					// 科目マスタデータ 多通貨管理
					kmkMcrFlg = "";
				}
				if (agencyAccount.getHKM_CODE() != null) {
					// 補助科目マスタデータ 多通貨管理
					hkmMcrFlg = agencyAccount.getHKM_CODE();
				} else {
					// 補助科目マスタデータ 多通貨管理
					hkmMcrFlg = "";
				}
				if (agencyAccount.getUKM_CODE() != null) {
					// ユーザーマスタデータ 多通貨管理
					ukmMcrFlg = agencyAccount.getUKM_CODE();
				} else {
					// ユーザーマスタデータ 多通貨管理
					ukmMcrFlg = "";
				}
			}
			// The multi-currency search runs only when at least one of the three codes is set.
			if (!"".equals(ukmMcrFlg) || !"".equals(hkmMcrFlg) || !"".equals(kmkMcrFlg)) {
				// 多通貨処理ユーザー区分
				list1 = getInfo("MultiCurrencyFlag", kaiCode, ukmMcrFlg, hkmMcrFlg, kmkMcrFlg);
			}
		} else if ("1".equals(curFlag)) {

			// 銀行コードからヘッダー情報取得の場合処理

			// Dao処理結果
			List<Object> list2 = getInfo("BankInfo", kaiCode, cbkCode, "", "");// 銀行口座情報
			if (list2.size() != 0) {
				// The first bank account row is cast to AP_CBK_MST, and its account, sub-account
				// and user codes are used as with the account master.
				AP_CBK_MST apCbkMst = (AP_CBK_MST) list2.get(0);
				if (apCbkMst.getCBK_KMK_CODE() != null) {
					// 科目マスタデータ 多通貨管理
					kmkMcrFlg = apCbkMst.getCBK_KMK_CODE();
				} else {
					// 科目マスタデータ 多通貨管理
					kmkMcrFlg = "";
				}
				if (apCbkMst.getCBK_HKM_CODE() != null) {
					// 補助科目マスタデータ 多通貨管理
					hkmMcrFlg = apCbkMst.getCBK_HKM_CODE();
				} else {
					// 補助科目マスタデータ 多通貨管理
					hkmMcrFlg = "";
				}
				if (apCbkMst.getCBK_UKM_CODE() != null) {
					// ユーザーマスタデータ 多通貨管理
					ukmMcrFlg = apCbkMst.getCBK_UKM_CODE();
				} else {
					// ユーザーマスタデータ 多通貨管理
					ukmMcrFlg = "";
				}

			}
			// As in the account branch, the multi-currency search is skipped when all three codes
			// are empty.
			if (!"".equals(ukmMcrFlg) || !"".equals(hkmMcrFlg) || !"".equals(kmkMcrFlg)) {
				// 多通貨処理ユーザー区分
				list1 = getInfo("MultiCurrencyFlag", kaiCode, ukmMcrFlg, hkmMcrFlg, kmkMcrFlg);
			}
		}
		String strAll = "";
		// The null check covers getInfo returning null.
		if (list1 != null && list1.size() != 0) {
			// 多通貨処理ユーザー区分
			strAll = Util.avoidNull(list1.get(0));
			// The first result is split on "/". Only a leading "1" means multi-currency, and any
			// other value, including an empty string, maps to "0".
			String[] mcrHdFlg = Util.avoidNull(strAll).split("/");
			if ("1".equals(mcrHdFlg[0])) {
				strAll = "1";
			} else {
				strAll = "0";
			}
		} else {
			strAll = "0";
		}

		// Digits are looked up for the currency code sent by the screen, not for one found above.
		int strDecKeta = BizUtil.getCurrencyDigit(curCode, kaiCode);

		// The reply joins the flag and digit count with a backtick. For example, flag "1" with 2
		// digits gives "1`2".
		strAll = strAll + "`" + Util.avoidNull(Integer.valueOf(strDecKeta));

		// strAll always contains at least the backtick, so the success reply is the one sent.
		if (!"".equals(Util.avoidNull(strAll))) {

			// 成功メッセージ送信
			dispatchResult(req, resp, "key", strAll);

		} else {

			// データなしメッセージを送信
			dispatchError(req, resp, "W00081", new Object[] { kaiCode, ukmMcrFlg, hkmMcrFlg, kmkMcrFlg });
		}
	}

	/**
	 * レポート出力
	 * 
	 * @param req 出力条件
	 * @param resp
	 * @throws TException
	 * @throws Exception
	 */
	private void report(HttpServletRequest req, HttpServletResponse resp) throws TException, Exception {

		// The slip number is passed through without avoidNull, so it is null when absent. The
		// other parameters become "" through avoidNull.
		String strdenNo = req.getParameter("hdhDenNo");
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		String opritateDate = Util.avoidNull(req.getParameter("opritateDate"));
		String strShipCompanyId = Util.avoidNull(req.getParameter("ShipCompanyId"));
		String strPaymentAccountId = Util.avoidNull(req.getParameter("PaymentAccountId"));
		String strHeadOutLineId = Util.avoidNull(req.getParameter("HeadOutLineId"));
		String strType1 = Util.avoidNull(req.getParameter("type1"));
		String strType2 = Util.avoidNull(req.getParameter("type2"));

		// The map keys are the report criteria names that ReportFacade.transactionReport reads.
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("kaiCode", strKaiCode);
		map.put("no", strdenNo);
		map.put("date", opritateDate);
		map.put("outLine", strHeadOutLineId);
		map.put("shipCompanyId", strShipCompanyId);
		map.put("paymentAccountId", strPaymentAccountId);
		map.put("type1", strType1);
		map.put("type2", strType2);

		// 言語
		String lang = refTServerUserInfo(req).getUserLanguage();

		S2Container container = SingletonS2ContainerFactory.getContainer();
		ReportFacade facade = (ReportFacade) container.getComponent(ReportFacade.class);
		// The language must be set before transactionReport so the report is built in the user's
		// language.
		facade.setLanguage(lang);
		// The kind "AdvanceInput" picks this screen's report, and the result is the PDF content as
		// bytes.
		byte[] bytes = facade.transactionReport(kubun, map);

		// The bytes are sent as a PDF under the screen ID "HB0020".
		super.dispatchPDF(req, resp, "HB0020", bytes);
	}
}
