/*
 * Serves the requests of a BS account clearing (消込) entry screen: it reads the FLAG parameter and
 * routes each POST to one handler for searching, deleting, settling, checking counts, looking up
 * master names or fetching a slip date. Each handler builds a fresh condition map from request
 * parameters and the logged-in user's company and user codes. It then fetches
 * BSCalculationErasingInputLogic from the Seasar S2 singleton container and returns one outcome
 * through the base class's dispatch helpers: a result map, a list, success or an error. The
 * servlet keeps no per-request fields, and each handler fetches the logic component anew.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.logic.journal.auto.BSCalculationErasingInputLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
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
 * BS勘定消込入力
 */
public class GL5010BSCalculationErasingInputServlet extends TServletBase {

	/** シリアルバージョンID */
	private static final long serialVersionUID = 1018824103814964734L;

	/**
	 * Entry point for POSTs; the FLAG value picks exactly one handler, matched case-sensitively
	 * with "FIND".equals(flag), so a missing FLAG (null) matches no branch instead of throwing.
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		// 処理区分
		String flag = req.getParameter("FLAG");
		// Handlers that declare no checked exceptions can still throw at run time, and those, like
		// the checked ones from getSlipDate and settle, end up in this single catch.
		try {
			// A FLAG that matches none of these names, for example "find" in lower case, runs no
			// handler, and this method dispatches nothing for it.
			if ("FIND".equals(flag)) {
				search(req, resp);
			} else if ("DELETE".equals(flag)) {
				delete(req, resp);
			} else if ("SETTLE".equals(flag)) {
				settle(req, resp);
			} else if ("CUSTOMER".equals(flag)) {
				findCustomerCode(req, resp);
			} else if ("CODE1".equals(flag)) {
				findManagementCode1(req, resp);
			} else if ("CODE2".equals(flag)) {
				findManagementCode2(req, resp);
			} else if ("CODE3".equals(flag)) {
				findManagementCode3(req, resp);
			} else if ("CODE4".equals(flag)) {
				findManagementCode4(req, resp);
			} else if ("CODE5".equals(flag)) {
				findManagementCode5(req, resp);
			} else if ("CODE6".equals(flag)) {
				findManagementCode6(req, resp);
			} else if ("SWKKMKCODE".equals(flag)) {
				countSwkKmkCode(req, resp);
			} else if ("SLIPNUMBER".equals(flag)) {
				countSwkDenNo(req, resp);
			} else if ("GET_SLIP_DATE".equals(flag)) {
				getSlipDate(req, resp);	
			}
		} catch (Exception e) {
			// Everything not handled inside a handler, including exceptions from dsettle or
			// delete, is passed to the base class's handledException together with the request and
			// response.
			handledException(e, req, resp);
		}
	}

	/**
	 * Returns a slip date derived only from the session company code; no request parameter other
	 * than FLAG is read.
	 */
	private void getSlipDate(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		Map<String,Object> resultMap = new HashMap<String, Object>();
		
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// The first argument 1 is passed through as is; what getCloseDate computes from it lives
		// in BizUtil.
		String strSlipDate = BizUtil.getCloseDate(1, strKaiCode);

		resultMap.put("SLIP_DATE", strSlipDate);
		// The date string is returned under the key SLIP_DATE, which the client must read by that
		// exact name.
		super.dispatchResultMap(req, resp, resultMap);
	}
	
