/*
 * Supplies the hooks MasterServletBase needs for one master screen: the name of the logic
 * component, the key and search maps, and an entity built from request parameters. It also handles
 * four extra actions, chosen by the "flag" parameter, in other(). These actions are fetching the
 * company record, fetching kbn data, running an update, and producing an Excel report. Every
 * action takes ConsolidatedItemConversionLogic from the S2 container by the name
 * getLogicClassName() returns. The search conditions and the saved entity take their company code
 * from the server-side user info rather than from the request.
 */
package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.master.common.OutputUtil;
import jp.co.zaltefen.trans.master.common.ReportExcelDefine;
import jp.co.zaltefen.trans.account.pc.entity.PC_CMP_MST;
import jp.co.zaltefen.trans.account.pc.entity.PC_KHN_MST;
import jp.co.zaltefen.trans.account.pc.logic.info.impl.ConsolidatedItemConversionLogic;
import jp.co.zaltefen.trans.account.pc.logic.info.report.ConsolidatedItemConversionMasterReportExcelDefine;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class MPC0070ConsolidatedItemConversionMasterServlet extends MasterServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = 7511245514808750938L;

	/**
	 *
	 * @see MasterServletBase#getLogicClassName()
	 */
	@Override
	protected String getLogicClassName() {
		// other() passes this name to the S2 container, so the registered component must be
		// castable to ConsolidatedItemConversionLogic or the cast there throws ClassCastException.
		return "ConsolidatedItemConversionLogic";
	}

	/**
	 * 排他処理条件
	 */
	@Override
	protected String getREFKeyFields() {
		return "kaiCode";
	}

	/**
	 * 一意制約キーの取得
	 *
	 * @param req
	 * @return 一意制約キー
	 */
	@Override
	protected Map getPrimaryKeys(HttpServletRequest req) {

		// All five key values come straight from request parameters, including kaiCode, and a
		// missing parameter is stored as null.
		Map map = new HashMap();
		map.put("kaiCode", req.getParameter("kaiCode"));
		map.put("khnKaiCode", req.getParameter("khnKaiCode"));
		map.put("kmkCode", req.getParameter("kmkCode"));
		map.put("hkmCode", req.getParameter("hkmCode"));
		map.put("ukmCode", req.getParameter("ukmCode"));

		return map;
	}

	/**
	 * 検索条件のHashMapを生成して返す
	 *
	 * @see MasterServletBase#getFindConditions(javax.servlet.http.HttpServletRequest)
	 */
	@Override
	protected Map getFindConditions(HttpServletRequest req) {

		Map map = new HashMap();

		// The company code comes from the logged-in user's info, so a kaiCode sent in the request
		// cannot widen the search. beginCode, endCode and flg are passed through unchanged.
		map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
		map.put("beginCode", req.getParameter("beginCode"));
		map.put("endCode", req.getParameter("endCode"));
		map.put("flg", req.getParameter("flg"));

		return map;
	}

	/**
	 * 検索条件のHashMapを生成して返す
	 *
	 * @param req
	 * @return 検索条件
	 */
	protected Map getkbnConditions(HttpServletRequest req) {

		// Only the "getKbn" branch of other() calls this. Unlike getFindConditions, it reads
		// kaiCode from the request.
		Map map = new HashMap();

		map.put("kaiCode", req.getParameter("kaiCode"));
		map.put("khnKmkCode", req.getParameter("khnKmkCode"));
		map.put("khnHkmCode", req.getParameter("khnHkmCode"));
		map.put("kmkCode", req.getParameter("kmkCode"));
		map.put("hkmCode", req.getParameter("hkmCode"));
		map.put("flg", req.getParameter("flg"));
		return map;
	}

	/**
	 * リクエストパラメータからEntityにデータを詰めてEntityを返します
	 */
	@Override
	protected Object getEntity(HttpServletRequest req) throws ParseException {

		PC_KHN_MST khnMST = new PC_KHN_MST();

		// KAI_CODE here, like USR_ID below, comes from the server user info, while every other
		// field is copied from request parameters.
		khnMST.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
		khnMST.setKHN_KMK_CODE(req.getParameter("khnKmkCode"));
		khnMST.setKHN_HKM_CODE(req.getParameter("khnHkmCode"));
		khnMST.setKHN_UKM_CODE(req.getParameter("khnUkmCode"));
		khnMST.setKHN_KAI_CODE(req.getParameter("khnKaiCode"));
		khnMST.setKMK_CODE(req.getParameter("kmkCode"));
		khnMST.setHKM_CODE(req.getParameter("hkmCode"));
		khnMST.setUKM_CODE(req.getParameter("ukmCode"));

		Date strDate = null;
		Date endDate = null;
		strDate = DateUtil.toYMDDate(req.getParameter("strDate"));
		endDate = DateUtil.toYMDDate(req.getParameter("endDate"));

		khnMST.setSTR_DATE(strDate);
		khnMST.setEND_DATE(endDate);

		khnMST.setPRG_ID(req.getParameter("prgID"));
		khnMST.setUSR_ID(refTServerUserInfo(req).getUserCode());

		// The old-prefixed parameters are stored beside the current key fields, so logic.update()
		// receives both sets in one entity.
		khnMST.setOldkhnKaiCode(req.getParameter("oldkhnKaiCode"));
		khnMST.setOldkmkCode(req.getParameter("oldkmkCode"));
		khnMST.setOldhkmCode(req.getParameter("oldhkmCode"));
		khnMST.setOldukmCode(req.getParameter("oldukmCode"));

		return khnMST;
	}

	@Override
	protected void other(HttpServletRequest req, HttpServletResponse resp)
            throws IOException, ParseException, TException {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// The container is fetched again on each call, and the component is looked up by
		// getLogicClassName() so that the name stays defined in one place.
		ConsolidatedItemConversionLogic logic = (ConsolidatedItemConversionLogic) container
                .getComponent(getLogicClassName());

		// The flag is compared against four fixed values, and a value matching none of them writes
		// no response from this method.
		if (req.getParameter("flag").equals("getKhnInfo")) {
		    String compCode = refTServerUserInfo(req).getCompanyCode();
            PC_CMP_MST entity = logic.getPC_CMP_MST(compCode);

            // If the company record is missing or either of its kbn fields is null or empty, the
            // request gets error W00084 with argument C02655. Otherwise the record itself is
            // returned as the result.
            if (entity == null || Util.isNullOrEmpty(entity.getCMP_HKM_KBN())
                    || Util.isNullOrEmpty(entity.getCMP_UKM_KBN())) {
                dispatchError(req, resp, "W00084",
                        new Object[] { "C02655" });
            }else{
    			super.dispatchResultDto(req, resp, entity);
            }
		} else if (req.getParameter("flag").equals("getKbn")) {
			Map conditions = getkbnConditions(req);
			super.dispatchResultListObject(req, resp, logic.getKbn(conditions));
		} else if (req.getParameter("flag").equals("myUpdate")) {
			// getEntity() builds the entity, so its KAI_CODE and USR_ID come from the user info,
			// and success is sent only after update() returns without throwing.
			logic.update(getEntity(req));
			super.dispatchResultSuccess(req, resp);
		} else if (req.getParameter("flag").equals("myReport")) {
			String langCode = req.getParameter("langCode");
            Map conditions = getFindConditions(req);
            List list = logic.find(conditions);

            // A null or empty result throws W00100 before any workbook is built.
            if (list == null || list.isEmpty()) {
                throw new TException("W00100");

            } else if (list.size() >= 65535) {
                throw new TException("W00213");

            }

            String pC_CMP_HKM_NAME = req.getParameter("pC_CMP_HKM_NAME");
            String pC_CMP_HKM_KBN = req.getParameter("pC_CMP_HKM_KBN");
            String pC_CMP_UKM_NAME = req.getParameter("pC_CMP_UKM_NAME");
            String pC_CMP_UKM_KBN = req.getParameter("pC_CMP_UKM_KBN");
            // The container has decoded these parameters as ISO-8859-1, so taking those bytes back
            // and decoding them as UTF-8 rebuilds text that the client sent in UTF-8. For example,
            // a two-byte character read as two Latin-1 characters becomes one character again. The
            // two kbn parameters are left as they arrive.
            pC_CMP_HKM_NAME = new String(pC_CMP_HKM_NAME.getBytes("iso-8859-1"), "utf-8");
            pC_CMP_UKM_NAME = new String(pC_CMP_UKM_NAME.getBytes("iso-8859-1"), "utf-8");
            // The report definition is built for each request from the two names and kbn values.
            // OutputUtil then fills the workbook from the list, and the bytes are sent under the
            // file name the definition supplies.
            ReportExcelDefine red = new ConsolidatedItemConversionMasterReportExcelDefine(pC_CMP_HKM_NAME, pC_CMP_HKM_KBN, pC_CMP_UKM_NAME, pC_CMP_UKM_KBN);
            red.setLangCode(langCode);
            OutputUtil util = new OutputUtil(red, langCode);
            util.createExcel(list);
            byte[] bytes = util.getBinary();
            super.dispatchExcel(req, resp, red.getFileName(), bytes);
		}

	}

    @Override
    protected ReportExcelDefine getReportExcelDefine() {
        // Returns no definition, because the report in other() builds its own from request values.
        return null;
    }
}
