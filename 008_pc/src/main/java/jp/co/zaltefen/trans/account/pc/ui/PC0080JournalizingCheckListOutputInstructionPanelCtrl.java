/*
 * Drives the journal check list screen. On construction it fills the panel's table from a server
 * request, with one checkbox row per code and name the server returns. Preview and Excel each
 * follow a fixed path: a confirmation dialog, then checkNew validates the date ranges, then
 * transferServer gathers the dates and the codes from checked rows. transferServer sends preview
 * and Excel requests as a download and any other mode as a plain request. The panel and this
 * controller hold references to each other, and the controller reads the panel's package-private
 * widgets directly.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import com.klg.jclass.table.TableDataModel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 仕訳チェック表作成指示パネル
 */
public class PC0080JournalizingCheckListOutputInstructionPanelCtrl extends TPanelCtrlBase {

	/** パネル */
	private PC0080JournalizingCheckListOutputInstructionPanel panel;

	/** サーバの対象Servlet */
	private static final String TARGET_SERVLET = "PC0080JournalizingCheckListServlet";

	/**
	 * 処理区分：明細初期表示
	 */
	private static final String PROCESS_FLG_INIT_DETAIL = "initDetail";

	/**
	 * 処理モード：連続処理
	 */
	static final String PROCESS_FLG_PRINT = "print";
	/**
	 * 処理モード：プレビュー
	 */
	static final String PROCESS_FLG_PREVIEW = "preview";

	/**
	 * 処理モード：Excel
	 */
	static final String PROCESS_FLG_EXCEL = "excel";

	/** procFlg */
	private static final String PROCESS_FLAG = "procFlg";

	/** 会社コード */
	private static final String KAI_CODE = "KaiCode";

	/** プログラムID */
	private String prgID = "PC0080";

