/*
 * Controller for the receipt reconciliation result list: the constructor builds the panel and runs
 * find(), which sends the conditions to the servlet and fills the spreadsheet, giving each row a
 * checkbox in column 0. Print, preview and Excel first collect the slip numbers of checked rows
 * into UtkNoList through getList, and stop with a warning when none are checked. Preview and Excel
 * then download from the servlet, while print runs a search request and a header request and hands
 * both to the report logic. The field cells is shared state: setDataList installs it, and getList
 * reads it by row index alongside the checkbox components. slipFlag remembers the last radio
 * choice, so find queries only when that choice changes.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.ar.report.ErasingResultListReportLogic;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 入金消消し消し込み結果リスト
 */
public class AR0110ErasingResultListPanelCtrl extends TPanelCtrlBase {

	/** プログラムID */
	private static final String PROGRAM_ID = "AR0110";

	/** プログラムID */
	private String prgID = PROGRAM_ID;

	/** 送信先サーブレット名 */
	private static final String TARGET_SERVLET = "AR0110ErasingResultListServlet";

	/** 未作成伝票 */
	private static final int TYPE_SLIP_UNCREATED = 1;

	/** 消し込み済み伝票 */
	private static final int TYPE_SLIP_MAKING_SETTLEMENT = 2;

	/** すべて */
	private static final int TYPE_SLIP_ALL = 3;

	/** 前回のラジオ選択状態 */
	private int slipFlag = 0;

	/** セル情報 */
	protected Vector<Vector> cells = new Vector<Vector>();

	/** 画面 */
	private AR0110ErasingResultListPanel panel;

	/** 出力対象リスト */
	private String UtkNoList = "";

	/** 入金区分 1=通常入金 */
	public static final String TYPE_YKN_KBN_1 = "1";

	/** 入金区分 2=入金対応 */
	public static final String TYPE_YKN_KBN_2 = "2";

	/** 入金区分 3=値引区分 */
	public static final String TYPE_YKN_KBN_3 = "3";

	/** 入金区分 4=時効完成区分 */
	public static final String TYPE_YKN_KBN_4 = "4";

	/** 入金区分名称1 */
	private String yknKbnName1 = getWord("C00463");

	/** 入金区分名称2 */
	private String yknKbnName2 = getWord("C00397");

	/** 入金区分名称3 */
	private String yknKbnName3 = getWord("C00045");

	/** 入金区分名称4 */
	private String yknKbnName4 = getWord("C00368");

	/** スプレッドのイベント */
	private ItemListener cbxListener = new ItemListener() {
		@Override
		public void itemStateChanged(ItemEvent e) {
			// Any checkbox toggle moves the row selection onto the table's current row, so the
			// highlight follows the row just clicked.
			int focusRow = panel.ssJournal.getCurrentRow();
			panel.ssJournal.setRowSelection(focusRow, focusRow);
		}
	};

