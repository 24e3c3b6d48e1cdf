/*
 * Serves a payment slip entry screen over POST. A request parameter named flag picks one action:
 * it either reads lookup data and answers with a delimited string, writes a slip, or returns a
 * PDF. Writes build one header entity and an array of detail rows from request parameters, passing
 * the slip number from header to details through a shared one-element array. Both then go to
 * TransactionFacade in a TreeMap whose Condition value selects the operation. The facades and
 * InfoSearchLogic are taken from the Seasar S2 container on each call, while BizUtil is called
 * statically, and any exception raised by an action is passed to handledException.
 */
package jp.co.zaltefen.trans.agency.hb.ui.servlet;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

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

public class HB0030PaymentInputListServlet extends TServletBase {

	// パラメータ UscCode
	private static final String usc_Code = "UscCode";

	// パラメータ triCode
	private static final String tri_Code = "triCode";

	// パラメータ tkCode
	private static final String tk_Code = "tkCode";

	// パラメータ dealDate
	private static final String deal_Date = "dealDate";

	// 伝票ヘッダ

	// パラメータ hdhDealKbn 取引区分
	private static final int hdh_Deal_Kbn = 1;

	// パラメータ hdhDenNo
	private static final String hdh_Den_No = "hdhDenNo";

	// パラメータ hdhDepCode
	private static final String hdh_Dep_Code = "hdhDepCode";

	// パラメータ hdhEmpCode
	private static final String hdh_Emp_Code = "hdhEmpCode";

	// パラメータ hdhUpdKbn
	private static final int hdh_Upd_Kbn = 1;

	// パラメータ hdhTriCode
	private static final String hdh_Tri_Code = "hdhTriCode";

	// パラメータ hdhTkCode
	private static final String hdh_Tk_Code = "hdhTkCode";

	// パラメータ hdhTekCode
	private static final String hdh_Tek_Code = "hdhTekCode";

	// パラメータ hdhTek
	private static final String hdh_Tek = "hdhTek";

	// パラメータ hdhCurCode
	private static final String hdh_Cur_Code = "hdhCurCode";

	// パラメータ hdhCurRate
	private static final String hdh_Cur_Rate = "hdhCurRate";

	// パラメータ hdhInKin
	private static final String hdh_In_Kin = "hdhInKin";

	// パラメータ hdhKin
	private static final String hdh_Kin = "hdhKin";

	// hdhAltFlg 修正フラグ
	private static final int hdh_Alt_Flg = 0;

	// パラメータ hdhDate
	private static final String hdh_Date = "hdhDate";

	// パラメータ hdhCashDate
	private static final String hdh_Cash_Date = "hdhCashDate";

	// パラメータ hdhPrgId
	private static final String hdh_Prg_Id = "hdhPrgId";

	// 伝票明細
	// パラメータ hddKaiCode
	private static final String hdd_Kai_Code = "hddKaiCode";

	// パラメータ hddShipCode
	private static final String hdd_Ship_Code = "hddShipCode";

	// パラメータ hddOfficeCode
	private static final String hdd_Office_Code = "hddOfficeCode";

	// パラメータ hddAcCode
	private static final String hdd_Ac_Code = "hddAcCode";

	// パラメータ hddCurCode
	private static final String hdd_Cur_Code = "hddCurCode";

	// パラメータ hddCurRate
	private static final String hdd_Cur_Rate = "hddCurRate";

	// パラメータ hddInKin
	private static final String hdd_In_Kin = "hddInKin";

	// パラメータ hddKin
	private static final String hdd_Kin = "hddKin";

	// パラメータ hddZeiCode
	private static final String hdd_Zei_Code = "hddZeiCode";

	// パラメータ hddZeiRate
	private static final String hdd_Zei_Rate = "hddZeiRate";

	// パラメータ hddZeiKin
	private static final String hdd_Zei_Kin = "hddZeiKin";

	// パラメータ hddZeiBaseKin
	private static final String hdd_Zei_Base_Kin = "hddZeiBaseKin";

	// パラメータ hddGtekCode
	private static final String hdd_Gtek_Code = "hddGtekCode";

	// パラメータ hddGtek
	private static final String hdd_Gtek = "hddGtek";

	// hdd_Print_Kbn 伝票印刷済区分 0
	private static final int hdd_Print_Kbn = 0;

