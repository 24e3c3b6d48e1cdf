/*
 * Supplies data for a general ledger drill-down dialog and the base currency figures it shows.
 * FLAG "GL" looks up slip detail by company, slip date and slip number. SWK_DATA_KBN then picks
 * one of three logic search methods, which differ only in the method called. FLAG "BASECODE"
 * returns the company's base currency code and its digit count. Each lookup takes the company code
 * from the session user info and writes its result through the base class dispatch helpers.
 */
package jp.co.zaltefen.trans.account.common.ui.servlet;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.common.logic.GlDrillDownDialogLogic;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * <br>
 * ƒhƒŠƒ‹ƒ_ƒEƒ“ƒ_ƒCƒAƒƒOClass
 */
public class GlDrillDownDialogServlet extends TServletBase {

	/** serial number */
	private static final long serialVersionUID = 1L;

	/**
	 * @param req
	 * @param resp
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		// Any FLAG other than "GL" or "BASECODE", including none, makes this method write nothing.
		String strFlag = req.getParameter("FLAG");

		if ("GL".equals(strFlag)) 
		{
			// avoidNull is applied before equals is called on the value below, so the comparisons
			// run on its result and not on the raw parameter.
			String strSwkDataKbn = Util.avoidNull(req.getParameter("SWK_DATA_KBN"));
			// A data kind of "22" goes to searchGlApDrillDownDialogData.
			if(strSwkDataKbn.equals("22"))
			{
				// Only a ParseException is caught and wrapped here; runtime exceptions from the
				// searches leave this method unwrapped.
				try 
				{
					searchGlApDrillDownDialogData(req, resp);
				}
				catch (ParseException e)
				{
				    throw new ServletException(e);
				}
			}
			else if(strSwkDataKbn.equals("32")||strSwkDataKbn.equals("33"))
			{
				try 
				{
					// Kinds "32" and "33" share searchGlArDrillDownDialogData.
					searchGlArDrillDownDialogData(req, resp);
				}
				catch (ParseException e) 
				{
				    throw new ServletException(e);
				}
			}
			else
			{
				try 
				{
					// Every other kind, including a missing one, uses the plain GL search.
					searchGlDrillDownDialogData(req, resp);
				}
				catch (ParseException e) 
				{
				    throw new ServletException(e);
				}
			}
		} 
		else 
		{
			if ("BASECODE".equals(strFlag)) 
			{
				// This branch declares no checked exception, so it needs no try block.
				getBaseCode(req, resp);
			}
		}
	}

	/**
	 * <br>
	 * GL‰¿[”Ô†‚Ì‚æ‚éGL‰¿[‚ÌŠî–{î•ñŽæ“¾
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 */
	private void searchGlDrillDownDialogData(HttpServletRequest req, HttpServletResponse resp)
	    throws ParseException {

		S2Container container = null;
		container = SingletonS2ContainerFactory.getContainer();
		// The company code comes from the session user info, which restricts the search to the
		// user's company.
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// getParameter is case-sensitive, so the client must send the date under exactly
		// SWk_DEN_DATE, with a lowercase k.
		String swkDenDate = req.getParameter("SWk_DEN_DATE");
		String strSwkDenNo = req.getParameter("SWK_DEN_NO");

		// ³ƒƒW[ƒNƒ‰ƒX
		GlDrillDownDialogLogic logic = (GlDrillDownDialogLogic) container.getComponent(GlDrillDownDialogLogic.class);
		List list = null;
		// The date string is converted by DateUtil.toYMDDate before the search, and a
		// ParseException from this call chain propagates to doMethodPost.
		list = logic.searchGlData(strKaiCode, DateUtil.toYMDDate(swkDenDate), strSwkDenNo);

		// The matching rows are dispatched as a list for the dialog to display.
		dispatchResultListObject(req, resp, list);
	}

	/**
	 * <br>
	 * GL‰¿[”Ô†‚Ì‚æ‚éGL‰¿[‚ÌŠî–{î•ñŽæ“¾
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 */
	private void searchGlApDrillDownDialogData(HttpServletRequest req, HttpServletResponse resp)
	    throws ParseException {

		S2Container container = null;
		container = SingletonS2ContainerFactory.getContainer();
		// The set-up is the same as in the plain GL search; only the logic method called further
		// down differs.
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		String swkDenDate = req.getParameter("SWk_DEN_DATE");
		String strSwkDenNo = req.getParameter("SWK_DEN_NO");

		// ³ƒƒW[ƒNƒ‰ƒX
		GlDrillDownDialogLogic logic = (GlDrillDownDialogLogic) container.getComponent(GlDrillDownDialogLogic.class);
		List list = null;
		// searchGlApData takes the same company, date and slip number arguments as the other two
		// searches.
		list = logic.searchGlApData(strKaiCode, DateUtil.toYMDDate(swkDenDate), strSwkDenNo);

		dispatchResultListObject(req, resp, list);
	}

	/**
	 * <br>
	 * GL‰¿[”Ô†‚Ì‚æ‚éGL‰¿[‚ÌŠî–{î•ñŽæ“¾
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 */
	private void searchGlArDrillDownDialogData(HttpServletRequest req, HttpServletResponse resp)
	    throws ParseException {

		S2Container container = null;
		container = SingletonS2ContainerFactory.getContainer();
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// The date is read under the same case-sensitive name, SWk_DEN_DATE.
		String swkDenDate = req.getParameter("SWk_DEN_DATE");
		String strSwkDenNo = req.getParameter("SWK_DEN_NO");

		// ³ƒƒW[ƒNƒ‰ƒX
		GlDrillDownDialogLogic logic = (GlDrillDownDialogLogic) container.getComponent(GlDrillDownDialogLogic.class);
		List list = null;
		// searchGlArData serves both data kinds "32" and "33".
		list = logic.searchGlArData(strKaiCode, DateUtil.toYMDDate(swkDenDate), strSwkDenNo);

		dispatchResultListObject(req, resp, list);
	}

	/**
	 * ‰ï‰ÐƒR[ƒh‚Ì‚æ‚è‰ï‰Ð–¼Ží‚ÌŒŸõ
	 * 
	 * @param req
	 * @param resp
	 */
	private void getBaseCode(HttpServletRequest req, HttpServletResponse resp) {

		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// The base currency is looked up first, because the digit count below is keyed by that
		// currency and the company.
		String strBaseCode = BizUtil.getBaseCurrency(strKaiCode);
		int digit = BizUtil.getCurrencyDigit(strBaseCode, strKaiCode);
		Map lstMap = null;
		lstMap = new HashMap();
		lstMap.put("BASE_CODE", strBaseCode);
		// The int digit count is autoboxed to an Integer as it goes into the map.
		lstMap.put("DEC_KETA", digit);

		// The client receives two entries, BASE_CODE and DEC_KETA.
		dispatchResultMap(req, resp, lstMap);
	}
}