	/**
	 * 科目の件数を取得する。
	 * 
	 * @param req
	 * @param resp
	 */
	private void countSwkKmkCode(HttpServletRequest req, HttpServletResponse resp) {

		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// 伝票番号
		String strSlipNumber = req.getParameter("SLIP_NUMBER");
		// 科目コード
		String strItemCode = req.getParameter("ITEM_CODE");
		// 選択した結果を設置する
		Map<String, Object> conditionMap = new HashMap<String, Object>();
		// These count handlers use the underscored keys KAI_CODE and SLIP_NUMBER, while the other
		// handlers use KAICODE and SLIPNUMBER; each key must match the name the logic method
		// reads.
		conditionMap.put("KAI_CODE", strKaiCode);
		conditionMap.put("SLIP_NUMBER", strSlipNumber);
		conditionMap.put("ITEM_CODE", strItemCode);
		// ServiceBeanを操作する
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The component is looked up by class from the singleton container on every call, so the
		// container must already be initialised when the first request arrives.
		BSCalculationErasingInputLogic bsCalculationErasingInputLogic = (BSCalculationErasingInputLogic) container
			.getComponent(BSCalculationErasingInputLogic.class);
		// 必要項目を取得する
		Map<String, Object> lstMap = null;
		lstMap = new HashMap<String, Object>();
		// カウント
		int count = bsCalculationErasingInputLogic.findCountSwkKmkCode(conditionMap);
		// The int count is sent as its decimal string, for example 3 becomes "3", because the
		// result map is read as text under COUNT.
		String strCount = String.valueOf(count);
		lstMap.put("COUNT", strCount);
		dispatchResultMap(req, resp, lstMap);
	}

	/**
	 * 伝票番号の件数を取得する。
	 * 
	 * @param req
	 * @param resp
	 */
	private void countSwkDenNo(HttpServletRequest req, HttpServletResponse resp) {

		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// 伝票番号
		String strSlipNumber = req.getParameter("SLIP_NUMBER");
		// 伝票種類
		String strSwkDenSyu = req.getParameter("SWK_DEN_SYU");
		// 更新区分
		String strSwkUpdKbn = req.getParameter("SWK_UPD_KBN");
		// 選択した結果を設置する
		Map<String, Object> conditionMap = new HashMap<String, Object>();
		// The slip type and update category are passed as raw strings, unvalidated, so an absent
		// parameter puts null into the map.
		conditionMap.put("KAI_CODE", strKaiCode);
		conditionMap.put("SLIP_NUMBER", strSlipNumber);
		conditionMap.put("SWK_DEN_SYU", strSwkDenSyu);
		conditionMap.put("SWK_UPD_KBN", strSwkUpdKbn);
		// ServiceBeanを操作する
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BSCalculationErasingInputLogic bsCalculationErasingInputLogic = (BSCalculationErasingInputLogic) container
			.getComponent(BSCalculationErasingInputLogic.class);
		// 必要項目を取得する
		Map<String, Object> lstMap = null;
		lstMap = new HashMap<String, Object>();
		// カウント
		int count = bsCalculationErasingInputLogic.findCountSwkDenNo(conditionMap);
		// As with the account count, a result of 0 is still a normal response ("0"), not an error;
		// the client decides what zero means.
		String strCount = String.valueOf(count);
		lstMap.put("COUNT", strCount);
		dispatchResultMap(req, resp, lstMap);
	}

	/**
	 * 取引先名称を取得
	 * 
	 * @param req
	 * @param resp
	 */
	private void findCustomerCode(HttpServletRequest req, HttpServletResponse resp) {
		// 会社コード
		String compCode = refTServerUserInfo(req).getCompanyCode();
		// 取引先コード
		String code = Util.avoidNull(req.getParameter("CUSTOMERCODE"));
		// ServiceBeanを操作する
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The customer code is passed through Util.avoidNull before the lookup, unlike the
		// management codes below, which go to the logic as raw parameters.
		BSCalculationErasingInputLogic bsCalculationErasingInputLogic = (BSCalculationErasingInputLogic) container
			.getComponent(BSCalculationErasingInputLogic.class);
		// 必要項目を取得する
		TRI_MST triMasterEntity = bsCalculationErasingInputLogic.findCustomer(compCode, code);
		// A missing customer record is reported as message W00006 with the entered code as its
		// only argument, and no result map is sent.
		if (triMasterEntity == null) {
			dispatchError(req, resp, "W00006", new Object[] { code });
		} else {
			Map<String, Object> lstMap = new HashMap<String, Object>();
			// Only the short name (TRI_NAME_S) is returned, under TRI_NAME, after Util.avoidNull.
			lstMap.put("TRI_NAME", Util.avoidNull(triMasterEntity.getTRI_NAME_S()));
			dispatchResultMap(req, resp, lstMap);
		}
	}

