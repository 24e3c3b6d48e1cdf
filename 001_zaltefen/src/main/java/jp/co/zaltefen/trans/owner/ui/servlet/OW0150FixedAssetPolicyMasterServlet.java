/*
 * Handles POST requests for a fixed asset policy master screen by routing on the "flag" parameter
 * to search, insert, update, delete, Excel report or record check. Update uses one combined
 * FixedAssetPolicyUpdateDto, and delete a bare one. Insert and findrecord instead split the same
 * request into two entities, an OW_PLAN_MST from modifyForOPM and an OW_PLAN_BOOK_MST from
 * modifyForOPBM, and both must be set on FixedAssetPolicyLogic before its call. Numbers and dates
 * are parsed from request strings, so a missing or malformed field throws before the logic runs,
 * and the exception reaches handledException.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.owner.entity.OW_PLAN_BOOK_MST;
import jp.co.zaltefen.trans.owner.entity.OW_PLAN_MST;
import jp.co.zaltefen.trans.owner.logic.info.FixedAssetPolicyLogic;
import jp.co.zaltefen.trans.owner.logic.info.FixedAssetPolicyUpdateDto;
import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;
import jp.co.zaltefen.trans.owner.logic.report.excelout.MasterReportLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class OW0150FixedAssetPolicyMasterServlet extends TServletBase {

	private static final long serialVersionUID = 2112305901187041314L;

	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp)
		throws ServletException {

		try {

			// A null or unknown flag falls through every branch, and this servlet has no "findOne"
			// action.
			final String flag = req.getParameter("flag");
			if ("find".equals(flag)) {
				find(req, resp);
			} else if ("insert".equals(flag)) {
				insert(req, resp);
			} else if ("update".equals(flag)) {
				update(req, resp);
			} else if ("delete".equals(flag)) {
				delete(req, resp);
			} else if ("report".equals(flag)) {
				report(req, resp);
			} else if ("findrecord".equals(flag)) {
				findrecord(req, resp);
			}
		} catch (Exception e) {
			// Parse failures from the builder methods land here as well as logic errors.
			handledException(e, req, resp);
		}
	}

	private void find(HttpServletRequest req, HttpServletResponse resp) {
		final S2Container container = SingletonS2ContainerFactory.getContainer();
		MasterSearchDto dto = new MasterSearchDto();
		FixedAssetPolicyLogic logic = (FixedAssetPolicyLogic) container.getComponent(FixedAssetPolicyLogic.class);
		dto.setBeginKaiCode(req.getParameter("beginKaiCode"));
		dto.setEndKaiCode(req.getParameter("endKaiCode"));

		List list = null;
		list = logic.find(dto);

		dispatchResultListObject(req, resp, list);
	}

	private void update(HttpServletRequest req, HttpServletResponse resp)
		throws TException, ParseException, Exception {
		final S2Container container = SingletonS2ContainerFactory.getContainer();
		FixedAssetPolicyLogic logic = (FixedAssetPolicyLogic) container.getComponent(FixedAssetPolicyLogic.class);
		// Update hands over the single combined DTO through setM_UpdateDto, not the two entity
		// setters used by insert.
		logic.setM_UpdateDto(modify(req));
		logic.update();
		dispatchResultSuccess(req, resp);
	}

	private void insert(HttpServletRequest req, HttpServletResponse resp)
		throws TException, ParseException, Exception {
		final S2Container container = SingletonS2ContainerFactory.getContainer();
		FixedAssetPolicyLogic logic = (FixedAssetPolicyLogic) container.getComponent(FixedAssetPolicyLogic.class);
		// Both entities must be set before insert runs, since the logic receives them separately
		// and insert takes no arguments.
		logic.setM_OW_PLAN_MST(modifyForOPM(req));
		logic.setM_OW_PLAN_BOOK_MST(modifyForOPBM(req));
		logic.insert();
		dispatchResultSuccess(req, resp);
	}

	private void delete(HttpServletRequest req, HttpServletResponse resp)
		throws Exception {
		final S2Container container = SingletonS2ContainerFactory.getContainer();
		FixedAssetPolicyLogic logic = (FixedAssetPolicyLogic) container.getComponent(FixedAssetPolicyLogic.class);
		// Only KAI_CODE is filled; all other fields of the DTO keep their defaults.
		String kaiCode = req.getParameter("kaiCode");
		FixedAssetPolicyUpdateDto dto = new FixedAssetPolicyUpdateDto();
		dto.setKAI_CODE(kaiCode);
		logic.setM_UpdateDto(dto);
		logic.delete();
		dispatchResultSuccess(req, resp);
	}

	/**
	 * Gathers the fields of both insert entities into one DTO. Integer.parseInt throws
	 * NumberFormatException on a null or non-numeric value, so fiscalYear "" fails here.
	 * Float.parseFloat throws NullPointerException when its parameter is absent.
	 */
	private FixedAssetPolicyUpdateDto modify(HttpServletRequest req)
		throws ParseException {
		FixedAssetPolicyUpdateDto divestmentMST = new FixedAssetPolicyUpdateDto();
		divestmentMST.setKAI_CODE(req.getParameter("kaiCode"));
		divestmentMST.setBOOK_NAME(req.getParameter("bookName"));
		divestmentMST.setPRG_ID(req.getParameter("prgId"));
		divestmentMST.setUSR_ID(refTServerUserInfo(req).getUserCode());
		Date inpDate = DateUtil.toYMDDate(req.getParameter("inpDate"));
		// Update takes both dates from the request, whereas the insert builders read only inpDate
		// and set UPD_DATE to null.
		Date updDate = DateUtil.toYMDDate(req.getParameter("updDate"));
		divestmentMST.setINP_DATE(inpDate);
		divestmentMST.setUPD_DATE(updDate);
		int tRUE_ASSET_NO_KBN = Integer.parseInt(req
			.getParameter("trueAssetNoKbn"));
		int tRUE_ASSET_NO_LEN = Integer.parseInt(req
			.getParameter("trueAssetNoLen"));
		int cAP_EXPEND = Integer.parseInt(req.getParameter("capExpend"));
		int cAP_EXPEND_LEN = Integer
			.parseInt(req.getParameter("capExpendLen"));

		int fISCAL_YEAR = Integer.parseInt(req.getParameter("fiscalYear"));
		int fISCAL_PERIOD = Integer.parseInt(req.getParameter("fiscalPeriod"));
		int pERIODS_PER_YEAR = Integer.parseInt(req
			.getParameter("periodsPerYear"));
		int pRORATE_CODE = Integer.parseInt(req.getParameter("prorateCode"));
		int dEPR_METHOD = Integer.parseInt(req.getParameter("deprMethod"));
		float dEPR_LIM_RATE = Float.parseFloat(req
			.getParameter("deprLimRate"));
		float sALVAGE_RATE = Float.parseFloat(req
			.getParameter("salvageRate"));

		divestmentMST.setTRUE_ASSET_NO_KBN(tRUE_ASSET_NO_KBN);
		divestmentMST.setTRUE_ASSET_NO_LEN(tRUE_ASSET_NO_LEN);
		// The capExpend and capExpendLen parameters are stored in ASSET_NO_KBN and ASSET_NO_LEN;
		// the same mapping is used in modifyForOPM.
		divestmentMST.setASSET_NO_KBN(cAP_EXPEND);
		divestmentMST.setASSET_NO_LEN(cAP_EXPEND_LEN);

		divestmentMST.setFISCAL_YEAR(fISCAL_YEAR);
		divestmentMST.setFISCAL_PERIOD(fISCAL_PERIOD);
		divestmentMST.setPERIODS_PER_YEAR(pERIODS_PER_YEAR);
		divestmentMST.setPRORATE_CODE(pRORATE_CODE);
		divestmentMST.setDEPR_METHOD(dEPR_METHOD);
		divestmentMST.setDEPR_LIM_RATE(dEPR_LIM_RATE);
		divestmentMST.setSALVAGE_RATE(sALVAGE_RATE);

		return divestmentMST;
	}

	/**
	 * Builds the book-level row from the depreciation parameters, with SHR_KBN fixed to "0",
	 * UPD_DATE null and BOOK_NO 1, whatever the request holds.
	 */
	private OW_PLAN_BOOK_MST modifyForOPBM(HttpServletRequest req)
		throws ParseException {
		final S2Container container = SingletonS2ContainerFactory.getContainer();
		OW_PLAN_BOOK_MST divestmentMST = (OW_PLAN_BOOK_MST) container.getComponent(OW_PLAN_BOOK_MST.class);
		divestmentMST.setKAI_CODE(req.getParameter("kaiCode"));
		divestmentMST.setBOOK_NAME(req.getParameter("bookName"));
		divestmentMST.setPRG_ID(req.getParameter("prgId"));
		divestmentMST.setUSR_ID(refTServerUserInfo(req).getUserCode());
		divestmentMST.setSHR_KBN("0");
		Date inpDate = DateUtil.toYMDDate(req.getParameter("inpDate"));
		divestmentMST.setINP_DATE(inpDate);
		divestmentMST.setUPD_DATE(null);


		// These parse calls repeat those in modify, so each malformed value fails the same way on
		// insert, update and findrecord.
		int pERIODS_PER_YEAR = Integer.parseInt(req
			.getParameter("periodsPerYear"));
		int pRORATE_CODE = Integer.parseInt(req.getParameter("prorateCode"));

		int dEPR_METHOD = Integer.parseInt(req.getParameter("deprMethod"));
		float dEPR_LIM_RATE = Float.parseFloat(req
			.getParameter("deprLimRate"));
		float sALVAGE_RATE = Float.parseFloat(req
			.getParameter("salvageRate"));

		// BOOK_NO 1 here matches the BOOK_NO 1 set on the plan row in modifyForOPM.
		divestmentMST.setBOOK_NO(1);
		divestmentMST.setPERIODS_PER_YEAR(pERIODS_PER_YEAR);
		divestmentMST.setPRORATE_CODE(pRORATE_CODE);
		divestmentMST.setDEPR_METHOD(dEPR_METHOD);
		divestmentMST.setDEPR_LIM_RATE(dEPR_LIM_RATE);
		divestmentMST.setSALVAGE_RATE(sALVAGE_RATE);

		return divestmentMST;

	}

	/**
	 * Builds the plan-level row from the numbering and fiscal parameters. The asset id fields are
	 * null, SHR_KBN is "0" and UPD_DATE is null, so only inpDate is read from the request.
	 */
	private OW_PLAN_MST modifyForOPM(HttpServletRequest req)
		throws ParseException {
		final S2Container container = SingletonS2ContainerFactory.getContainer();
		OW_PLAN_MST divestmentMST = (OW_PLAN_MST) container.getComponent(OW_PLAN_MST.class);
		divestmentMST.setKAI_CODE(req.getParameter("kaiCode"));

		divestmentMST.setPRG_ID(req.getParameter("prgId"));
		divestmentMST.setUSR_ID(refTServerUserInfo(req).getUserCode());
		divestmentMST.setSHR_KBN("0");
		divestmentMST.setASSET_ID(null);
		divestmentMST.setASSET_ID_NAME(null);
		Date inpDate = DateUtil.toYMDDate(req.getParameter("inpDate"));
		divestmentMST.setINP_DATE(inpDate);
		divestmentMST.setUPD_DATE(null);


		int tRUE_ASSET_NO_KBN = Integer.parseInt(req
			.getParameter("trueAssetNoKbn"));
		int tRUE_ASSET_NO_LEN = Integer.parseInt(req
			.getParameter("trueAssetNoLen"));
		// capExpend feeds ASSET_NO_KBN below, while the row's own CAP_EXPEND and CAP_EXPEND_LEN
		// are fixed to 0.
		int cAP_EXPEND = Integer.parseInt(req.getParameter("capExpend"));
		int cAP_EXPEND_LEN = Integer
			.parseInt(req.getParameter("capExpendLen"));

		int fISCAL_YEAR = Integer.parseInt(req.getParameter("fiscalYear"));
		int fISCAL_PERIOD = Integer.parseInt(req.getParameter("fiscalPeriod"));

		divestmentMST.setTRUE_ASSET_NO_KBN(tRUE_ASSET_NO_KBN);
		divestmentMST.setTRUE_ASSET_NO_LEN(tRUE_ASSET_NO_LEN);
		divestmentMST.setASSET_NO_KBN(cAP_EXPEND);
		divestmentMST.setASSET_NO_LEN(cAP_EXPEND_LEN);

		divestmentMST.setFISCAL_YEAR(fISCAL_YEAR);
		divestmentMST.setFISCAL_PERIOD(fISCAL_PERIOD);
		// BOOK_AMOUNT, BOOK_NO, CAP_EXPEND and CAP_EXPEND_LEN are constants, never read from the
		// request.
		divestmentMST.setBOOK_AMOUNT(1);
		divestmentMST.setBOOK_NO(1);
		divestmentMST.setCAP_EXPEND(0);
		divestmentMST.setCAP_EXPEND_LEN(0);

		return divestmentMST;

	}

	private void report(HttpServletRequest req, HttpServletResponse resp)
		throws IOException, TException {
		// Only the company range is sent to the report; no vessel or other bounds are set on the
		// search DTO.
		MasterSearchDto dto = new MasterSearchDto();
		dto.setBeginKaiCode(req.getParameter("beginKaiCode"));
		dto.setEndKaiCode(req.getParameter("endKaiCode"));
		// The report logic is created with new rather than taken from the container, and the
		// result goes out as Excel under the id "OW0150".
		MasterReportLogic reportLogic = new MasterReportLogic();
		byte[] bytes = reportLogic.getFixedAssetPolicyReport(
			this.refTServerUserInfo(req).getUserLanguage(), dto);
		super.dispatchExcel(req, resp, "OW0150", bytes);
	}

	private void findrecord(HttpServletRequest req, HttpServletResponse resp)
		throws TException, ParseException {
		final S2Container container = SingletonS2ContainerFactory.getContainer();
		FixedAssetPolicyLogic logic = (FixedAssetPolicyLogic) container.getComponent(FixedAssetPolicyLogic.class);

		// findrecord reuses the insert builders, so it needs the same complete set of parameters,
		// and any parse error stops it before the check.
		logic.setM_OW_PLAN_MST(modifyForOPM(req));
		logic.setM_OW_PLAN_BOOK_MST(modifyForOPBM(req));

		// Any outcome of findrecord that does not throw ends in the same success reply.
		logic.findrecord();
		dispatchResultSuccess(req, resp);
	}

}
