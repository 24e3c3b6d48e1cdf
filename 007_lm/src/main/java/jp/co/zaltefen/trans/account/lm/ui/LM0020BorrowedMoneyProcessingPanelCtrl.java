/*
 * Client-side controller for a screen that lists borrowings in a date range and turns the rows the
 * user checks into transfer slips. Every server call goes to one servlet, with a "flag" value
 * choosing init, checkDate, search, excel or enterSlip. Construction first loads the cutoff date
 * and six manager-division switches (init), then builds a 48-column grid that hides unused
 * division columns (initSpread). A search validates the dates, fetches BorrowedProcessingParam
 * rows and rebuilds the grid with a checkbox in column 0 and the source bean in column 47. Excel
 * export and slip entry both rely on that grid state.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.lm.entity.BorrowedProcessingParam;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.logic.journal.JournalExtractionKey;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 振借処理パネルコントローラークラス
 * 
 */
public class LM0020BorrowedMoneyProcessingPanelCtrl extends TPanelCtrlBase {

	/** パネル */
	protected LM0020BorrowedMoneyProcessingPanel panel;
	
	/** 処理名 */
	protected static final String TRAGET_SERVLET = "LM0020BorrowedMoneyProcessingServlet";
	
	/** ステータスデータsource */
	protected JCVectorDataSource ds = new JCVectorDataSource();
	
	/** 行数 */
	protected int rowCount = 0;
	
	/** excelの制限行数 */
	protected static final int MAX_EXCEL_ROWS = 65535;
	
	/** プログラムID */
	protected String prgId = "LM0020";
	
	/** マネージャー区分使用有無(True=使用,False=未使用) */
	protected boolean[] managerKbnArr = new boolean[6];
	
	/** 会社基軸通貨の小数点桁数 */
	protected int baseDigit = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyDigit();

	/**
	 * コンストラクタ
	 */
	public LM0020BorrowedMoneyProcessingPanelCtrl() {
		// The panel must exist before init, because init writes the default dates into its date
		// controls.
		panel = new LM0020BorrowedMoneyProcessingPanel(this);
		// init must run before initSpread, since initSpread hides columns according to
		// managerKbnArr, which only init fills.
		try {
			// フィールド初期化
			init();
			// スプレッド設定
			initSpread();
		} catch (Exception e) {
			// Exceptions from either step are reported under E00010, and the constructor still
			// returns normally.
			errorHandler(panel, e, "E00010");
		}
	}
	
	/**
	 * スプレッド設定
	 */
	protected void initSpread() {
		// A fresh empty source with 48 columns, indices 0 to 47, matching the cells that
		// getOutPutData builds for each row.
		ds = new JCVectorDataSource();
		ds.setCells(new Vector<Vector>());
		ds.setNumRows(0);
		ds.setNumColumns(48);
		
		// 会社情報の取得
		TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();
		// マネージャー区分名を取得する
		String[] managerNameArr = compInfo.getManageDivNames();
		// カラムタイトルを日本語に変更
		ds.setColumnLabels(getWordList(panel.ssJournal.getColumnTitleMessageID()));
		// マネージャー区分1
		ds.setColumnLabel(13, managerNameArr[0] + getWord("C00174"));	// コード
		// Columns 13 to 24 form six code/name pairs, one per manager division, labelled with the
		// company's division name followed by the code or name word.
		ds.setColumnLabel(14, managerNameArr[0] + getWord("C00518"));	// 名称
		// マネージャー区分2
		ds.setColumnLabel(15, managerNameArr[1] + getWord("C00174"));	// コード
		ds.setColumnLabel(16, managerNameArr[1] + getWord("C00518"));	// 名称
		// マネージャー区分3
		ds.setColumnLabel(17, managerNameArr[2] + getWord("C00174"));	// コード
		ds.setColumnLabel(18, managerNameArr[2] + getWord("C00518"));	// 名称
		// マネージャー区分4
		ds.setColumnLabel(19, managerNameArr[3] + getWord("C00174"));	// コード
		ds.setColumnLabel(20, managerNameArr[3] + getWord("C00518"));	// 名称
		// マネージャー区分5
		ds.setColumnLabel(21, managerNameArr[4] + getWord("C00174"));	// コード
		ds.setColumnLabel(22, managerNameArr[4] + getWord("C00518"));	// 名称
		// マネージャー区分6
		ds.setColumnLabel(23, managerNameArr[5] + getWord("C00174"));	// コード
		ds.setColumnLabel(24, managerNameArr[5] + getWord("C00518"));	// 名称
		
		// マネージャーの項目表示制御対応
		if (!managerKbnArr[0]) {
			// Each unused division hides its code and name columns. If init stopped early, every
			// flag keeps Java's default false, so all twelve columns are hidden.
			panel.ssJournal.setColumnHidden(13, true);
			panel.ssJournal.setColumnHidden(14, true);
		}
		if (!managerKbnArr[1]) {
			panel.ssJournal.setColumnHidden(15, true);
			panel.ssJournal.setColumnHidden(16, true);
		}
		if (!managerKbnArr[2]) {
			panel.ssJournal.setColumnHidden(17, true);
			panel.ssJournal.setColumnHidden(18, true);
		}
		if (!managerKbnArr[3]) {
			panel.ssJournal.setColumnHidden(19, true);
			panel.ssJournal.setColumnHidden(20, true);
		}
		if (!managerKbnArr[4]) {
			panel.ssJournal.setColumnHidden(21, true);
			panel.ssJournal.setColumnHidden(22, true);
		}
		if (!managerKbnArr[5]) {
			panel.ssJournal.setColumnHidden(23, true);
			panel.ssJournal.setColumnHidden(24, true);
		}
		
		// The grid is bound only after labels and hidden flags are set. setDataList later carries
		// these labels over to each new source.
		panel.ssJournal.setDataSource(ds);
	}
	