	/**
	 * 管理1名称を取得
	 * 
	 * @param req
	 * @param resp
	 */
	private void findManagementCode1(HttpServletRequest req, HttpServletResponse resp) {
		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// 管理コード
		String strManagementCode1 = req.getParameter("MANAGEMENTCODE1");
		// 選択した結果を設置する
		Map<String, Object> conditionMap = new HashMap<String, Object>();
		// The six management-code lookups differ only in the index 1 to 6, which appears in the
		// parameter name, the condition key, the entity type, the getter and the result key; a
		// change to one usually belongs in all six.
		conditionMap.put("KAICODE", strKaiCode);
		conditionMap.put("MANAGEMENTCODE1", strManagementCode1);
		// ServiceBeanを操作する
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BSCalculationErasingInputLogic bsCalculationErasingInputLogic = (BSCalculationErasingInputLogic) container
			.getComponent(BSCalculationErasingInputLogic.class);
		// 必要項目を取得する
		Map<String, Object> lstMap = null;
		lstMap = new HashMap<String, Object>();
		// The logic receives the whole map, so it reads the company under KAICODE and the code
		// under MANAGEMENTCODE1.
		KNR1_MST knr1MasterEntity = bsCalculationErasingInputLogic.findManagementCode1Name(conditionMap);
		// Not found gives W00006 with the raw parameter as its argument, which is null when
		// MANAGEMENTCODE1 was not sent.
		if (knr1MasterEntity == null) {
			dispatchError(req, resp, "W00006", new Object[] { strManagementCode1 });
		} else {
			// The short name is returned under KNR_NAME_1; the other indexes use KNR_NAME_2 to
			// KNR_NAME_6 in the same way.
			String strKnrName1 = Util.avoidNull(knr1MasterEntity.getKNR_NAME_S_1());
			lstMap.put("KNR_NAME_1", strKnrName1);
			dispatchResultMap(req, resp, lstMap);
		}
	}

	/**
	 * 管理2名称を取得
	 * 
	 * @param req
	 * @param resp
	 */
	private void findManagementCode2(HttpServletRequest req, HttpServletResponse resp) {
		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// 管理コード
		String strManagementCode2 = req.getParameter("MANAGEMENTCODE2");
		// 選択した結果を設置する
		Map<String, Object> conditionMap = new HashMap<String, Object>();
		// Same pattern as management code 1, with index 2 in every key and type.
		conditionMap.put("KAICODE", strKaiCode);
		conditionMap.put("MANAGEMENTCODE2", strManagementCode2);
		// ServiceBeanを操作する
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BSCalculationErasingInputLogic bsCalculationErasingInputLogic = (BSCalculationErasingInputLogic) container
			.getComponent(BSCalculationErasingInputLogic.class);

		Map<String, Object> lstMap = null;
		lstMap = new HashMap<String, Object>();
		// A null KNR2_MST is the not-found signal handled just below.
		KNR2_MST knr2MasterEntity = bsCalculationErasingInputLogic.findManagementCode2Name(conditionMap);
		if (knr2MasterEntity == null) {
			dispatchError(req, resp, "W00006", new Object[] { strManagementCode2 });
		} else {
			String strKnrName2 = Util.avoidNull(knr2MasterEntity.getKNR_NAME_S_2());
			lstMap.put("KNR_NAME_2", strKnrName2);
			dispatchResultMap(req, resp, lstMap);
		}
	}

