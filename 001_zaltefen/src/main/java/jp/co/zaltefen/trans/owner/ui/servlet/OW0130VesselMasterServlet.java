/*
 * Handles POST requests for a vessel master screen by reading the "flag" parameter and running one
 * of seven actions: range search, single lookup, insert, update, delete, Excel report or record
 * check. Each data action fetches VesselMstEntryLogic from the Seasar singleton container and
 * loads it with a MasterSearchDto or an OW_VESSEL_MST built from request parameters. It then calls
 * the matching logic method and replies through the base class dispatch helpers. The actions catch
 * nothing themselves, so any failure reaches handledException in doMethodPost.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.owner.entity.OW_VESSEL_MST;
import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;
import jp.co.zaltefen.trans.owner.logic.info.VesselMstEntryLogic;
import jp.co.zaltefen.trans.owner.logic.report.excelout.MasterReportLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class OW0130VesselMasterServlet extends TServletBase {

	private static final long serialVersionUID = 2006504901187041314L;

	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp)
		throws ServletException {

		try {

			// The flag may be null; the constant-first equals calls return false instead of
			// throwing, so a missing or unknown flag matches no branch and no response is written
			// here.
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
			} else if ("findOne".equals(flag)) {
				findOne(req, resp);
			}

		} catch (Exception e) {
			// Catches every exception from any action, including runtime ones, and hands it to the
			// base class with the request and response.
			handledException(e, req, resp);
		}
	}

	private void find(HttpServletRequest req, HttpServletResponse resp) {
		final S2Container container = SingletonS2ContainerFactory.getContainer();
		VesselMstEntryLogic logic = (VesselMstEntryLogic) container.getComponent(VesselMstEntryLogic.class);
		MasterSearchDto dto = new MasterSearchDto();
		dto.setBeginKaiCode(req.getParameter("beginKaiCode"));
		dto.setEndKaiCode(req.getParameter("endKaiCode"));
		// The vessel bounds are set to empty strings here, while findOne leaves them unset and
		// sets a single vesselCode instead.
		dto.setBeginVessCode("");
        dto.setEndVessCode("");
        
		List list = logic.find(dto);
		dispatchResultListObject(req, resp, list);
	}
	
    private void findOne(HttpServletRequest req, HttpServletResponse resp) {
        final S2Container container = SingletonS2ContainerFactory.getContainer();
        VesselMstEntryLogic logic = (VesselMstEntryLogic) container.getComponent(VesselMstEntryLogic.class);
        MasterSearchDto dto = new MasterSearchDto();
        // The same companyCode is passed as both bounds, so the company range narrows to one
        // value; companyCode "A" gives the range A to A.
        dto.setBeginKaiCode(req.getParameter("companyCode"));
        dto.setEndKaiCode(req.getParameter("companyCode"));
        dto.setVesselCode(req.getParameter("vesselCode"));
        
        List list = logic.find(dto);
        dispatchResultListObject(req, resp, list);
    }

	private void insert(HttpServletRequest req, HttpServletResponse resp)
		throws TException {
		final S2Container container = SingletonS2ContainerFactory.getContainer();
		VesselMstEntryLogic logic = (VesselMstEntryLogic) container.getComponent(VesselMstEntryLogic.class);
		// Insert and update build the same entity through createDto and differ only in which logic
		// method they call.
		logic.setM_OW_VESSEL_MST(createDto(req));
		logic.insert();
		dispatchResultSuccess(req, resp);
	}

	private void update(HttpServletRequest req, HttpServletResponse resp)
		throws TException {
		final S2Container container = SingletonS2ContainerFactory.getContainer();
		VesselMstEntryLogic logic = (VesselMstEntryLogic) container.getComponent(VesselMstEntryLogic.class);
		logic.setM_OW_VESSEL_MST(createDto(req));
		logic.update();
		dispatchResultSuccess(req, resp);
	}

	private void delete(HttpServletRequest req, HttpServletResponse resp) {
		final S2Container container = SingletonS2ContainerFactory.getContainer();
		VesselMstEntryLogic logic = (VesselMstEntryLogic) container.getComponent(VesselMstEntryLogic.class);
		// Delete reads the company from "kaiCode", not "ownerCompany" as createDto does, and fills
		// only the two key fields of a fresh entity.
		String kaiCode = req.getParameter("kaiCode");
		String vesselCode = req.getParameter("vesselCode");
		OW_VESSEL_MST dto = new OW_VESSEL_MST();
		dto.setKAI_CODE(kaiCode);
		dto.setVESSEL_CODE(vesselCode);
		logic.setM_OW_VESSEL_MST(dto);
		logic.delete();
		dispatchResultSuccess(req, resp);
	}

	private void report(HttpServletRequest req, HttpServletResponse resp)
		throws IOException, TException {
		// The report path uses no container: it builds MasterReportLogic directly, takes the
		// language from the session user and sends the bytes as Excel under the id "OW0130".
		MasterSearchDto dto = new MasterSearchDto();
		dto.setBeginKaiCode(req.getParameter("beginKaiCode"));
		dto.setEndKaiCode(req.getParameter("endKaiCode"));
		MasterReportLogic reportLogic = new MasterReportLogic();
		byte[] bytes = reportLogic.getVesselMstEntryReport(
			this.refTServerUserInfo(req).getUserLanguage(), dto);
		super.dispatchExcel(req, resp, "OW0130", bytes);
	}

	/**
	 * Maps form parameter names onto entity columns, taking KAI_CODE from "ownerCompany" and
	 * USR_ID from the logged-in user rather than from the request.
	 */
	private OW_VESSEL_MST createDto(HttpServletRequest req) {
		final S2Container container = SingletonS2ContainerFactory.getContainer();
		OW_VESSEL_MST curMST = (OW_VESSEL_MST) container.getComponent(OW_VESSEL_MST.class);
		curMST.setKAI_CODE(req.getParameter("ownerCompany"));
		curMST.setVESSEL_CODE(req.getParameter("vesselCode"));
		curMST.setVESSEL_NAME(req.getParameter("vesselName"));
		curMST.setVESSEL_NAMES(req.getParameter("vesselAbbreviatedName"));
		curMST.setVESSEL_NAMEK(req.getParameter("nameForSearch"));
		curMST.setPRG_ID(req.getParameter("prgID"));
		curMST.setUSR_ID(refTServerUserInfo(req).getUserCode());
		return curMST;
	}

	private void findrecord(HttpServletRequest req, HttpServletResponse resp)
		throws TException {
		final S2Container container = SingletonS2ContainerFactory.getContainer();
		VesselMstEntryLogic logic = (VesselMstEntryLogic) container.getComponent(VesselMstEntryLogic.class);
		// Any outcome of findrecord that does not throw ends in the same success reply.
		logic.setM_OW_VESSEL_MST(createDto(req));
		logic.findrecord();
		dispatchResultSuccess(req, resp);
	}
}