	// hdd_Comp_Kbn 相殺済区分 0
	private static final int hdd_Comp_Kbn = 0;

	// パラメータ hddDealDate
	private static final String hdd_Deal_Date = "hddDealDate";

	// パラメータ hddPrgId
	private static final String hdd_Prg_Id = "hddPrgId";

	private static final long serialVersionUID = 2192504901187041314L;

	/**
	 * 区分値へのセット
	 */
	private static final String kubun = "PaymentInput";

	/**
	 * システム区分
	 */
	private final String systemDivision = "HB";

	/**
	 * doMethodPost Method.
	 * 
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @throws ServletException 未処理例外
	 */
	public void doMethodPost(HttpServletRequest request, HttpServletResponse response) throws ServletException {
		// The flag values are compared one after another without else, but since they are distinct
		// strings at most one action runs per request; a missing or unknown flag runs none, and
		// this method then writes no response itself.
		try {
			String flag = request.getParameter("flag");

			// 初期情報取得
			if ("initInfo".equals(flag)) {
				getInitInfo(request, response);
			}

			// 伝票ヘッダ情報取得
			if ("getHeaderInfo".equals(flag)) {
				getHeaderInfo(request, response);
			}

			// 通貨情報取得
			if ("getCurInfo".equals(flag)) {
				getCurInfo(request, response);
			}

			// 借貸区分情報取得
			if ("getShipInfo".equals(flag)) {
				getShipInfo(request, response);
			}

			// 支払区分によって、支払日取得
			if ("getPaymentDate".equals(flag)) {
				getPaymentDate(request, response);
			}

			// 削除
			if ("delete".equals(flag)) {
				delete(request, response);
			}
			// 新規
			if ("insert".equals(flag) || "copy".equals(flag)) {
				// An insert and a copy take the same path; a copy gets a new slip number only when
				// hdhDenNo arrives as an empty string.
				insert(request, response);
			}
			// 更新
			if ("update".equals(flag)) {
				update(request, response);
			}
			// 出力を印刷
			if ("report".equals(flag)) {
				report(request, response);
			}
		} catch (Exception e) {
			// システム例外
			handledException(e, request, response);
		}
	}

