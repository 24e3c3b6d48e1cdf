/*
 * Handles the screen that takes in data from another system. Each request is routed by its "flag"
 * parameter to one handler, or to the CSV upload for multipart posts. Every handler gets
 * AnotherSystemDataReceiptLogic2 from the singleton S2Container, takes the company code (and
 * sometimes the user or department) from the session user info, and sends one result back. For the
 * "execute" flag, checkMstData runs before insert, and insert is skipped when the check fails.
 * Both that check failure and makeExcel read the same company-scoped error rows through
 * getErrorData.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.entity.AnotherSystemDataReceipt2;
import jp.co.zaltefen.trans.account.gl.entity.ErrDat;
import jp.co.zaltefen.trans.account.gl.entity.IfSwkDatParam;
import jp.co.zaltefen.trans.account.gl.excel.AnotherSystemDataReceiptExcelLogic2;
import jp.co.zaltefen.trans.account.gl.logic.another.AnotherSystemDataReceiptLogic2;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.log.ServerLogger;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 他システムデータ取込のServlet
 */
public class GL0321AnotherSystemDataReceiptServlet extends TServletBase {

	/**
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		// Any exception a handler throws goes to handledException, so the handlers throw on
		// failure instead of sending an error response themselves.
		try {
			String flag = req.getParameter("flag");

			// If flag is missing or unknown, no branch matches and this method sends nothing.
			if ("init".equals(flag)) {
				initialization(req, resp);
			} else if ("findIfSwkDat".equals(flag)) {
				find(req, resp);
			} else if ("makeCsv".equals(flag)) {
				makeCsv(req, resp);
			} else if ("delete".equals(flag)) {
				delete(req, resp);
			} else if ("execute".equals(flag)) {
				execute(req, resp);
			} else if ("makeExcel".equals(flag)) {
				makeExcel(req, resp);
			}

		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPostMultipart(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doMethodPostMultipart(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		try {
			// Multipart form fields must be read with getUploadParameter. The only multipart flag
			// handled is "upload".
			String flag = getUploadParameter(req, "flag");

			if ("upload".equals(flag)) {
				readCsv(req, resp);
			}
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * 初期処理 (プログラム排他チェック)
	 * 
	 * @param req
	 * @param resp
	 */
	private void initialization(HttpServletRequest req, HttpServletResponse resp) {

		TUserInfo info = refTServerUserInfo(req);

		String programID = req.getParameter("programID");

		// If programID is null or empty, it falls back to "GL0321".
		if (Util.isNullOrEmpty(programID)) {
			programID = "GL0321";
		}

		// The lock check is keyed by company, program and user. A false result is not an
		// exception: the client gets warning code W00239.
		if(BizUtil.isProgramLockOn(info.getCompanyCode(),programID,info.getUserCode())) {
			dispatchResultSuccess(req, resp);
		}else {
			dispatchError(req, resp, "W00239", new Object[0]);
		}
	}

	/**
	 * 一覧明細情報を取得する
	 * 
	 * @param req
	 * @param resp
	 */
	private void find(HttpServletRequest req, HttpServletResponse resp) {

		// The list is limited to the logged-in user's company code and takes no filter from the
		// request.
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		AnotherSystemDataReceiptLogic2 anotherSystemDataReceiptLogic = (AnotherSystemDataReceiptLogic2) s2Container
			.getComponent(AnotherSystemDataReceiptLogic2.class);

		List lstData = anotherSystemDataReceiptLogic.getDetailList(strKaiCode);// 一覧明細情報取得

		dispatchResultObject(req, resp, lstData);
	}

