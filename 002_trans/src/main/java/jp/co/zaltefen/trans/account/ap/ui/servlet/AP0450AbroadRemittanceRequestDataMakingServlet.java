/*
 * Backs the abroad remittance request data screen. It lists request slips, shows their details,
 * supplies combo data, returns a generated Shift_JIS text file, passes edited detail rows to
 * updateFile, and renders the request form as PDF or Excel. The Flag parameter handled in other
 * picks one of the five data actions. Each action fetches AbroadRemittanceRequestDataLogic from
 * the singleton Seasar container and sends back its result. The PDF and Excel overrides share
 * makeList, which merges request fields with the remittance bank and bank master records into one
 * positional list. Wherever a company code is used, it comes from the session user info, not from
 * the request.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.excel.AbroadRemittanceRequestDataExcelLogic;
import jp.co.zaltefen.trans.account.ap.logic.payment.AbroadRemittanceRequestDataLogic;
import jp.co.zaltefen.trans.account.ap.report.AbroadRemittanceRequestDataReportLogic;
import jp.co.zaltefen.trans.account.ap.report.form.FormData;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.BNK_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 海外送金依頼データ作成
 */
public class AP0450AbroadRemittanceRequestDataMakingServlet
	extends ReportServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 2192504901187041314L;

	/**
	 * フラグ分岐
	 * 
	 * @param req
	 * @param resp 
	 */
	@Override
	public void other(HttpServletRequest req, HttpServletResponse resp)
		throws Exception {

		// The parameter name is "Flag" with a capital F. Its value is compared exactly against
		// five literals, and a missing or unknown value leaves the method without sending
		// anything.
		String flag = Util.avoidNull(req.getParameter("Flag"));

		if ("file".equals(flag)) {
			doGetFile(req, resp);
		} else if ("detail".equals(flag)) {
			doGetDetail(req, resp);
		} else if ("combo".equals(flag)) {
			doGetCombo(req, resp);
		} else if ("save".equals(flag)) {
			doSaveFile(req, resp);
		} else if ("update".equals(flag)) {
			doUpdateFile(req, resp);
		}
	}

	/**
	 * データ表示
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception 
	 */
	private void doGetFile(HttpServletRequest req, HttpServletResponse resp)
		throws Exception {

		S2Container container =
			SingletonS2ContainerFactory.getContainer();
		AbroadRemittanceRequestDataLogic logic =
			(AbroadRemittanceRequestDataLogic) container
				.getComponent(AbroadRemittanceRequestDataLogic.class);

		// 会社コード
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// 伝票状態区分
		String kbn = Util.avoidNull(req.getParameter("KBN"));

		// The session company code and the KBN parameter are the only conditions handed to
		// getFileData, and the resulting list is returned unchanged.
		List<Object> list = logic.getFileData(kaiCode, kbn);

		dispatchResultListObject(req, resp, list);
	}

	/**
	 * 詳細表示
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception 
	 */
	protected void doGetDetail(HttpServletRequest req, HttpServletResponse resp)
		throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		AbroadRemittanceRequestDataLogic logic =
			(AbroadRemittanceRequestDataLogic) container
				.getComponent(AbroadRemittanceRequestDataLogic.class);

		// 会社コード
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// 伝票番号
		String utkCode = Util.avoidNull(req.getParameter("UtkCode"));

		// 送金銀行
		String cbkCode = Util.avoidNull(req.getParameter("CbkCode"));
		
		String hohCode = Util.avoidNull(req.getParameter("HohCode"));
		
		// 伝票状態区分
		String kbn = Util.avoidNull(req.getParameter("KBN"));
		
		// The four codes travel to getDetailData in this map, while KBN is passed as a separate
		// argument.
		HashMap<String, Object> paraMap = new HashMap<String, Object>();
		
		paraMap.put("KaiCode", kaiCode);
		paraMap.put("UtkCode", utkCode);
		paraMap.put("CbkCode", cbkCode);
		paraMap.put("HohCode", hohCode);


		List<Object> list = logic.getDetailData(paraMap, kbn);

		dispatchResultListObject(req, resp, list);
	}

	/**
	 * データ検索
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception 
	 */
	private void doGetCombo(HttpServletRequest req, HttpServletResponse resp)
		throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		AbroadRemittanceRequestDataLogic logic =
			(AbroadRemittanceRequestDataLogic) container
				.getComponent(AbroadRemittanceRequestDataLogic.class);

		// getCombo takes no conditions, so every caller receives the same list whatever the
		// company or request.
		List<Object> list = logic.getCombo();

		dispatchResultListObject(req, resp, list);
	}

	/**
	 * ファイル保存
	 * 
	 * @param req
	 * @param resp
	 */
	private void doSaveFile(HttpServletRequest req, HttpServletResponse resp) {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		AbroadRemittanceRequestDataLogic logic =
			(AbroadRemittanceRequestDataLogic) container
				.getComponent(AbroadRemittanceRequestDataLogic.class);

		// The request parameter "UtkNo" is stored here under the key "UtkCode", while getPara
		// keeps it under "UtkNo", so any code that reads either map must use the matching key.
		HashMap<String, Object> para = new HashMap<String, Object>();

		para.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		para.put("UtkCode", Util.avoidNull(req.getParameter("UtkNo")));
		para.put("CbkCode", Util.avoidNull(req.getParameter("CbkCode")));
		para.put("FuriDate", Util.avoidNull(req.getParameter("FuriDate")));
		// This map holds the codes and date, and the header data arrives separately through
		// getObjectParameter; getFBFile receives both.
		para.put("HohCode", Util.avoidNull(req.getParameter("HohCode")));
		
		// ヘッダーデータ
		Map<String, Object> paraMap = (Map) getObjectParameter(req);

		// ファイル保存ファイル名
		String fileName = Util.avoidNull(req.getParameter("filename"));

		// 明細データ
		String txtContent = logic.getFBFile(para, paraMap);

		// The text returned by getFBFile is sent as a plain-text download, named by the filename
		// parameter and encoded as Shift_JIS.
		dispatchTextPlain(req, resp, fileName, txtContent, "Shift_JIS");
	}

	/**
	 * データ更新
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception 
	 */
	protected void doUpdateFile(HttpServletRequest req, HttpServletResponse resp)
		throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		AbroadRemittanceRequestDataLogic logic =
			(AbroadRemittanceRequestDataLogic) container
				.getComponent(AbroadRemittanceRequestDataLogic.class);

		// The update runs before the reply map is built, so if updateFile throws, the method stops
		// and nothing is sent back.
		logic.updateFile(getPara(req), getDetails(req));

		Map<String, Object> paraMap = getHeaderAndFooter(req);
		
		// The reply only echoes the header and footer values sent in the request; none of them is
		// read back from storage.
		dispatchResultObject(req, resp, paraMap);
	}

	/**
	 * 詳細情報を取得
	 * 
	 * @param req
	 * @return 詳細情報
	 */
	private List getDetails(HttpServletRequest req) {

		String fbFile = Util.avoidNull(req.getParameter("FBData"));
		// FBData carries the detail grid as text: rows are split on "|", and each row's cells on
		// "#". For FBData "A#B|C" the rows are "A#B" and "C", and the result is [[A, B], [C]].
		String[] rows = StringUtil.split(fbFile, "|");
		List<Object> cells = new ArrayList<Object>();
		for (int i = 0; i < rows.length; i++) {
			String[] cols = StringUtil.split(rows[i], "#");
			List<Object> column = new ArrayList<Object>();
			for (int j = 0; j < cols.length; j++) {
				column.add(cols[j]);
			}
			// A row that yields no cells is dropped, so the outer list can be shorter than the
			// number of row strings; inside each row the cells keep their original order.
			if (column.size() != 0) {
				cells.add(column);
			}
		}
		return cells;
	}

	/**
	 * 出力条件
	 * 
	 * @param req
	 * @return 出力条件
	 */
	private Map<String, Object> getPara(HttpServletRequest req) {

		Map<String, Object> map = new HashMap<String, Object>();

		// Unlike the map built in doSaveFile, this one keeps the slip number under "UtkNo" and
		// also carries PrgId and the session user's code under UsrId.
		map.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		map.put("UtkNo", Util.avoidNull(req.getParameter("UtkNo")));
		map.put("CbkCode", Util.avoidNull(req.getParameter("CbkCode")));
		map.put("FuriDate", Util.avoidNull(req.getParameter("FuriDate")));
		map.put("HohCode", Util.avoidNull(req.getParameter("HohCode")));
		map.put("PrgId", Util.avoidNull(req.getParameter("PrgId")));
		map.put("UsrId", refTServerUserInfo(req).getUserCode());

		return map;
	}

	/**
	 * ヘッダー・フッター情報
	 * 
	 * @param req
	 * @return ヘッダー・フッター情報
	 */
	private Map<String, Object> getHeaderAndFooter(HttpServletRequest req) {

		// Each of the fourteen header and footer entries is copied from the request parameter of
		// the same name, passed through Util.avoidNull; nothing is computed or checked here.
		Map<String, Object> map = new HashMap<String, Object>();

		// ヘッダーレコードデータ区分
		map.put("DataDivision", Util.avoidNull(req.getParameter("DataDivision")));
		// 種別コード
		map.put("TypeCode", Util.avoidNull(req.getParameter("TypeCode")));
		// コード区分
		map.put("CodeDivision", Util.avoidNull(req.getParameter("CodeDivision")));
		// 委託者コード
		map.put("RemittanceRequesterCode", Util.avoidNull(req.getParameter("RemittanceRequesterCode")));
		// 委託者カナ名
		map.put("RemittanceRequesterName", Util.avoidNull(req.getParameter("RemittanceRequesterName")));
		// 振込日
		map.put("RemittanceDate", Util.avoidNull(req.getParameter("RemittanceDate")));
		// 引落銀行コード
		map.put("IncomingBankCode", Util.avoidNull(req.getParameter("IncomingBankCode")));
		// 引落銀行名
		map.put("IncomingBankName", Util.avoidNull(req.getParameter("IncomingBankName")));
		// 引落支店コード
		map.put("IncomingBranchCode", Util.avoidNull(req.getParameter("IncomingBranchCode")));
		// 引落支店カナ名
		map.put("IncomingBranchName", Util.avoidNull(req.getParameter("IncomingBranchName")));
		// トレーラレコードデータ区分
		map.put("FooterDataDivision", Util.avoidNull(req.getParameter("FooterDataDivision")));
		// エンドレコードデータ区分
		map.put("FooterDataDivision1", Util.avoidNull(req.getParameter("FooterDataDivision1")));
		// データ件数
		map.put("DataNumber", Util.avoidNull(req.getParameter("DataNumber")));
		// 合計振込金額
		map.put("BodyNumber", Util.avoidNull(req.getParameter("BodyNumber")));

		return map;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.ap.ui.servlet.ReportServletBase#doPreview(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doPreview(HttpServletRequest req, HttpServletResponse resp)
		throws Exception {

		// PDF用言語
		String lang = this.refTServerUserInfo(req).getUserLanguage();

		// PDF印字用実処理
		AbroadRemittanceRequestDataReportLogic pdfLogic =
			new AbroadRemittanceRequestDataReportLogic(lang, false);

		// doPreview and doExcel both render the same list built by makeList, so the PDF and the
		// Excel output show the same fields.
		byte[] bytes = pdfLogic.getReport(this.makeList(req));

		// Here the program ID is fixed as "AP0450", while doExcel takes it from the PrgId
		// parameter.
		super.dispatchPDF(req, resp, "AP0450", bytes);
	}

	/**
	 * @see jp.co.zaltefen.trans.account.ap.ui.servlet.ReportServletBase#doPrint(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doPrint(HttpServletRequest req, HttpServletResponse resp)
		throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		HashMap<String, Object> para = new HashMap<String, Object>();

		para.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		// The slip number and the date are each wrapped in a one-element String array; the date is
		// read from the FuriDate parameter but stored under the key SihaDate.
		para.put("UtkNo", new String[] { Util.avoidNull(req
			.getParameter("UtkNo")) });
		para.put("SihaDate", new String[] { Util.avoidNull(req
			.getParameter("FuriDate")) });
		// SihaKbn is also supplied as a one-element array, so all three condition entries share
		// the same array shape.
		para.put("SihaKbn", new String[] { "" });

		// This component is looked up by the registered name "AbroadRemittanceRequestLogic" and
		// cast to FormData, so that binding must exist in the container.
		FormData logic =
			(FormData) container
				.getComponent("AbroadRemittanceRequestLogic");

		List<Object> list =
			logic.getPDFReportDetailData(para);

		// The detail rows go back as a result list rather than as rendered document bytes.
		dispatchResultListObject(req, resp, list);
	}

	/**
	 * @see jp.co.zaltefen.trans.account.ap.ui.servlet.ReportServletBase#doExcel(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doExcel(HttpServletRequest req, HttpServletResponse resp)
		throws Exception {

		// 使用言語
		String lang = this.refTServerUserInfo(req).getUserLanguage();

		// EXCEL作成用実処理
		AbroadRemittanceRequestDataExcelLogic excelLogic =
			new AbroadRemittanceRequestDataExcelLogic(lang);

		// The list is the same one doPreview builds, here rendered into an Excel byte array; the
		// program ID then comes from the PrgId parameter.
		byte[] bytes = excelLogic.getReport(this.makeList(req));

		// 画面ID
		String prgID = Util.avoidNull(req.getParameter("PrgId"));

		// Excelファイルの保存を促す画面にフォワードするメソッド、ファイル解析にも使用します。
		super.dispatchExcel(req, resp, prgID, bytes);
	}

	/**
	 * Looks up the remittance bank record by session company code and CbkCode. That record's bank
	 * and branch codes then select the bank master row used for the bank names.
	 */
	protected List<Object> makeList(HttpServletRequest req) {
		
		S2Container container = SingletonS2ContainerFactory.getContainer();
		AbroadRemittanceRequestDataLogic logic =
			(AbroadRemittanceRequestDataLogic) container
				.getComponent(AbroadRemittanceRequestDataLogic.class);

		// 送金銀行
		AP_CBK_MST cbkMst = logic.getCbkMst(refTServerUserInfo(req).getCompanyCode(),
											Util.avoidNull(req.getParameter("CbkCode")));

		// 銀行
		BNK_MST bnkMst = logic.getBnkMst(Util.avoidNull(cbkMst.getCBK_BNK_CODE()),
											Util.avoidNull(cbkMst.getCBK_STN_CODE()));

		// 印刷項目リスト
		List<Object> list = new ArrayList<Object>();

		// The list has no keys, so whoever reads these 27 entries can tell them apart only by
		// position; inserting, removing or reordering one entry shifts every entry after it.
		list.add(Util.avoidNull(req.getParameter("UtkNo")));
		// Both bank name entries come from the bank master row selected through the remittance
		// bank record, not from the request.
		list.add(Util.avoidNull(bnkMst.getBNK_NAME_S()));
		list.add(Util.avoidNull(bnkMst.getBNK_STN_NAME_S()));
		list.add(Util.avoidNull(req.getParameter("FuriDate")));
		list.add(Util.avoidNull(req.getParameter("RemittanceKind")));
		list.add(Util.avoidNull(req.getParameter("CommissionDivision")));
		list.add(Util.avoidNull(req.getParameter("DetailRemittanceAmount")));
		list.add(Util.avoidNull(req.getParameter("DetailRemittanceAmountCurrency")));
		list.add(Util.avoidNull(req.getParameter("IraiName")));
		list.add(Util.avoidNull(req.getParameter("IncomingBank")));
		list.add(Util.avoidNull(req.getParameter("BranchName")));
		list.add(Util.avoidNull(req.getParameter("BankAddress")));
		list.add(Util.avoidNull(req.getParameter("AccountNumber")));
		list.add(Util.avoidNull(req.getParameter("RecipientName")));
		list.add(Util.avoidNull(req.getParameter("RecipientAddress")));
		list.add(Util.avoidNull(req.getParameter("RemittancePurpose")));
		list.add(Util.avoidNull(req.getParameter("QuotationDivision")));
		// The next three entries come from the remittance bank record rather than the request: its
		// CBK_STN_CODE, CBK_YKN_KBN and CBK_YKN_NO values.
		list.add(Util.avoidNull(cbkMst.getCBK_STN_CODE()));
		list.add(Util.avoidNull(cbkMst.getCBK_YKN_KBN()));
		list.add(Util.avoidNull(cbkMst.getCBK_YKN_NO()));
		list.add(Util.avoidNull(req.getParameter("PaymentBank")));
		list.add(Util.avoidNull(req.getParameter("PaymentBranchName")));
		list.add(Util.avoidNull(req.getParameter("PaymentBankAddress")));
		list.add(Util.avoidNull(req.getParameter("ViaBank")));
		list.add(Util.avoidNull(req.getParameter("ViaBranchName")));
		list.add(Util.avoidNull(req.getParameter("ViaBankAddress")));
		// The Message parameter is the last of the 27 entries.
		list.add(Util.avoidNull(req.getParameter("Message")));

		return list;
	}
}