	/**
	 * 管理3名称を取得
	 * 
	 * @param req
	 * @param resp
	 */
	private void findManagementCode3(HttpServletRequest req, HttpServletResponse resp) {
		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// 管理コード
		String strManagementCode3 = req.getParameter("MANAGEMENTCODE3");
		// 選択した結果を設置する
		Map<String, Object> conditionMap = new HashMap<String, Object>();
		// Same pattern, index 3.
		conditionMap.put("KAICODE", strKaiCode);
		conditionMap.put("MANAGEMENTCODE3", strManagementCode3);
		// ServiceBeanを操作する
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BSCalculationErasingInputLogic bsCalculationErasingInputLogic = (BSCalculationErasingInputLogic) container
			.getComponent(BSCalculationErasingInputLogic.class);
		// 必要項目を取得する
		Map<String, Object> lstMap = null;
		lstMap = new HashMap<String, Object>();
		// A null result leads to W00006 with the entered code.
		KNR3_MST knr3MasterEntity = bsCalculationErasingInputLogic.findManagementCode3Name(conditionMap);
		if (knr3MasterEntity == null) {
			dispatchError(req, resp, "W00006", new Object[] { strManagementCode3 });
		} else {
			String strKnrName3 = Util.avoidNull(knr3MasterEntity.getKNR_NAME_S_3());
			lstMap.put("KNR_NAME_3", strKnrName3);
			dispatchResultMap(req, resp, lstMap);
		}
	}

	/**
	 * 管理4名称を取得
	 * 
	 * @param req
	 * @param resp
	 */
	private void findManagementCode4(HttpServletRequest req, HttpServletResponse resp) {
		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// 管理コード
		String strManagementCode4 = req.getParameter("MANAGEMENTCODE4");
		// 選択した結果を設置する
		Map<String, Object> conditionMap = new HashMap<String, Object>();
		// Same pattern, index 4.
		conditionMap.put("KAICODE", strKaiCode);
		conditionMap.put("MANAGEMENTCODE4", strManagementCode4);
		// ServiceBeanを操作する
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BSCalculationErasingInputLogic bsCalculationErasingInputLogic = (BSCalculationErasingInputLogic) container
			.getComponent(BSCalculationErasingInputLogic.class);
		// 必要項目を取得する
		Map<String, Object> lstMap = null;
		lstMap = new HashMap<String, Object>();
		// A null result leads to W00006 with the entered code.
		KNR4_MST knr4MasterEntity = bsCalculationErasingInputLogic.findManagementCode4Name(conditionMap);
		if (knr4MasterEntity == null) {
			dispatchError(req, resp, "W00006", new Object[] { strManagementCode4 });
		} else {
			String strKnrName4 = Util.avoidNull(knr4MasterEntity.getKNR_NAME_S_4());
			lstMap.put("KNR_NAME_4", strKnrName4);
			dispatchResultMap(req, resp, lstMap);
		}
	}

	/**
	 * 管理5名称を取得
	 * 
	 * @param req
	 * @param resp
	 */
	private void findManagementCode5(HttpServletRequest req, HttpServletResponse resp) {
		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// 管理コード
		String strManagementCode5 = req.getParameter("MANAGEMENTCODE5");
		// 選択した結果を設置する
		Map<String, Object> conditionMap = new HashMap<String, Object>();
		// Same pattern, index 5.
		conditionMap.put("KAICODE", strKaiCode);
		conditionMap.put("MANAGEMENTCODE5", strManagementCode5);
		// ServiceBeanを操作する
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BSCalculationErasingInputLogic bsCalculationErasingInputLogic = (BSCalculationErasingInputLogic) container
			.getComponent(BSCalculationErasingInputLogic.class);
		// 必要項目を取得する
		Map<String, Object> lstMap = null;
		lstMap = new HashMap<String, Object>();
		// A null result leads to W00006 with the entered code.
		KNR5_MST knr5MasterEntity = bsCalculationErasingInputLogic.findManagementCode5Name(conditionMap);
		if (knr5MasterEntity == null) {
			dispatchError(req, resp, "W00006", new Object[] { strManagementCode5 });
		} else {
			String strKnrName5 = Util.avoidNull(knr5MasterEntity.getKNR_NAME_S_5());
			lstMap.put("KNR_NAME_5", strKnrName5);
			dispatchResultMap(req, resp, lstMap);
		}
	}