	/**
	 * 画面初期表示情報取得
	 * 
	 * @throws java.text.ParseException 
	 * @throws IOException 
	 */
	protected void init() throws IOException, ParseException {
		// 締め日の取得
		addSendValues("flag", "init");
		// On failure the method returns before any manager flag is read, so the date controls and
		// managerKbnArr stay untouched.
		if (!request(TRAGET_SERVLET)) {
			errorHandler(panel);
			return;
		}
		Map<String, String> map = (Map<String, String>) getResult();
		// 処理対象を翌月に設定
		Date cuttoffDate = DateUtil.toYMDDate(map.get("CuttoffDate"));
        // The default range is the whole month after the cutoff date. For example, a cutoff in
        // month M gives the first through the last day of month M+1.
        Date borrowedDateBegin = DateUtil.getFirstDate(DateUtil.addMonth(cuttoffDate, 1));
        Date borrowedDateEnd = DateUtil.getLastDate(DateUtil.addMonth(cuttoffDate, 1));
		// These values become the initial search bounds that checkPanel and doSearch read back
		// from the controls.
		panel.ctrlBorrowedDateBegin.setValue(borrowedDateBegin);
        panel.ctrlBorrowedDateEnd.setValue(borrowedDateEnd);
		
		// マネージャーなど使用有無
		managerKbnArr[0] = BooleanUtil.toBoolean(map.get("ManagerKbn1"));
		// Each flag is parsed from the matching ManagerKbn1 to ManagerKbn6 entry of the init
		// result, in division order.
		managerKbnArr[1] = BooleanUtil.toBoolean(map.get("ManagerKbn2"));
		managerKbnArr[2] = BooleanUtil.toBoolean(map.get("ManagerKbn3"));
		managerKbnArr[3] = BooleanUtil.toBoolean(map.get("ManagerKbn4"));
		managerKbnArr[4] = BooleanUtil.toBoolean(map.get("ManagerKbn5"));
		managerKbnArr[5] = BooleanUtil.toBoolean(map.get("ManagerKbn6"));
	}
	
