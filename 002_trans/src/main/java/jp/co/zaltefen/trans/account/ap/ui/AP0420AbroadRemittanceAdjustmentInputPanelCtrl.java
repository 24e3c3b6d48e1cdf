/*
 * Runs a remittance adjustment screen: it loads a list of header slips from the server, shows the
 * detail rows of the chosen slip, and lets the user edit one detail row at a time before the whole
 * list is confirmed or the slip is deleted. Control flows from init (header list) through
 * setHeaderData (header fields) and search (detail list) to setObviousData (copies a row into the
 * edit fields) and settleRow (writes the fields back into the row). Changing the currency, rate or
 * amount calls getForeignCurrency, which asks the server for the yen amount and then calls
 * forexGainLoss to recompute the difference locally. The methods share the login company code, the
 * base currency and the decimal counts that the field formats and getOutPutData use. The currency
 * button's enabled state marks whether a row is being edited.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollBar;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Holds the login company and user captured by init, the base currency and own-currency decimal
 * count from getDigit, and the planned and actual decimal counts of the row being edited.
 */
public class AP0420AbroadRemittanceAdjustmentInputPanelCtrl extends
	TPanelCtrlBase {

    /** Panel */
    private AP0420AbroadRemittanceAdjustmentInputPanel panel;

    /** サーバーAP名 */
    private static final String TARGET_SERVLET = "AP0420AbroadRemittanceAdjustmentInputServlet";

    /**
     * Currency master lookup used only by lostFocus; its request keys are spelled FLAG, KaiCode
     * and CurCode, unlike the keys sent to TARGET_SERVLET.
     */
    private static final String SEARCH_SERVLET = "REFDialogAPServlet";

    /**	プログラムID */
	private static final String PROGRAM_ID = "AP0420";

	/** 会社コード */
    private String kaiCode;

    /** ユーザコード */
    private String usrID;

    /** 自国通貨固定小数点桁数 */
    private int inOwnDigit = 0;

    /** 計画通貨固定小数点桁数 */
    private int inPlnDigit = 0;

    /** 事後通貨固定小数点桁数 */
    private int inActDigit = 0;

    /** 基軸通貨コード */
    private String initCurCode;

    // ----------------------------------------------------------
    // 初始化
    // ----------------------------------------------------------
    /**
     * 主画面の初始化を行う
     */
    public AP0420AbroadRemittanceAdjustmentInputPanelCtrl() {
	// The panel must exist before init runs, because init's table loads and errorHandler both use
	// it.
	panel = new AP0420AbroadRemittanceAdjustmentInputPanel(this);
	try {

	    // When init returns false because no header slips exist, getDigit and obviousClear are
	    // skipped, so inOwnDigit stays 0 and initCurCode stays null.
	    if (!init()) {
		return;
	    }
	    // getDigit must run before obviousClear, because obviousClear formats the yen fields with
	    // inOwnDigit.
	    getDigit();
	    obviousClear();
	} catch (Exception e) {
	    errorHandler(panel.getParentFrame(), e, "E00010");
	}
    }

    /**
     * @return PANEL
     */
    public TPanelBusiness getPanel() {
	return panel;
    }

    /**
     * 初期データを取得する
     * 
     * @return true:成功 false:失敗
     * @throws IOException
     */
    boolean init() throws IOException {
	// Captures the login company and user; every later request in this class reuses kaiCode.
	kaiCode = getLoginUserCompanyCode();
	usrID = getLoginUserID();
	addSendValues("flag", "init");
	addSendValues("kaiCode", kaiCode);
	if (!request(TARGET_SERVLET)) {
	    errorHandler(panel.getParentFrame());
	    return false;
	}

	// Each element is a List of Strings for one header row: column 0 is the slip number, 1 the
	// payment date, 2 the adjustment slip number and 3 the modify count.
	List list = (List) super.getResultList();
	if (list.size() > 0) {
	    // When rows exist, setDataList selects row 0 and calls setHeaderData, which fills the
	    // header fields and also empties the detail list.
	    setDataList("setHeader", getOutPutData(list));
	} else {
	    setDataList("setHeader", new Vector());
	}
	// Empties the detail list again, so after every init the detail list has no rows until search
	// is pressed.
	setDataList("setObvious",new Vector());
	setBtnDefault();
	// The row count is checked after setBtnDefault, so Search is already disabled when this branch
	// shows W00100.
	if (panel.ssJournalHeader.getDataSource().getNumRows() == 0) {
	    super.showMessage(panel, "W00100");
	    headerClear();
	    return false;
	}
	return true;
    }

    /**
     * 自国通貨の小数点桁数と基軸通貨コードを取得する
     */
    void getDigit() {

	try {
	    // Fetches the company's own-currency decimal count and base currency code in one request.
	    addSendValues("flag", "digit");
	    addSendValues("kaiCode", kaiCode);
	    if (!request(TARGET_SERVLET)) {
		errorHandler(panel.getParentFrame());
	    }

	    Map map = super.getResult();
	    // The own-currency decimal count drives every yen field format through jpNumTextRate.
	    inOwnDigit = Integer.parseInt((String) map.get("digit"));
	    // initCurCode is compared with a row's actual currency to lock the rate at 1.0000.
	    initCurCode = Util.avoidNull(map.get("initCurCode"));
	} catch (IOException e) {
	    errorHandler(panel.getParentFrame(), e, "E00009");
	}
    }

    /**
     * 一覧に表示する
     * 
     * @param kubun　区分フラグ
     * @param cells　一覧に出る　データ
     */
    private void setDataList(String kubun, Vector<Vector> cells) {

	// A kubun of "setHeader" rebuilds the header table; any other value rebuilds the detail table.
	// Either way a new data source replaces the old one, so previous rows and the selection are
	// discarded.
	TTable ssJournal = null;
	List<String> title = new ArrayList<String>();
	String[] clabel = {};
	JCVectorDataSource ds = new JCVectorDataSource();
	if ("setHeader".equals(kubun)) {
	    ssJournal = panel.ssJournalHeader;
	    title.add(getWord("C10321"));
	    title.add(getWord("C01098"));
	    title.add(getWord("C00605"));
	    title.add(getWord("C02444"));
	    clabel = title.toArray(new String[] { "" });
	    // The hidden columns keep the adjustment slip number (2) and the modify count (3), which
	    // getSceneData and setHeaderData read.
	    ssJournal.setColumnHidden(2, true);
	    ssJournal.setColumnHidden(3, true);

	    // 中央揃え
	    CellStyleModel st = (CellStyleModel) ssJournal.getCellStyle(0, 1)
		    .clone();
	    st.setHorizontalAlignment(JLabel.CENTER);
	    // Centers column 1, the payment date, for rows 0 through cells.size().
	    ssJournal.setCellStyle(new JCCellRange(0, 1, cells.size(), 1), st);

	    ds.setNumColumns(4);
	} else {
	    ssJournal = panel.ssJournal;
	    title.add(getWord("C00857"));
	    title.add(getWord("C02445"));
	    title.add(getWord("C10394"));
	    title.add(getWord("C10395"));
	    title.add(getWord("C00371"));
	    title.add(getWord("C00556"));
	    title.add(getWord("C10376"));
	    title.add(getWord("C00229"));
	    title.add(getWord("C00995"));
	    title.add(getWord("C01879"));
	    title.add(getWord("C01599"));
	    clabel = title.toArray(new String[] { "" });
	    // The detail column order matches getOutPutData: 0 bank account name, 1 planned currency,
	    // 2 planned amount, 3 planned yen, 4 actual currency, 5 rate, 6 actual amount, 7 yen paid,
	    // 8 forex gain/loss.
	    ssJournal.setCharWidth(0, 20);
	    ssJournal.setCharWidth(1, 5);
	    ssJournal.setCharWidth(2, 17);
	    ssJournal.setCharWidth(3, 17);
	    ssJournal.setCharWidth(4, 3);
	    ssJournal.setCharWidth(5, 15);
	    ssJournal.setCharWidth(6, 17);
	    ssJournal.setCharWidth(7, 17);
	    ssJournal.setCharWidth(8, 17);
	    // Hidden columns 9 to 12 hold the bank account code, the SEQ, and the planned and actual
	    // decimal counts that setObviousData reads back.
	    ssJournal.setColumnHidden(9, true);
	    ssJournal.setColumnHidden(10, true);
	    ssJournal.setColumnHidden(11, true);
	    ssJournal.setColumnHidden(12, true);

	    // 右合わせ
	    CellStyleModel st1 = (CellStyleModel) ssJournal.getCellStyle(0, 11)
		    .clone();
	    st1.setHorizontalAlignment(JLabel.RIGHT);
	    // 金額・レート列
	    ssJournal.setCellStyle(new JCCellRange(0, 2, cells.size(), 3), st1);
	    // Column 4, the actual currency code, lies between the two right-aligned ranges and keeps
	    // the default alignment.
	    ssJournal.setCellStyle(new JCCellRange(0, 5, cells.size(), 8), st1);

	    // The eleven labels cover columns 0 to 10; columns 11 and 12 are hidden.
	    ds.setNumColumns(13);
	}

	ds.setColumnLabels(clabel);
	ds.setCells(cells);
	// The row count is taken from cells, so an empty Vector yields an empty table.
	ds.setNumRows(cells.size());

	ssJournal.setDataSource(ds);

	ssJournal.setColumnLabelDisplay(true);
	ssJournal.setRowLabelDisplay(true);
	ssJournal.setFocusable(true);
	ssJournal.setSelectIncludeLabels(true);
	ssJournal.setAllowResizeBy(2);
	ssJournal.add(new JScrollBar());
	ssJournal.setRowLabelNumber(true);
	// ラベル中央揃え
	CellStyleModel labelStyle = ssJournal.getDefaultLabelStyle();
	labelStyle.setHorizontalAlignment(JLabel.CENTER);

	// 選択なし
	ssJournal.setRowSelection(-999, -999);
    // Row -999 is the no-selection marker; setBtnDefault tests getCurrentRow() == -999 to disable
    // Delete and Settle.
    ssJournal.setCurrentCell(-999, 0);

	//ヘッダに表示する
	if ("setHeader".equals(kubun) && !cells.isEmpty()) {
	    // Header only: when at least one slip exists, row 0 becomes current and its values are
	    // copied into the header fields.
	    ssJournal.setRowSelection(0, 0);
	    ssJournal.setCurrentCell(0, 0);
	    setHeaderData();
	}
    }

    /**
     * データ明細に表示する
     * 
     * @param recordData明細
     * @return　Vector
     */
    private Vector<Vector> getOutPutData(List recordData) {
	// Converts the server's list of row lists into table cells, keeping row and column order;
	// every item is cast to String.
	Vector<Vector> cells = new Vector<Vector>();
	Iterator recordIte = recordData.iterator();
	Iterator dataIte;
	int row = 0;
	int column = 0;
	while (recordIte.hasNext()) {
	    dataIte = ((List) recordIte.next()).iterator();
	    Vector<String> colum1 = new Vector<String>();
	    column = 0;
	    while (dataIte.hasNext()) {
		colum1.add((String) dataIte.next());
		column++;
	    }
	    cells.add(row, colum1);
	    row++;
	}
	// 空リストの場合は一覧の選択行を画面の値で置き換える
	if (recordData.size() == 0) {
	    // This branch is the settleRow path. It reads panel.ssJournal before setDataList replaces
	    // its data source, so the row count and current row are those the user currently sees.
	    int rows = panel.ssJournal.getDataSource().getNumRows();
	    int columns = panel.ssJournal.getDataSource().getNumColumns();
	    int nomRow = panel.ssJournal.getCurrentRow();
	    for(int row1=0 ; row1<rows ; row1++){
	    	Vector<String> colum2 = new Vector<String>();
	    	// Example: with 3 rows and row 1 current, rows 0 and 2 are copied cell by cell and row
	    	// 1 is built from the edit fields. Amounts are formatted with the current decimal
	    	// counts, and the rate always gets four decimals. Columns 11 and 12 store those counts
	    	// so that a later setObviousData restores them.
	    	if(row1!=nomRow){
	    		for(int column1=0 ; column1<columns ; column1++){
			    	colum2.add((String)panel.ssJournal.getDataSource().getTableDataItem(row1, column1));
			    }
	    	}else{
	    		// 銀行口座名称
		    	colum2.add(0,panel.txtBankAccountName.getValue());
		    	// 計画通貨
			    colum2.add(1,panel.ctrlPaymentDueAmountCurrencyCode.getValue());
			    // 計画通貨支払額
			    colum2.add(2,NumberFormatUtil.formatNumber(panel.numPaymentDueAmountInputAmount.getBigDecimal(),inPlnDigit));
			    // 計画通貨支払額（円換算）
			    colum2.add(3,NumberFormatUtil.formatNumber(panel.numPaymentDueAmountJapaneseCurrencyAmount.getBigDecimal(),inOwnDigit));
			    // 事後通貨
			    colum2.add(4,panel.ctrlPaymentCurrency.getValue());
			    // レート
			    colum2.add(5,NumberFormatUtil.formatNumber(panel.numRate.getBigDecimalValue(),4));
			    // 実通貨支払金額
			    colum2.add(6,NumberFormatUtil.formatNumber(panel.numFactPaymentAmountInputAmount.getBigDecimalValue(),inActDigit));
			    // 円貨支払換算額
			    colum2.add(7,NumberFormatUtil.formatNumber(panel.numFactPaymentAmountJapaneseCurrencyAmount.getBigDecimal(),inOwnDigit));
			    // 為替差損益
			    colum2.add(8,NumberFormatUtil.formatNumber(panel.numForexGainLoss.getBigDecimalValue(),inOwnDigit));
			    // 銀行口座コード
			    colum2.add(9,panel.ctrlBankAccountCode.getValue());
			    // SEQ
			    colum2.add(10,panel.ctrlRowNumber.getValue());
			    // 計画通貨支払額の固定小数桁
			    colum2.add(11,String.valueOf(inPlnDigit));
			    // 実通貨支払額の固定小数桁
			    colum2.add(12,String.valueOf(inActDigit));
	    	}
	    	cells.add(colum2);
	    }
	    return cells;
	}
	return cells;
    }

    /**
     * 検索ボタン
     */
    void search() {
	// getSceneData validates the header slip number and appends the header keys; when it returns
	// false, nothing is sent.
	try {
	    addSendValues("flag", "searchData");
	    if (!getSceneData()) {
		return;
	    }
	    if (!request(TARGET_SERVLET)) {
		errorHandler(panel.getParentFrame());
	    }
	    List list = (List) super.getResultList();
	    // An empty result only shows W00100, and the detail list shown before stays in place.
	    if (list.size() == 0) {
		super.showMessage(panel, "W00100");
		return;
	    }
	    setDataList("setObvious",getOutPutData(list));
	    setBtnDefault();
	    // The edit fields are cleared because the new data source has no current row.
	    obviousClear();
	} catch (Exception e) {
	    errorHandler(panel.getParentFrame(), e, "W00083");
	}
    }

    /**
     * 確定ボタン
     */
    void confirm() {
	try {
    	// 実行確認
	    if (!showConfirmMessage(panel.getParentFrame(),
		    "Q00011")) {
		return;
	    }
	    // Every detail row is written column by column into comma-terminated strings, with
	    // thousands separators stripped first so that commas only separate rows. Example: two rows
	    // with SEQ 1 and 2 and actual amounts "1,200" and "50" give gyoNo "1,2," and actInkin
	    // "1200,50,".
	    TableDataModel modelDetails = panel.ssJournal.getDataSource();

	    StringBuffer gyoNo = new StringBuffer();
	    StringBuffer plnCurCode = new StringBuffer();
	    StringBuffer plnInKin = new StringBuffer();
	    StringBuffer plnKin = new StringBuffer();
	    StringBuffer actCurCode = new StringBuffer();
	    StringBuffer actRate = new StringBuffer();
	    StringBuffer actInkin = new StringBuffer();
	    StringBuffer actKin = new StringBuffer();
	    for (int index = 0; index < modelDetails.getNumRows(); index++) {
	    	gyoNo.append(modelDetails.getTableDataItem(index, 10)
		    .toString().replaceAll(",", "")).append(",");
		plnCurCode.append(modelDetails.getTableDataItem(index, 1)
			.toString().replaceAll(",", ""))
			.append(",");
		plnInKin.append(modelDetails.getTableDataItem(index, 2)
			.toString().replaceAll(",", ""))
			.append(",");
		plnKin.append(modelDetails.getTableDataItem(index, 3)
			.toString().replaceAll(",", ""))
			.append(",");
		actCurCode.append(modelDetails.getTableDataItem(index, 4)
			.toString().replaceAll(",", ""))
			.append(",");
		actRate.append(modelDetails.getTableDataItem(index, 5)
			.toString().replaceAll(",", ""))
			.append(",");
		actInkin.append(modelDetails.getTableDataItem(index, 6)
			.toString().replaceAll(",", ""))
			.append(",");
		actKin.append(modelDetails.getTableDataItem(index, 7)
			.toString().replaceAll(",", ""))
			.append(",");
	    }
	    // The currency codes are split with limit -1, so an empty code in any row, including the
	    // last, yields an empty entry. Example: "USD,," gives ["USD", "", ""]. The amount splits
	    // use no limit and drop trailing empty entries.
	    String [] codeIsNull=actCurCode.toString().split(",", -1);
	    String [] inKinIsNull=actInkin.toString().split(",");
	    String [] kinIsNull=actKin.toString().split(",");
	    if(inKinIsNull.length==0||kinIsNull.length==0){
	    	// 未入力またはゼロの項目あり
	    	super.showMessage(panel, "W00272");
			return;
	    }
	    // Any row whose actual currency is empty, or whose actual amount or yen amount is exactly
	    // "0", stops the confirm with W00272. With no rows the strings are empty and this loop
	    // does not run.
	    boolean isNull=false;
	    for(int i=0;i<modelDetails.getNumRows();i++){
	    	isNull="".equals(codeIsNull[i])
	    			||"0".equals(inKinIsNull[i])
	    			||"0".equals(kinIsNull[i]);
	    	if(isNull){
		    	super.showMessage(panel, "W00272");
				return;
		    }
	    }
	    addSendValues("flag", "confirm");
	    addSendValues("usrID", usrID);
	    addSendValues("prgID", PROGRAM_ID);
	    addSendValues("gyoNo", String.valueOf(gyoNo));
	    addSendValues("plnCurCode", String.valueOf(plnCurCode));
	    addSendValues("plnInKin", String.valueOf(plnInKin));
	    addSendValues("plnKin", String.valueOf(plnKin));
	    addSendValues("actCurCode", String.valueOf(actCurCode));
	    addSendValues("actRate", String.valueOf(actRate));
	    addSendValues("actInkin", String.valueOf(actInkin));
	    addSendValues("actKin", String.valueOf(actKin));
	    // Appends the header keys (company, payment date and slip numbers) to the same request as
	    // the row strings.
	    getSceneData();
	    if (!request(TARGET_SERVLET)) {
		errorHandler(panel.getParentFrame());
		return;
	    }
	    // The server returns adjDenNo, which is the slip to print; doPrint skips printing when the
	    // stop checkbox is ticked.
	    Map resMap = getResult();
	    // 印刷
	    doPrint(Util.avoidNull(resMap.get("adjDenNo")));
	    // init reloads the header list, which also empties the detail list, before the completion
	    // message is shown.
	    init();
	    super.showMessage(panel, "I00008");
	} catch (IOException e) {
	    errorHandler(panel.getParentFrame(), e, "E00009");
	}
    }

    /**
     * 画面のデータを取得する
     * 
     * @return　true:成功 false:失敗
     */
    boolean getSceneData() {
	// Collects the header keys shared by search, confirm and delete. The adjustment slip number
	// comes from hidden column 2 of the current header row, not from a visible field.
	String sihaDate = DateUtil.toYMDHMSString(panel.dtPaymentDate
		.getValue());
	TableDataModel model = panel.ssJournalHeader.getDataSource();
	int nomRow = panel.ssJournalHeader.getCurrentRow();
	String adjDenNo = Util.avoidNull(model.getTableDataItem(nomRow, 2));
	String adjSihaDenNo = Util.avoidNull(panel.ctrlPaymentDateSlipNumber1
		.getValue());
	String slipNumberModifyNumber = Util
		.avoidNull(panel.numPaymentDateSlipNumberModifyNumberOfTimes1
			.getValue());
	// An empty payment slip number shows W00216 and returns false before any key is appended.
	if (Util.isNullOrEmpty(adjSihaDenNo)
		|| Util.isNullOrEmpty(adjSihaDenNo)) {
	    super.showMessage(panel, "W00216", new Object[] { getWord("C02546")
		    + getWord("C00010") });
	    return false;
	}
	addSendValues("kaiCode", kaiCode);
	addSendValues("denDate", sihaDate);
	addSendValues("adjDenNo", adjDenNo);
	addSendValues("adjSihaDenNo", adjSihaDenNo);
	addSendValues("slipNumberModifyNumber", slipNumberModifyNumber);
	return true;
    }

    /**
     * 印刷
     * 
     * @param adjDenNo　伝票番号
     */
    private void doPrint(String adjDenNo) {

	// A ticked stop checkbox suppresses the PDF download entirely.
	if (panel.chkSlipPrintStop.isSelected()) {
	    return;
	}
	Map<String, Object> paraMap = new HashMap<String, Object>();
	paraMap.put("flag", "pdfPrint");
	paraMap.put("kaiCode", kaiCode);
	paraMap.put("adjDenNo", adjDenNo);
	paraMap.put("prgID", PROGRAM_ID);
	paraMap.put("titleCode", "C02625");
	download(panel, TARGET_SERVLET, paraMap);
    }

    /**
     * 入力チェック
     * 
     * @return　true:成功 false:失敗
     */
    private boolean checkSearch() {
	// 通貨チェック
	if (Util.isNullOrEmpty(panel.ctrlPaymentCurrency.getValue())) {
	    // Validates the row edit fields before settleRow writes them back. The checks run in this
	    // order: currency, yen amount present, actual amount range, rate range, yen amount
	    // nonzero, yen amount range. The first failure focuses its field and returns false.
	    super.showMessage(panel, "I00002",
		    new Object[] { "C10328" });
	    panel.ctrlPaymentCurrency.requestTextFocus();

	    return false;
	}

	// 円貨支払換算額　未入力チェック
	if (Util.isNullOrEmpty(panel.numFactPaymentAmountJapaneseCurrencyAmount
		.getValue())) {
	    super.showMessage(panel, "I00002",
		    new Object[] { "C10329" });
	    panel.numFactPaymentAmountJapaneseCurrencyAmount.requestFocus();
	    return false;
	}

	// 数値取得
	BigDecimal factPaymentAmountInputAmount = new BigDecimal(panel.numFactPaymentAmountInputAmount
		.getValue().toString().replaceAll(",", ""));
	// 数値の範囲チェック。
	if (factPaymentAmountInputAmount.compareTo(new BigDecimal(
		"-9999999999999")) < 0
		|| factPaymentAmountInputAmount.compareTo(new BigDecimal(
			"9999999999999")) > 0) {
	    // The bounds are ±9999999999999, thirteen digits. Commas are stripped before parsing, so
	    // "1,234,567" is read as 1234567.
	    super.showMessage(panel, "W00065", new Object[] { "-9999999999999",
		    "9999999999999" });
	    panel.numFactPaymentAmountInputAmount.requestTextFocus();

	    return false;
	}

	// 数値取得
	BigDecimal Rate = new BigDecimal(panel.numRate.getValue().toString()
		.replaceAll(",", ""));
	// レートの範囲チェック。
	if (Rate.compareTo(new BigDecimal("-99999999999")) < 0
		|| Rate.compareTo(new BigDecimal("99999999999")) > 0) {
	    // The rate allows eleven integer digits, two fewer than the amounts.
	    super.showMessage(panel, "W00065", new Object[] { "-99999999999",
		    "99999999999" });
	    panel.numRate.requestTextFocus();
	    return false;
	}

	// 数値取得
	BigDecimal japaneseCurrencyAmount = panel.numFactPaymentAmountJapaneseCurrencyAmount.getBigDecimal();
	// ０チェック
	 if (japaneseCurrencyAmount.compareTo(BigDecimal.ZERO) == 0) {
	    // A zero yen amount gets the same I00002 message as an empty one.
	    super.showMessage(panel, "I00002",
		    new Object[] { "C10329" });
	    panel.numFactPaymentAmountJapaneseCurrencyAmount.requestFocus();
	    return false;
	}
	// 数値の範囲チェック。
	if (japaneseCurrencyAmount.compareTo(new BigDecimal("-9999999999999")) < 0
		|| japaneseCurrencyAmount.compareTo(new BigDecimal("9999999999999")) > 0) {
	    super.showMessage(panel, "W00065", new Object[] { "-9999999999999",
		    "9999999999999" });
	    panel.numFactPaymentAmountJapaneseCurrencyAmount.requestFocus();
	    return false;
	}
	return true;
    }

    /**
     * 削除ボタン
     */
    void delete() {

	try {
	    // 実行確認
	    if (!showConfirmMessage(panel, FocusButton.NO, "Q00011")) {
		return;
	    }

	    // Sends the header keys with the flag delete; no detail rows are sent.
	    addSendValues("flag", "delete");
	    getSceneData();
	    if (!request(TARGET_SERVLET)) {
		errorHandler(panel.getParentFrame());
	    }
	    // After deletion the edit area and detail list are emptied and init reloads the header. If
	    // no slips remain, init shows W00100 and clears the header fields.
	    obviousClear();
	    setDataList("setObvious",new Vector());
	    if (!init()) {
		return;
	    }
	    setBtnDefault();
	} catch (IOException e) {
	    errorHandler(panel.getParentFrame(), e, "E00009");
	}
    }

    /**
     * ボタン処理
     */
    void setBtnDefault() {
	// All three buttons are enabled first and then disabled by rule, so the result depends only on
	// the current table state.
	panel.btnSearch.setEnabled(true);
	panel.btnDelete.setEnabled(true);
	panel.btnSettle.setEnabled(true);
	if (panel.ssJournalHeader.getDataSource().getNumRows() == 0) {
	    panel.btnSearch.setEnabled(false);
	}
	// Delete and Settle need a selected detail row; setDataList sets -999 to mean no selection.
	if (panel.ssJournal.getCurrentRow() == -999
		|| panel.ssJournal.getDataSource().getNumRows() == 0) {
	    panel.btnDelete.setEnabled(false);
	    panel.btnSettle.setEnabled(false);
	}
    }

    /**
     * ヘッダに表示する
     */
    void setHeaderData() {
	try {
	    // Copies the current header row into the header fields: column 0 is the slip number,
	    // column 1 a date parsed from YMD text, and column 3 the modify count.
	    TableDataModel model = panel.ssJournalHeader.getDataSource();
	    int nomRow = panel.ssJournalHeader.getCurrentRow();
	    panel.ctrlPaymentDateSlipNumber1.setValue((String) model
		    .getTableDataItem(nomRow, 0));
	    panel.dtPaymentDate.setValue(DateUtil.toYMDDate((String) model
		    .getTableDataItem(nomRow, 1)));
	    panel.numPaymentDateSlipNumberModifyNumberOfTimes1
		    .setValue(model.getTableDataItem(nomRow, 3));
	    // Switching slips empties the detail list, so search must be pressed again to load the
	    // detail rows.
	    obviousClear();
	    setDataList("setObvious",new Vector());
	} catch (ParseException e) {
	    // A ParseException from the date column is reported with its own message.
	    errorHandler(panel.getParentFrame(), e, e.getMessage());
	}
    }

    /**
     * 一覧に表示する部分を初期化
     */
    private void obviousClear() {
    	// jp通貨数値フィールド
    	jpNumTextRate(inOwnDigit);
    	// 計画通貨数値フィールド
    	plnNumTextRate(inOwnDigit);
    	// 事後通貨数値フィールド
    	actNumTextRate(inOwnDigit);

    	// 以下クリア
    	panel.ctrlBankAccountCode.setValue("");
    	panel.ctrlPaymentCurrency.setValue("");
    	panel.ctrlPaymentDueAmountCurrencyCode.setValue("");
    	panel.ctrlRowNumber.setValue("");
    	panel.numFactPaymentAmountInputAmount.setValue("0");
    	panel.numFactPaymentAmountJapaneseCurrencyAmount.setValue("0");
    	panel.numForexGainLoss.setValue("0");
    	panel.numPaymentDueAmountInputAmount.setValue(0);
    	panel.numPaymentDueAmountJapaneseCurrencyAmount.setValue("0");
    	// The rate reset shows four decimals, matching the fixed four-digit rate format from
    	// jpNumTextRate.
    	panel.numRate.setValue("0.0000");
    	panel.txtBankAccountName.setValue("");
    	panel.ctrlPaymentCurrency.setValue("");
    	// Disabling the currency button marks that no row is being edited: getForeignCurrency
    	// returns early while it is disabled, and setObviousData enables it again.
    	panel.ctrlPaymentCurrency.getButton().setEnabled(false);
	    panel.ctrlPaymentCurrency.getField().setEditable(false);
	    panel.btnRowSettle.setEnabled(false);
	}
    /**
     * ヘッダ部情報のクリア
     *
     */
	private void headerClear() {
		// init uses this when no slips exist; the date is set to null rather than to an empty
		// string.
		panel.dtPaymentDate.setValue(null);
		panel.ctrlPaymentDateSlipNumber1.setValue("");
		panel.numPaymentDateSlipNumberModifyNumberOfTimes1.setValue("");
	}
    /**
     * 一覧の選択行を詳細入力部分に表示する
     */
    void setObviousData() {
	// Loads the current detail row into the edit fields. The decimal counts come from hidden
	// columns 11 and 12, default to 0 when empty, and are kept in inPlnDigit and inActDigit for
	// getOutPutData.
	TableDataModel model = panel.ssJournal.getDataSource();
	int nomRow = panel.ssJournal.getCurrentRow();
	if (!Util.isNullOrEmpty(model.getTableDataItem(nomRow, 11))) {

	    inPlnDigit = Integer.parseInt((String) model.getTableDataItem(
		    nomRow, 11));
	} else {
	    inPlnDigit = 0;
	}

	if (!Util.isNullOrEmpty(model.getTableDataItem(nomRow, 12))) {

	    inActDigit = Integer.parseInt((String) model.getTableDataItem(
		    nomRow, 12));
	} else {
	    inActDigit = 0;
	}
    	// jp通貨数値フィールド
    	jpNumTextRate(inOwnDigit);
    	// 計画通貨数値フィールド
    	plnNumTextRate(inPlnDigit);
    	// 事後通貨数値フィールド
    	actNumTextRate(inActDigit);

		// 以下選択行の値をセット
    	panel.ctrlBankAccountCode.setValue(Util.avoidNull(model.getTableDataItem(nomRow, 9)));
    	panel.txtBankAccountName.setValue(Util.avoidNull(model.getTableDataItem(nomRow, 0)));
    	panel.ctrlPaymentDueAmountCurrencyCode.setValue(Util.avoidNull(model.getTableDataItem(nomRow, 1)));
    	panel.ctrlRowNumber.setValue(Util.avoidNull(model.getTableDataItem(nomRow, 10)));
    	// Amount cells are stored formatted, so commas are removed before setValue; for example,
    	// "12,345.67" becomes "12345.67".
    	panel.numFactPaymentAmountInputAmount.setValue(Util.avoidNull(model.getTableDataItem(nomRow, 6).toString().replaceAll(",","")));
    	panel.numFactPaymentAmountJapaneseCurrencyAmount.setValue(Util.avoidNull(model.getTableDataItem(nomRow, 7).toString().replaceAll(",","")));
    	panel.numForexGainLoss.setValue(Util.avoidNull(model.getTableDataItem(nomRow, 8).toString().replaceAll(",","")));
    	panel.numPaymentDueAmountInputAmount.setValue(Util.avoidNull(model.getTableDataItem(nomRow, 2).toString().replaceAll(",","")));
    	panel.numPaymentDueAmountJapaneseCurrencyAmount.setValue(Util.avoidNull(model.getTableDataItem(nomRow, 3).toString().replaceAll(",","")));
    	panel.numRate.setValue(Util.avoidNull(model.getTableDataItem(nomRow, 5).toString().replaceAll(",","")));
    	panel.ctrlPaymentCurrency.setValue(Util.avoidNull(model.getTableDataItem(nomRow, 4)));
    	// Enabling the currency button lets getForeignCurrency run for this row.
    	panel.ctrlPaymentCurrency.getButton().setEnabled(true);
	    panel.ctrlPaymentCurrency.getField().setEditable(true);
	    panel.btnRowSettle.setEnabled(true);
	    // When the row's actual currency equals the base currency from getDigit, the rate is fixed
	    // at 1.0000 and the rate and yen fields become read-only; otherwise both are editable.
	    if (Util.avoidNull(initCurCode).equals(
		    Util.avoidNull(model.getTableDataItem(nomRow, 4)))) {
			panel.numRate.setValue("1.0000");
			panel.numRate.setEditable(false);
			panel.numFactPaymentAmountJapaneseCurrencyAmount.setEditable(false);

		    }else{
		    	panel.numRate.setEditable(true);
				panel.numFactPaymentAmountJapaneseCurrencyAmount.setEditable(true);
		    }
	}

    /**
     * 一覧事後通貨再設定
     */
    void settleRow(){
    	 // checkSearch must pass before getOutPutData with an empty list writes the edit fields
    	 // into the current row. The table is then rebuilt with no current row and the fields are
    	 // cleared, so the user must select another row to continue.
    	 try {

    		 // 入力チェック
    		 if (!checkSearch()) {
    			 return;
    		 }
    		 // 選択行を画面の値で更新し、詳細入力部分を初期化
    	     setDataList("setObvious",getOutPutData(new ArrayList()));
    	     obviousClear();
	    } catch (Exception e) {
	    	errorHandler(panel.getParentFrame(), e, "W00007", "C01746");
	    }
    }

    /**
     * 通貨検索 画面詳細入力部分の支払通貨変更
     * @param dialog
     * @param bfield
     */
    void showDialog(REFDialogCtrl dialog, TButtonField bfield) {
    	// The dialog result is applied only when isSettle() is true; focus returns to the field
    	// either way.
    	if (dialog.isSettle()) {
			// 0:通貨コード 3:小数点桁数 4:レート
    		String[] info = dialog.getCurrencyInfo();
    		bfield.setValue(info[0]);
    		panel.numRate.setValue(info[4]);
    		bfield.getField().requestFocus();
    		// 実通貨支払額フィールド数値形式
    		 if(!Util.isNullOrEmpty(info[3])){
    		         inActDigit = Integer.parseInt(info[3]);
    		     }else{
    		         inActDigit = 0;
    		     }
    		 // The actual amount field takes the new currency's decimal count, and its current
    		 // value is then set again without commas.
    		 panel.numFactPaymentAmountInputAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(inActDigit));
    		 panel.numFactPaymentAmountInputAmount.setValue((panel.numFactPaymentAmountInputAmount.getValue().toString()).replaceAll(",",""));
    		// Recomputes the yen amount and the forex gain/loss from the rate and actual amount
    		// now in the fields.
    		getForeignCurrency(panel.numRate);
    		if(Util.avoidNull(initCurCode).equals(info[0])){
    			panel.numRate.setValue("1.0000");
    			panel.numRate.setEditable(false);
    			panel.numFactPaymentAmountJapaneseCurrencyAmount.setEditable(false);

    		    }else{
    		    	panel.numRate.setEditable(true);
    				panel.numFactPaymentAmountJapaneseCurrencyAmount.setEditable(true);
    		    }
    	}
		bfield.getField().requestFocus();
	}

    /**
     * 通貨検索
     * @param bfield
     */
    void searchDialog(TButtonField bfield) {
	// Opens the currency master dialog with the label word codes in param; sysDate is the payment
	// date as a YMD string.
	try {
	    Map<String, String> param = new HashMap<String, String>();
	    param.put("top", "C01674");
	    param.put("code", "C00665");
	    param.put("nameS", "C00881");
	    param.put("nameK", "C00882");
	    REFDialogCtrl searchDialog = new REFDialogCtrl(
		    panel.getParentFrame(), REFDialogCtrl.CUR_MST, param);
	    Map<String, String> searchParamMap = new HashMap<String, String>();
	    searchParamMap.put("sysDate", DateUtil.toYMDString(panel.dtPaymentDate
		    .getValue()));
	    searchDialog.setParamMap(searchParamMap);
	    searchDialog.setEndCode("");
	    searchDialog.setStartCode("");
	    // When the field already holds a code, the dialog is given that code and searched before
	    // it is shown.
	    if (!Util.isNullOrEmpty(bfield.getValue())) {
		searchDialog.setCode(String.valueOf(bfield.getValue()));
		searchDialog.searchData(false);
	    }
	    searchDialog.show(true);
	    // The result is read from the dialog after show returns.
	    showDialog(searchDialog, bfield);
	} catch (Exception e) {
	    errorHandler(panel.getParentFrame(), e, "E00009");
	}
    }

    /**
     * 通貨フィールドのフォーカスロスト時の処理
     * @param bfield
     */
    boolean lostFocus(TButtonField bfield) {
	try {
	    String code = bfield.getValue();
	    // An empty code clears the shown name and resets the rate, returning true without a server
	    // call.
	    if (Util.isNullOrEmpty(code)) {
		// ""の場合
		bfield.setNoticeValue("");
		panel.numRate.setValue("0.0000");
		return true;
	    }

	    addSendValues("FLAG", "searchCur");
	    addSendValues("KaiCode", kaiCode);
	    // The currency code sent is read from ctrlPaymentCurrency, not from bfield.
	    addSendValues("CurCode", Util.avoidNull(panel.ctrlPaymentCurrency.getValue()));
	    addSendValues("sysDate", DateUtil.toYMDString(panel.dtPaymentDate.getValue()));

	    if (!request(SEARCH_SERVLET)) {
		errorHandler(panel.getParentFrame());
		bfield.getField().requestFocus();

		return false;
	    }

	    List list = getResultList();
	    // No match resets the rate, shows W00081, leaves the rate and yen fields editable and
	    // returns false with focus back on the field.
	    if (list.size() < 1) {
		// エラーメッセージ
    	panel.numRate.setValue("0.0000");
	    super.showMessage(panel, "W00081",
		    new Object[] { "C00665" });
	    panel.numRate.setEditable(true);
		panel.numFactPaymentAmountJapaneseCurrencyAmount.setEditable(true);
		bfield.getField().requestFocus();
		return false;
	    }
	    // In row 0 of the result, column 0 is the code, 1 the name shown beside the field, 3 the
	    // decimal count and 4 the rate.
	    bfield.setNoticeValue((String) ((List) list.get(0)).get(1));
	    // 実通貨支払額フィールド数値形式
		 if(!Util.isNullOrEmpty(((List) list.get(0)).get(3))){
		         inActDigit = Integer.parseInt((String) ((List) list.get(0)).get(3));
		     }else{
		         inActDigit = 0;
		     }
		 panel.numFactPaymentAmountInputAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(inActDigit));
		 panel.numFactPaymentAmountInputAmount.setValue((panel.numFactPaymentAmountInputAmount.getValue().toString()).replaceAll(",",""));
    	panel.numRate.setValue((String) ((List) list.get(0)).get(4));
    	// The base-currency check runs before getForeignCurrency, so for the base currency the yen
    	// amount is computed at rate 1.0000.
    	if(Util.avoidNull(initCurCode).equals(((List) list.get(0)).get(0))){
			panel.numRate.setValue("1.0000");
			panel.numRate.setEditable(false);
			panel.numFactPaymentAmountJapaneseCurrencyAmount.setEditable(false);

		    }else{
		    	panel.numRate.setEditable(true);
				panel.numFactPaymentAmountJapaneseCurrencyAmount.setEditable(true);
		    }
    	getForeignCurrency(panel.numRate);
    	return true;
	} catch (IOException e) {
	    errorHandler(panel.getParentFrame(), e, "E00009");
	    return false;
	}
    }

    /**
     * 事後通貨変更　時の処理
     * @param lfield
     */
    void getForeignCurrency(TLabelNumericField lfield) {
    	try {
    		// レート
    	    String text=lfield.getValue();
    	    if(Util.isNullOrEmpty(text))lfield.setValue("0");
    	    // 支払通貨ボタン選択フラグ
    	    if (!panel.ctrlPaymentCurrency.getButton().isEnabled())return;
    	    if (Util.isNullOrEmpty(panel.numFactPaymentAmountInputAmount.getValue()))
    			panel.numFactPaymentAmountInputAmount.setValue("0");

    	    // 実通貨支払額
    	    String inputAmount = Util.avoidNull(panel.numFactPaymentAmountInputAmount.getValue());
    	    // レート
    	    String rate = Util.avoidNull(panel.numRate.getValue());
    	    // 事後通貨
    	    String amountCur = Util.avoidNull(panel.ctrlPaymentCurrency.getValue());
    	    if (Util.isNullOrEmpty(amountCur) ||Util.isNullOrEmpty(inputAmount))return;

    	    // The server's japaneseCurrency result fills the yen field, and forexGainLoss then
    	    // recomputes the difference from it.
    	    addSendValues("flag", "cur");
    	    addSendValues("kaiCode", kaiCode);
    	    addSendValues("inputAmount", inputAmount);
    	    addSendValues("rate", rate);
    	    addSendValues("amountCur", amountCur);

    	    if (!request(TARGET_SERVLET)) {
    	    	errorHandler(panel.getParentFrame());
    	    	return;
    	    }

    	    Map<String, String> map = super.getResult();
    	    // 円貨支払換算額
    	    BigDecimal japaneseCurrency = new BigDecimal(map.get("japaneseCurrency"));
    	    // 円貨支払換算額
    	    panel.numFactPaymentAmountJapaneseCurrencyAmount.setValue(String.valueOf(japaneseCurrency));
    	    // 為替差損益
    	    forexGainLoss();
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
    }

    /**
     * 為替差損益 ＝ 計画通貨支払額（円換算） ー 円貨支払換算額
     */
    void forexGainLoss(){
    	// Example: a planned yen amount of "105,000" and a yen payment of "103,500" give 1500, and
    	// a negative result means more yen was paid than planned. Commas are stripped, and an
    	// empty yen amount counts as 0.
    	if (Util.isNullOrEmpty(panel.numFactPaymentAmountJapaneseCurrencyAmount.getValue()))
			panel.numFactPaymentAmountJapaneseCurrencyAmount.setValue("0");
    	// 計画通貨支払額（円換算）
    	BigDecimal jpPaymentCurrency = new BigDecimal(Util.avoidNull(panel.numPaymentDueAmountJapaneseCurrencyAmount.getValue().toString()
    			.replaceAll(",", "")));
    	// 円貨支払換算額
    	String strJpCurrency = Util.avoidNull(panel.numFactPaymentAmountJapaneseCurrencyAmount.getValue().toString()
    			.replaceAll(",", ""));
    	if ("".equals(strJpCurrency)) {
    		strJpCurrency = "0";
    	}
    	BigDecimal jpCurrency = new BigDecimal(strJpCurrency);
    	panel.numForexGainLoss.setValue(String.valueOf(jpPaymentCurrency.subtract(jpCurrency)));
    	}

    /**
     * jp通貨数値フィールド
     * @param digit
     */
    private void jpNumTextRate(int digit) {
        // Applies the own-currency decimal count to the three yen fields; the rate always uses
        // four decimals whatever digit is.
        String jpNumericFormat = NumberFormatUtil.makeNumberFormat(digit);
        //計画通貨支払額（円換算）
        panel.numPaymentDueAmountJapaneseCurrencyAmount.setNumericFormat(jpNumericFormat);
        //円貨支払換算額
        panel.numFactPaymentAmountJapaneseCurrencyAmount.setNumericFormat(jpNumericFormat);
        // 為替差損益
        panel.numForexGainLoss.setNumericFormat(jpNumericFormat);
        String rateFormat = NumberFormatUtil.makeNumberFormat(4);
        //レート
        panel.numRate.setNumericFormat(rateFormat);
    }

    /**
     * 計画通貨数値フィールド
     * @param digit
     */
    private void plnNumTextRate(int digit) {
        // Only the planned amount field follows the planned currency's decimal count.
        String jpNumericFormat = NumberFormatUtil.makeNumberFormat(digit);
        //計画通貨支払額
        panel.numPaymentDueAmountInputAmount.setNumericFormat(jpNumericFormat);
    }

    /**
     *事後通貨数値フィールド
     * @param digit
     */
    private void actNumTextRate(int digit) {
        // Only the actual amount field follows the actual currency's decimal count; showDialog and
        // lostFocus also set its format directly.
        String jpNumericFormat = NumberFormatUtil.makeNumberFormat(digit);
        //実通貨支払額
        panel.numFactPaymentAmountInputAmount.setNumericFormat(jpNumericFormat);
    }
}
