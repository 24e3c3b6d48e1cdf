/*
 * Searches payable slips for a slip-entry list. Flag "slipNum" returns headers through
 * SlipApLogic.getApHdr sorted by DEN_DATE then DEN_NO, and flag "slipSettle" returns slips through
 * getApSlip. Both searches bind an ApSlipParameter from the request. They then overwrite the same
 * filters on it (data kinds "22" and "21", update kind 4, settlement kind 0 and the user's company
 * code), so client values for those fields have no effect.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApLogic;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class CommonSlipInputListServlet extends TServletBase {

	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		try {
			String flag = Util.avoidNull(req.getParameter("flag"));
			if ("slipNum".equals(flag)) {
				searchSlipNum(req, resp);
			} else if ("slipSettle".equals(flag)) {
				searchApSlip(req, resp);
			}
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * Differs from searchSlipNum only in calling getApSlip and setting no sort order.
	 */
	private void searchApSlip(HttpServletRequest req, HttpServletResponse resp) {
		// container
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SlipApLogic slipnumLogic = (SlipApLogic) container.getComponent(SlipApLogic.class);

		// parameter
		ApSlipParameter param = super.getDtoParameter(req, ApSlipParameter.class);

		// data kinds
		String[] data_kbn = new String[] { "22", "21" };
		param.setDataKbn(data_kbn);

		// update kinds
		int[] upd_kbn = new int[1];
		upd_kbn[0] = 4;
		param.setUpdKbn(upd_kbn);

		// settlement kinds
		int[] kesai_kbn = new int[1];
		// A new int array holds zeros, so the settlement-kind filter is the single value 0.
		param.setKesaiKbn(kesai_kbn);

		// company code
		param.setKaiCode(refTServerUserInfo(req).getCompanyCode());

		// search
		List list = slipnumLogic.getApSlip(param);

		// result
		super.dispatchResultDtoList(req, resp, list);
	}

	/**
	 * Applies the same fixed filters as searchApSlip, adds a date-then-number sort and returns
	 * slip headers.
	 */
	private void searchSlipNum(HttpServletRequest req, HttpServletResponse resp) {
		// container
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SlipApLogic slipnumLogic = (SlipApLogic) container.getComponent(SlipApLogic.class);

		// parameter
		ApSlipParameter param = super.getDtoParameter(req, ApSlipParameter.class);

		// data kinds
		String[] data_kbn = new String[] { "22", "21" };
		param.setDataKbn(data_kbn);

		// update kinds
		int[] upd_kbn = new int[1];
		upd_kbn[0] = 4;
		param.setUpdKbn(upd_kbn);

		// settlement kinds
		int[] kesai_kbn = new int[1];
		param.setKesaiKbn(kesai_kbn);

		// company code
		param.setKaiCode(refTServerUserInfo(req).getCompanyCode());

		// sort order
		param.setOrderBy("DEN_DATE,DEN_NO");

		// search
		List list = slipnumLogic.getApHdr(param);

		// result
		super.dispatchResultDtoList(req, resp, list);
	}

}