	/**
	 * 処理対象借入を一覧に表示する。
	 * 
	 * @return boolean true：成功。false：失敗。
	 */
	public boolean doSearch() {
		try {
			// 画面条件のチェック
			if (!checkPanel()) {
				// checkPanel shows its own message and focus, and it may call the servlet itself
				// with flag checkDate.
				return false;
			}
			// ステータスデータの初期化
			clearDataList();
			// 送信パラメータを設定
			addSendValues("flag", "search");
			// The search bounds are sent as YMD strings taken from the same controls that
			// checkPanel just checked.
			addSendValues("borrowedDateBegin", DateUtil.toYMDString(panel.ctrlBorrowedDateBegin.getValue()));
			addSendValues("borrowedDateEnd", DateUtil.toYMDString(panel.ctrlBorrowedDateEnd.getValue()));
			// サーブレットの呼び出し、処理対象借入を取得する。
			if (!request(TRAGET_SERVLET)) {
				errorHandler(panel);
				return false;
			}
			List<BorrowedProcessingParam> recordData = super.getResultDtoList(BorrowedProcessingParam.class);
			// An empty result clears the grid, warns W00100 and returns false, so doExcel also
			// stops without downloading.
			if (Util.isNullOrEmpty(recordData) || recordData.isEmpty()) {
				clearDataList();
				// 該当データが存在しません。
                showMessage(panel, "W00100");
                // 借入日開始にフォーカス
                panel.ctrlBorrowedDateBegin.requestFocus();
                return false;
			}
			// rowCount is updated only on a non-empty result, and doExcel then compares it with
			// the Excel limit.
			rowCount = recordData.size();
			// ステータスデータの設定
			setDataList(getOutPutData(recordData));
			// The first row is selected so the grid has a current cell after it is refilled.
			panel.ssJournal.setRowSelection(0, 0);
			panel.ssJournal.setCurrentCell(0, 0);
			return true;
		} catch (Exception e) {
			errorHandler(panel, e);
			return false;
		}
	}
	
	/**
	 * Excelボタン押下時処理
	 */
	public void doExcel() {
		try {
			// 検索処理を実行して
			if (!doSearch()) {
				// doExcel always re-runs the search first, so the export reflects the dates
				// currently entered.
				return;
			}
			// For example, a search returning 70000 rows still fills the grid, but the download is
			// refused with W00213 because 70000 > 65535.
			if (rowCount > MAX_EXCEL_ROWS) {
				// 最大出力行数を超えました。
				super.showMessage(panel, "W00213");
				return;
			}
			if (rowCount == 0) {
				return;
			}
			// 送信パラメータを設定
			addSendValues("flag", "excel");
			addSendValues("PrgID", prgId);
			// サーブレットの呼び出し,ExcelファイルをDLする。
			download(panel, TRAGET_SERVLET);
		} catch (Exception e) {
			super.errorHandler(panel, e);
		}
	}
	
	/**
	 * 振替伝票入力処理
	 */
	public void doEnterSlip() {
		try {
			// 入力チェック
			if (!checkEnterSlip()) {
				// Validation order: an output option must be chosen, the grid must have rows, and
				// at least one row must be checked.
				return;
			}
			// 取り込みしますか？
			if (!super.showConfirmMessage(panel, "Q00004")) {
				// If the user declines the confirmation, nothing is sent.
				return;
			}
			// サーバに伝票仕訳キーリストを渡してデータを取得する。
			List<JournalExtractionKey> jekList = getJekList();
			// 送信パラメータを設定
			addSendValues("flag", "enterSlip");
			addSendValues("PrgID", prgId);
			// Both checkbox states travel as "1" or "0" together with the keys of the checked
			// rows.
			addSendValues("DetailsPrint", panel.chkConfirmationDetailsPrint.isSelected() ? "1" : "0");
			addSendValues("DataUpdate", panel.chkDateTrayCase.isSelected() ? "1" : "0");
			addSendDtoList(jekList);
			// サーブレットの呼び出し
			if (panel.chkConfirmationDetailsPrint.isSelected()) {
				// 取引作成リストを作成する
				if (!download(panel, TRAGET_SERVLET)) {
					return;
				}
			} else {
				if (!request(TRAGET_SERVLET)) {
					errorHandler(panel);
					return;
				}
			}
			// 伝票入力処理が正常に処理されています。
			super.showMessage(panel, "I00008");
			// The grid is cleared only when data update was chosen. The clearing goes through
			// setDataList, which also disables the slip button.
			if (panel.chkDateTrayCase.isSelected()) {
				// 表示をクリアする
				clearDataList();
			}
		} catch (Exception e) {
			super.errorHandler(panel, e);
		}
	}
	
