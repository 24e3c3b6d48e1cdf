/*
 * Serves the OW0120 screen's POST requests. "find" returns rate management rows for one rate type.
 * "update" turns posted rows into OW_RATE_MANAGE_MST entities and hands them to
 * RateManagementMasterLogic, which is fetched from the Seasar singleton container on each call.
 * Any exception is reported through handledException.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.entity.OW_RATE_MANAGE_MST;
import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;
import jp.co.zaltefen.trans.owner.logic.info.RateManagementMasterLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * OW0120 レート管理マスタ サーブレット
 */
public class OW0120RateManagementMasterServlet extends TServletBase {

	private static final long serialVersionUID = 2112305901187041314L;


	/**
	 *  doMethodPost(HttpServletRequest req, HttpServletResponse resp)
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws ServletException ServletException
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		try {

			String flag = req.getParameter("flag");

			// 検索
			if ("find".equals(flag)) {
				// The find flag is served by getDataList.
				getDataList(req, resp);
			}
			// 更新
			else if ("update".equals(flag)) {
				update(req, resp);
			}
		} catch (Exception e) {
			// 想定外のErrorを画面に通知
			handledException(e, req, resp);
		}
	}

	/**
	 * 検索
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 */
	private void getDataList(HttpServletRequest req, HttpServletResponse resp) {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		MasterSearchDto dto = new MasterSearchDto();
		RateManagementMasterLogic logic = (RateManagementMasterLogic)container.getComponent(RateManagementMasterLogic.class);

		// レートタイプ
		dto.setRateType(req.getParameter("rateType"));

		// rateType is the only search condition passed to the logic.
		dispatchResultListObject(req,resp,logic.find(dto));
	}

	/**
	 * 更新
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws Exception Exception
	 */
	private void update(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		RateManagementMasterLogic logic = (RateManagementMasterLogic)container.getComponent(RateManagementMasterLogic.class);

		// Each ratemanage value is one row, encoded as an escaped string that splits into fiscal
		// year, rate type and rate.
		String[] data = req.getParameterValues("ratemanage");
		List list = new ArrayList();

		// When no ratemanage values are posted, an empty list still reaches setList and update.
		if(data == null)data = new String[0];
		// The current date is read once, so every row in this request gets the same INP_DATE.
		Date d = Util.getCurrentDate();

		for(int i=0; i < data.length;i++){
			OW_RATE_MANAGE_MST owratemanageMST = new OW_RATE_MANAGE_MST();
			// For example, the fields "2024", "A" and "1.5" give FISCAL_YEAR 2024, RATE_TYPE "A"
			// and RATE 1.5. A non-numeric year or rate throws, which stops the whole update before
			// the logic is called.
			String[] field = StringUtil.toArrayFromHTMLEscapeString(data[i]);
			//年度
			owratemanageMST.setFISCAL_YEAR(Integer.parseInt(field[0]));
			//レートタイプ
			owratemanageMST.setRATE_TYPE(field[1]);
			//レート
			owratemanageMST.setRATE(Double.parseDouble(field[2]));

			// 処理日付
			owratemanageMST.setINP_DATE(d);
			//プログラムID
			owratemanageMST.setPRG_ID(req.getParameter("prgID"));
			//ユーザID
			owratemanageMST.setUSR_ID(refTServerUserInfo(req).getUserCode());

			list.add(owratemanageMST);

		}
		// The rows reach the logic through setList before update is called, because update takes
		// no arguments of its own.
		logic.setList(list);
		logic.update();

		dispatchResultSuccess(req,resp);
	}


}
