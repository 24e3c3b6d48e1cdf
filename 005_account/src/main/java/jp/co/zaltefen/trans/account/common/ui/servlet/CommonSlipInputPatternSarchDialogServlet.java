/*
 * Serves a slip input pattern search dialog, splitting requests on FLAG into a list search or a
 * single pattern check. Both handlers build their arguments from the session user info, which
 * supplies the company, update level, department and employer codes, together with request
 * parameters. They call the pattern search logic taken from the Seasar2 singleton container. The
 * list goes back through dispatchResultListObject and the check result goes back in a map under
 * RESULT. Any exception from either handler reaches the container as a ServletException.
 */
package jp.co.zaltefen.trans.account.common.ui.servlet;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.common.logic.CommonSlipInputPatternSarchDialogLogic;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class CommonSlipInputPatternSarchDialogServlet extends TServletBase {

	/** .serialVersionUID */
	private static final long serialVersionUID = 6466937171909095285L;
	
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		
		String flag = req.getParameter("FLAG");
		try {
			// Only "listDialog" selects the list; every other value, including a missing FLAG,
			// runs the pattern check.
			if("listDialog".equals(flag)) {
				getInputPatternList(req,resp);
			}else{
				chkInputPattern(req,resp);
			}
		}catch (Exception e){
			throw new ServletException(e);
		}
	}

	/**
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 */
	private void chkInputPattern(HttpServletRequest req, HttpServletResponse resp) throws ParseException{
		TUserInfo userInfo = super.refTServerUserInfo(req);
		S2Container s2Container = null;
		String strKaiCode = userInfo.getCompanyCode();
		// The pattern check reads the slip number from SLIP_NUMBER, but the list search reads it
		// from SWK_DEN_NO.
		String strSlipNumber = req.getParameter("SLIP_NUMBER");
		String swkDataKbn = req.getParameter("SWK_DATA_KBN");
		String slip = req.getParameter("SLIP");
		String modal = req.getParameter("MODAL");
		String updateLevel = String.valueOf(userInfo.getUpdateLevel());
		String departCode = userInfo.getDepartmentCode();
		String employerCode = userInfo.getEmployerCode();
		
		s2Container = SingletonS2ContainerFactory.getContainer();
		CommonSlipInputPatternSarchDialogLogic logic = (CommonSlipInputPatternSarchDialogLogic)s2Container
		.getComponent(CommonSlipInputPatternSarchDialogLogic.class);
		// In this call the company code comes before the slip number; it is the fourth and fifth
		// arguments that must not be swapped.
		String strResult = logic.SlipInputPatternSarch(swkDataKbn, slip, modal, strKaiCode, strSlipNumber, updateLevel, departCode, employerCode);
		Map<String,Object> map = new HashMap();
		// The check result is the only entry in the map, under RESULT.
		map.put("RESULT", strResult);
		dispatchResultMap(req, resp, map);
	}
	
	/**
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 */
	private void getInputPatternList(HttpServletRequest req, HttpServletResponse resp) throws ParseException{
		TUserInfo userInfo = super.refTServerUserInfo(req);
		S2Container s2Container = null;
		String strKaiCode = userInfo.getCompanyCode();
		String swkDataKbn = req.getParameter("SWK_DATA_KBN");
		String slip = req.getParameter("SLIP");
		String modal = req.getParameter("MODAL");
		String updateLevel = String.valueOf(userInfo.getUpdateLevel());
		String departCode = userInfo.getDepartmentCode();
		String employerCode = userInfo.getEmployerCode();
		// The list search filters on slip number, input date (INP_DATE) and description, and it
		// takes no update-kind parameter.
		String strSlipNumber = req.getParameter("SWK_DEN_NO");
		String inpDate = req.getParameter("INP_DATE");
		String swkTek = req.getParameter("SWK_TEK");
		
		s2Container = SingletonS2ContainerFactory.getContainer();
		CommonSlipInputPatternSarchDialogLogic logic = (CommonSlipInputPatternSarchDialogLogic)s2Container
		.getComponent(CommonSlipInputPatternSarchDialogLogic.class);
		// Ten positional strings are passed: the three dialog parameters, the four user-scope
		// values, then the three filters.
		List strResult = logic.slipInputList(swkDataKbn, slip, modal, strKaiCode,updateLevel,departCode, employerCode, strSlipNumber, inpDate,swkTek);
		dispatchResultListObject(req,resp,strResult);
	}
}
