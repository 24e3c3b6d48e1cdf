/*
 * Serves the cash-in policy master screen over HTTP. doMethodPost reads the flag parameter and
 * routes to one of three handlers, and each handler fetches CashErasingManagerLogic from the
 * singleton Seasar S2Container. The two read handlers filter by the logged-in user's company code
 * and send back a result list. update builds an AR_NHS_MSTDto from request parameters and the
 * session user, then saves it. Any exception a handler throws is passed to handledException.
 */
package jp.co.zaltefen.trans.account.ar.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ar.entity.AR_NHS_MSTDto;
import jp.co.zaltefen.trans.account.ar.logic.erase.CashErasingManagerLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class MR0030CashInPolicyMstServlet extends TServletBase {

	private static final long serialVersionUID = 4052955769986064813L;

	@Override
	protected void doMethodPost(HttpServletRequest request, HttpServletResponse response) throws ServletException {
		try {
			// Each flag is compared with the literal on the left, so equals is never called on the
			// flag value itself; a value other than the three below reaches no handler, and this
			// method dispatches nothing.
			String flag = Util.avoidNull(request.getParameter("flag"));
			if ("init".equals(flag)) {// 初期表示
				this.find(request, response);
			} else if ("update".equals(flag)) {
				update(request, response);
			} else if ("GET_CMP_MST".equals(flag)) {
				getCmpMst(request, response);
			}
		} catch (Exception e) {
			// Catches everything the handlers throw, including NumberFormatException from
			// createDao, and hands it to the base class to build the error response.
			handledException(e, request, response);
		}
	}

	private void getCmpMst(HttpServletRequest request, HttpServletResponse response) {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		CashErasingManagerLogic cashErasingManagerLogic = (CashErasingManagerLogic) s2Container.getComponent(CashErasingManagerLogic.class);

		// The company code comes from the server-side user info rather than from a request
		// parameter; it is the only entry, under the key kaiCode, in the condition map that
		// findByName receives.
		String kaiCode = Util.avoidNull(refTServerUserInfo(request).getCompanyCode());
		Map<String, String> condition = new HashMap<String, String>();
		condition.put("kaiCode", kaiCode);
		List<Object> beans = cashErasingManagerLogic.getCashInPolicyMst().findByName(condition);
		dispatchResultListObject(request, response, beans);
	}

	/**
	 * 更新処理
	 *
	 * @param request
	 * @param response
	 * @throws TException
	 */
	private void update(HttpServletRequest request, HttpServletResponse response) throws TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		CashErasingManagerLogic logic = (CashErasingManagerLogic) container.getComponent(CashErasingManagerLogic.class);
		// createDao runs before save, so a missing or non-numeric length or amount parameter
		// throws before anything is written, and dispatchResultSuccess is skipped.
		logic.getCashInPolicyMst().save(createDao(request));
		dispatchResultSuccess(request, response);
	}

	/**
	 * 初期表示
	 *
	 * @param request
	 * @param response
	 */
	private void find(HttpServletRequest request, HttpServletResponse response) {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		CashErasingManagerLogic cashErasingManagerLogic = (CashErasingManagerLogic) s2Container.getComponent(CashErasingManagerLogic.class);
		String kaiCode = Util.avoidNull(refTServerUserInfo(request).getCompanyCode());
		Map<String, String> condition = new HashMap<String, String>();
		condition.put("kaiCode", kaiCode);
		// Uses the same company-code condition as getCmpMst but queries through findOne; the
		// result is still sent back as a list.
		List<Object> beans = cashErasingManagerLogic.getCashInPolicyMst().findOne(condition);
		dispatchResultListObject(request, response, beans);
	}

	/**
	 * AR_NHS_MSTDtoに変換
	 *
	 * @param request
	 * @return AR_NHS_MSTDto
	 */
	private AR_NHS_MSTDto createDao(HttpServletRequest request) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The DTO is taken from the container, and then every column below is set from the request
		// or the user info.
		AR_NHS_MSTDto nhsMST = (AR_NHS_MSTDto) container.getComponent(AR_NHS_MSTDto.class);
		nhsMST.setKAI_CODE(Util.avoidNull(refTServerUserInfo(request).getCompanyCode()));
		// Integer.parseInt and Long.parseLong throw NumberFormatException on a null or non-numeric
		// value such as "12a", while the string columns below are stored as sent, null included.
		nhsMST.setNHS_REC_LENGTH(Integer.parseInt(request.getParameter("nHS_REC_LENGTH")));
		nhsMST.setNHS_CRLF_KBN(request.getParameter("nHS_CRLF_KBN"));
		nhsMST.setNHS_TESU_STR_KIN(Long.parseLong(request.getParameter("nHS_TESU_STR_KIN")));
		nhsMST.setNHS_TESU_END_KIN(Long.parseLong(request.getParameter("nHS_TESU_END_KIN")));
		nhsMST.setNHS_TESU_KMK_CODE((request.getParameter("nHS_TESU_KMK_CODE")));
		nhsMST.setNHS_TESU_HKM_CODE((request.getParameter("nHS_TESU_HKM_CODE")));
		nhsMST.setNHS_TESU_UKM_CODE((request.getParameter("nHS_TESU_UKM_CODE")));
		nhsMST.setNHS_TESU_DEP_CODE((request.getParameter("nHS_TESU_DEP_CODE")));
		nhsMST.setNHS_TESU_ZEI_CODE((request.getParameter("nHS_TESU_ZEI_CODE")));
		nhsMST.setNHS_SEI_NO_INP_KBN((request.getParameter("nHS_SEI_NO_INP_KBN")));
		nhsMST.setNHS_SEI_KBN((request.getParameter("nHS_SEI_KBN")));
		nhsMST.setNHS_FORMAT_TYPE((request.getParameter("nHS_FORMAT_TYPE")));
		// PRG_ID is taken from the client, while USR_ID and KAI_CODE come from the logged-in user
		// info.
		nhsMST.setPRG_ID((request.getParameter("prgID")));
		nhsMST.setUSR_ID(refTServerUserInfo(request).getUserCode());
		return nhsMST;
	}
}
