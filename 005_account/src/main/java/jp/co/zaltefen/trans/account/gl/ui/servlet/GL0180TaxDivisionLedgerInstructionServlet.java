/*
 * Serves the tax-division ledger instruction screen. A POST carries a FLAG parameter that selects
 * an initial lookup, an Excel export or a PDF preview. Both exports read the same filter
 * parameters from the request and pass them, with the logged-in company and user codes, to
 * TaxDivisionLedgerInstructionLogic taken from the Seasar singleton container. They call its
 * insertData and then findData, and stop with message W00100 when no rows come back. The rows then
 * go, with a header or condition map, to a report or Excel logic object, whose byte array is sent
 * under the name GL0180; the init path only returns a closing date for the company.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.excel.TaxDivisionLedgerInstructionExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.TaxDivisionLedgerInstructionLogic;
import jp.co.zaltefen.trans.account.gl.report.TaxDivisionLedgerInstructionReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.ENV_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 税区分別元帳指示サーブレット
 */
public class GL0180TaxDivisionLedgerInstructionServlet extends TServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** ファイル名(PDF) */
	private static final String FILE_NAME_PDF = "GL0180";

	/**
	 * Dispatches on FLAG: init, excel and preview each call one helper. Any other value, a missing
	 * one included, leaves this method without writing a response. Every exception from a helper,
	 * including the TException raised when the search finds no rows, is passed to
	 * handledException.
	 */
	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {

			// FLAG取得
			String flag = Util.avoidNull(req.getParameter("FLAG"));

			if ("init".equals(flag)) {

				// 初期処理
				getinitial(req, resp);

			} else if ("excel".equals(flag)) {

				// Excel出力
				outPutExcel(req, resp);

			} else if ("preview".equals(flag)) {

				// PDF
				outPutReport(req, resp);

			}

		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * <p>
	 * PDFレポート
	 * </p>
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 * @throws TException
	 */
	private void outPutReport(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {
		// ヘッダー情報
		Map<String, Object> header = getReportHeader(req);

		// Built after the header, so header lookups always run first. When the search returns no
		// rows it throws before any PDF work is done.
		List dataList = getReportData(req);

		// The PDF takes its language from the logged-in user's info, whereas the Excel path reads
		// the Lang request parameter instead.
		String lang = refTServerUserInfo(req).getUserLanguage();

		TaxDivisionLedgerInstructionReportLogic reportLogic = new TaxDivisionLedgerInstructionReportLogic(lang);

		// PDF
		byte[] byteArrayPdfData = reportLogic.getBinPDFData(header, dataList);

		// FILE_NAME_PDF names the download, and the Excel path reuses the same GL0180 name.
		super.dispatchPDF(req, resp, FILE_NAME_PDF, byteArrayPdfData);
	}

	/**
	 * <p>
	 * Excelレポート
	 * </p>
	 * 
	 * @param req
	 * @param resp
	 * @throws IOException
	 * @throws TException
	 * @throws ParseException
	 */
	private void outPutExcel(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException,
		TException {

		// Seasar初期化
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// Every helper here that needs the logic fetches it from the Seasar singleton container
		// rather than creating it with new.
		TaxDivisionLedgerInstructionLogic logic = (TaxDivisionLedgerInstructionLogic) container
			.getComponent(TaxDivisionLedgerInstructionLogic.class);

		// 表示言語
		String lang = Util.avoidNull(req.getParameter("Lang"));

		// 組織コード
		String strOrgCode = Util.avoidNull(req.getParameter("ORGANIZATIONCODE"));
		// 下位部門区分
		String strSuboDep = "0".equals(Util.avoidNull(req.getParameter("SUBORDINATEDEP"))) ? getWord(req, "C00461")
			: getWord(req, "C00460");
		// 決算区分名称
		String strSettlementDivision = "0".equals(Util.avoidNull(req.getParameter("SETTLEMENTDIVISION"))) ? getWord(req,
			"C00372") : Util.avoidNull(req.getParameter("SETTLEMENTDIVISION")) + getWord(req, "C00373");
		// 取得データリスト
		List list = findExcelData(req);
		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// ログイン者
		String strUsrcode = refTServerUserInfo(req).getUserCode();

		// The empty TreeMap is replaced at once by the map that initial returns. Only its kmkName,
		// hkmName and ukmName entries are read.
		Map<String, Object> map = new TreeMap<String, Object>();
		map = logic.initial(strKaiCode, strUsrcode);

		// 勘定科目名称
		String strkmkName = Util.avoidNull(map.get("kmkName"));
		// 科目名称
		String strhkmName = Util.avoidNull(map.get("hkmName"));
		// 内訳科目名称
		String strukmName = Util.avoidNull(map.get("ukmName"));
		// 表示
		String strDisplay = Util.avoidNull(req.getParameter("DISPLAY"));
		// 表示階層
		String strDispLevel = "";
		// DISPLAYLEVEL "0" picks the kmkName entry and "1" picks hkmName. Every other value, an
		// empty one included, falls to ukmName.
		if ("0".equals(Util.avoidNull(req.getParameter("DISPLAYLEVEL")))) {
			strDispLevel = strkmkName;
		} else if ("1".equals(Util.avoidNull(req.getParameter("DISPLAYLEVEL")))) {
			strDispLevel = strhkmName;
		} else {
			strDispLevel = strukmName;
		}

		// 条件を設定する
		Map<String, Object> conditionMap = new TreeMap<String, Object>();
		// The list from findExcelData has already been checked to be non-empty, because an empty
		// search throws before this point and no workbook is built.
		conditionMap.put("List", list);
		conditionMap.put("Display", strDisplay);
		conditionMap.put("OrgCode", strOrgCode);
		// SuboDep and SettlementDivision hold display words here, not the raw codes the PDF header
		// sends. SUBORDINATEDEP "0" gives word C00461 and any other value gives C00460.
		// SETTLEMENTDIVISION "0" gives C00372, while "2", for example, becomes "2" followed by the
		// C00373 word.
		conditionMap.put("SuboDep", strSuboDep);
		conditionMap.put("SettlementDivision", strSettlementDivision);
		conditionMap.put("DispLevel", strDispLevel);
		conditionMap.put("kmkName", strkmkName);
		conditionMap.put("hkmName", strhkmName);
		conditionMap.put("ukmName", strukmName);

		// The Excel logic is built per request with the Lang parameter and receives only the
		// condition map, with the rows travelling inside it under the key List.
		TaxDivisionLedgerInstructionExcelLogic execlLogic = new TaxDivisionLedgerInstructionExcelLogic(lang);

		byte[] byteArrayExcelData = execlLogic.getExcelReport(conditionMap);

		super.dispatchExcel(req, resp, FILE_NAME_PDF, byteArrayExcelData);
	}

	/**
	 * <p>
	 * PDFレポートのヘッダー情報取得
	 * </p>
	 * 
	 * @param req
	 * @return ヘッダー情報
	 */
	private Map<String, Object> getReportHeader(HttpServletRequest req) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		TaxDivisionLedgerInstructionLogic logic = (TaxDivisionLedgerInstructionLogic) container
			.getComponent(TaxDivisionLedgerInstructionLogic.class);
		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// 開始期間
		String strbeginYm = Util.avoidNull(req.getParameter("BEGINYM"));
		// 終了期間
		String strendYm = Util.avoidNull(req.getParameter("ENDYM"));
		// ログイン者
		String strUsrcode = refTServerUserInfo(req).getUserCode();

		// envMst may be null, in which case KaiName becomes an empty string instead of failing.
		ENV_MST envMst = logic.getENV_MST(strKaiCode);

		// 基軸通貨
		String strCurCode = BizUtil.getBaseCurrency(strKaiCode);
		// 会社名
		String strKaiName = envMst != null ? Util.avoidNull(envMst.getKAI_NAME()) : "";
		// 発行日時
		String strCurrentDate = DateUtil.toYMDHMSString(Util.getCurrentDate());
		// Called with the same company and user codes as on the Excel path, so both outputs
		// resolve the display level from the same names.
		Map<String, Object> map = logic.initial(strKaiCode, strUsrcode);

		// 勘定科目名称
		String strkmkName = Util.avoidNull(map.get("kmkName"));
		// 科目名称
		String strhkmName = Util.avoidNull(map.get("hkmName"));
		// 内訳科目名称
		String strukmName = Util.avoidNull(map.get("ukmName"));

		// Splits one formatted timestamp into time and date, so both header fields come from a
		// single clock read. It relies on the string keeping the date in its first ten characters
		// and the time from index 11 on. A string shorter than eleven characters would make
		// substring throw StringIndexOutOfBoundsException.
		String strTime = strCurrentDate.substring(11);
		String strProcessDate = strCurrentDate.substring(0, 10);

		// 表示言語
		String lang = Util.avoidNull(req.getParameter("Lang"));
		// 組織コード
		String strOrgCode = Util.avoidNull(req.getParameter("ORGANIZATIONCODE"));
		// 下位部門区分
		String strSuboDep = Util.avoidNull(req.getParameter("SUBORDINATEDEP"));
		// 決算区分
		String strSettlementDivision = Util.avoidNull(req.getParameter("SETTLEMENTDIVISION"));

		// 表示階層
		String strDispLevel = "";
		if ("0".equals(Util.avoidNull(req.getParameter("DISPLAYLEVEL")))) {
			strDispLevel = strkmkName;
		} else if ("1".equals(Util.avoidNull(req.getParameter("DISPLAYLEVEL")))) {
			strDispLevel = strhkmName;
		} else {
			strDispLevel = strukmName;
		}

		Map<String, Object> reportMap = new TreeMap<String, Object>();
		reportMap.put("KaiCode", strKaiCode);
		reportMap.put("KaiName", strKaiName);
		reportMap.put("CurCode", strCurCode);
		reportMap.put("Time", strTime);
		reportMap.put("ProcessDate", strProcessDate);
		reportMap.put("DispLevel", strDispLevel);
		// IntDispLevel keeps the raw DISPLAYLEVEL code next to the resolved DispLevel name, so the
		// report receives both.
		reportMap.put("IntDispLevel", Util.avoidNull(req.getParameter("DISPLAYLEVEL")));
		// Unlike the Excel path, SettlementDivision and SuboDep carry the raw request codes here.
		reportMap.put("SettlementDivision", strSettlementDivision);
		reportMap.put("SuboDep", strSuboDep);
		reportMap.put("OrgCode", strOrgCode);
		reportMap.put("Lang", lang);
		// BeginYm and EndYm go into the header as unparsed strings. They are parsed only later in
		// getReportData, so a bad value fails after this header has been built.
		reportMap.put("BeginYm", strbeginYm);// 開始期間
		reportMap.put("EndYm", strendYm);// 終了期間
		reportMap.put("kmkName", strkmkName);// 勘定科目名称
		reportMap.put("hkmName", strhkmName);// 科目名称
		reportMap.put("ukmName", strukmName);// 内訳科目名称

		return reportMap;
	}

	/**
	 * <p>
	 * PDFレポートのデータ部情報取得
	 * </p>
	 * 
	 * @param req
	 * @return データ部情報
	 * @throws ParseException
	 * @throws TException
	 */
	private List getReportData(HttpServletRequest req) throws ParseException, TException {

		// Seasar初期化
		S2Container container = SingletonS2ContainerFactory.getContainer();
		TaxDivisionLedgerInstructionLogic logic = (TaxDivisionLedgerInstructionLogic) container
			.getComponent(TaxDivisionLedgerInstructionLogic.class);
		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// 開始期間
		String strbeginYm = Util.avoidNull(req.getParameter("BEGINYM"));
		// 終了期間
		String strendYm = Util.avoidNull(req.getParameter("ENDYM"));
		// ＳＱＬ条件用税区分
		String strZeiCode = Util.avoidNull(req.getParameter("ZEI_CODE"));
		// 上位部門コード
		String strUpDepCode = Util.avoidNull(req.getParameter("UP_DEP_CODE"));
		// 部門コード
		String strDepCode = Util.avoidNull(req.getParameter("DEP_CODE"));
		// 組織コード
		String strOrganizationCode = Util.avoidNull(req.getParameter("ORGANIZATIONCODE"));
		// 部門階層
		String strHierarchicalLevel = Util.avoidNull(req.getParameter("HIERARCHICALEVEL"));
		// 下位部門区分
		String strSubordinateDep = Util.avoidNull(req.getParameter("SUBORDINATEDEP"));
		// 決算区分
		String strSettlementDivision = Util.avoidNull(req.getParameter("SETTLEMENTDIVISION"));
		// 表示
		String strDisplay = Util.avoidNull(req.getParameter("DISPLAY"));
		// 画面ID
		String strProgid = Util.avoidNull(req.getParameter("PROGID"));
		// ログイン者
		String strUsrcode = refTServerUserInfo(req).getUserCode();

		// 条件を設定する
		Map<String, Object> conditionMap = new TreeMap<String, Object>();
		conditionMap.put("kaiCode", strKaiCode);
		// BEGINYM and ENDYM are parsed by DateUtil.toYMDDate and wrapped as Timestamps. A value it
		// cannot parse raises ParseException, which reaches handledException.
		conditionMap.put("strDate", new Timestamp(DateUtil.toYMDDate(strbeginYm).getTime()));
		conditionMap.put("endDate", new Timestamp(DateUtil.toYMDDate(strendYm).getTime()));
		conditionMap.put("zeiCode", strZeiCode);
		conditionMap.put("dpkSsk", strOrganizationCode);
		// new BigDecimal rejects an empty or non-numeric HIERARCHICALEVEL with
		// NumberFormatException, so the parameter must carry a number; for example, "2" becomes
		// BigDecimal 2.
		conditionMap.put("dpkLvl", new BigDecimal(strHierarchicalLevel));
		conditionMap.put("udrDepKbn", strSubordinateDep);
		conditionMap.put("upDepCode", strUpDepCode);
		conditionMap.put("depCode", strDepCode);
		conditionMap.put("ksnKbn", strSettlementDivision);
		conditionMap.put("dispLvl", strDisplay);
		conditionMap.put("progID", strProgid);
		conditionMap.put("usrCode", strUsrcode);

		// insertData receives the full condition map, but findData is queried only by company and
		// user code. The conditions therefore reach the result only through the preceding call,
		// and this order must be kept.
		logic.insertData(conditionMap);
		List listData = logic.findData(strKaiCode, strUsrcode);

		// A null result and an empty list are treated alike and end the request with W00100.
		if (listData == null || listData.size() == 0) {

			// データが見つかりませんでした。
			throw new TException("W00100");

		}
		return listData;
	}

	/**
	 * <p>
	 * EXCELレポートデータ部情報取得
	 * </p>
	 * 
	 * @param req
	 * @return データ部情報
	 * @throws ParseException
	 * @throws TException
	 */
	private List findExcelData(HttpServletRequest req) throws ParseException, TException {

		// Seasar初期化
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// Builds the same conditions from the same parameters, under the same keys, as
		// getReportData. A change to one must be repeated in the other so that the PDF and Excel
		// outputs select the same rows.
		TaxDivisionLedgerInstructionLogic logic = (TaxDivisionLedgerInstructionLogic) container
			.getComponent(TaxDivisionLedgerInstructionLogic.class);
		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// 開始期間
		String strbeginYm = Util.avoidNull(req.getParameter("BEGINYM"));
		// 終了期間
		String strendYm = Util.avoidNull(req.getParameter("ENDYM"));
		// ＳＱＬ条件用税区分
		String strZeiCode = Util.avoidNull(req.getParameter("ZEI_CODE"));
		// 上位部門コード
		String strUpDepCode = Util.avoidNull(req.getParameter("UP_DEP_CODE"));
		// 部門コード
		String strDepCode = Util.avoidNull(req.getParameter("DEP_CODE"));
		// 組織コード
		String strOrganizationCode = Util.avoidNull(req.getParameter("ORGANIZATIONCODE"));
		// 部門階層
		String strHierarchicalLevel = Util.avoidNull(req.getParameter("HIERARCHICALEVEL"));
		// 下位部門区分
		String strSubordinateDep = Util.avoidNull(req.getParameter("SUBORDINATEDEP"));
		// 決算区分
		String strSettlementDivision = Util.avoidNull(req.getParameter("SETTLEMENTDIVISION"));
		// 表示
		String strDisplay = Util.avoidNull(req.getParameter("DISPLAY"));
		// 画面ID
		String strProgid = Util.avoidNull(req.getParameter("PROGID"));
		// ログイン者
		String strUsrcode = refTServerUserInfo(req).getUserCode();

		// 条件を設定する
		Map<String, Object> conditionMap = new TreeMap<String, Object>();
		conditionMap.put("kaiCode", strKaiCode);
		conditionMap.put("strDate", new Timestamp(DateUtil.toYMDDate(strbeginYm).getTime()));
		conditionMap.put("endDate", new Timestamp(DateUtil.toYMDDate(strendYm).getTime()));
		conditionMap.put("zeiCode", strZeiCode);
		conditionMap.put("dpkSsk", strOrganizationCode);
		conditionMap.put("dpkLvl", new BigDecimal(strHierarchicalLevel));
		conditionMap.put("udrDepKbn", strSubordinateDep);
		conditionMap.put("upDepCode", strUpDepCode);
		conditionMap.put("depCode", strDepCode);
		conditionMap.put("ksnKbn", strSettlementDivision);
		conditionMap.put("dispLvl", strDisplay);
		conditionMap.put("progID", strProgid);
		conditionMap.put("usrCode", strUsrcode);

		logic.insertData(conditionMap);
		// The new ArrayList is overwritten by findData's result on the next line, so the null
		// check below is still needed.
		List listData = new ArrayList();
		listData = logic.findData(strKaiCode, strUsrcode);

		if (listData == null || listData.size() == 0) {

			// データが見つかりませんでした。
			throw new TException("W00100");

		}
		return listData;
	}

	/**
	 * 初期処理用
	 * 
	 * @param req
	 * @param resp
	 */
	private void getinitial(HttpServletRequest req, HttpServletResponse resp) {
		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();

		Map<String, Object> map = new HashMap<String, Object>();

		// getCloseDate is called with 1 and the company code. Its result goes back to the screen
		// under objDate through dispatchResultMap, and no other request parameter is read.
		map.put("objDate", BizUtil.getCloseDate(1, strKaiCode));
		dispatchResultMap(req, resp, map);
	}

}