	/**
	 * 出力用データの設定
	 * 
	 * @param recordData
	 * @return Vector<Vector>
	 */
	protected Vector<Object> getOutPutData(List<BorrowedProcessingParam> recordData) {
		// Builds one 48-cell vector per bean in column order. Numbers become formatted strings and
		// dates become YMD strings, while the bean itself is kept in column 47 for getJekList.
		Vector<Object> cells = new Vector<Object>();
		for (BorrowedProcessingParam bean : recordData) {
			Vector<Object> colum = new Vector<Object>();
			// Amount columns use the row's own digit count, while column 28 uses the company
			// base-currency digits held in baseDigit.
			int digit = bean.getDigit();
			// Column 0 holds an empty value, because setDataList places a checkbox component in
			// that cell.
			colum.add(0,"");
			colum.add(1,bean.getKariNo());
			colum.add(2,bean.getSeqNo());
			colum.add(3,getCapitalName(bean.getCapitalKbn()));
			colum.add(4,bean.getInKbn());
			colum.add(5,bean.getOutKbn());
			colum.add(6,bean.getInterestKbn());
			colum.add(7,bean.getRollOver());
			colum.add(8,bean.getTek());
			colum.add(9,bean.getTriCode());
			colum.add(10,bean.getTriName());
			colum.add(11,bean.getUsrCode());
			colum.add(12,bean.getUsrName());
			colum.add(13,bean.getKnrCode1());
			colum.add(14,bean.getKnrName1());
			colum.add(15,bean.getKnrCode2());
			colum.add(16,bean.getKnrName2());
			colum.add(17,bean.getKnrCode3());
			colum.add(18,bean.getKnrName3());
			colum.add(19,bean.getKnrCode4());
			colum.add(20,bean.getKnrName4());
			colum.add(21,bean.getKnrCode5());
			colum.add(22,bean.getKnrName5());
			colum.add(23,bean.getKnrCode6());
			colum.add(24,bean.getKnrName6());
			colum.add(25,DateUtil.toYMDString(bean.getKariDate()));
			colum.add(26,bean.getCurCode());
			// Fixed precisions: this rate uses 4 decimals, the column-40 rate uses 6, and the day
			// count uses 0.
			colum.add(27,getFormatNumber(bean.getRate(),4));
			colum.add(28,getFormatNumber(bean.getKin(),baseDigit));
			colum.add(29,getFormatNumber(bean.getInKin(), digit));
			colum.add(30,bean.getMotoNo());
			colum.add(31,DateUtil.toYMDString(bean.getLmhStrDate()));
			colum.add(32,DateUtil.toYMDString(bean.getLmhEndDate()));
			colum.add(33,bean.getKozaCode());
			colum.add(34,bean.getBmnCode());
			colum.add(35,DateUtil.toYMDString(bean.getSihaDate()));
			colum.add(36,DateUtil.toYMDString(bean.getBnkDate()));
			colum.add(37,getFormatNumber(bean.getKariKin(), digit));
			colum.add(38,getFormatNumber(bean.getHenKin(), digit));
			colum.add(39,getFormatNumber(bean.getZanKin(), digit));
			colum.add(40,getFormatNumber(bean.getLmhRate(),6));
			colum.add(41,DateUtil.toYMDString(bean.getLmdStrDate()));
			colum.add(42,DateUtil.toYMDString(bean.getLmdEndDate()));
			colum.add(43,getFormatNumber(Integer.valueOf(bean.getDays()),0));
			colum.add(44,getFormatNumber(bean.getInterestKin(), digit));
			colum.add(45,getFormatNumber(bean.getTotalKin(), digit));
			colum.add(46,bean.getDenNo());
			// 行の一番後ろに元データを保持
			colum.add(47,bean);
			cells.add(colum);
		}
		return cells;
	}
	
	/**
	 * ステータステータデータの初期化
	 */
	protected void clearDataList() {
		// Clearing passes an empty vector, which leaves zero rows, keeps the column labels and
		// disables the slip button.
		setDataList(new Vector<Vector>());
	}
	