	/**
	 * 削除
	 * 
	 * @param request
	 * @param response
	 * @throws TException
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void delete(HttpServletRequest request, HttpServletResponse response) throws TException, Exception {
		// The company code comes from the logged-in user's info rather than from the request; only
		// the slip number is taken from the page.
		String strKaiCode = refTServerUserInfo(request).getCompanyCode();
		String strDenNo = request.getParameter(hdh_Den_No);

		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("KaiCode", strKaiCode);
		map.put("DenNo", strDenNo);
		// Condition tells TransactionFacade which operation to run: this servlet sends 1 for
		// delete, 2 for insert or copy and 0 for update.
		map.put("Condition", "1");
		map.put("Type", "Transaction");

		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);
		facade.doTransaction(map);
		dispatchResultSuccess(request, response);
	}

	/**
	 * 追加
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void insert(HttpServletRequest request, HttpServletResponse response) throws Exception {

		// One-element array used as an out parameter: modifyHB_DEAL_HDR stores the final slip
		// number in slot 0 and modifyHB_DEAL_DTL reads it, so the header must be built before the
		// details, which the order of the two put calls below ensures.
		String[] strTmp = new String[1];

		Map<String, Object> map = new TreeMap<String, Object>();
		// 伝票ヘッダに登録した値
		map.put("HeadEntity", modifyHB_DEAL_HDR(request, strTmp));

		// 伝票明細に登録した値
		map.put("DetailEntity", modifyHB_DEAL_DTL(request, strTmp));

		map.put("Condition", "2");
		map.put("Type", "Transaction");

		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);
		facade.doTransaction(map);

		// The page receives the slip number under the key DenNo, which for a new slip is the
		// auto-numbered value.
		dispatchResult(request, response, "DenNo", strTmp[0]);
	}

	/**
	 * 更新
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void update(HttpServletRequest request, HttpServletResponse response) throws Exception {

		String[] strTmp = new String[1];

		Map<String, Object> map = new TreeMap<String, Object>();
		// 伝票ヘッダに修正した値
		map.put("HeadEntity", modifyHB_DEAL_HDR(request, strTmp));

		// 伝票明細に修正した値
		map.put("DetailEntity", modifyHB_DEAL_DTL(request, strTmp));

		map.put("Condition", "0");
		map.put("Type", "Transaction");

		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);
		facade.doTransaction(map);

		// Returns the slip number the same way as insert, followed by the generic success result.
		dispatchResult(request, response, "DenNo", strTmp[0]);
		dispatchResultSuccess(request, response);
	}

	/**
	 * 伝票ヘッダを修正した値
	 * 
	 * @param request
	 * @param strDenNo
	 * @return HB_DEAL_HDR
	 * @throws ParseException
	 * @throws TException
	 */
	private HB_DEAL_HDR modifyHB_DEAL_HDR(HttpServletRequest request, String[] strDenNo) throws ParseException,
		TException {

		// The header entity is fetched from the S2 container, unlike the detail rows below, which
		// are created with new.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		HB_DEAL_HDR hbDEALHDR = (HB_DEAL_HDR) container.getComponent(HB_DEAL_HDR.class);

		hbDEALHDR.setHDH_KAI_CODE(refTServerUserInfo(request).getCompanyCode());
		hbDEALHDR.setHDH_DEAL_KBN(hdh_Deal_Kbn);

		// 伝票番号自動採番
		if ("".equals(request.getParameter(hdh_Den_No))) {

			// The number is issued from the company, user, department, the fixed system division
			// HB, the raw hdhDate text and deal kind 1; this happens before the payment date check
			// below, so a request rejected there has already called getSlipNo.
			strDenNo[0] = BizUtil.getSlipNo(refTServerUserInfo(request).getCompanyCode(), refTServerUserInfo(request).getUserCode(),
				request.getParameter(hdh_Dep_Code), systemDivision, request.getParameter(hdh_Date), hdh_Deal_Kbn);

			hbDEALHDR.setHDH_DEN_NO(strDenNo[0]);
		} else {
			strDenNo[0] = request.getParameter(hdh_Den_No);
			hbDEALHDR.setHDH_DEN_NO(strDenNo[0]);
		}

		hbDEALHDR.setHDH_DEP_CODE(request.getParameter(hdh_Dep_Code));
		hbDEALHDR.setHDH_EMP_CODE(request.getParameter(hdh_Emp_Code));
		hbDEALHDR.setHDH_UPD_KBN(hdh_Upd_Kbn);
		hbDEALHDR.setHDH_TRI_CODE(request.getParameter(hdh_Tri_Code));
		hbDEALHDR.setHDH_TK_CODE(request.getParameter(hdh_Tk_Code));
		hbDEALHDR.setHDH_TEK_CODE(request.getParameter(hdh_Tek_Code));
		hbDEALHDR.setHDH_TEK(request.getParameter(hdh_Tek));
		hbDEALHDR.setHDH_CUR_CODE(request.getParameter(hdh_Cur_Code));
		// new BigDecimal throws NumberFormatException for a null, empty or non-numeric parameter;
		// that is not a ParseException, but it still reaches the catch in doMethodPost.
		hbDEALHDR.setHDH_CUR_RATE(new BigDecimal(request.getParameter(hdh_Cur_Rate)));
		hbDEALHDR.setHDH_IN_KIN(new BigDecimal(request.getParameter(hdh_In_Kin)));
		hbDEALHDR.setHDH_KIN(new BigDecimal(request.getParameter(hdh_Kin)));
		hbDEALHDR.setHDH_ALT_FLG(hdh_Alt_Flg);
		hbDEALHDR.setHDH_DATE(DateUtil.toYMDDate(request.getParameter(hdh_Date)));

		InfoSearchLogic logic = (InfoSearchLogic) container.getComponent(InfoSearchLogic.class);
		Date cashDate = DateUtil.toYMDDate(request.getParameter(hdh_Cash_Date));
		// The payment kind is looked up with the triCode and tkCode just set on the entity, so
		// those setters must run before this call.
		String payKbn = logic.getPaymentKbn(hbDEALHDR.getHDH_KAI_CODE(), hbDEALHDR.getHDH_TRI_CODE(), hbDEALHDR
			.getHDH_TK_CODE());

		// Converts the kind code for BizUtil.isPayDate: 00 becomes 1, 10 becomes 0, and any other
		// code also stays 0.
		int intPayKbn = 0;

		// 支払区分 "00" → 1、"10" → 0
		if ("00".equals(payKbn)) {
			intPayKbn = 1;
		} else if ("10".equals(payKbn)) {
			intPayKbn = 0;
		}

		boolean isPayDate = BizUtil.isPayDate(hbDEALHDR.getHDH_KAI_CODE(), cashDate, intPayKbn);

		// A cash date that fails the check is rejected with W00268 for kind 10 or W00269 for kind
		// 00; for any other kind the result is ignored and the date is kept. The exception leaves
		// before the entity is returned, so no transaction is sent.
		if (!isPayDate) {
			if ("10".equals(payKbn)) {
				throw new TException("W00268");
			}
			if ("00".equals(payKbn)) {
				throw new TException("W00269");
			}
		}

		hbDEALHDR.setHDH_CASH_DATE(cashDate);

		hbDEALHDR.setHDH_PRG_ID(request.getParameter(hdh_Prg_Id));
		hbDEALHDR.setHDH_USR_ID(refTServerUserInfo(request).getUserCode());

		return hbDEALHDR;
	}

