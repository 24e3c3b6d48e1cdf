package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.data.JCVectorDataSource;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.account.gl.entity.Detail;
import jp.co.zaltefen.trans.account.gl.entity.GlHeader;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

public class GL6010InputReversingSlipListPanelCtrl extends TPanelCtrlBase {

	// ~ Fields ===========================================================================

	/** 画面プログラムID */
	protected String programId = getProgramCode();

	/** 入力仕訳画面 */
	protected GL6010InputReversingSlipListPanel panel = null;

	/**
	 * Holds the company's own names for accounts and management items. When null, getSpreadTitle
	 * falls back to dictionary words, but editColmnMap reads it without a check, so it must be set
	 * before column widths are built.
	 */
	protected Map CMP_MST_MAP = null;

	/** 基軸通貨 */
	protected String baseCurrencyCode = "";

	/** 行移動フラグ */
	protected int rowFlag = 0;

	/**
	 * カラム幅の設定
	 * 
	 * @param arySpreadWidth カラム幅の配列
	 * @return Map カラム幅の設定Map
	 */
	protected Map<String, String> editColmnMap(String[] arySpreadWidth) {
		// The array must have at least 45 entries. A width becomes "0" when the company name that
		// goes with it is empty, so columns the company does not use stay out of view.
		Map<String, String> map = new HashMap<String, String>();
		map.put("WIDTH_00", arySpreadWidth[0]);
		map.put("WIDTH_01", arySpreadWidth[1]);
		map.put("WIDTH_02", arySpreadWidth[2]);
		map.put("WIDTH_03", arySpreadWidth[3]);
		map.put("WIDTH_04", arySpreadWidth[4]);
		map.put("WIDTH_05", arySpreadWidth[5]);
		map.put("WIDTH_06", arySpreadWidth[6]);
		map.put("WIDTH_07", arySpreadWidth[7]);
		// Columns 8 and 9 (breakdown code and name) share one switch, so both show or both hide
		// together.
		map.put("WIDTH_08", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : arySpreadWidth[8]);
		map.put("WIDTH_09", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : arySpreadWidth[9]);
		map.put("WIDTH_10", arySpreadWidth[10]);
		map.put("WIDTH_11", arySpreadWidth[11]);
		map.put("WIDTH_12", arySpreadWidth[12]);
		map.put("WIDTH_13", arySpreadWidth[13]);
		map.put("WIDTH_14", arySpreadWidth[14]);
		map.put("WIDTH_15", arySpreadWidth[15]);
		map.put("WIDTH_16", arySpreadWidth[16]);
		map.put("WIDTH_17", arySpreadWidth[17]);
		map.put("WIDTH_18", arySpreadWidth[18]);
		map.put("WIDTH_19", arySpreadWidth[19]);
		map.put("WIDTH_20", arySpreadWidth[20]);
		map.put("WIDTH_21", arySpreadWidth[21]);
		map.put("WIDTH_22", arySpreadWidth[22]);
		map.put("WIDTH_23", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : arySpreadWidth[23]);
		map.put("WIDTH_24", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : arySpreadWidth[24]);
		map.put("WIDTH_25", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : arySpreadWidth[25]);
		map.put("WIDTH_26", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : arySpreadWidth[26]);
		map.put("WIDTH_27", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : arySpreadWidth[27]);
		map.put("WIDTH_28", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : arySpreadWidth[28]);
		map.put("WIDTH_29", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : arySpreadWidth[29]);
		map.put("WIDTH_30", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : arySpreadWidth[30]);
		map.put("WIDTH_31", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : arySpreadWidth[31]);
		map.put("WIDTH_32", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : arySpreadWidth[32]);
		map.put("WIDTH_33", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : arySpreadWidth[33]);
		map.put("WIDTH_34", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : arySpreadWidth[34]);
		map.put("WIDTH_35", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_1")) ? "0" : arySpreadWidth[35]);
		map.put("WIDTH_36", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_2")) ? "0" : arySpreadWidth[36]);
		map.put("WIDTH_37", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_3")) ? "0" : arySpreadWidth[37]);
		map.put("WIDTH_38", arySpreadWidth[38]);
		map.put("WIDTH_39", arySpreadWidth[39]);
		map.put("WIDTH_40", arySpreadWidth[40]);
		map.put("WIDTH_41", arySpreadWidth[41]);
		// Array entries 42 to 44 go to keys WIDTH_44 to WIDTH_46, so the key numbers no longer
		// match the array index from here on.
		map.put("WIDTH_44", arySpreadWidth[42]);
		map.put("WIDTH_45", arySpreadWidth[43]);
		map.put("WIDTH_46", arySpreadWidth[44]);

		return map;
	}

	/**
	 * Spreadタイトル
	 * 
	 * @return Spread タイトル配列
	 */
	public String[] getSpreadTitle() {
		String[] strArySpreadTitle = new String[45];

		// 行
		strArySpreadTitle[0] = getWord("C00570");

		// 伝票日付
		strArySpreadTitle[1] = getWord("C01052");

		// 伝票番号
		strArySpreadTitle[2] = getWord("C00698");

		// 伝票区分
		strArySpreadTitle[3] = getWord("C00467");

		// 勘定科目
		strArySpreadTitle[5] = CMP_MST_MAP == null ? getWord("C00077") : Util.avoidNull(CMP_MST_MAP.get("CMP_KMK_NAME"));
		// Each even index is the code column for the name column after it. It is built from the
		// name plus the C00174 word, so the name must be assigned first.
		strArySpreadTitle[4] = strArySpreadTitle[5] + getWord("C00174");

		// 補助科目
		strArySpreadTitle[7] = CMP_MST_MAP == null ? getWord("C00487") : Util.avoidNull(CMP_MST_MAP.get("CMP_HKM_NAME"));
		strArySpreadTitle[6] = strArySpreadTitle[7] + getWord("C00174");

		// 内訳科目
		strArySpreadTitle[9] = CMP_MST_MAP == null ? getWord("C00024") : Util.avoidNull(CMP_MST_MAP.get("CMP_UKM_NAME"));
		strArySpreadTitle[8] = strArySpreadTitle[9] + getWord("C00174");

		// 部門
		strArySpreadTitle[10] = getWord("C00312");

		// 入力日
		strArySpreadTitle[11] = getWord("C00573");

		// 整理番号
		strArySpreadTitle[12] = getWord("C00774");

		// 単位
		strArySpreadTitle[13] = getWord("C01554");

		// 消費税コード
		strArySpreadTitle[14] = getWord("C00123");

		// 取引先
		strArySpreadTitle[15] = getWord("C00665");

		// 行摘要
		StringBuffer sbTitle16 = new StringBuffer();
		sbTitle16.append(getWord("C00371"));
		sbTitle16.append(getWord("C00556"));

		strArySpreadTitle[16] = sbTitle16.toString();

		// 消費税計税区分
		StringBuffer sbTitle17 = new StringBuffer();
		sbTitle17.append(getWord("C00080"));
		sbTitle17.append(getWord("C00123"));
		sbTitle17.append("(");
		sbTitle17.append(getWord("C00045"));
		sbTitle17.append(")");

		strArySpreadTitle[17] = sbTitle17.toString();

		// 消費税計税区分
		StringBuffer sbTitle18 = new StringBuffer();
		sbTitle18.append(getWord("C00080"));
		sbTitle18.append(getWord("C00123"));

		strArySpreadTitle[18] = sbTitle18.toString();

		// 税抜金額
		strArySpreadTitle[19] = getWord("C00674");
		// 消費税金額
		StringBuffer sbTitle20 = new StringBuffer();
		sbTitle20.append(getWord("C00068"));
		sbTitle20.append(getWord("C00123"));
		sbTitle20.append("(");
		sbTitle20.append(getWord("C00045"));
		sbTitle20.append(")");
		strArySpreadTitle[20] = sbTitle20.toString();

		// 消費税金額
		StringBuffer sbTitle21 = new StringBuffer();
		sbTitle21.append(getWord("C00068"));
		sbTitle21.append(getWord("C00123"));

		strArySpreadTitle[21] = sbTitle21.toString();

		// 消費税入力区分
		strArySpreadTitle[22] = getWord("C01560");

		// 社員
		strArySpreadTitle[23] = getWord("C00119");

		// 工程
		strArySpreadTitle[24] = getWord("C00786");

		// 車種
		strArySpreadTitle[25] = getWord("C00408");

		// 直課1
		strArySpreadTitle[26] = getWord("C00697");

		// 直課2
		strArySpreadTitle[27] = getWord("C00246");

		// 任意1
		String str = "";
		str = getWord("C00094") + "1";
		// Management items 1 to 6 fill name and code title pairs 28/29 up to 38/39, in the same
		// order that editColmnMap hides them.
		strArySpreadTitle[29] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_1"));
		strArySpreadTitle[28] = strArySpreadTitle[29] + getWord("C00174");

		// 任意2
		str = getWord("C00094") + "2";
		strArySpreadTitle[31] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_2"));
		strArySpreadTitle[30] = strArySpreadTitle[31] + getWord("C00174");

		// 任意3
		str = getWord("C00094") + "3";
		strArySpreadTitle[33] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_3"));
		strArySpreadTitle[32] = strArySpreadTitle[33] + getWord("C00174");

		// 任意4
		str = getWord("C00094") + "4";
		strArySpreadTitle[35] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_4"));
		strArySpreadTitle[34] = strArySpreadTitle[35] + getWord("C00174");

		// 任意5
		str = getWord("C00094") + "5";
		strArySpreadTitle[37] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_5"));
		strArySpreadTitle[36] = strArySpreadTitle[37] + getWord("C00174");

		// 任意6
		str = getWord("C00094") + "6";
		strArySpreadTitle[39] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_6"));
		strArySpreadTitle[38] = strArySpreadTitle[39] + getWord("C00174");

		// 取引内容
		strArySpreadTitle[40] = getWord("C00431");

		// 任意1
		strArySpreadTitle[41] = CMP_MST_MAP == null ? getWord("C01291") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_1"));
		// 任意2
		strArySpreadTitle[42] = CMP_MST_MAP == null ? getWord("C01292") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_2"));
		// 任意3
		strArySpreadTitle[43] = CMP_MST_MAP == null ? getWord("C01293") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_3"));
		// 通知書番号
		strArySpreadTitle[44] = getWord("C00574");

		return strArySpreadTitle;
	}

	/**
	 * 未入力の場合、0に変換<br>
	 * 
	 * @param obj
	 * @return String
	 */
	protected String convertBlankStringToZero(Object obj) {
		// Any value that avoidNull turns into an empty string is sent on as "0". Anything else is
		// returned as avoidNull gives it.
		if ("".equals(Util.avoidNull(obj))) {
			return "0";
		}

		return Util.avoidNull(obj);
	}

	/**
	 * 外貨換算
	 * 
	 * @param money 換算したい金額
	 * @param rate 為替レート
	 * @param date 伝票日付
	 * @param curCode 通貨のCODE
	 * @param kaiCode 会社コード
	 * @return 基軸通貨金額
	 */
	protected String convertForeign(String money, double rate, String date, String curCode, String kaiCode) {
		String baseMoney = "";

		// 基軸通貨以外の場合、外貨換算を実行
		if (!Util.isNullOrEmpty(rate) && (!(baseCurrencyCode.equals(curCode)))) {
			try {
				addSendValues("flag", "convertForeign");
				addSendValues("kaiCode", kaiCode);
				addSendValues("slipDate", date);
				addSendValues("baseCurCode", baseCurrencyCode);
				addSendValues("foreginCurCode", curCode);
				addSendValues("money", String.valueOf(money));
				addSendValues("rate", String.valueOf(rate));

				request("GL6010InputReversingSlipListServlet");

				Map<String, String> map = getResult();
				baseMoney = Util.avoidNull(map.get("baseMoney"));

			} catch (Exception e) {
				// After an error the empty initial value is returned, not the input amount.
				errorHandler(panel.getParentFrame(), e, "E00009");
			}
		} else {
			// 基軸通貨の場合、外貨金額をそのままに基軸通貨金額に代入
			return money;
		}
		return baseMoney;
	}

	/**
	 * 初期データの取得
	 * 
	 * @return 初期データMap
	 */
	protected Map getDeta() {

		// Asks the servlet for initial data for this company, user and program.
		addSendValues("flag", "init");
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("usrId", getLoginUserID());
		addSendValues("prgId", this.programId);

		try {
			request("GL6010InputReversingSlipListServlet");
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

		Map<String, String> map = getResult();

		return map;
	}

	/**
	 * 会社が適切かどうかをチェック.
	 * 
	 * @return true：適切 false：不適切
	 */
	protected boolean isAppropriateCompanyReplace() {

		// ログイン会社
		String kaiCode = super.getLoginUserCompanyCode();

		// 適切処理会社コード
		String appropriateKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());

		// The login company is always acceptable without asking the server.
		if (kaiCode.equals(appropriateKaiCode)) {
			return true;
		}

		addSendValues("flag", "isAppropriateCompanyReplace");
		addSendValues("kaiCode", super.getLoginUserCompanyCode());
		addSendValues("appropriateKaiCode", appropriateKaiCode);
		try {

			request("GL6010InputReversingSlipListServlet");

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

		Map<String, String> map = getResult();

		// Only an explicit "0" rejects the company. Any other value, or a missing flag, is
		// accepted.
		if ("0".equals(map.get("existFlag"))) {
			return false;
		}

		return true;
	}

	/**
	 * チェック値の検証.
	 * 
	 * @param tfield parameter　テキストフィールド、数値フォームに適用
	 * @param numberFormat 数値フォーム
	 * @return boolean
	 */
	protected boolean isValueChanged(TLabelNumericField tfield, String numberFormat) {
		String oldText = tfield.getField().getOldText();
		// Blank old or new text is parsed as "0", so clearing a zero field is not a change.
		BigDecimal oldValue = new BigDecimal(obj2Str(oldText, "0"));
		String text = tfield.getField().getText();
		BigDecimal newValue = new BigDecimal(obj2Str(text, "0"));
		tfield.setValue(getFormattedNumber(newValue, numberFormat));
		// compareTo ignores scale, so "1.0" against "1" counts as unchanged. The field is
		// reformatted above even when this returns false.
		if (newValue.compareTo(oldValue) != 0) {
			return true;
		}
		return false;
	}

	/**
	 * 上ボタン クリックイベント.
	 */
	public void btnUpActionPerformed() {
		// Only the first selected range is used. The top row of that range is the one that moves.
		JCCellRange jcCell = (JCCellRange) this.panel.ssJournal.getSelectedCells().toArray()[0];
		int startRow = jcCell.start_row;
		if (startRow == 0) {
			return;
		}
		Vector<Vector> cells = this.panel.getDs().getCells();

		Vector<String> currentRow1 = this.panel.getDs().getCells().get(startRow - 1);
		Vector<String> currentRow2 = this.panel.getDs().getCells().get(startRow);

		// Swaps the two row vectors in the data source. rowFlag then records where the moved row
		// ended up.
		cells.set(startRow, currentRow1);
		cells.set(startRow - 1, currentRow2);

		this.rowFlag = startRow - 1;

		this.panel.ssJournal.setRowSelection(startRow - 1, startRow - 1);

		this.panel.ssJournal.setCurrentCell(startRow - 1, 0);

		// A row that started at index 1 is now at the top, so it cannot move up again.
		if (startRow == 1) {

			this.panel.btnUp.setEnabled(false);
		}
		this.panel.btnDown.setEnabled(true);
	}

	/**
	 * 下ボタン クリックイベント.
	 */
	public void btnDownPerformed() {
		JCCellRange jcCell = (JCCellRange) this.panel.ssJournal.getSelectedCells().toArray()[0];
		int startRow = jcCell.start_row;
		JCVectorDataSource model = (JCVectorDataSource) this.panel.ssJournal.getDataSource();
		// The bound comes from the data source row count, while the button check below uses the
		// table's row count.
		if (startRow == model.getNumRows() - 1) {
			return;
		}
		Vector<Vector> cells = this.panel.getDs().getCells();

		Vector<String> currentRow1 = this.panel.getDs().getCells().get(startRow + 1);
		Vector<String> currentRow2 = this.panel.getDs().getCells().get(startRow);

		cells.set(startRow, currentRow1);
		cells.set(startRow + 1, currentRow2);

		this.rowFlag = startRow + 1;

		this.panel.ssJournal.setRowSelection(startRow + 1, startRow + 1);

		this.panel.ssJournal.setCurrentCell(startRow + 1, 0);
		// Starting at n-2 means the row is now last. For example, with 5 rows, moving down from
		// index 3 to index 4 disables the down button.
		if (startRow == this.panel.ssJournal.getNumRows() - 2) {
			this.panel.btnDown.setEnabled(false);
		}
		this.panel.btnUp.setEnabled(true);
	}

	/**
	 * 伝票チェック
	 * 
	 * @param glSwkHdr <br>
	 * 
	 * <pre>
	 * 外部から引数として渡されたヘッダーデータ
	 * 内容：
	 * [0] 会社コード <br>
	 * [1] 伝票日付<br>
	 * [7] 入力部門コード<br>
	 * [4] 勘定科目コード<br>
	 * [5] 補助科目コード<br>
	 * [6] 内訳科目コード<br>
	 * [28] 通貨コード<br>
	 * [13] 伝票摘要コード<br>
	 * 
	 * <br>
	 * </pre>
	 * 
	 * @param glSwkDtl <br>
	 * 
	 * <pre>
	 * 外部から引数として渡された明細データ
	 * 内容：
	 * [0] 会社コード <br>
	 * [1] 伝票日付<br>
	 * [11] 入力部門コード<br>
	 * [8] 勘定科目コード<br>
	 * [9] 補助科目コード<br>
	 * [10] 内訳科目コード<br>
	 * [43] 通貨コード<br>
	 * [17] 行摘要コード<br>
	 * 
	 * <br>
	 * </pre>
	 * @return true:チェック成功。 false:チェック失敗。
	 */
	protected boolean checkSlip(String[] glSwkHdr, List<String[]> glSwkDtl) {
		try {
			SlipData slipData = new SlipData();
			GlHeader hdr = new GlHeader();
			GL_SWK_HDR swkHdr = new GL_SWK_HDR();
			hdr.setHdr(swkHdr);
			slipData.setHdr(hdr);
			// Only the header fields listed in the method's doc are copied. The other header
			// columns are not sent for the check.
			slipData.getGlHdr().getHdr().setKAI_CODE(glSwkHdr[0]);
			slipData.getGlHdr().getHdr().setSWK_DEN_DATE(DateUtil.toYMDDate(glSwkHdr[1]));
			slipData.getGlHdr().getHdr().setSWK_DEP_CODE(glSwkHdr[7]);
			slipData.getGlHdr().getHdr().setSWK_KMK_CODE(glSwkHdr[4]);
			slipData.getGlHdr().getHdr().setSWK_HKM_CODE(glSwkHdr[5]);
			slipData.getGlHdr().getHdr().setSWK_UKM_CODE(glSwkHdr[6]);
			slipData.getGlHdr().getHdr().setSWK_CUR_CODE(glSwkHdr[28]);
			slipData.getGlHdr().getHdr().setSWK_TEK_CODE(glSwkHdr[13]);

			for (String[] swkDtl : glSwkDtl) {
				Detail dtl = new Detail();
				SWK_DTL dtlEntity = new SWK_DTL();
				dtlEntity.setKAI_CODE(swkDtl[0]);
				dtlEntity.setSWK_DEN_DATE(DateUtil.toYMDDate(swkDtl[1]));
				// The detail row must have at least 54 entries. Index 30 is read as an int and
				// index 53 as a date.
				dtlEntity.setSWK_AUTO_KBN(Util.avoidNullAsInt(swkDtl[30]));
				dtlEntity.setSWK_K_KAI_CODE(swkDtl[42]);
				dtlEntity.setSWK_DEP_CODE(swkDtl[11]);
				dtlEntity.setSWK_KMK_CODE(swkDtl[8]);
				dtlEntity.setSWK_HKM_CODE(swkDtl[9]);
				dtlEntity.setSWK_UKM_CODE(swkDtl[10]);
				dtlEntity.setSWK_CUR_CODE(swkDtl[43]);
				dtlEntity.setSWK_GYO_TEK_CODE(swkDtl[17]);
				dtlEntity.setSWK_ZEI_CODE(swkDtl[15]);
				dtlEntity.setSWK_EMP_CODE(swkDtl[20]);
				dtlEntity.setSWK_TRI_CODE(swkDtl[19]);
				dtlEntity.setSWK_KNR_CODE_1(swkDtl[21]);
				dtlEntity.setSWK_KNR_CODE_2(swkDtl[22]);
				dtlEntity.setSWK_KNR_CODE_3(swkDtl[23]);
				dtlEntity.setSWK_KNR_CODE_4(swkDtl[24]);
				dtlEntity.setSWK_KNR_CODE_5(swkDtl[25]);
				dtlEntity.setSWK_KNR_CODE_6(swkDtl[26]);
				dtlEntity.setSWK_CUR_RATE(DecimalUtil.toBigDecimal(swkDtl[44]));
				dtlEntity.setSWK_KIN(DecimalUtil.toBigDecimal(swkDtl[13]));
				dtlEntity.setHAS_DATE(DateUtil.toYMDDate(swkDtl[53]));
				dtl.setSwkDtl(dtlEntity);
				slipData.addDetail(dtl);
			}
			addSendValues("flag", "checkSlip");
			addSendObject(slipData);
			// A false result from the request is treated as a communication error, and nothing is
			// read back.
			if (!request("GL6010InputReversingSlipListServlet")) {
				// サーバーから通信エラーが返ってきた場合
				errorHandler(panel);
				return false;

			} else {
				// サーバーから戻り値がある場合メッセージ・リストにより、必須チェックの実施
				@SuppressWarnings("unchecked")
				List<String> listResult = (List<String>) getResultObject();

				// A null or empty message list means the slip passed. Any message shows the list
				// and fails the check.
				if (listResult != null && listResult.size() > 0) {
					showListMessage(panel, listResult);
					return false;
				}

			}
			return true;
		} catch (Exception e) {
			// Any failure while building or sending the slip, including bad array indexes or
			// dates, is reported and counted as a failed check.
			errorHandler(panel, e, "E00009");
			return false;
		}
	}
}