	/**
	 * 管理6名称を取得
	 * 
	 * @param req
	 * @param resp
	 */
	private void findManagementCode6(HttpServletRequest req, HttpServletResponse resp) {
		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// 管理コード
		String strManagementCode6 = req.getParameter("MANAGEMENTCODE6");
		// 選択した結果を設置する
		Map<String, Object> conditionMap = new HashMap<String, Object>();
		// Same pattern, index 6.
		conditionMap.put("KAICODE", strKaiCode);
		conditionMap.put("MANAGEMENTCODE6", strManagementCode6);
		// ServiceBeanを操作する
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BSCalculationErasingInputLogic bsCalculationErasingInputLogic = (BSCalculationErasingInputLogic) container
			.getComponent(BSCalculationErasingInputLogic.class);
		// 必要項目を取得する
		Map<String, Object> lstMap = null;
		lstMap = new HashMap<String, Object>();
		// A null result leads to W00006 with the entered code.
		KNR6_MST knr6MasterEntity = bsCalculationErasingInputLogic.findManagementCode6Name(conditionMap);
		if (knr6MasterEntity == null) {
			dispatchError(req, resp, "W00006", new Object[] { strManagementCode6 });
		} else {
			// The short name goes back under KNR_NAME_6.
			String strKnrName6 = Util.avoidNull(knr6MasterEntity.getKNR_NAME_S_6());
			lstMap.put("KNR_NAME_6", strKnrName6);
			dispatchResultMap(req, resp, lstMap);
		}
	}