	/**
	 * ステータスデータの設定
	 * 
	 * @param cells
	 */
	@SuppressWarnings("unchecked")
	void setDataList(Vector cells) {
		// A new source replaces the old one instead of changing it, and the old source is kept
		// only to copy its column labels.
		JCVectorDataSource oldDs = ds;
		ds = new JCVectorDataSource();
		ds.setCells(cells);

		// The column count is taken from the first row, so every row is expected to have the same
		// width.
		if (cells.size() > 0) {
			Vector rec = (Vector) cells.get(0);
			ds.setNumColumns(rec.size());
		}
		// 前のデータソースのカラムタイトルを引き継ぐ
		for (int col = 0; col < oldDs.getNumColumns(); col++) {
			ds.setColumnLabel(col, oldDs.getTableColumnLabel(col));
		}
		// fill grid
		ds.setNumRows(cells.size());
		
		// 選択チェックボックスの対応
		for (int i = 0; i < cells.size(); i++) {
			// A new checkbox is made for every row on each refill, so earlier checks are not
			// carried over.
			TCheckBox tCheckBox = new TCheckBox();
			tCheckBox.setOpaque(false);
			tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			tCheckBox.addItemListener(cbxListener);
			
			panel.ssJournal.setComponent(i, 0, tCheckBox);
		}
		panel.ssJournal.setDataSource(ds);
		panel.ssJournal.setRowSelection(0, 0);
		panel.ssJournal.setCurrentCell(0, 0);
		
		// 対象一覧データがない時、実行ボタン非活性、それ以外活性
		panel.btnEnterSlip.setEnabled(cells.size() > 0 ? true : false);
	}
	
	/**
	 * 選択チェックボックス
	 */
	protected ItemListener cbxListener = new ItemListener() {

        // Toggling a checkbox selects the grid's current row, read through getCurrentRow rather
        // than taken from the event.
        public void itemStateChanged(ItemEvent e) {
        	int focusRow = panel.ssJournal.getCurrentRow();
        	panel.ssJournal.setRowSelection(focusRow, focusRow);
        }
    };
	
