/*
 * Handles the ship master maintenance screen, where the request's flag parameter picks one
 * operation: list lookup, insert, update, delete, Excel report or code existence check. Each
 * operation runs against the "ShipMaster" process kind. List, insert, update and delete go through
 * InformationFacade, the report through ReportFacade, and the code check through the component
 * named "ShipMasterLogic", each fetched from the Seasar2 singleton container per call. Insert and
 * update share createDto, which fills an HB_SHIP_MST from request fields plus the logged-in user's
 * company and user codes. Any exception is passed to the base class handler.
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

import jp.co.zaltefen.trans.agency.hb.entity.HB_SHIP_MST;
import jp.co.zaltefen.trans.agency.hb.logic.info.InformationFacade;
import jp.co.zaltefen.trans.agency.hb.logic.info.ShipMasterLogicImpl;
import jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 船舶マスタメンテナンス Servlet
 */
public class HB0110ShipMasterServlet extends TServletBase {

	/** シリアルUID */
	private static final long serialVersionUID = 2192504901187041314L;

	/** ファサードに渡す処理区分 */
	private static final String kubun = "ShipMaster";

	/**
	 * Post処理
	 * 
	 * @param req
	 * @param resp
	 * @throws ServletException
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		try {

			// Exactly one branch runs for a known flag. An unknown or missing flag runs none, and
			// no response is written here.
			String flag = req.getParameter("flag");

			// 一覧情報検索
			if ("find".equals(flag)) {
				find(req, resp);
			} else if ("insert".equals(flag)) {
				// 登録
				insert(req, resp);
			} else if ("update".equals(flag)) {
				// 更新
				update(req, resp);
			} else if ("delete".equals(flag)) {
				// 削除
				delete(req, resp);
			} else if ("report".equals(flag)) {
				// Excel
				report(req, resp);
			} else if ("checkcode".equals(flag)) {
				// コードチェック
				checkCode(req, resp);
			}
		} catch (Exception e) {
			// Catches failures from every branch, including errors raised while building the
			// entity, so the facade call and success dispatch after them are skipped.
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
		ShipMasterLogicImpl logic;
		// Looked up by the component name and cast to the implementation class. If the registered
		// component is not a ShipMasterLogicImpl, the ClassCastException reaches the catch in
		// doMethodPost.
		logic = (ShipMasterLogicImpl) container.getComponent("ShipMasterLogic");

		// The code is checked only within the logged-in user's company, so the same code under
		// another company does not count.
		boolean isExist = logic.checkCode(refTServerUserInfo(req).getCompanyCode(), req.getParameter("checkCode"));

		// The boolean goes back to the client as a string under the key "isExist".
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
		// The list is bounded by a begin and an end ship code. Either value is null when its
		// parameter is absent, and that case is left to the facade.
		map.put("strBeginCode", req.getParameter("beginShipCode"));
		map.put("strEndCode", req.getParameter("endShipCode"));

		S2Container container = SingletonS2ContainerFactory.getContainer();
		InformationFacade window = (InformationFacade) container.getComponent(InformationFacade.class);
		List list = window.find(kubun, map);
		super.dispatchResultListObject(req, resp, list);
	}

	/**
	 * 登録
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
		// The entity is complete before the facade is touched, so a date that fails to parse
		// leaves the data unchanged.
		HB_SHIP_MST shipMST = createDto(req);

		// The facade receives the entity under the single key "key", and update passes it in the
		// same way.
		map.put("key", shipMST);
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
		HB_SHIP_MST shipMST = createDto(req);

		map.put("key", shipMST);
		window.update(kubun, map);
		dispatchResultSuccess(req, resp);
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
		// Deleting needs only the company code and the vessel code, so no entity is built and no
		// dates are parsed.
		map.put("strVesselCode", req.getParameter("vesCode"));

		window.delete(kubun, map);
		dispatchResultSuccess(req, resp);
	}

	/**
	 * 
	 * パラメータからDtoの作成
	 * 
	 * @param req
	 * @return HB_SHIP_MST
	 * @throws ParseException
	 */
	private HB_SHIP_MST createDto(HttpServletRequest req) throws ParseException {

		HB_SHIP_MST shipMST = new HB_SHIP_MST();
		shipMST.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
		shipMST.setVESSEL_CODE(req.getParameter("vesCode"));
		shipMST.setVESSEL_NAME(req.getParameter("vesName"));
		shipMST.setVESSEL_NAMES(req.getParameter("vesName_S"));
		shipMST.setVESSEL_READING(req.getParameter("vesReading"));
		shipMST.setTRI_CODE(req.getParameter("triCode"));
		// Both dates are parsed before the entity is returned. A failure here, such as the
		// declared ParseException, stops insert or update before the facade call.
		Date strDate = DateUtil.toYMDDate(req.getParameter("strDate"));
		Date endDate = DateUtil.toYMDDate(req.getParameter("endDate"));
		shipMST.setSTR_DATE(strDate);
		shipMST.setEND_DATE(endDate);
		shipMST.setPRG_ID(req.getParameter("prgID"));
		// The recorded user comes from server-side user info, not from a request parameter.
		shipMST.setUSR_ID(refTServerUserInfo(req).getUserCode());

		return shipMST;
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
		String beginShipCode = req.getParameter("beginShipCode");
		String endShipCode = req.getParameter("endShipCode");

		// Takes the same three keys as find, read from the same begin and end parameters. A
		// TreeMap keeps them in key order.
		Map<String, Object> param = new TreeMap<String, Object>();
		param.put("strKaiCode", kaiCode);
		param.put("strBeginCode", beginShipCode);
		param.put("strEndCode", endShipCode);

		String lang = refTServerUserInfo(req).getUserLanguage();

		S2Container container = SingletonS2ContainerFactory.getContainer();
		ReportFacade dao = (ReportFacade) container.getComponent(ReportFacade.class);

		// The language is set on the facade before the report call, so the report is produced for
		// the user's language.
		dao.setLanguage(lang);
		byte[] report = dao.getShipMasterReport(kubun, param);
		// "HB0110" is the identifier passed with the generated Excel bytes to the base class
		// dispatch.
		super.dispatchExcel(req, resp, "HB0110", report);
	}
}
