/*
 * Answers POST requests from a slip search dialog by reading the FLAG parameter and routing to one
 * of five handlers. Each handler takes the company, user, update level, department and employer
 * codes from the session user info, adds request parameters, and looks up a logic component in the
 * Seasar2 singleton container. Most handlers call the cash-flow dialog logic, but the
 * display-setting initialiser calls the general slip search dialog logic. Lookups and list
 * searches write their result back through the base class dispatch helpers; the update and reset
 * handlers write no response body.
 */
package jp.co.zaltefen.trans.account.common.ui.servlet;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.common.logic.CommonSlipInputCashFlowSeachDialogLogic;
import jp.co.zaltefen.trans.account.common.logic.CommonSlipInputSeachDialogLogic;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class CommonSlipInputCashFlowSeachDialogServlet extends TServletBase {

	/** .serialVersionUID */
	private static final long serialVersionUID = 6466937171909095285L;
	
	/**
	 * When FLAG is missing or matches none of the five values, no handler runs and this method
	 * writes nothing. Any exception from a handler, including the checked ParseException of
	 * slipInputList, is rethrown wrapped in a ServletException.
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		
		String flag = req.getParameter("FLAG");
		
		try {
			// The literal comes first, so a request with no FLAG parameter, where getParameter
			// returns null, compares false instead of throwing.
			if("listDialog".equals(flag)) {
				
				slipInputList(req,resp);
			}else if("displaySettingInit".equals(flag)){
				
				slipSettinginit(req,resp);
			}else if("updateSetting".equals(flag)){
				
				// Only the request is passed, because updateDate and initData write no result to
				// the response.
				updateDate(req);
			}else if("initdata".equals(flag)){
				
				initData(req);
			}else if("chkSlipNumber".equals(flag)){
				
				chkSlipNumber(req,resp);
			}
			
		}catch (Exception e){
			
			throw new ServletException(e);
		}
	}

	
	protected void slipSettinginit(HttpServletRequest req, HttpServletResponse resp) {
		
		// The company and user codes come from the session user info and not from request
		// parameters, so a client can only read its own settings.
		TUserInfo userInfo = super.refTServerUserInfo(req);
		String kaiCode = userInfo.getCompanyCode();
		String userCode = userInfo.getUserCode();
		String prgId= req.getParameter("PRG_ID");
		S2Container s2Container = null;
		String strResult = "";
		
		s2Container = SingletonS2ContainerFactory.getContainer();
		CommonSlipInputSeachDialogLogic logic = (CommonSlipInputSeachDialogLogic)s2Container
		.getComponent(CommonSlipInputSeachDialogLogic.class);
		// The string returned by slipSettingInit is sent unchanged under the key RESULT.
		strResult = logic.slipSettingInit(kaiCode, userCode, prgId);
		Map map = new HashMap();
		map.put("RESULT", strResult);
		
		dispatchResultMap(req, resp, map);
	}
	
	/**
	 * 入力した番号について、存在するかチェック
	 * @param req
	 * @param resp
	 */
	protected void chkSlipNumber(HttpServletRequest req, HttpServletResponse resp) {
		
		S2Container s2Container = null;
		// The slip number for this check is read from SLIP_NUMBER, while the list search reads it
		// from SWK_DEN_NO.
		TUserInfo userInfo = super.refTServerUserInfo(req);
		String strSlipNumber = req.getParameter("SLIP_NUMBER");
		String swkDataKbn = req.getParameter("SWK_DATA_KBN");
		String slip = req.getParameter("SLIP");
		String modal = req.getParameter("MODAL");
		String strKaiCode = userInfo.getCompanyCode();
		// The update level is sent to the logic as text, so a level of 3 becomes "3".
		String updateLevel = String.valueOf(userInfo.getUpdateLevel());
		String departCode = userInfo.getDepartmentCode();
		String employerCode = userInfo.getEmployerCode();
		s2Container = SingletonS2ContainerFactory.getContainer();
		CommonSlipInputCashFlowSeachDialogLogic logic = (CommonSlipInputCashFlowSeachDialogLogic)s2Container
		.getComponent(CommonSlipInputCashFlowSeachDialogLogic.class);
		// The arguments are positional strings, so their order must match the logic method
		// exactly: slip number, data kind, slip, modal, then company, level, department and
		// employer.
		String strResult = logic.chkSlipNumber(strSlipNumber, swkDataKbn, slip, modal, strKaiCode, updateLevel, departCode, employerCode);
		Map map = new HashMap();
		map.put("RESULT", strResult);
		
		dispatchResultMap(req, resp, map);
		
	}

	/**
	 * 伝票一覧を検索します。
	 * @param req
	 * @param resp
	 * @throws ParseException
	 */
	protected void slipInputList(HttpServletRequest req, HttpServletResponse resp) throws  ParseException{
		
		TUserInfo userInfo = super.refTServerUserInfo(req);
		S2Container s2Container = null;
		// A parameter missing from the request arrives here as null and is passed on unchanged.
		String swkDataKbn = req.getParameter("SWK_DATA_KBN");
		String slip = req.getParameter("SLIP");
		String modal = req.getParameter("MODAL");
		String kaiCode = userInfo.getCompanyCode();
		String updateLevel = String.valueOf(userInfo.getUpdateLevel());
		String departCode = userInfo.getDepartmentCode();
		String employerCode = userInfo.getEmployerCode();
		String strSlipNumber = req.getParameter("SWK_DEN_NO");
		String strDenDate = req.getParameter("SWK_DEN_DATE");
		String strTek = req.getParameter("SWK_TEK");
		String strUpdKbn = req.getParameter("SWK_UPD_KBN");
		
		
		s2Container = SingletonS2ContainerFactory.getContainer();
		
		CommonSlipInputCashFlowSeachDialogLogic logic = (CommonSlipInputCashFlowSeachDialogLogic)s2Container
		.getComponent(CommonSlipInputCashFlowSeachDialogLogic.class);
		// The search criteria slip number, date, description and update kind follow the seven
		// access-scope values, all as raw strings.
		List lstResult = logic.slipInputList(swkDataKbn,slip,modal,kaiCode,updateLevel,departCode,employerCode,strSlipNumber,strDenDate,strTek,strUpdKbn);
		
		// The list is dispatched as it is, with no conversion or paging in this servlet.
		dispatchResultListObject(req,resp,lstResult);
		
	}
	
	/**
	 * 表示設定を更新します。
	 * @param req
	 */
	protected void updateDate(HttpServletRequest req) {
		TUserInfo userInfo = super.refTServerUserInfo(req);
		S2Container s2Container = null;
		String kaiCode = userInfo.getCompanyCode();
		String userCode = userInfo.getUserCode();
		String updateData = req.getParameter("UPDATE_DATA");
		String prgId = req.getParameter("PRG_ID");
		s2Container = SingletonS2ContainerFactory.getContainer();
		CommonSlipInputCashFlowSeachDialogLogic logic = (CommonSlipInputCashFlowSeachDialogLogic)s2Container
		.getComponent(CommonSlipInputCashFlowSeachDialogLogic.class);
		// The return value of updateData is not used, and no result is dispatched back to the
		// client.
		logic.updateData(kaiCode, userCode, prgId, updateData);
		
	}
	
	/**
	 * 表示設定を初期化します。
	 * @param req
	 */
	protected void initData(HttpServletRequest req) {
		TUserInfo userInfo = super.refTServerUserInfo(req);
		S2Container s2Container = null;
		String kaiCode = userInfo.getCompanyCode();
		String userCode = userInfo.getUserCode();
		String prgId = req.getParameter("PRG_ID");
		s2Container = SingletonS2ContainerFactory.getContainer();
		CommonSlipInputCashFlowSeachDialogLogic logic = (CommonSlipInputCashFlowSeachDialogLogic)s2Container
		.getComponent(CommonSlipInputCashFlowSeachDialogLogic.class);
		// Resets the display settings for this company, user and program ID, and sends nothing
		// back.
		logic.initData(kaiCode,userCode,prgId);
		
	}
	
}