	/**
	 * 検索
	 * 
	 * @param req
	 * @param resp
	 */
	private void search(HttpServletRequest req, HttpServletResponse resp) {
		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// ユーザーID
		String strUserId = refTServerUserInfo(req).getUserCode();
		// 伝票日付
		String strFormerSlipDate = req.getParameter("FORMERSLIPDATE");
		// 伝票番号
		String strSlipNumber = req.getParameter("SLIPNUMBER");
		// 科目コード
		String strItemCode = req.getParameter("ITEMCODE");
		// 補助科目
		String strSubItemCode = req.getParameter("SUBITEMCODE");
		// 内訳科目
		String strBreakDownItemCode = req.getParameter("BREAKDOWNITEMCODE");
		// 取引先
		String strCustomerCode = req.getParameter("CUSTOMERCODE");
		// 管理1
		String strManagementCode1 = req.getParameter("MANAGEMENTCODE1");
		// 管理2
		String strManagementCode2 = req.getParameter("MANAGEMENTCODE2");
		// 管理3
		String strManagementCode3 = req.getParameter("MANAGEMENTCODE3");
		// 管理4
		String strManagementCode4 = req.getParameter("MANAGEMENTCODE4");
		// 管理5
		String strManagementCode5 = req.getParameter("MANAGEMENTCODE5");
		// 管理6
		String strManagementCode6 = req.getParameter("MANAGEMENTCODE6");
		// 第１ソート
		String strFirstSorting = req.getParameter("FIRSTSORTING");
		// 第２ソート
		String strSecondSorting = req.getParameter("SECONDSORTING");
		// 第３ソート
		String strThirdSorting = req.getParameter("THIRDSORTING");
		// 多言語化
		String strCustomerCd = MessageUtil.getWord(refTServerUserInfo(req).getUserLanguage(),"C00786");
		// Each label is looked up by its word ID in the session user's language, so the logic
		// receives text already in that language rather than the IDs.
		String strCustomerNm = MessageUtil.getWord(refTServerUserInfo(req).getUserLanguage(),"C00830");
		String strSlipNo = MessageUtil.getWord(refTServerUserInfo(req).getUserLanguage(),"C00605");
		String strSlipDate =  MessageUtil.getWord(refTServerUserInfo(req).getUserLanguage(),"C00599");
		String strCurCd = MessageUtil.getWord(refTServerUserInfo(req).getUserLanguage(),"C00371");
		String strTransKin = MessageUtil.getWord(refTServerUserInfo(req).getUserLanguage(),"C01129");
		String strRate = MessageUtil.getWord(refTServerUserInfo(req).getUserLanguage(),"C00556");
		String strDebit = MessageUtil.getWord(refTServerUserInfo(req).getUserLanguage(),"C00080");
		String strCredit = MessageUtil.getWord(refTServerUserInfo(req).getUserLanguage(),"C00068");

		// 選択した結果を設置する
		Map<String, Object> conditionMap = new HashMap<String, Object>();
		// The filter values go in exactly as received, without trimming or null checks, so an
		// absent parameter becomes a null entry that the logic must tolerate.
		conditionMap.put("KAICODE", strKaiCode);
		conditionMap.put("USERID", strUserId);
		conditionMap.put("FORMERSLIPDATE", strFormerSlipDate);
		conditionMap.put("SLIPNUMBER", strSlipNumber);
		conditionMap.put("ITEMCODE", strItemCode);
		conditionMap.put("SUBITEMCODE", strSubItemCode);
		conditionMap.put("BREAKDOWNITEMCODE", strBreakDownItemCode);
		conditionMap.put("CUSTOMERCODE", strCustomerCode);
		conditionMap.put("MANAGEMENTCODE1", strManagementCode1);
		conditionMap.put("MANAGEMENTCODE2", strManagementCode2);
		conditionMap.put("MANAGEMENTCODE3", strManagementCode3);
		conditionMap.put("MANAGEMENTCODE4", strManagementCode4);
		conditionMap.put("MANAGEMENTCODE5", strManagementCode5);
		conditionMap.put("MANAGEMENTCODE6", strManagementCode6);
		// The three sort parameters travel as raw strings, and their meaning and allowed values
		// are decided in the logic's find method.
		conditionMap.put("FIRSTSORTING", strFirstSorting);
		conditionMap.put("SECONDSORTING", strSecondSorting);
		conditionMap.put("THIRDSORTING", strThirdSorting);
		// The translated labels share the map with the filter values, under keys that must not
		// clash with the filter keys above.
		conditionMap.put("CUSTOMERCD", strCustomerCd);
		conditionMap.put("CUSTOMERNM", strCustomerNm);
		conditionMap.put("SLIPNO", strSlipNo);
		conditionMap.put("SLIPDATE", strSlipDate);
		conditionMap.put("CURCD", strCurCd);
		conditionMap.put("TRANSKIN", strTransKin);
		conditionMap.put("RATE", strRate);
		conditionMap.put("DEBIT", strDebit);
		conditionMap.put("CREDIT", strCredit);

		// ServiceBeanを操作する
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The raw List type is kept because the logic's find result is passed straight to
		// dispatchResultListObject without inspecting its elements.
		BSCalculationErasingInputLogic bsCalculationErasingInputLogic = (BSCalculationErasingInputLogic) container
			.getComponent(BSCalculationErasingInputLogic.class);
		List lstData = null;
		// The result is dispatched only when find returns normally; each checked failure below
		// produces an error response instead of a list.
		try {
			lstData = bsCalculationErasingInputLogic.find(conditionMap);
			dispatchResultListObject(req, resp, lstData);
		} catch (TException e) {
			// A TException carries its own message key and arguments, and both go unchanged to
			// dispatchError.
			dispatchError(req, resp, e.getMessage(), e.getMessageArgs());
		} catch (ParseException e) {
			// For a ParseException the exception message is used both as the message key and as
			// its only argument.
			dispatchError(req, resp, e.getMessage(), new Object[] { e.getMessage() });
		}
	}