	/**
	 * 伝票明細を修正した値
	 * 
	 * @param request
	 * @param strDenNo
	 * @return HB_DEAL_DTL[]
	 * @throws ParseException
	 */
	private HB_DEAL_DTL[] modifyHB_DEAL_DTL(HttpServletRequest request, String[] strDenNo) throws ParseException {

		// 行数を取得
		int size = StringUtil.toArrayFromHTMLEscapeString(request.getParameter(hdd_Kai_Code)).length;

		// Splitting the slip number yields an array whose first element is used for every row, so
		// all detail rows share the header's slip number.
		String[] dddenNo = StringUtil.toArrayFromHTMLEscapeString(strDenNo[0]);

		// Each detail column arrives as one packed string that StringUtil splits into per-row
		// values; the row count comes from hddKaiCode, and every column array needs at least that
		// many elements or the loop throws ArrayIndexOutOfBoundsException.
		String[] officeCode = StringUtil.toArrayFromHTMLEscapeString(request.getParameter(hdd_Office_Code));

		String[] shipCode = StringUtil.toArrayFromHTMLEscapeString(request.getParameter(hdd_Ship_Code));

		String[] acCode = StringUtil.toArrayFromHTMLEscapeString(request.getParameter(hdd_Ac_Code));

		String[] curCode = StringUtil.toArrayFromHTMLEscapeString(request.getParameter(hdd_Cur_Code));

		String[] curRate = StringUtil.toArrayFromHTMLEscapeString(request.getParameter(hdd_Cur_Rate));

		String[] inKin = StringUtil.toArrayFromHTMLEscapeString(request.getParameter(hdd_In_Kin));

		String[] kin = StringUtil.toArrayFromHTMLEscapeString(request.getParameter(hdd_Kin));

		String[] zeiCode = StringUtil.toArrayFromHTMLEscapeString(request.getParameter(hdd_Zei_Code));

		String[] zeiRate = StringUtil.toArrayFromHTMLEscapeString(request.getParameter(hdd_Zei_Rate));

		String[] zeiKin = StringUtil.toArrayFromHTMLEscapeString(request.getParameter(hdd_Zei_Kin));

		String[] zeiBaseKin = StringUtil.toArrayFromHTMLEscapeString(request.getParameter(hdd_Zei_Base_Kin));

		String[] dealDate = StringUtil.toArrayFromHTMLEscapeString(request.getParameter(hdd_Deal_Date));

		String[] gtekCode = StringUtil.toArrayFromHTMLEscapeString(request.getParameter(hdd_Gtek_Code));

		String[] gtek = StringUtil.toArrayFromHTMLEscapeString(request.getParameter(hdd_Gtek));

		HB_DEAL_DTL[] hbDEALDTL = new HB_DEAL_DTL[size];

		for (int i = 0; i < size; i++) {
			hbDEALDTL[i] = new HB_DEAL_DTL();
			// Each row takes the company from the user's info, not from the hddKaiCode values,
			// which only fix the row count.
			hbDEALDTL[i].setHDD_KAI_CODE(refTServerUserInfo(request).getCompanyCode());
			hbDEALDTL[i].setHDD_DEN_NO(dddenNo[0]);
			// Line numbers are 1-based in submission order: three rows get 1, 2 and 3.
			hbDEALDTL[i].setHDD_GYO_NO(i + 1);
			hbDEALDTL[i].setHDD_OFFICE_CODE(officeCode[i]);
			hbDEALDTL[i].setHDD_SHIP_CODE(shipCode[i]);
			hbDEALDTL[i].setHDD_AC_CODE(acCode[i]);
			hbDEALDTL[i].setHDD_CUR_CODE(curCode[i]);
			hbDEALDTL[i].setHDD_CUR_RATE(new BigDecimal(curRate[i]));
			hbDEALDTL[i].setHDD_IN_KIN(new BigDecimal(inKin[i]));
			hbDEALDTL[i].setHDD_KIN(new BigDecimal(kin[i]));
			hbDEALDTL[i].setHDD_ZEI_CODE(zeiCode[i]);
			hbDEALDTL[i].setHDD_ZEI_RATE(new BigDecimal(zeiRate[i]));
			// The hddZeiKin column is stored as HDD_IN_ZEI_KIN and hddZeiBaseKin as HDD_ZEI_KIN.
			hbDEALDTL[i].setHDD_IN_ZEI_KIN(new BigDecimal(zeiKin[i]));
			hbDEALDTL[i].setHDD_ZEI_KIN(new BigDecimal(zeiBaseKin[i]));
			hbDEALDTL[i].setHDD_GTEK_CODE(gtekCode[i]);
			hbDEALDTL[i].setHDD_GTEK(gtek[i]);
			// Every saved row gets print and offset kinds of 0.
			hbDEALDTL[i].setHDD_PRINT_KBN(hdd_Print_Kbn);
			hbDEALDTL[i].setHDD_COMP_KBN(hdd_Comp_Kbn);
			hbDEALDTL[i].setHDD_DEAL_DATE(DateUtil.toYMDDate(dealDate[i]));

			// Program and user IDs are the same for every row.
			hbDEALDTL[i].setHDD_PRG_ID(request.getParameter(hdd_Prg_Id));
			hbDEALDTL[i].setHDD_USR_ID(refTServerUserInfo(request).getUserCode());
		}

		return hbDEALDTL;
	}