	/**
	 * 振替伝票入力仕訳入力チェック処理
	 * 
	 * @return boolean
	 */
	public boolean checkEnterSlip() {
        // 1.明細書印刷有無・データ更新のどちらも選択しない場合、エラー
		if (!panel.chkConfirmationDetailsPrint.isSelected()
				&& !panel.chkDateTrayCase.isSelected()) {
			// C02829の選択を確認してください。
			super.showMessage(panel, "W00012",
					new Object[] { "C02829" });
			// Focus moves to the print option when neither option is chosen.
			panel.chkConfirmationDetailsPrint.requestFocus();
			return false;
		}
		// 2. 一覧データがない場合、エラー
		TableDataModel model = panel.ssJournal.getDataSource();
		// 対象となるデータが選択されていません。
		if (model.getNumRows() <= 0) {
			super.showMessage(panel, "W00215");
			return false;
		}
		// 3.選択された行がない場合、エラー
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
			// The cast expects the TCheckBox that setDataList put in column 0. The loop returns
			// true at the first checked row.
			if (((TCheckBox) (panel.ssJournal.getComponent(nomRow, 0))).isSelected()) {
				return true;
			}
		}
		// 対象となるデータが選択されていません。
		super.showMessage(panel, "W00215");
		return false;
	}
	
	/**
	 * 振借期間内チェック
	 */
	public boolean checkPanel() throws IOException {
		// 処理月列間のチェック
        String borrowedDateBegin = "";
        String borrowedDateEnd = "";
        // The order check runs only when both dates are set; if Util.isSmallerThenByYMD rejects
        // the pair, W00035 is shown.
        if (panel.ctrlBorrowedDateBegin.getValue() != null
        		&& panel.ctrlBorrowedDateEnd.getValue() != null) {
            if (!Util.isSmallerThenByYMD(panel.ctrlBorrowedDateBegin.getValue(),
            		panel.ctrlBorrowedDateEnd.getValue())) {
            	// 入力{0}は開始｛1｝以前でありません。
                super.showMessage(panel, "W00035",
                		new Object[]{""});
                panel.ctrlBorrowedDateBegin.requestFocus();
                return false;
            }
        }
        // An empty control leaves its bound as "", which is what gets sent to the server check.
        if (panel.ctrlBorrowedDateBegin.getValue() != null) {
        	borrowedDateBegin = DateUtil.toYMDString(panel.ctrlBorrowedDateBegin.getValue());
        }
        if (panel.ctrlBorrowedDateEnd.getValue() != null) {
        	borrowedDateEnd = DateUtil.toYMDString(panel.ctrlBorrowedDateEnd.getValue());
        }
		// 入力日付チェック
		if (!Util.isNullOrEmpty(borrowedDateBegin)
				|| !Util.isNullOrEmpty(borrowedDateEnd)) {
			// 送信パラメータを設定
			addSendValues("flag", "checkDate");
			// The server check runs when at least one bound is filled. With both empty, checkPanel
			// returns true without a server call.
			addSendValues("borrowedDateBegin", borrowedDateBegin);
			addSendValues("borrowedDateEnd", borrowedDateEnd);
			// サーブレットの呼び出し,エラーの場合
			if (!request(TRAGET_SERVLET)) {
				errorHandler(panel);
				return false;
			}
			Map map = getResult();
			String dateBeginTF = (String) map.get("dateBeginTF");
			String dateEndTF = (String) map.get("dateEndTF");
			// The server reports each bound's validity as the string "false" or another value.
			// Begin is checked first, and focus moves to whichever bound failed.
			if (dateBeginTF.equals("false")) {
				// {0}の入力が正しくありません。
				super.showMessage(panel, "W00138",
						new Object[] { "" });
				panel.ctrlBorrowedDateBegin.requestFocus();
				return false;
			}
			if (dateEndTF.equals("false")) {
				// {0}の入力が正しくありません。
				super.showMessage(panel, "W00138",
						new Object[] { "" });
				panel.ctrlBorrowedDateEnd.requestFocus();
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 伝票仕訳キー作成
	 * 
	 * @return List<JournalExtractionKey>
	 */
	protected List<JournalExtractionKey> getJekList() {
		List<JournalExtractionKey> jekList = new ArrayList<JournalExtractionKey>();
		TableDataModel model = panel.ssJournal.getDataSource();
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
			// A key object is created for every row, but only rows whose checkbox is selected are
			// added to the list.
			JournalExtractionKey jek = new JournalExtractionKey();
			if (((TCheckBox) (panel.ssJournal.getComponent(nomRow, 0)))
					.isSelected()) {
				// The bean is read back from column 47, where getOutPutData stored it.
				BorrowedProcessingParam bean = (BorrowedProcessingParam) model
						.getTableDataItem(nomRow, 47);
				// 会社コードを設定する
				jek.setKaiCode(TClientLoginInfo.getInstance().getCompanyCode());
				// 資本区分を設定する
				jek.setCapitalDivsion(bean.getCapitalKbn());
				// 仮受仮払番号を設定する
				jek.setBorrowingNo(bean.getKariNo());
				// 連番を設定する
				jek.setConsecutiveNum(bean.getSeqNo());
				jekList.add(jek);
			}
		}
		return jekList;
	}
	
	/**
	 * CTRLからPNALの取得
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}
	
	/**
	 * 資本区分名称の取得
	 * 
	 * @param capitalKbn
	 * @return 資本区分名称
	 */
	protected String getCapitalName (int capitalKbn) {
		// Any capital division other than the three listed constants yields an empty name.
		String capital = "";
		switch (capitalKbn) {
			case LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL:
				capital = getWord("C00093"); // 普通
				break;
			case LM_LOAN_HDR.CAPITAL_KBN_DEBT:
				capital = getWord("C02891"); // 基金
				break;
			case LM_LOAN_HDR.CAPITAL_KBN_CREDIT:
				capital = getWord("C02892"); // 役員退職
				break;
				
		}
		return capital;
	}
	

	/**
	 * 文字列フォーマット
	 * 
	 * @param value
	 * @param digit
	 * @return フォーマット済文字列
	 */
	protected String getFormatNumber(Object value, int digit) {

		// A null or empty value becomes "", so missing amounts or dates show as blank cells
		// instead of reaching NumberFormatUtil.
		if (Util.isNullOrEmpty(value)) {
			return "";
		}

		return NumberFormatUtil.formatNumber(value, digit);
	}

}