	/**
	 * コンストラクタ
	 */
	public AR0110ErasingResultListPanelCtrl() {

		try {
			// The panel must exist before find, because find reads its radio buttons and date
			// fields.
			panel = new AR0110ErasingResultListPanel(this);
			// slipFlag starts at 0, which no radio state maps to (they map to 1 to 3), so this
			// first find always passes the change check and loads the list.
			find();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * パネルの値をチェックする
	 * @return true: OK
	 */
	boolean checkPanel() {
		// 会計期間FromとToを比較
		if (!Util.isNullOrEmpty(panel.dtAccountDayFrom.getValue()) && !Util.isNullOrEmpty(panel.dtAccountDayTo.getValue())) {
			// The comparison runs only when both dates are entered, so leaving either bound empty
			// skips it.
			if (!Util.isSmallerThenByYMD(panel.dtAccountDayFrom.getValue(), panel.dtAccountDayTo.getValue())) {
				// 会計期間開始日付の入力が正しくありません。
				// 会計期間終了日付以前を指定して下さい。
				super.showMessage(panel,"W00035",new Object[] { "C01579" });
				// Focus returns to the From date so the user can correct it, and the false result
				// tells the caller not to go on.
				panel.dtAccountDayFrom.requestTextFocus();
				return false;
			}
		}
		return true;
	}

	/**
	 * 印刷
	 */
	public void doPrint() {
		try {
			if (!super.showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}
			// 不正データ作成を回避するために画面のスプレッド情報を持って来る
			UtkNoList = getList();
			// An empty string from getList is taken to mean that no row is checked.
			if ("".equals(UtkNoList)) {
				showMessage(panel, "W00143", new Object[] { "C00381" });
				return;
			}
			// データ取得用
			List recordIte = executeSearch();

			// データを帳票用に再組
			Map<String, Object> mapHeadData = getHeadData();

			// レポート用ロジッククラス実行
			String lang = TClientLoginInfo.getInstance().getUserLanguage();
			// The report logic is built with the user's language, the same value also placed in
			// the header map as Lang.
			ErasingResultListReportLogic logic = new ErasingResultListReportLogic(lang);

			// 印刷
			logic.print(mapHeadData, recordIte);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}

	}

	/**
	 * プレビュー
	 */
	public void doPreview() {
		try {
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}
			// 不正データ作成を回避するために画面のスプレッド情報を持って来る
			UtkNoList = getList();
			if ("".equals(UtkNoList)) {
				showMessage(panel, "W00143", new Object[] { "C00381" });
				return;
			}
			// The "preview" flag sends the request through download rather than request, in
			// transferServer.
			transferServer("preview");
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * Excel出力
	 */
	public void doExcel() {
		try {
			if (!super.showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}
			// 不正データ作成を回避するために画面のスプレッド情報を持って来る
			UtkNoList = getList();
			if ("".equals(UtkNoList)) {
				showMessage(panel, "W00143", new Object[] { "C00381" });
				return;
			}
			transferServer("excel");

		} catch (Exception e) {
			super.errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * 画面からサーバトランスファークラスへ転送
	 *
	 * @param argFlag 区分
	 * @throws TException サーバーエラー
	 * @throws IOException 通信エラー
	 */
	private void transferServer(String argFlag) throws TException, IOException {
		// 会計期間FROM
		String CntFromDate = DateUtil.toYMDString(panel.dtAccountDayFrom.getValue());
		// 会計期間To
		String CntToDate = DateUtil.toYMDString(panel.dtAccountDayTo.getValue());
		// 入金伝票番号
		String CntNyuUtkNo = panel.ctrlCashInAcceptNumber.getValue();
		// あいまい検索用
		CntNyuUtkNo = CntNyuUtkNo + "%";
		// 未作成伝票ラジオボタンが選択状態の時に1をセットする
		String SlipUncreated = (panel.rdoSlipUncreated.isSelected() ? "1" : "0");
		// 消し込み済み伝票ラジオボタンが選択状態の時に1をセットする
		String SlipMakingSettlement = (panel.rdoSlipMakingSettlement.isSelected() ? "1" : "0");
		// すべてのラジオボタンが選択状態の時に１のセットする
		String SlipAllFlag = (panel.rdoAll.isSelected() ? "1" : "0");
		// パラメータ情報
		Map<String, Object> param = new TreeMap<String, Object>();
		// 区分
		param.put("FLAG", argFlag);
		// 会社コード
		param.put("KaiCode", TClientLoginInfo.getInstance().getCompanyCode());
		// ユーザＩＤ
		param.put("UserID", TClientLoginInfo.getInstance().getUserCode());
		// プログラムID
		param.put("PrgID", prgID);
		// 会計期間FROM
		param.put("CntFromDate", CntFromDate);
		// 会計期間To
		param.put("CntToDate", CntToDate);
		// 入金伝票番号
		param.put("CntNyuUtkNo", CntNyuUtkNo);
		// 未作成伝票ラジオボタン
		param.put("SlipUncreated", SlipUncreated);
		// 消し込み済み伝票ラジオボタン
		param.put("SlipMakingSettlement", SlipMakingSettlement);
		// すべてラジオボタン
		param.put("SlipAllFlag", SlipAllFlag);
		// 出力対象一覧
		param.put("UtkNoList", UtkNoList);

		// Preview and Excel stream a file through download, while any other flag ("search",
		// "find") posts the parameters and leaves the rows for getResultList. The receipt number
		// gets "%" appended for partial matching, so "A12" is sent as "A12%". UtkNoList is sent
		// with every flag, so find carries whatever the last print, preview or Excel collected.
		if ("excel".equals(argFlag) || "preview".equals(argFlag)) {
			download(panel, TARGET_SERVLET, param);

		} else {
			super.addSendValues(param);
			if (!super.request(TARGET_SERVLET)) {
				// A false result from request becomes a TException carrying the base's error
				// message, which the caller's catch reports.
				throw new TException(getErrorMessage());
			}
		}
	}

	/**
	 * 抽出対象リスト作成後,帳票出力
	 * @return 検索結果
	 * @throws TException サーバーエラー
	 * @throws IOException 通信エラー
	 */
	private List executeSearch() throws TException, IOException {
		// サーバーエラーが発生したら返す
		transferServer("search");

		// The rows read here are the ones left by the request that transferServer("search") just
		// made.
		List recordData = (List)super.getResultList();
		// 検索結果が0件の場合
		if (recordData.isEmpty()) {
			throw new TException("W00100");
		}
		// The Excel button is enabled only after a search that returned at least one row.
		panel.btnExcel.setEnabled(true);
		return recordData;
	}

	/**
	 * ヘッダー用データ取得<br>
	 * 出力の為、必要な情報をまとめる
	 *
	 * @return 出力の為、必要な情報
	 * @throws IOException エラー発生時
	 */
	private Map<String, Object> getHeadData() throws IOException {
		// ヘッダー情報取得用の送信値を設定
		setupSendValues("head");
		// 結果
		Map<String, Object> mapHeadData = new HashMap<String, Object>();

		// setupSendValues adds only the four common keys, with FLAG "head", so the date and radio
		// conditions are not part of this request.
		super.request(TARGET_SERVLET);
		// Time is taken from SysTime starting at index 11, and ProcessDate from its first 10
		// characters, so a SysTime shorter than 11 characters makes substring throw.
		Map infoMap = super.getResult();
		// 通貨
		String keyCurrency = Util.avoidNull(infoMap.get("KeyCurrency"));
		// 会社名
		String kaiName = Util.avoidNull(infoMap.get("KaiName"));
		// 科目体形名
		String KmkName = Util.avoidNull(infoMap.get("KmkName"));
		// 取得時間
		String nowTime = Util.avoidNull(infoMap.get("SysTime"));
		// 小数点以下桁数
		String digit = Util.avoidNull(infoMap.get("Digit"));

		// プログラムＩＤ
		mapHeadData.put("PrgID", prgID);
		// 言語
		mapHeadData.put("Lang", TClientLoginInfo.getInstance().getUserLanguage());
		// 現在時間
		mapHeadData.put("Time", nowTime.substring(11, nowTime.length()));
		// 作成日付
		mapHeadData.put("ProcessDate", nowTime.substring(0, 10));
		// 小数点以下桁数
		mapHeadData.put("Digit", digit);
		// 通貨
		mapHeadData.put("KeyCurrency", keyCurrency);
		// 会社名
		mapHeadData.put("KaiName", kaiName);
		// 科目体系名
		mapHeadData.put("KmkName", KmkName);

		return mapHeadData;
	}

	/**
	 * サーバに送信する共通の値を設定します。
	 *
	 * @param argFlag 画面のFLAG文字列
	 */
	private void setupSendValues(String argFlag) {
		// 画面情報を定型のパラメタ形式に変換
		super.addSendValues("FLAG", argFlag);
		// 会社コード
		super.addSendValues("KaiCode", TClientLoginInfo.getInstance().getCompanyCode());
		// ユーザＩＤ
		super.addSendValues("UserID", TClientLoginInfo.getInstance().getUserCode());
		// プログラムID
		super.addSendValues("PrgID", prgID);
	}

	/**
	 * 検索
	 */
	public void find() {
		try {

			// 未作成伝票,消し込み済み伝票,すべてのラジオ選択が変更されていない場合
			if (!getRdoValueChangee()) {
				// When the radio choice matches the last checked one, the reload is skipped and
				// the table keeps its current rows and checkmarks.
				return;
			}
			transferServer("find");

			List recordData = (List)super.getResultList();

			// An empty result clears the table, so rows from the previous choice are not left
			// visible, and then shows W00100.
			if (recordData.isEmpty()) {
				clearDataList();
				showMessage(panel, "W00100");
				return;
			}
			// 一覧に出力する
			setDataList(getOutPutData(recordData));

		} catch (Exception e) {
			super.errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * 未作成伝票,消し込み済み伝票,すべてのラジオ値変更の制御
	 *
	 * @return true:ラジオ値が変更されている<br>
	 *         false:ラジオ値が変更されていない<br>
	 */
	private boolean getRdoValueChangee() {

		// 今のラジオ選択状態を取得
		int temp = 1;

		// Radios are checked in order, uncreated (1) then settled (2); anything else counts as All
		// (3).
		if (panel.rdoSlipUncreated.isSelected()) {
			temp = TYPE_SLIP_UNCREATED;
		} else if (panel.rdoSlipMakingSettlement.isSelected()) {
			temp = TYPE_SLIP_MAKING_SETTLEMENT;
		} else {
			temp = TYPE_SLIP_ALL;
		}

		// 選択ラジオ変更前と同じ場合
		if (temp == slipFlag) {
			return false;
		}

		// slipFlag is updated before the query runs, so if find then fails, choosing the same
		// radio again does not retry.
		slipFlag = temp;

		return true;
	}

	/**
	 * 画面表示用データ作成
	 *
	 * @param recordData サーバーから返された値
	 * @return 画面表示用
	 */
	private Vector<Vector> getOutPutData(List recordData) {
		// Each record is a List read at indexes 0 to 7, and becomes an 8-column row with an
		// unchecked Boolean in front.
		Vector<Vector> cells_ = new Vector<Vector>();

		// 画面表示用リストを組立
		Iterator recordIte = recordData.iterator();
		// 行数
		int row = 0;
		while (recordIte.hasNext()) {
			// The customer-name column joins items 4 and 5 with a space, so "ABC" and "Ltd" become
			// "ABC Ltd". Dates go through formatDate, and item 6 is mapped to a payment-type name.
			List dataIte = (List)recordIte.next();
			// 列
			Vector<Object> colum = new Vector<Object>();
			// チェックボックス
			colum.add(0, Boolean.valueOf(new Boolean(false).booleanValue()));
			// 伝票番号
			colum.add(1, Util.avoidNull(dataIte.get(0)));
			// 作成日付
			colum.add(2, formatDate(Util.avoidNull(dataIte.get(1))));
			// 入金日付
			colum.add(3, formatDate(Util.avoidNull(dataIte.get(2))));
			// 顧客コード
			colum.add(4, Util.avoidNull(dataIte.get(3)));
			// 得意先名
			colum.add(5, Util.avoidNull(dataIte.get(4)) + " " + Util.avoidNull(dataIte.get(5)));
			// 入金区分
			colum.add(6, setYknKbnName(Util.avoidNull(dataIte.get(6))));
			// 日付
			colum.add(7, formatDate(Util.avoidNull(dataIte.get(7))));
			cells_.add(row, colum);
			row++;
		}
		// cells is replaced as a whole, so its row indexes match the table rows that getList and
		// the checkboxes use.
		cells = cells_;
		return cells;
	}

	/**
	 * スプレッドをクリアする
	 */
	private void clearDataList() {
		cells = new Vector<Vector>();
		setDataList(cells);
	}

	/**
	 * データをセットする
	 *
	 * @param cells データ
	 */
	private void setDataList(Vector cells) {

		TTable ssTraialBalance = panel.ssJournal;

		JCVectorDataSource ds = panel.getJCVectorDataSource();

		// Both styles are cloned from cell (0,4), so changing alignment or editability does not
		// alter that cell's own style.
		CellStyleModel centerSt = (CellStyleModel)(ssTraialBalance.getCellStyle(0, 4)).clone();
		centerSt.setHorizontalAlignment(SwingConstants.CENTER);
		centerSt.setEditable(false);

		CellStyleModel st = (CellStyleModel)(ssTraialBalance.getCellStyle(0, 4)).clone();
		st.setHorizontalAlignment(SwingConstants.LEFT);
		st.setEditable(false);

		// Left alignment is set on the block from row 0 to cells.size() and columns 1 to 7, then
		// column-wide styles follow.
		ssTraialBalance.setCellStyle(new JCCellRange(0, 1, cells.size(), 7), st);

		// 列全体(-997)のスタイル設定
		ssTraialBalance.setCellStyle(-997, 2, centerSt);
		ssTraialBalance.setCellStyle(-997, 3, centerSt);
		ssTraialBalance.setCellStyle(-997, 6, centerSt);
		ssTraialBalance.setCellStyle(-997, 7, centerSt);

		ssTraialBalance.setCellStyle(-997, 1, st);
		ssTraialBalance.setCellStyle(-997, 4, st);
		ssTraialBalance.setCellStyle(-997, 5, st);

		// The row count is set from cells, so an empty Vector gives an empty table.
		ds.setCells(cells);
		ds.setNumRows(cells.size());

		ssTraialBalance.setDataSource(ds);

		// The selection and current cell are reset to the first row after each reload.
		panel.ssJournal.setRowSelection(0, 0);
		panel.ssJournal.setCurrentCell(0, 0);

		for (int i = 0; i < cells.size(); i++) {
			Vector<String> colum = (Vector<String>)cells.get(i);
			if (colum == null || colum.size() <= 0) {
				continue;
			}

			// Each non-empty row gets its own TCheckBox in column 0. getList later casts that
			// component back, so every counted row needs one.
			TCheckBox tCheckBox = new TCheckBox();
			tCheckBox.setOpaque(false);
			tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			tCheckBox.addItemListener(cbxListener);
			panel.ssJournal.setComponent(i, 0, tCheckBox);
		}
	}

	/**
	 * DbのDate文字列を各国言語のDate文字列に変更する
	 *
	 * @param dateYMDHMS DBのDate文字列
	 * @return 各国言語のDate文字列
	 */
	private String formatDate(String dateYMDHMS) {
		// 各国言語のDate文字列(デフォルトは空文字列)
		String dateYMD = "";
		try {
			// Text that cannot be parsed becomes an empty string instead of an error, so one bad
			// date does not stop the whole list.
			dateYMD = DateUtil.toYMDString(DateUtil.toYMDDate(dateYMDHMS));

		} catch (ParseException e) {
			// 変換出来ない場合は空文字列のまま
			dateYMD = "";
		}
		return dateYMD;
	}

	/**
	 * 入金区分名設定
	 * @param yknKbnCode 入金区分コード
	 * @return 入金区分名称
	 */
	private String setYknKbnName(String yknKbnCode) {
		String YknKbnName = "";
		// Codes "1" to "4" map to words looked up when the fields were initialised, and any other
		// code shows as blank.
		if (yknKbnCode.equals(TYPE_YKN_KBN_1)) {
			YknKbnName = yknKbnName1;
		} else if (yknKbnCode.equals(TYPE_YKN_KBN_2)) {
			YknKbnName = yknKbnName2;
		} else if (yknKbnCode.equals(TYPE_YKN_KBN_3)) {
			YknKbnName = yknKbnName3;
		} else if (yknKbnCode.equals(TYPE_YKN_KBN_4)) {
			YknKbnName = yknKbnName4;
		} else {
			YknKbnName = "";
		}
		return YknKbnName;
	}

	/**
	 * 出力対象リスト
	 * @return 出力対象リスト
	 */
	private String getList() {
		// 出力対象伝票リスト
		ArrayList<String> listTemp = new ArrayList<String>();

		// The loop runs over cells.size(), so it relies on setDataList having placed a TCheckBox
		// in column 0 of every row.
		for (int i = 0; i < cells.size(); i++) {
			// チェックボックスをオブジェクトとして取得
			TCheckBox tCheckBox = (TCheckBox)panel.ssJournal.getComponent(i, 0);

			// チェックが選択状態の時に該当する行の伝票番号をリストとして取得
			if (tCheckBox.isSelected()) {
				// 選択された対象一覧を抽出
				listTemp.add((String)cells.get(i).get(1));
			}
		}
		// The checked slip numbers are copied in table order into an array for StringUtil.
		String[] strTemp = new String[listTemp.size()];
		for (int j = 0; j < listTemp.size(); j++) {
			strTemp[j] = listTemp.get(j);
		}

		// スペースの処理
		return StringUtil.toHTMLEscapeString(strTemp);
	}

	/**
	 * スプレッド上の変化を制御する
	 *
	 * @param tTable 画面本体
	 * @param row 選択列
	 */
	public void renderSSCheckBox(TTable tTable, int row) {

		JCVectorDataSource ds = (JCVectorDataSource)tTable.getDataSource();
		int columnCount = ds.getNumColumns();
		// The checkbox component drives the Boolean stored in column 0 of the data source, so the
		// model matches what is drawn.
		TCheckBox tCheckBox = (TCheckBox)tTable.getComponent(row, 0);
		Vector<Object> rows = ds.getCells().get(row);
		for (int column = 0; column < columnCount; column++) {
			// 選択行全可変選択
			CellStyleModel model = (CellStyleModel)tTable.getCellStyle(row, column).clone();
			if (tCheckBox.isSelected()) {// 下記の変更はハイライトが消えてしまうため
				// The same value is written on each column pass. The result depends only on the
				// checkbox state.
				rows.set(0, true);
			} else {
				rows.set(0, false);
			}

			// Each cell gets back a clone of its own style, which changes no style value itself.
			tTable.setCellStyle(row, column, model);
		}
	}
}