	/**
	 * 選択内容変更時、初期情報の取得
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void getInitInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Five parts of the response, each left empty when its lookup finds nothing.
		String strInfo1 = "";
		String strInfo2 = "";
		String strInfo3 = "";
		String strInfo4 = "";
		String strInfo5 = "";
		S2Container container = SingletonS2ContainerFactory.getContainer();
		InfoSearchLogic logic = (InfoSearchLogic) container.getComponent(InfoSearchLogic.class);
		String kaiCode = refTServerUserInfo(request).getCompanyCode();
		String uscCode = request.getParameter(usc_Code);
		List<String> listConditions = getListParameter(request);
		// toArray into a 12-slot array: a shorter list leaves the trailing slots null, and a list
		// longer than 12 yields a new, longer array whose extra entries the loop below leaves
		// untouched.
		String[] conditions = listConditions.toArray(new String[12]);
		for (int i = 0; i < 12; i++) {
			// Each of the first 12 slots, including null padding, goes through Util.avoidNullNT
			// before the search.
			conditions[i] = Util.avoidNullNT(conditions[i]);
		}
		String daoName = "CommonSearchDao_getNameByAgencyCode";
		List<Object> list4 = getInfo("PulicMstInfo", kaiCode, "", "", "");
		String ukmMcrHdFlg = "";
		String hkmMcrHdFlg = "";
		String kmkMcrHdFlg = "";
		if (list4.size() != 0) {
			// The common master row is slash-separated, and fields 1, 2 and 3 become kmkMcrHdFlg,
			// hkmMcrHdFlg and ukmMcrHdFlg; String.split drops trailing empty fields, so a row such
			// as x/1/0/ yields three elements and reading index 3 throws.
			String[] mcrHdFlg = Util.avoidNull(list4.get(0)).split("/");
			ukmMcrHdFlg = Util.avoidNull(mcrHdFlg[3]);
			hkmMcrHdFlg = Util.avoidNull(mcrHdFlg[2]);
			kmkMcrHdFlg = Util.avoidNull(mcrHdFlg[1]);
		}
		// 多通貨フラグ情報を取得
		List<Object> list5 = new ArrayList<Object>();
		// Multi-currency flags are looked up only when the kmk value is non-empty; otherwise list5
		// stays empty and that part of the response becomes a.
		if (!"".equals(kmkMcrHdFlg)) {
			list5 = getInfo("MultiCurrencyFlag", kaiCode, ukmMcrHdFlg, hkmMcrHdFlg, kmkMcrHdFlg);
		}
		List<Object> list = getInfo("CmpMstInfo", kaiCode, "", "", "");
		String[] condition = new String[2];
		condition[0] = kaiCode;
		condition[1] = uscCode;
		List<Object> list1 = logic.executeSearch("officeInfoDao_getOfficeInfomation", condition);
		List<Object> list3 = getInfo("UsrInfo", kaiCode, uscCode, "", "");
		List<Object> list2 = logic.executeSearch(daoName, conditions);
		String curCd = BizUtil.getBaseCurrency(kaiCode);
		int keta = BizUtil.getCurrencyDigit(curCd, kaiCode);
		// Company master data must hold at least three elements; the first three are joined with
		// commas, so this part alone adds two commas to the response.
		if (list.size() != 0) {
			strInfo1 = Util.avoidNull(list.get(0)) + "," + Util.avoidNull(list.get(1)) + ","
				+ Util.avoidNull(list.get(2));
		}
		if (list1.size() != 0) {
			strInfo2 = Util.avoidNull(list1.get(0));
		}
		if (list2.size() != 0) {
			strInfo3 = Util.avoidNull(list2.get(0));
		}
		if (list3.size() != 0) {
			strInfo4 = Util.avoidNull(list3.get(0));
		}
		if (list5.size() != 0) {
			strInfo5 = Util.avoidNull(list5.get(0));
		} else {
			// When no multi-currency row is found, the literal a is sent in this slot instead of
			// an empty string.
			strInfo5 = "a";
		}
		String kbKbn = logic.getKuKbnKbKbn(kaiCode, kubun);
		// Comma-separated layout: company fields, office, the CommonSearchDao_getNameByAgencyCode
		// result, user info, base currency digit count, multi-currency value and kbKbn. With all
		// lookups empty, 0 digits and kbKbn K this gives ,,,,0,a,K, since empty company data
		// collapses to one empty field.
		String strAll = strInfo1 + "," + strInfo2 + "," + strInfo3 + "," + strInfo4 + "," + String.valueOf(keta) + ","
			+ strInfo5 + "," + kbKbn;
		if (!"".equals(Util.avoidNull(strAll))) {
			dispatchResult(request, response, "key", strAll);
		} else {
			dispatchError(request, response, "W00081", new Object[] { kaiCode });
		}

	}

	/**
	 * 選択の内容のより、情報の取得
	 * 
	 * @param Info 選択の内容
	 * @param Info1 画面で選択の会社コードやmstキー
	 * @param Info2
	 * @param Info3
	 * @param Info4
	 * @return List<Object>
	 */
	@SuppressWarnings("unchecked")
	private List<Object> getInfo(String Info, String Info1, String Info2, String Info3, String Info4) {

		// Info1 is always sent, even when empty; Info2 to Info4 are left out of the map when they
		// are empty strings, so the facade sees them as absent rather than blank.
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("Type", "Transaction");
		map.put("FindType", Info);
		map.put("Info1", Info1);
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
		return facade.searchTransaction(map);
	}