	/**
	 * コンストラクタ
	 */
	public PC0080JournalizingCheckListOutputInstructionPanelCtrl() {
		// The panel must exist before init, because init writes column labels into panel.ds; a
		// failure here or in the first server request is reported with message E00010.
		try {
			panel = new PC0080JournalizingCheckListOutputInstructionPanel(this);

			init();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/**
	 * パネルを取得する
	 * 
	 * @return パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 画面の初期化
	 */
	private void init() {
		// Resolved words replace the message IDs the panel used as labels; column 0, the checkbox
		// column, keeps an empty label.
		String[] Journalizinglabel = { "", getWord("C10054"), getWord("C10055") };

		panel.ds.setColumnLabels(Journalizinglabel);

		initDetail();
	}

	/**
	 * 集計項目データの取得
	 */
	private void initDetail() {
		try {
			// The initial request carries the init-detail process flag and the logged-in company
			// code.
			addSendValues(PROCESS_FLAG, PROCESS_FLG_INIT_DETAIL);
			addSendValues(KAI_CODE, TClientLoginInfo.getInstance().getCompanyCode());

			if (!super.request(TARGET_SERVLET)) {
				errorHandler(panel.getParentFrame());
				return;
			}

			List list = getResultList();

			// With no rows, both output buttons are disabled, so checkNew and transferServer can
			// never run on this screen.
			if (list.isEmpty()) {

				super.showMessage(panel, "W00100");
				panel.btnExcel.setEnabled(false);
				panel.btnPreview.setEnabled(false);
				return;
			}

			List<List> resultList = new ArrayList();
			List tempList2 = new ArrayList();

			for (int i = 0; i < list.size(); i++) {

				tempList2 = (List) list.get(i);

				// Only elements 1 and 2 of each server row are kept, as strings; a row [x, "01",
				// "Cash"] becomes ["01", "Cash"].
				String strTekCode = tempList2.get(1).toString();
				String strTekName = tempList2.get(2).toString();
				List tempList = new ArrayList();
				tempList.add(strTekCode);
				tempList.add(strTekName);

				resultList.add(tempList);
			}

			Vector cells = new Vector();
			int row = 0;

			for (Iterator recordIte = resultList.iterator(); recordIte.hasNext();) {
				List data = (List) recordIte.next();
				Iterator dataIte = data.iterator();
				int column = 0;
				Vector colum = new Vector();

				// Index 0 gets false and the kept values shift right by one, so ["01", "Cash"]
				// becomes the cell row [false, "01", "Cash"], matching the three table columns.
				colum.add(0, false);
				while (dataIte.hasNext()) {

					colum.add(column + 1, dataIte.next());

					column++;

				}

				cells.add(row, colum);
				row++;
			}

			setDataList(cells);
			
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * Toggling any row's checkbox selects the table's current row, so the highlight follows the
	 * box being clicked.
	 */
	private ItemListener cbxListener = new ItemListener() {
		@Override
		public void itemStateChanged(ItemEvent e) {
			int focusRow = panel.ssJournal.getCurrentRow();
			panel.ssJournal.setRowSelection(focusRow, focusRow);
		}
	};

	/**
	 * 集計項目一覧表示する
	 * 
	 * @param data 明細リスト
	 */
	private void setDataList(Vector data) {

		// The cells are set first, then the column and row counts, and the source is bound again
		// so the table picks up the new row count.
		panel.getDs().setCells(data);
		panel.getDs().setNumColumns(3);
		panel.getDs().setNumRows(data.size());
		panel.getSsJournal().setDataSource(panel.getDs());

		for (int i = 0; i < panel.getDs().getNumRows(); i++) {
			Vector colum = (Vector) data.get(i);

			// Each non-empty row gets its own checkbox in column 0; transferServer later casts
			// column 0 of every row to TCheckBox.
			if (colum != null && colum.size() > 0) {
				TCheckBox tCheckBox = new TCheckBox();
				tCheckBox.setOpaque(false);
				tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
				tCheckBox.addItemListener(cbxListener);
				panel.getSsJournal().setComponent(i, 0, tCheckBox);
			}
		}

	}

	/**
	 * [プレビュー]ボタンを押下
	 */
	public void doPreview() {
		// The confirmation dialog comes first, then validation; a cancel or a failed check returns
		// without contacting the server.
		try {
			// 確認メッセージｏｋ
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			if (!checkNew()) {
				return;
			}

			// プレビュー処理へ
			transferServer(PROCESS_FLG_PREVIEW);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * [EXCEL]ボタンを押下
	 */
	public void doExcel() {
		try {

			// 確認メッセージｏｋ
			if (!super.showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// チェック
			if (!checkNew()) {
				return;
			}
			transferServer(PROCESS_FLG_EXCEL);
		} catch (Exception e) {
			super.errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * サーバーへの移行状況
	 * 
	 * @param argFlag 連続処理、プレビュー、Excelフラグ
	 * @return true：成功
	 * @throws TException
	 * @throws IOException
	 * @throws ParseException
	 */
	private boolean transferServer(String argFlag) throws TException,
			IOException, ParseException {
		// 会社コード
	String strKaiCode = TClientLoginInfo.getInstance().getCompanyCode();
	// ユーザーコード
	String strUserCode = TClientLoginInfo.getInstance().getUserCode();

		// An empty calendar gives an empty string here, which is still sent to the server as is.
		String strBeginDate = DateUtil.toYMDString(panel.dtBeginInputFragDate
				.getValue());
		String strEndDate = DateUtil.toYMDString(panel.dtEndInputFragDate
				.getValue());

		if (!"".equals(strEndDate)) {
			// " 23:59:59" is appended before parsing and reformatting, so the input-date upper
			// bound covers the whole last day; slip dates stay as plain day strings.
			strEndDate += " 23:59:59";
			Date endDate = DateUtil.toYMDHMSDate(strEndDate);
			strEndDate = DateUtil.toYMDHMSString(endDate);
		}

		String strBeginSlipDate = DateUtil.toYMDString(panel.dtBeginSlipDate
				.getValue());
		String strEndSlipDate = DateUtil.toYMDString(panel.dtEndSlipDate
				.getValue());

		TableDataModel tekModel = panel.ssJournal.getDataSource();
		StringBuffer strTekCodeBuff = new StringBuffer();

		// The base currency digit count is read from the login info and passed to the server
		// unchanged.
		int baseDigit = TClientLoginInfo.getInstance().getCompanyInfo()
				.getBaseCurrencyDigit();
		Boolean flg = false;
		// Each checked row adds its column 1 code and a slash, so checking rows with codes "01"
		// and "03" gives "01/03/", trailing slash included.
		for (int nomRow = 0; nomRow < tekModel.getNumRows(); nomRow++) {
			// スプレッドシートのチェックボックスをチェック
			Boolean status = ((TCheckBox) panel.ssJournal.getComponent(nomRow,
					0)).isSelected();
			// スプレッドのチェックボックスがチェックされ
			if (status) {

				strTekCodeBuff.append(tekModel.getTableDataItem(nomRow, 1));
				strTekCodeBuff.append("/");
				flg = true;
			}

		}
		// If no row is checked, message W00215 is shown and nothing is sent.
		if (flg == false) {
			super.showMessage(panel, "W00215");
			return false;

		}
		if(strTekCodeBuff.length()==0)
		{
			super.showMessage(panel,"I00002",new Object[]{"C02572"});
			return false;
		}

		// TreeMap keeps the parameter keys in sorted order; the process flag key tells the servlet
		// which mode to run.
		Map<String, Object> param = new TreeMap();
		param.put(PROCESS_FLAG, argFlag);
		param.put("PrgID", prgID);
		param.put("KaiCode", strKaiCode);
		param.put("UserCode", strUserCode);
		param.put("BeginDate", strBeginDate);
		param.put("EndDate", strEndDate);
		param.put("SplitBeginDate", strBeginSlipDate);
		param.put("SplitEndDate", strEndSlipDate);
		param.put("TekCode", strTekCodeBuff.toString());
		param.put("baseDigit", baseDigit);

		// Preview and Excel go through download with the map; any other flag falls to the plain
		// request branch.
		if (PROCESS_FLG_EXCEL.equals(argFlag)
				|| PROCESS_FLG_PREVIEW.equals(argFlag)) {

			download(panel, TARGET_SERVLET, param);

		} else {
			// 連続処理
			// 連続処理のflagを設定する
			super.addSendValues(PROCESS_FLAG, argFlag);

			super.addSendValues(param);

			if (!super.request(TARGET_SERVLET)) {

				// A failed plain request is turned into a TException carrying the server's error
				// message, and the caller's handler then reports it.
				throw new TException(getErrorMessage());
			}
		}

		return true;

	}

	/**
	 * 
	 * 入力チェック
	 * 
	 * @return True:成功
	 */
	boolean checkNew() {

		//--必須--
		//１）テキスト「入力日」「計上日」が共にブランク
		if (Util.isNullOrEmpty(panel.dtBeginInputFragDate.getValue())
				&& Util.isNullOrEmpty(panel.dtEndInputFragDate.getValue())
				&& Util.isNullOrEmpty(panel.dtBeginSlipDate.getValue())
				&& Util.isNullOrEmpty(panel.dtEndSlipDate.getValue())) {
			// Checks run in order, and the first one that fails shows its message, moves focus to
			// a field and returns false; this first check fails only when all four dates are
			// blank.
			super.showMessage(panel, "W00226", new Object[]{"C00677",
			"C00599" });
			panel.dtBeginInputFragDate.requestTextFocus();
			return false;
		}

		// ２）テキスト｢入力日FROM」「入力日TO」の入力チェック
		if (!Util.isNullOrEmpty(panel.dtBeginInputFragDate.getValue())
				|| !Util.isNullOrEmpty(panel.dtEndInputFragDate.getValue())) {
			// ・｢入力日FROM」のみブランク
			if (Util.isNullOrEmpty(panel.dtBeginInputFragDate.getValue())) {
				// Once either input-date end is filled, a blank FROM is reported first, then a
				// blank TO; the slip-date pair below follows the same rule.
				super.showMessage(panel, "W00034", new Object[]{"C10400"});
				panel.dtBeginInputFragDate.requestTextFocus();
				return false;
			}
			// ・｢入力日TO」のみブランク
			else if (Util.isNullOrEmpty(panel.dtEndInputFragDate.getValue())) {

				super.showMessage(panel, "W00034", new Object[]{"C10401" });
				panel.dtEndInputFragDate.requestTextFocus();
				return false;
			}
		}

		// ２）テキスト「計上日FROM」「計上日TO」の入力チェック
		if (!Util.isNullOrEmpty(panel.dtBeginSlipDate.getValue())
				|| !Util.isNullOrEmpty(panel.dtEndSlipDate.getValue())) {
			// ・｢計上日FROM」のみブランク
			if (Util.isNullOrEmpty(panel.dtBeginSlipDate.getValue())) {
				super.showMessage(panel, "W00034", new Object[]{"C02227" });
				panel.dtBeginSlipDate.requestTextFocus();
				return false;
			}
			// ・｢計上日TO」のみブランク
			else if (Util.isNullOrEmpty(panel.dtEndSlipDate.getValue())) {

				super.showMessage(panel, "W00034", new Object[]{"C02228" });
				panel.dtEndSlipDate.requestTextFocus();
				return false;
			}
		}

		// ３）｢入力日FROM」「入力日TO」が共に入力されている場合、大小比較をおこなう
		if (!Util.isNullOrEmpty(panel.dtBeginInputFragDate.getValue())
				&& !Util.isNullOrEmpty(panel.dtEndInputFragDate.getValue())) {
			// When both ends are filled, a false result from Util.isSmallerThenByYMD(FROM, TO)
			// shows W00037 and puts focus back on FROM.
			if (!Util.isSmallerThenByYMD(panel.dtBeginInputFragDate.getValue(),
					panel.dtEndInputFragDate.getValue())) {
				super.showMessage(panel, "W00037");
				panel.dtBeginInputFragDate.requestTextFocus();
				return false;
			}
		}
		// ３）｢計上日FROM」「計上日TO」が共に入力されている場合、大小比較をおこなう
		if (!Util.isNullOrEmpty(panel.dtBeginSlipDate.getValue())
				&& !Util.isNullOrEmpty(panel.dtEndSlipDate.getValue())) {
			if (!Util.isSmallerThenByYMD(panel.dtBeginSlipDate.getValue(),
					panel.dtEndSlipDate.getValue())) {
				super.showMessage(panel, "W00037");
				panel.dtBeginSlipDate.requestTextFocus();
				return false;
			}
		}
		// A single filled pair is enough to pass, so either range may be left fully blank.
		return true;
	}
}
