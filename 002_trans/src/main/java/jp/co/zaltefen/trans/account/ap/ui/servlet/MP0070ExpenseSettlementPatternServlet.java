/*
 * Saves, deletes and unlocks expense settlement pattern slips, choosing the action from the "flag"
 * parameter; an unknown or missing flag does nothing. Delete and unlock use SlipApPatternLogic and
 * insert uses SlipInsertManagerPatternLogic, both fetched from the Seasar container by class.
 * Insert reads a header plus detail lines from the request and stamps the request date before
 * saving. Each action answers with a plain success, and exceptions go to handledException.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.entity.ExpenseSettlementPatternParam;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApPatternLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipInsertManagerPatternLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.AP_SWK_PTN_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_PTN_DTL;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Expense settlement pattern
 */
public class MP0070ExpenseSettlementPatternServlet extends TServletBase {

	/**
	 * @param req
	 * @param resp
	 * @throws ServletException
	 */
	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		// Read without Util.avoidNull; a null flag simply matches none of the branches.
		String flag = req.getParameter("flag");
		try {
			if ("delete".equals(flag)) {
				delete(req, resp);
			} else if ("insert".equals(flag)) {
				insert(req, resp);
			} else if ("unLock".equals(flag)) {
				unLock(req, resp);
			}
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * Delete
	 * 
	 * @param req request
	 * @param resp response
	 */
	private void delete(HttpServletRequest req, HttpServletResponse resp) {
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String denNo = req.getParameter("denNo");

		// container
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SlipApPatternLogic logic = (SlipApPatternLogic) container.getComponent(SlipApPatternLogic.class);
		// The slip is identified by the user's company code and the denNo parameter.
		logic.deleteSlipPattern(kaiCode, denNo);
		dispatchResultSuccess(req, resp);
	}

	/**
	 * Register
	 * 
	 * @param req request
	 * @param resp response
	 * @throws TException
	 * @throws ParseException
	 * @throws IOException
	 */
	private void insert(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException, IOException {

		// logic
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SlipInsertManagerPatternLogic logic = (SlipInsertManagerPatternLogic) container.getComponent(SlipInsertManagerPatternLogic.class);
		
		// "INSERT" for a new slip, otherwise a modification
		String model = req.getParameter("model");

		// The request object must be an ExpenseSettlementPatternParam; any other type fails the
		// cast, and the exception is handed to handledException.
		ExpenseSettlementPatternParam param = (ExpenseSettlementPatternParam) getObjectParameter(req);
		AP_SWK_PTN_HDR hdr = param.getHeader();
		// The request date is set to the current date here, replacing whatever the client sent in
		// the header.
		hdr.setSWK_IRAI_DATE(Util.getCurrentDate());
		List<SWK_PTN_DTL> dtl = param.getDetailList();
		
		// Only the exact value "INSERT" saves as a new slip; any other value is saved as a
		// modification.
		if(model.equals("INSERT")){
			logic.insertExpPayDiffSlip(hdr, dtl, "newSlip");
		}else{
			logic.insertExpPayDiffSlip(hdr, dtl, "modifySlip");
		}
		super.dispatchResultSuccess(req, resp);
	}

	/**
	 * Release lock
	 * 
	 * @param req request
	 * @param resp response
	 * @throws TException
	 */
	private void unLock(HttpServletRequest req, HttpServletResponse resp) throws TException {

		// logic
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SlipApPatternLogic logic = (SlipApPatternLogic) container.getComponent(SlipApPatternLogic.class);

		String denNo = req.getParameter("denNo");

		// The lock is identified by company, the slip number under the key denNoOld, the prgId
		// parameter and the user code.
		Map conditonMap = new HashMap();
		conditonMap.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
		conditonMap.put("denNoOld", denNo);
		conditonMap.put("prgId", req.getParameter("prgId"));
		conditonMap.put("usrId", refTServerUserInfo(req).getUserCode());

		logic.unLock(conditonMap);
		dispatchResultSuccess(req, resp);
	}
}