	/**
	 * 伝票ヘッダ情報取得
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void getHeaderInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String kaiCode = refTServerUserInfo(request).getCompanyCode();
		String denNo = request.getParameter(hdh_Den_No);
		String strAll = "";
		List<Object> list1 = getInfo("TransactionHeaderInfo", kaiCode, denNo, "", "");
		List<Object> list2 = getInfo("TransactionDetailInfo", kaiCode, denNo, "", "");
		String triCode = "";
		String tkCode = "";
		String hdhDate = "";
		if (list1.size() != 0) {
			// The header row is split on apostrophes; field 2 holds the slip date and fields 6 and
			// 7 the triCode and tkCode, so the row needs at least eight fields.
			String[] mcrHdFlg = Util.avoidNull(list1.get(0)).split("'");
			triCode = Util.avoidNull(mcrHdFlg[6]);
			tkCode = Util.avoidNull(mcrHdFlg[7]);
			hdhDate = Util.avoidNull(mcrHdFlg[2]);
			// Parsing and reformatting puts the date text into the form DateUtil.toYMDString
			// produces before it is used below.
			hdhDate = DateUtil.toYMDString(DateUtil.toYMDDate(hdhDate));
		}
		// The payment date is computed even when no header was found, in that case with empty
		// codes and date.
		String hdhDat = BizUtil.getInitialBalanceDate(kaiCode, triCode, tkCode, hdhDate, 0);
		if (list1.size() != 0) {
			strAll = Util.avoidNull(list1.get(0));
		}
		// Result layout: the header row, the computed date, then each detail row, comma-joined;
		// header H, date D and rows R1 and R2 give H,D,R1,R2, and with no header the string starts
		// with a comma.
		strAll = strAll + "," + hdhDat;
		for (int i = 0; i < list2.size(); i++) {
			strAll = strAll + "," + Util.avoidNull(list2.get(i));
		}
		if (!"".equals(Util.avoidNull(strAll))) {
			dispatchResult(request, response, "key", strAll);
		} else {
			dispatchError(request, response, "W00081", new Object[] { kaiCode, denNo });
		}

	}

	/**
	 * 通貨情報取得
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void getCurInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String kaiCode = refTServerUserInfo(request).getCompanyCode();
		String acCode = request.getParameter(hdd_Ac_Code);
		String curCode = request.getParameter(hdd_Cur_Code);
		String ukmMcrFlg = "";
		String hkmMcrFlg = "";
		String kmkMcrFlg = "";
		List<Object> list1 = new ArrayList<Object>();

		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("strKaiCode", kaiCode);
		map.put("strBeginCode", acCode);
		map.put("strEndCode", acCode);
		S2Container container = SingletonS2ContainerFactory.getContainer();
		InformationFacade window = (InformationFacade) container.getComponent(InformationFacade.class);
		// Begin and end code are both the account code, so the range search targets that one
		// account, and only the first match is used.
		List<Object> list2 = window.find("AgencyAccount", map);
		if (list2.size() != 0) {
			AgencyAccount agencyAccount = (AgencyAccount) list2.get(0);
			if (agencyAccount.getKMK_CODE() != null) {
				kmkMcrFlg = agencyAccount.getKMK_CODE();
			} else {
				kmkMcrFlg = "";
			}
			if (agencyAccount.getHKM_CODE() != null) {
				hkmMcrFlg = agencyAccount.getHKM_CODE();
			} else {
				hkmMcrFlg = "";
			}
			if (agencyAccount.getUKM_CODE() != null) {
				ukmMcrFlg = agencyAccount.getUKM_CODE();
			} else {
				ukmMcrFlg = "";
			}
		}
		// Multi-currency flags are looked up when at least one of the three account codes is set;
		// with none set the answer falls back to 0`0.
		if (!"".equals(ukmMcrFlg) || !"".equals(hkmMcrFlg) || !"".equals(kmkMcrFlg)) {
			list1 = getInfo("MultiCurrencyFlag", kaiCode, ukmMcrFlg, hkmMcrFlg, kmkMcrFlg);
		}
		String strAll = "";
		if (null != list1 && list1.size() != 0) {
			strAll = Util.avoidNull(list1.get(0));
			// Only fields 0 and 1 of the slash-separated flag row matter, and each becomes 1 only
			// for the exact text 1, so the row needs two fields. A row 1/0 and a currency with 2
			// digits give 1`0`2.
			String[] mcrHdFlg = Util.avoidNull(strAll).split("/");
			if ("1".equals(mcrHdFlg[0])) {
				strAll = "1";
			} else {
				strAll = "0";
			}
			if ("1".equals(mcrHdFlg[1])) {
				strAll = strAll + "`" + "1";
			} else {
				strAll = strAll + "`" + "0";
			}
		} else {
			strAll = "0`0";
		}
		// The digit count comes from the currency code in the request, not from the account.
		int strDecKeta = BizUtil.getCurrencyDigit(curCode, kaiCode);
		strAll = strAll + "`" + Util.avoidNull(Integer.valueOf(strDecKeta));
		if (!"".equals(Util.avoidNull(strAll))) {
			dispatchResult(request, response, "key", strAll);
		} else {
			dispatchError(request, response, "W00081", new Object[] { kaiCode, ukmMcrFlg,
				hkmMcrFlg, kmkMcrFlg });
		}
	}

	/**
	 * 借貸区分情報取得
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void getShipInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String kaiCode = refTServerUserInfo(request).getCompanyCode();
		String acCode = request.getParameter(hdd_Ac_Code);
		List<Object> list = new ArrayList<Object>();

		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("strKaiCode", kaiCode);
		map.put("strBeginCode", acCode);
		map.put("strEndCode", acCode);
		S2Container container = SingletonS2ContainerFactory.getContainer();
		InformationFacade window = (InformationFacade) container.getComponent(InformationFacade.class);
		list = window.find("AgencyAccount", map);
		String strAll = "";
		// The answer is the AC_TYPE of the first matching account; no account or an empty type is
		// reported as W00081 with the company and account codes.
		if (null != list && list.size() != 0) {
			AgencyAccount zeiFlag = (AgencyAccount) list.get(0);
			strAll = Util.avoidNull(zeiFlag.getAC_TYPE());
		}
		if (!"".equals(Util.avoidNull(strAll))) {
			dispatchResult(request, response, "key", strAll);
		} else {
			dispatchError(request, response, "W00081", new Object[] { kaiCode, acCode });
		}
	}

	/**
	 * 支払区分によって、支払日取得
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void getPaymentDate(HttpServletRequest request, HttpServletResponse response) throws Exception {

		String kaiCode = refTServerUserInfo(request).getCompanyCode();
		String triCode = request.getParameter(tri_Code);
		String tkCode = request.getParameter(tk_Code);
		String dealDate = request.getParameter(deal_Date);
		// Same date derivation as getHeaderInfo, from trader, payee and deal date with 0 as the
		// last argument; a null or empty result is reported as W00081 with all four inputs.
		String PaymentDate = BizUtil.getInitialBalanceDate(kaiCode, triCode, tkCode, dealDate, 0);
		if (!"".equals(Util.avoidNull(PaymentDate))) {
			dispatchResult(request, response, "key", PaymentDate);
		} else {
			dispatchError(request, response, "W00081", new Object[] { kaiCode, triCode, tkCode,
				dealDate });
		}

	}


	/**
	 * 出力を印刷
	 * 
	 * @param request
	 * @param response
	 * @throws TException
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void report(HttpServletRequest request, HttpServletResponse response) throws TException, Exception {

		// 伝票番号
		String strdenNo = request.getParameter("hdhDenNo");
		// 会社コード
		String strKaiCode = refTServerUserInfo(request).getCompanyCode();
		// 計上日
		String opritateDate = Util.avoidNull(request.getParameter("opritateDate"));
		// 支払先
		String StrPayeeId = Util.avoidNull(request.getParameter("PayeeId"));
		// 支払条件
		String StrPaymentTermsId = Util.avoidNull(request.getParameter("PaymentTermsId"));
		// 出力OutLine
		String strHeadOutLineId = Util.avoidNull(request.getParameter("HeadOutLineId"));
		// The slip number goes into the map unchanged, while the other request values pass through
		// Util.avoidNull first.
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("kaiCode", strKaiCode);
		map.put("no", strdenNo);
		map.put("date", opritateDate);
		map.put("outLine", strHeadOutLineId);
		map.put("payeeTraderId", StrPayeeId);
		map.put("paymentTermsId", StrPaymentTermsId);

		String lang = refTServerUserInfo(request).getUserLanguage();

		S2Container container = SingletonS2ContainerFactory.getContainer();
		ReportFacade facade = (ReportFacade) container.getComponent(ReportFacade.class);
		// The user's language is set on the facade before transactionReport is called with the
		// PaymentInput kind.
		facade.setLanguage(lang);
		byte[] bytes = facade.transactionReport(kubun, map);
		// The PDF bytes are sent under the name HB0030.
		super.dispatchPDF(request, response, "HB0030", bytes);
	}
}