	/**
	 * 他システムデータ取込CSVをテーブルに取込
	 * 
	 * @param req
	 * @param resp
	 * @throws IOException
	 * @throws ParseException
	 * @throws TException
	 */
	private void readCsv(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException,
		TException {
		// The uploaded file goes to the logic whole. An IOException, ParseException or TException
		// from parsing reaches handledException in doMethodPostMultipart.
		File file = getUploadFile(req);

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		AnotherSystemDataReceiptLogic2 anotherSystemDataReceiptLogic = (AnotherSystemDataReceiptLogic2) s2Container
			.getComponent(AnotherSystemDataReceiptLogic2.class);

		anotherSystemDataReceiptLogic.insertIfSwkDatFromCsv(file);// 他システムデータ取込CSVを読み込み、明細をテーブルに保存

		dispatchResultSuccess(req, resp);
	}

	/**
	 * CSV出力処理
	 * 
	 * @param req
	 * @param resp
	 */
	private void makeCsv(HttpServletRequest req, HttpServletResponse resp) {

		String strKaiCode = refTServerUserInfo(req).getCompanyCode();

		// SelectedData is the row the client picked. Its four key fields and the session company
		// code identify one set of rows.
		AnotherSystemDataReceipt2 bean = (AnotherSystemDataReceipt2) getObjectParameter(req, "SelectedData");

		IfSwkDatParam param = new IfSwkDatParam();

		// The company code always comes from the session, never from the client bean.
		param.setKAI_CODE(strKaiCode);
		param.setSWK_SYS_KBN(bean.getSWK_SYS_KBN());// SWK_SYS_KBN
		// The bean's DEN_SYU_CODE is stored as SWK_DEN_SYU, so the field names do not match one to
		// one.
		param.setSWK_DEN_SYU(bean.getDEN_SYU_CODE());// SWK_DEN_SYU
		param.setSWK_UKE_DATE(bean.getSWK_UKE_DATE());// SWK_UKE_DATE
		param.setSWK_DEN_NO(bean.getSWK_DEN_NO());// SWK_DEN_NO

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		AnotherSystemDataReceiptLogic2 anotherSystemDataReceiptLogic = (AnotherSystemDataReceiptLogic2) s2Container
			.getComponent(AnotherSystemDataReceiptLogic2.class);

		byte[] bytes = anotherSystemDataReceiptLogic.getCsvReport(param);

		// The CSV is sent under the report id "GL0320".
		dispatchCSV(req, resp, "GL0320", bytes);
	}

	/**
	 * 選択したデータを削除
	 * 
	 * @param req
	 * @param resp
	 */
	private void delete(HttpServletRequest req, HttpServletResponse resp) {

		String strKaiCode = refTServerUserInfo(req).getCompanyCode();

		AnotherSystemDataReceipt2 bean = (AnotherSystemDataReceipt2) getObjectParameter(req, "SelectedData");

		// The key is built exactly as in makeCsv, so a delete targets the same rows a CSV export
		// of that selection would contain.
		IfSwkDatParam param = new IfSwkDatParam();

		param.setKAI_CODE(strKaiCode);
		param.setSWK_SYS_KBN(bean.getSWK_SYS_KBN());// SWK_SYS_KBN
		param.setSWK_DEN_SYU(bean.getDEN_SYU_CODE());// SWK_DEN_SYU
		param.setSWK_UKE_DATE(bean.getSWK_UKE_DATE());// SWK_UKE_DATE
		param.setSWK_DEN_NO(bean.getSWK_DEN_NO());// SWK_DEN_NO

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		AnotherSystemDataReceiptLogic2 anotherSystemDataReceiptLogic = (AnotherSystemDataReceiptLogic2) s2Container
			.getComponent(AnotherSystemDataReceiptLogic2.class);

		anotherSystemDataReceiptLogic.deleteIfSwkDat(param);// 明細データを削除

		dispatchResultSuccess(req, resp);
	}

	/**
	 * 明細のデータを取込み
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 */
	private void execute(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

		AnotherSystemDataReceipt2 bean = (AnotherSystemDataReceipt2) getObjectParameter(req, "SelectedData");
		TUserInfo userInfo = this.refTServerUserInfo(req);
		String kaiCode = userInfo.getCompanyCode();
		String usrCode = userInfo.getUserCode();
		String depCode = userInfo.getDepartmentCode();

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		AnotherSystemDataReceiptLogic2 anotherSystemDataReceiptLogic = (AnotherSystemDataReceiptLogic2) s2Container
			.getComponent(AnotherSystemDataReceiptLogic2.class);

		// The same map, unchanged, is passed to both checkMstData and insert, so the check and the
		// insert work on identical conditions.
		Map<String, Object> conditionMap = new HashMap<String, Object>(); // 条件値

		conditionMap.put("kaiCode", kaiCode);
		conditionMap.put("usrCode", usrCode);
		conditionMap.put("depCode", depCode);
		conditionMap.put("denSyu", bean.getDEN_SYU_CODE());
		conditionMap.put("ukeDateV", bean.getSWK_UKE_DATE());
		conditionMap.put("sysKbn", bean.getSWK_SYS_KBN());
		conditionMap.put("saibanFlg", bean.getDAT_SAIBAN_FLG());
		conditionMap.put("tani", bean.getTANI());
		conditionMap.put("ken", bean.getDATASUM());
		conditionMap.put("dataKbn", bean.getDATA_KBN());
		conditionMap.put("denNo", bean.getSWK_DEN_NO());

		// The check counts as passed when OUTSTATUS is null, empty or "0". For example, OUTSTATUS
		// "3" takes the error branch and insert is never called.
		Map mapProcedureCheck = anotherSystemDataReceiptLogic.checkMstData(conditionMap);

		if (!Util.isNullOrEmpty(mapProcedureCheck.get("OUTSTATUS"))
			&& !"0".equals(mapProcedureCheck.get("OUTSTATUS"))) {
			Map<String, Object> mapErr = new HashMap<String, Object>();// エラーリスト
			// The error rows are fetched by company code only, not by the selected slip.
			List<ErrDat> errList = anotherSystemDataReceiptLogic.getErrorData(kaiCode);

			mapErr.put("OUTSTATUS", mapProcedureCheck.get("OUTSTATUS"));
			mapErr.put("OUTMSG", mapProcedureCheck.get("OUTMSG"));
			mapErr.put("errlist", errList);

			// The client gets a map with the status, the message and the error list, not the
			// procedure result. The return keeps the insert from running.
			dispatchResultObject(req, resp, mapErr);
			return;
		}

		// The result may be null. In that case the warning is skipped and null is sent to the
		// client.
		Map mapProcedure = anotherSystemDataReceiptLogic.insert(conditionMap);

		// A status other than "0" is only logged as a warning. The map is still sent back
		// unchanged and nothing is thrown.
		if (mapProcedure != null && !"0".equals(mapProcedure.get("OUTSTATUS"))) {
			ServerLogger.warning("GL0320 OUTSTATUS:" + Util.avoidNullAsInt(mapProcedure.get("OUTSTATUS")) + " OUTMSG:"
				+ Util.avoidNull(mapProcedure.get("OUTMSG")));
		}

		dispatchResultObject(req, resp, mapProcedure);
	}

	/**
	 * Excel作成処理
	 * 
	 * @param req
	 * @param resp
	 * @throws IOException
	 * @throws TException
	 */
	private void makeExcel(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException {
		String strKaiCode = refTServerUserInfo(req).getCompanyCode(); // 会社コード

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		AnotherSystemDataReceiptLogic2 anotherSystemDataReceiptLogic = (AnotherSystemDataReceiptLogic2) s2Container
			.getComponent(AnotherSystemDataReceiptLogic2.class);

		// エラーリスト
		List lstErr = anotherSystemDataReceiptLogic.getErrorData(strKaiCode);

		// An empty error list raises TException W00100 before any workbook is built.
		if (lstErr.isEmpty()) {
			throw new TException("W00100");
		}

		// The user's language is passed to the Excel logic's constructor before the report is
		// built.
		String lang = refTServerUserInfo(req).getUserLanguage();

		AnotherSystemDataReceiptExcelLogic2 anotherSystemDataReceiptExcelLogic = new AnotherSystemDataReceiptExcelLogic2(
			lang);

		byte[] bytes = anotherSystemDataReceiptExcelLogic.getExcelReport(lstErr); // 出力データ

		// The workbook is sent under the same "GL0320" id that the CSV export uses.
		dispatchExcel(req, resp, "GL0320", bytes);
	}
}
