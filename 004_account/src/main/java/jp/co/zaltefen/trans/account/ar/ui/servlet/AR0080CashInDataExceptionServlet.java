/*
 * Serves a screen that lists imported deposit rows and marks chosen rows as excluded, choosing the
 * action from the flag parameter. init takes the program lock for AR0080 under ARKES for the user.
 * If the lock is not taken it dispatches E00011; otherwise it returns the base currency digit
 * count. search passes the screen filters to DepositManagerLogic.getCashList with
 * "TYPE_EXCEPTION". update turns each updateDate value into an AR_NYU_DATDto and passes the list
 * to deleteCashData.
 */
package jp.co.zaltefen.trans.account.ar.ui.servlet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ar.entity.AR_NYU_DATDto;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositManagerLogic;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AR0080CashInDataExceptionServlet extends TServletBase {
	
	@SuppressWarnings("unchecked")
	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			
			String flag = req.getParameter("flag");
			// Any other flag value returns no result.
			if("init".equals(flag)){
				init(req, resp);
			}else if("search".equals(flag)){
				doSearch(req, resp);
			}else if("update".equals(flag)){
				doException(req, resp);
			}
			
			
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}
	
    /**
     * 初期化処理（プログラムロックと基軸通貨桁数）
     * @param req リクエスト
     * @param resp レスポンス
     */
	private void init(HttpServletRequest req, HttpServletResponse resp){
	
		Map<String, Object> conditionMap = new HashMap<String, Object>();
		String usrID = refTServerUserInfo(req).getUserCode();
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// The lock is keyed by company, the "ARKES" group, program "AR0080" and user. When it is
		// not obtained, the digit lookup is skipped.
		boolean isLockSuc = BizUtil.isProgramLockOn(kaiCode, "ARKES", "AR0080", usrID);
		if (!isLockSuc) {
			dispatchError(req, resp, "E00011", new Object[0]);
			return;
		}
		// The entry keyed baseCurrencyCode holds the digit count from getBaseCurrencyDigit, turned
		// into a string.
		String baseCurrencyCode = String.valueOf(BizUtil.getBaseCurrencyDigit(kaiCode));
		conditionMap.put("baseCurrencyCode", baseCurrencyCode); 
		dispatchResultMap(req, resp, conditionMap);
	}
	
    /**
     * 検索処理
     * @param req リクエスト
     * @param resp レスポンス
     */
	private void doSearch(HttpServletRequest req, HttpServletResponse resp) {
		
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		Map<String, Object> conditionMap = new HashMap<String, Object>();
		// The filter parameters are copied under their own names, so a missing parameter is stored
		// as null.
		conditionMap.put("kaiCode", kaiCode); 
		conditionMap.put("nYU_KESI_KBN", req.getParameter("nYU_KESI_KBN"));
		conditionMap.put("nYU_UTK_NO", req.getParameter("nYU_UTK_NO"));
		conditionMap.put("beginTORIKOMI_DATE", req.getParameter("beginTORIKOMI_DATE"));
		conditionMap.put("endTORIKOMI_DATE", req.getParameter("endTORIKOMI_DATE"));
		conditionMap.put("nYU_FROM_DATE", req.getParameter("nYU_FROM_DATE"));
		conditionMap.put("nYU_END_DATE", req.getParameter("nYU_END_DATE"));
		conditionMap.put("nYU_CBK_CODE", req.getParameter("nYU_CBK_CODE"));
		conditionMap.put("nYU_JOGAI_KBN", req.getParameter("nYU_JOGAI_KBN"));
		
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		DepositManagerLogic depositManagerLogic = (DepositManagerLogic) s2Container.getComponent(DepositManagerLogic.class);
		List<Object> resultList = depositManagerLogic.getCashList(conditionMap, "TYPE_EXCEPTION");
		dispatchResultListObject(req, resp, resultList);
	}
	
    /**
     * 例外処理
     * @param req リクエスト
     * @param resp レスポンス
     */
	private void doException(HttpServletRequest req, HttpServletResponse resp) {
		
		
		// Each updateDate value is a packed, HTML-escaped string that getUpdateList splits into
		// fields. If the parameter is absent, the loop there throws, and doMethodPost's catch
		// handles it.
		String[] values = req.getParameterValues("updateDate");
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		DepositManagerLogic depositManagerLogic = (DepositManagerLogic) s2Container.getComponent(DepositManagerLogic.class);
		String jOGAI_KBN = req.getParameter("nYU_JOGAI_KBN");
		// One exclusion kind from the request, converted by avoidNullAsInt, is applied to every
		// row in this update.
		Integer nYU_JOGAI_KBN = Util.avoidNullAsInt(jOGAI_KBN);
		String usrID = refTServerUserInfo(req).getUserCode();
		String prgID = req.getParameter("prgID");
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		List<Object> listUpdate = getUpdateList(values, nYU_JOGAI_KBN, usrID, prgID, kaiCode);
		// The built list goes to deleteCashData in one call, and success is dispatched once it
		// returns.
		depositManagerLogic.deleteCashData(listUpdate);
		dispatchResultSuccess(req, resp);
		
		
	}
	
	/**
	 * @param values
	 * @param nYU_JOGAI_KBN
	 * @param usrID
	 * @param prgID
	 * @param kaiCode
	 * @return list
	 */
	private List<Object> getUpdateList(String[] values, Integer nYU_JOGAI_KBN, String usrID, String prgID, String kaiCode){
		
		List<Object> list = new ArrayList<Object>();
		for(int i=0;i<values.length;i++){
			String value = values[i];
			// Field 0 becomes NYU_UTK_NO and field 1 becomes NYU_GYO_NO, both trimmed.
			String[] array = StringUtil.toArrayFromHTMLEscapeString(value);
			AR_NYU_DATDto entity = new AR_NYU_DATDto();
			// A value whose first field is blank produces no entity, and its second field is never
			// read.
			if(!Util.isNullOrEmpty(array[0].trim())){
				entity.setNYU_JOGAI_KBN(nYU_JOGAI_KBN);
				entity.setUSR_ID(usrID);
				entity.setPRG_ID(prgID);
				entity.setKAI_CODE(kaiCode);
				entity.setNYU_UTK_NO(array[0].trim());
				entity.setNYU_GYO_NO(Util.avoidNullAsInt(array[1].trim()));
				// Each entity is stamped with the current date at the moment it is built.
				entity.setUPD_DATE(Util.getCurrentDate());
				list.add(entity);
			}
		}
		return list;
	}
	
}
