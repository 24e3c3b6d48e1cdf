/*
 * Handles the agent office master maintenance screen, where the flag parameter selects an
 * operation: insert or copy, list lookup, update, delete, Excel report or code existence check.
 * Every operation uses the "OfficeMaster" process kind. Data changes and the list go through
 * InformationFacade, the report through ReportFacade, and the check through the component named
 * "OfficeMasterLogic", all taken from the Seasar2 singleton container. Insert and update share
 * createDto, which builds an HB_OFFICE_MST from request fields together with the logged-in user's
 * company and user codes. Exceptions from any operation go to the base class handler.
 */
package jp.co.zaltefen.trans.agency.hb.ui.servlet;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.agency.hb.entity.HB_OFFICE_MST;
import jp.co.zaltefen.trans.agency.hb.logic.info.InformationFacade;
import jp.co.zaltefen.trans.agency.hb.logic.info.OfficeMasterLogicImpl;
import jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * エージェント部門マスタメンテナンス Servlet
 */
public class HB0120OfficeMasterServlet extends TServletBase {

	/** シリアルUID */
	private static final long serialVersionUID = 2192504901187041314L;

	/** ファサードに渡す処理区分 */
	private static final String kubun = "OfficeMaster";

	/**
	 * Post処理
	 * 
	 * @param req
	 * @param resp
	 * @throws ServletException
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		try {
			String flag = req.getParameter("flag");

			// 登録 複写
			if ("insert".equals(flag) || "copy".equals(flag)) {
				// "copy" runs the same insert path as "insert", so a copy is stored as a new
				// record built from whatever fields the client sends.
				insert(req, resp);
			}
			// 一覧情報検索
			if ("find".equals(flag)) {
				// Insert/copy, find and update are tested with separate ifs, while delete, report
				// and checkcode form one else-if chain. Because flag can equal only one string, at
				// most one handler still runs per request.
				find(req, resp);
			}
			// 更新
			if ("update".equals(flag)) {
				update(req, resp);
			}
			// 削除
			if ("delete".equals(flag)) {
				delete(req, resp);

			} else if ("report".equals(flag)) {
				// Excel
				report(req, resp);

			} else if ("checkcode".equals(flag)) {
				// コードチェック
				checkCode(req, resp);
			}
		} catch (Exception e) {
			// Any exception from the chosen handler lands here. This includes a ClassCastException
			// from the component lookup in checkCode and any parse failure in createDto.
			handledException(e, req, resp);
		}
	}

	/**
	 * パラメータからEntityを検索し、存在すれば「存在する」,存在しなければ「存在しない」を返す.
	 * 
	 * @param req
	 * @param resp
	 * 
	 * @throws Exception
	 */
	protected void checkCode(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		OfficeMasterLogicImpl logic;
		// Fetched by the name "OfficeMasterLogic" and cast to the implementation class. The
		// container must therefore register that exact type under this name.
		logic = (OfficeMasterLogicImpl) container.getComponent("OfficeMasterLogic");

		// The existence check is limited to the logged-in user's company and the submitted
		// "checkCode" value.
		boolean isExist = logic.checkCode(refTServerUserInfo(req).getCompanyCode(), req.getParameter("checkCode"));

		// Sends the result back as a string under the key "isExist".
		super.dispatchResult(req, resp, "isExist", BooleanUtil.toString(isExist));
	}
	