	/**
	 * 削除
	 * 
	 * @param req
	 * @param resp
	 */
	private void delete(HttpServletRequest req, HttpServletResponse resp) {

		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// ユーザーID
		String strUserId = refTServerUserInfo(req).getUserCode();
		// 伝票番号
		String strSlipNumber = req.getParameter("SLIPNUMBER");

		// 選択した結果を設置する
		Map<String, Object> conditionMap = new HashMap<String, Object>();
		// Deletion is scoped by company and slip number and also carries the user ID, so the logic
		// can record or check who deleted.
		conditionMap.put("KAICODE", strKaiCode);
		conditionMap.put("SLIPNUMBER", strSlipNumber);
		conditionMap.put("USERID", strUserId);

		// ServiceBeanを操作する
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BSCalculationErasingInputLogic bsCalculationErasingInputLogic = (BSCalculationErasingInputLogic) container
			.getComponent(BSCalculationErasingInputLogic.class);

		// Any exception from delete skips the success dispatch and reaches handledException in
		// doMethodPost.
		bsCalculationErasingInputLogic.delete(conditionMap);
		dispatchResultSuccess(req, resp);
	}

	/**
	 * 消込確定
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void settle(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// ユーザーID
		String strUserId = refTServerUserInfo(req).getUserCode();
		// 伝票番号
		String strSlipNumber = req.getParameter("SLIPNUMBER");

		// 科目コード
		String strSwkAtKmkcode = req.getParameter("SWKATKMKCODE");
		// 補助科目
		String strSwkAtHkmcode = req.getParameter("SWKATHKMCODE");
		// 内訳科目
		String strSwkAtUkmcode = req.getParameter("SWKATUKMCODE");
		// 部門
		String strSwkAtDepcode = req.getParameter("SWKATDEPCODE");
		// 明細伝票日付
		String lstDenDate = req.getParameter("DETAILDENDATE");
		// 明細伝票番号
		String lstDenNo = req.getParameter("DETAILDENNO");
		// 明細行番号
		String lstGyoNo = req.getParameter("DETAILGYONO");
		// 摘要
		String strTekCode = MessageUtil.getWord(super.refTServerUserInfo(req).getUserLanguage(), "C02403");
		// 差額
		String strRightDifference = req.getParameter("NUM_RIGHT_DIFFERENCE");

		// 選択した結果を設置する
		Map<String, Object> conditionMap = new HashMap<String, Object>();
		// The settle map combines session values, target account codes (account, sub-account,
		// breakdown, department), detail identifiers, the difference amount and fixed values.
		conditionMap.put("KAICODE", strKaiCode);
		conditionMap.put("USERID", strUserId);
		conditionMap.put("SLIPNUMBER", strSlipNumber);
		conditionMap.put("SWKATKMKCODE", strSwkAtKmkcode);
		conditionMap.put("SWKATHKMCODE", strSwkAtHkmcode);
		conditionMap.put("SWKATUKMCODE", strSwkAtUkmcode);
		conditionMap.put("SWKATDEPCODE", strSwkAtDepcode);
		// Each DETAIL value comes from getParameter, which returns only the first value when a
		// name is repeated, so the logic receives one string per key.
		conditionMap.put("DETAIL_DEN_DATE", lstDenDate);
		conditionMap.put("DETAIL_DEN_NO", lstDenNo);
		conditionMap.put("DETAIL_GYO_NO", lstGyoNo);
		// The difference is forwarded as the raw string from NUM_RIGHT_DIFFERENCE; any number
		// parsing happens in the logic.
		conditionMap.put("NUM_RIGHT_DIFFERENCE", strRightDifference);
		// The same localized word fills both SWK_TEK and SWK_GYO_TEK, so the slip-level and
		// line-level text are identical.
		conditionMap.put("SWK_TEK", strTekCode);
		conditionMap.put("SWK_GYO_TEK", strTekCode);
		// The program ID is the fixed string GL5010, matching this screen's class-name prefix.
		conditionMap.put("PRG_ID", "GL5010");

		S2Container container = SingletonS2ContainerFactory.getContainer();
		BSCalculationErasingInputLogic bsCalculationErasingInputLogic = (BSCalculationErasingInputLogic) container
			.getComponent(BSCalculationErasingInputLogic.class);

		// dsettle gets the whole map; only when it returns normally does the success response
		// follow, otherwise the exception goes to handledException.
		bsCalculationErasingInputLogic.dsettle(conditionMap);
		dispatchResultSuccess(req, resp);
	}
}
