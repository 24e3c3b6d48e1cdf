/*
 * Returns the slip input display settings together with company master information when FLAG is
 * "displaySettingInit". Both values come from CommonSlipInputSeachDialogLogic, which is looked up
 * in the Seasar2 singleton container and scoped by the session user's company and user codes. Any
 * other FLAG produces no response from this servlet.
 */
package jp.co.zaltefen.trans.account.common.ui.servlet;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.common.logic.CommonSlipInputSeachDialogLogic;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class SlipInputDisplaySettingServlet extends TServletBase {

	/** .serialVersionUID */
	private static final long serialVersionUID = 6466937171909095285L;
	
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		
		String flag = req.getParameter("FLAG");
		
		try {
			// A missing FLAG compares false here, so nothing is dispatched.
			if("displaySettingInit".equals(flag)){
				
				slipSettinginit(req,resp);
			}
			
		}catch (Exception e){
			
			// Exceptions from the logic, such as a null company map rejected by putAll, reach the
			// container wrapped in a ServletException.
			throw new ServletException(e);
		}
	}

	/**
	 * ‰¿[‘I‘ðEŒˆŽZƒ}ƒXƒ^ƒf[ƒ^‚ðŽæ“¾
	 * @param req
	 * @param resp
	 */
	private void slipSettinginit(HttpServletRequest req, HttpServletResponse resp) {
		
		TUserInfo userInfo = super.refTServerUserInfo(req);
		String kaiCode = userInfo.getCompanyCode();
		String userCode = userInfo.getUserCode();
		String prgId= req.getParameter("PRG_ID");
		S2Container s2Container = null;
		String strResult = "";
		Map<String,Object> map = new HashMap();
		
		s2Container = SingletonS2ContainerFactory.getContainer();
		CommonSlipInputSeachDialogLogic logic = (CommonSlipInputSeachDialogLogic)s2Container
		.getComponent(CommonSlipInputSeachDialogLogic.class);
		// PRG_ID picks which program's display settings are loaded for this user.
		strResult = logic.slipSettingInit(kaiCode, userCode, prgId);
		
		//Žæ“¾Œˆ¶ˆ—
		Map<String,Object> cmpMap = logic.getCmpMstInfo(kaiCode);
		// The company master entries are copied first, so the RESULT value put next overrides any
		// RESULT key they contain.
		map.putAll(cmpMap);
		
		map.put("RESULT", strResult);
		
		dispatchResultMap(req, resp, map);
	}
}