	/**
	 * 一覧表示
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void find(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("strKaiCode", refTServerUserInfo(req).getCompanyCode());
		// The range bounds come from "beginOfficeCode" and "endOfficeCode". Missing parameters
		// become null map values and are passed on as they are.
		map.put("strBeginCode", req.getParameter("beginOfficeCode"));
		map.put("strEndCode", req.getParameter("endOfficeCode"));

		S2Container container = SingletonS2ContainerFactory.getContainer();
		InformationFacade window = (InformationFacade) container.getComponent(InformationFacade.class);
		List list = window.find(kubun, map);
		super.dispatchResultListObject(req, resp, list);
	}

	/**
	 * 登録 & 複写
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void insert(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		InformationFacade window = (InformationFacade) container.getComponent(InformationFacade.class);

		// Dtoの生成
		Map<String, Object> map = new HashMap<String, Object>();
		HB_OFFICE_MST HbOfficeMST = createDto(req);

		// The facade expects the entity under the key "key", the same shape that update uses.
		map.put("key", HbOfficeMST);
		window.insert(kubun, map);
		dispatchResultSuccess(req, resp);
	}

	/**
	 * 更新
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void update(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		InformationFacade window = (InformationFacade) container.getComponent(InformationFacade.class);

		// Dtoの生成
		Map<String, Object> map = new HashMap<String, Object>();
		HB_OFFICE_MST HbOfficeMST = createDto(req);

		map.put("key", HbOfficeMST);
		window.update(kubun, map);
		dispatchResultSuccess(req, resp);
	}

	/**
	 * パラメータからDtoの作成
	 * @param req
	 * @return HbOfficeMST
	 * @throws ParseException
	 */
	private HB_OFFICE_MST createDto(HttpServletRequest req) throws ParseException {

		HB_OFFICE_MST HbOfficeMST = new HB_OFFICE_MST();
		HbOfficeMST.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
		HbOfficeMST.setOFFICE_CODE(req.getParameter("officeCode"));
		HbOfficeMST.setOFFICE_NAME(req.getParameter("officeName"));
		HbOfficeMST.setOFFICE_NAMES(req.getParameter("officeNames"));
		HbOfficeMST.setOFFICE_READING(req.getParameter("officeReading"));
		// The linked department code is taken as submitted, with no check made here.
		HbOfficeMST.setDEP_CODE(req.getParameter("depCode"));
		Date strDate = DateUtil.toYMDDate(req.getParameter("strDate"));
		Date endDate = DateUtil.toYMDDate(req.getParameter("endDate"));
		// Both dates are parsed before either is set, so a bad date in either field stops the
		// whole insert or update.
		HbOfficeMST.setSTR_DATE(strDate);
		HbOfficeMST.setEND_DATE(endDate);
		// The program ID is read from the parameter "PrgID", with a capital P.
		HbOfficeMST.setPRG_ID(req.getParameter("PrgID"));
		// The user code comes from server-side user info, not from the request.
		HbOfficeMST.setUSR_ID(refTServerUserInfo(req).getUserCode());
		return HbOfficeMST;
	}

	/**
	 * 削除
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void delete(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		InformationFacade window = (InformationFacade) container.getComponent(InformationFacade.class);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("strKaiCode", refTServerUserInfo(req).getCompanyCode());
		// Only the company code and office code identify the row to delete, so no entity is built.
		map.put("strOfficeCode", req.getParameter("officeCode"));

		window.delete(kubun, map);
		dispatchResultSuccess(req, resp);
	}

	/**
	 * Excel作成
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 * @throws Exception
	 */

	private void report(HttpServletRequest req, HttpServletResponse resp) throws TException, Exception {

		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String beginOfficeCode = req.getParameter("beginOfficeCode");
		String endOfficeCode = req.getParameter("endOfficeCode");

		// Uses the same three keys that find uses, stored in a TreeMap in key order.
		Map<String, Object> param = new TreeMap<String, Object>();
		param.put("strKaiCode", kaiCode);
		param.put("strBeginCode", beginOfficeCode);
		param.put("strEndCode", endOfficeCode);

		String lang = refTServerUserInfo(req).getUserLanguage();

		S2Container container = SingletonS2ContainerFactory.getContainer();
		ReportFacade dao = (ReportFacade) container.getComponent(ReportFacade.class);

		// The language must be set before getOfficeMasterReport, because it is set on the facade
		// rather than passed with the call.
		dao.setLanguage(lang);
		byte[] report = dao.getOfficeMasterReport(kubun, param);
		// "HB0120" is the identifier handed to the Excel dispatch along with the report bytes.
		super.dispatchExcel(req, resp, "HB0120", report);
	}
}
