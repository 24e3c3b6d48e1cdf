/*
 * Drives the consolidated breakdown master list screen: it searches the breakdown servlet for rows
 * between a begin and end breakdown code, and sends insert, update, copy and delete requests built
 * from the edit dialog or the selected row. The company policy servlet is queried twice while
 * fields initialise, before the constructor body runs, to set the sub-item and breakdown labels
 * used in column titles, lookup prefixes and the report. After each successful insert, update or
 * copy, the table is patched locally: only the changed row is fetched again and then appended or
 * replaced, instead of rerunning the whole search. Grid columns 0 to 8 hold the company, item,
 * sub-item and breakdown codes, three breakdown names, then the start and end dates, and the
 * methods that read rows by index rely on that order. Edit, Copy and Delete stay disabled while
 * the table has no rows.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * 連結内訳コントロールクラス
 */
public class MPC0040ConsolidatedBreakDownMasterListPanelCtrl extends TPanelCtrlBase {

	/** プログラムID */
	private static final String PROGRAM_ID = "MPC0040";

	/** 登録用ログ区分(引数用) */
	private static int INSERT_KBN = 0;

	/** 更新用ログ区分(引数用) */
	private static int UPD_KBN = 1;

	/** 対象サーブレット */
	private static final String TARGET_SERVLET = "MPC0040ConsolidatedBreakDownMasterServlet";

	/** 画面 */
	private MPC0040ConsolidatedBreakDownMasterListPanel panel;

	/** レコードカウント */
	private int recordCount = 0;

	/** 追加・更新・複写処理の成否 */
	private boolean modified = false;

	/** 補助科目区分 */
	private String hkmKbn;

	/** 補助科目名 */
	private String hkmName = companyControl("hkmName");

	/** 内訳入力区分 */
	private String ukmKbn;

	/** 内訳入力名 */
	private String ukmName = companyControl("ukmName");

	/** スプレッドに表示するタイトル */
	public String[] columnName;

	/** 連結項目の参照 */
	private REFDialogCtrl ref1;

	/** 連結子科目の参照 */
	private REFDialogCtrl ref2;

	/** 開始内訳の参照 */
	private REFDialogCtrl ref3;

	/** 終了内訳の参照 */
	private REFDialogCtrl ref4;

	/**
	 * コントローラ
	 */
	public MPC0040ConsolidatedBreakDownMasterListPanelCtrl() {
		// スプレッドに表示するタイトル
		columnName = new String[] { "C00596" , "C10279", hkmName + getWord("C00174"), ukmName + getWord("C00174"),
				ukmName + getWord("C00518"), ukmName + getWord("C00548"), ukmName + getWord("C00160"), "C00055", "C00261" };
		
		try {
			// 画面
			panel = new MPC0040ConsolidatedBreakDownMasterListPanel(this);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}

		// init is posted to the event queue, so the listeners and initial field states are set on
		// the event dispatch thread after the constructor has returned.
		EventQueue.invokeLater(new Runnable() {

			public void run() {
				init();
			}
		});
	}

	/**
	 * 画面項目の取得
	 * 
	 * @return 画面項目
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 適用ボタン押下時の処理
	 * 
	 * @return データが存在した場合、true
	 */
	boolean checkNew() {
		try {
			// 適用する場合チェック
			if (!Util.isSmallerThen(panel.ctrlBeginConsolidatedBreakDown.getValue(), panel.ctrlEndConsolidatedBreakDown.getValue())) {
				// When Util.isSmallerThen rejects the begin and end pair, W00036 is shown and
				// focus returns to the begin field without any server call.
				super.showMessage(panel, "W00036", "");
				panel.ctrlBeginConsolidatedBreakDown.requestTextFocus();
				return false;
			}
			// The result of refresh is returned, so false also covers a failed request or a search
			// that found no rows.
			return refresh();

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
		return false;
	}

	/**
	 * 追加ボタン押下時の処理
	 */
	void insert() {
		try {
			// ダイアログの生成
			MPC0040ConsolidatedBreakDownMasterEditDialogCtrl dialog = new MPC0040ConsolidatedBreakDownMasterEditDialogCtrl(panel
					.getParentFrame(), "C01698");
			// isSettle is read right after show, so the dialog's confirmation state must already
			// be set when show returns.
			dialog.show();

			// 追加ボタン押下チェック
			if (!dialog.isSettle()) {
				return;
			}

			// 追加処理
			modify(dialog.getDataList(), true);
			// modified is shared state written by modify; checking it here keeps the table from
			// being patched when the server rejected the insert.
			if (!modified) {
				return;
			}

			// The three keys come from the dialog's data list and are used to fetch just the new
			// row; toString throws if any of them is null.
			String kmkCode = dialog.getDataList().get("kmkCode").toString();
			String hkmCode = dialog.getDataList().get("hkmCode").toString();
			String ukmCode = dialog.getDataList().get("ukmCode").toString();

			// スプレッドに行追加
			modifySpreadRow(kmkCode, hkmCode, ukmCode, INSERT_KBN);

		} catch (Exception e) {
			// Any failure, including a TRequestException from fetching the row again, is reported
			// as E00009.
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 変更ボタン押下時の処理(スプレッド)
	 */
	void update() {
		try {
			// ダイアログを生成
			MPC0040ConsolidatedBreakDownMasterEditDialogCtrl dialog = new MPC0040ConsolidatedBreakDownMasterEditDialogCtrl(panel
					.getParentFrame(), "C00977");

			// The selected row becomes a map with Date values so the dialog opens pre-filled; a
			// date cell holding "(Error)" makes this throw ParseException, which the catch below
			// reports.
			Map map = getSelectedRecord();
			dialog.setValues(map);
			dialog.show();

			// 追加ボタン押下チェック
			if (!dialog.isSettle()) {
				return;
			}

			// 変更処理
			modify(dialog.getDataList(), false);
			if (!modified) {
				return;
			}
			String kmkCode = dialog.getDataList().get("kmkCode").toString();
			String hkmCode = dialog.getDataList().get("hkmCode").toString();
			String ukmCode = dialog.getDataList().get("ukmCode").toString();

			// スプレッドの行を変更
			modifySpreadRow(kmkCode, hkmCode, ukmCode, UPD_KBN);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 複写ボタン押下時の処理(スプレッド)
	 */
	public void copy() {
		try {
			// ダイアログを生成
			MPC0040ConsolidatedBreakDownMasterEditDialogCtrl dialog = new MPC0040ConsolidatedBreakDownMasterEditDialogCtrl(panel
					.getParentFrame(), "C01738");

			// Copy pre-fills from the selected row just like update, but then sends an insert, so
			// the edited keys form a new record that is appended as a new row.
			Map map = getSelectedRecord();
			dialog.setValues(map);
			dialog.show();

			// 追加ボタン押下チェック
			if (!dialog.isSettle()) {
				return;
			}

			// 複写処理
			modify(dialog.getDataList(), true);
			if (!modified) {
				return;
			}
			String kmkCode = dialog.getDataList().get("kmkCode").toString();
			String hkmCode = dialog.getDataList().get("hkmCode").toString();
			String ukmCode = dialog.getDataList().get("ukmCode").toString();

			// スプレッドの行を追加
			modifySpreadRow(kmkCode, hkmCode, ukmCode, INSERT_KBN);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 画面初期化
	 */
	void init() {
		// 削除ボタンのファンクションを設定
		panel.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// delete asks for confirmation itself, so the listener only forwards the click.
				delete();
			}
		});

		// 連結項目
		ref1 = new REFDialogCtrl(panel.ctrlConsolidatedItem, panel.getParentFrame());
		// The item lookup queries the item master servlet with kind InputItemWithChild, filtered
		// by the login company.
		ref1.setTargetServlet("MPC0020ConsolidatedItemMasterServlet");
		ref1.setTitleID(getWord("C10066") + getWord("C00500"));
		ref1.setColumnLabels("C10279", "C10282", "C10280");
		ref1.setShowsMsgOnError(false);
		ref1.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				Map keys = new HashMap();
				keys.put("kaiCode", getLoginUserCompanyCode());
				keys.put("kind", "InputItemWithChild");
				return keys;
			}

			@Override
			public void goodCodeInputted() {
				// A valid item unlocks only the sub-item field; begin and end stay locked until a
				// valid sub-item is entered, giving the cascade item, then sub-item, then
				// breakdown range.
				panel.ctrlConsolidatedSub.getField().setEditable(true);
				panel.ctrlConsolidatedSub.getButton().setEnabled(true);
			}

			@Override
			public void badCodeInputted() {

				// フィールドの初期化
				panel.ctrlConsolidatedSub.getField().setText(null);
				// An invalid item clears and locks every dependent control, notices included, so
				// no stale sub-item or range remains on screen.
				panel.ctrlConsolidatedSub.getField().setEditable(false);
				panel.ctrlConsolidatedSub.getButton().setEnabled(false);
				panel.ctrlConsolidatedSub.getNotice().setText(null);
				panel.ctrlBeginConsolidatedBreakDown.getField().setText(null);
				panel.ctrlBeginConsolidatedBreakDown.getField().setEditable(false);
				panel.ctrlBeginConsolidatedBreakDown.getButton().setEnabled(false);
				panel.ctrlBeginConsolidatedBreakDown.getNotice().setText(null);
				panel.ctrlEndConsolidatedBreakDown.getField().setText(null);
				panel.ctrlEndConsolidatedBreakDown.getField().setEditable(false);
				panel.ctrlEndConsolidatedBreakDown.getButton().setEnabled(false);
				panel.ctrlEndConsolidatedBreakDown.getNotice().setText(null);
			}

			@Override
			public void codeChanged() {

				// フィールドの初期化
				panel.ctrlConsolidatedSub.getField().setText(null);
				// On an item change the sub-item text is cleared but left editable, while the
				// range is cleared and locked until the sub-item is checked again.
				panel.ctrlConsolidatedSub.getNotice().setText(null);
				panel.ctrlBeginConsolidatedBreakDown.getField().setText(null);
				panel.ctrlBeginConsolidatedBreakDown.getField().setEditable(false);
				panel.ctrlBeginConsolidatedBreakDown.getButton().setEnabled(false);
				panel.ctrlBeginConsolidatedBreakDown.getNotice().setText(null);
				panel.ctrlEndConsolidatedBreakDown.getField().setText(null);
				panel.ctrlEndConsolidatedBreakDown.getField().setEditable(false);
				panel.ctrlEndConsolidatedBreakDown.getButton().setEnabled(false);
				panel.ctrlEndConsolidatedBreakDown.getNotice().setText(null);
			}
		});

		// 値が変更された場合の処理
		panel.ctrlConsolidatedItem.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// The verifier only refreshes the displayed name and always returns true, so
				// invalid input never holds focus; validity is handled through the listener
				// callbacks instead.
				ref1.refreshName();
				return true;
			}
		});

		// 連結子科目
		ref2 = new REFDialogCtrl(panel.ctrlConsolidatedSub, panel.getParentFrame());
		ref2.setTargetServlet("MPC0030ConsolidatedSubMasterServlet");
		ref2.setTitleID(getWord("C10051") + getWord("C00500"));
		ref2.setPrefixID(hkmName);
		ref2.setShowsMsgOnError(false);
		ref2.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				Map keys = new HashMap();
				keys.put("kaiCode", getLoginUserCompanyCode());
				// The sub-item lookup is scoped by whatever item code is currently typed in the
				// item field.
				keys.put("kmkCode", panel.ctrlConsolidatedItem.getField().getText());
				keys.put("kind", "SubItemWithChild");
				return keys;
			}

			@Override
			public void goodCodeInputted() {
				// A valid sub-item unlocks both ends of the breakdown range.
				panel.ctrlBeginConsolidatedBreakDown.getField().setEditable(true);
				panel.ctrlEndConsolidatedBreakDown.getField().setEditable(true);
				panel.ctrlBeginConsolidatedBreakDown.getButton().setEnabled(true);
				panel.ctrlEndConsolidatedBreakDown.getButton().setEnabled(true);
			}

			@Override
			public void badCodeInputted() {

				// フィールドの初期化
				panel.ctrlBeginConsolidatedBreakDown.getField().setText(null);
				panel.ctrlBeginConsolidatedBreakDown.getField().setEditable(false);
				panel.ctrlBeginConsolidatedBreakDown.getButton().setEnabled(false);
				panel.ctrlBeginConsolidatedBreakDown.getNotice().setText(null);
				panel.ctrlEndConsolidatedBreakDown.getField().setText(null);
				panel.ctrlEndConsolidatedBreakDown.getField().setEditable(false);
				panel.ctrlEndConsolidatedBreakDown.getButton().setEnabled(false);
				panel.ctrlEndConsolidatedBreakDown.getNotice().setText(null);
			}

			@Override
			public void codeChanged() {

				// フィールドの初期化
				panel.ctrlBeginConsolidatedBreakDown.getField().setText(null);
				// A changed sub-item clears both range codes and their notices but leaves the
				// fields editable.
				panel.ctrlBeginConsolidatedBreakDown.getNotice().setText(null);
				panel.ctrlEndConsolidatedBreakDown.getField().setText(null);
				panel.ctrlEndConsolidatedBreakDown.getNotice().setText(null);
			}
		});

		// 値が変更された場合の処理
		panel.ctrlConsolidatedSub.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				ref2.refreshName();
				return true;
			}
		});

		// 開始内訳
		ref3 = new REFDialogCtrl(panel.ctrlBeginConsolidatedBreakDown, panel.getParentFrame());
		ref3.setTargetServlet("MPC0040ConsolidatedBreakDownMasterServlet");
		ref3.setTitleID(getWord("C10073") + getWord("C00500"));
		ref3.setPrefixID(ukmName);
		ref3.setShowsMsgOnError(false);
		ref3.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				Map keys = new HashMap();
				keys.put("kaiCode", getLoginUserCompanyCode());
				keys.put("kmkCode", panel.ctrlConsolidatedItem.getField().getText());
				keys.put("hkmCode", panel.ctrlConsolidatedSub.getField().getText());
				// The begin lookup sends the current end code, and the end lookup sends the
				// current begin code, so each query carries the opposite end of the range, which
				// may be empty text.
				keys.put("endCode", panel.ctrlEndConsolidatedBreakDown.getField().getText());
				return keys;
			}
		});

		// 値が変更された場合の処理
		panel.ctrlBeginConsolidatedBreakDown.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				ref3.refreshName();
				return true;
			}
		});

		// 終了内訳
		ref4 = new REFDialogCtrl(panel.ctrlEndConsolidatedBreakDown, panel.getParentFrame());
		ref4.setTargetServlet("MPC0040ConsolidatedBreakDownMasterServlet");
		ref4.setTitleID(getWord("C10073") + getWord("C00500"));
		ref4.setPrefixID(ukmName);
		ref4.setShowsMsgOnError(false);
		ref4.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				Map keys = new HashMap();
				keys.put("kaiCode", getLoginUserCompanyCode());
				keys.put("kmkCode", panel.ctrlConsolidatedItem.getField().getText());
				keys.put("hkmCode", panel.ctrlConsolidatedSub.getField().getText());
				keys.put("beginCode", panel.ctrlBeginConsolidatedBreakDown.getField().getText());
				return keys;
			}
		});

		// 値が変更された場合の処理
		panel.ctrlEndConsolidatedBreakDown.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				ref4.refreshName();
				return true;
			}
		});

		// コンポーネントに表示する語句を設定
		panel.ctrlConsolidatedSub.getButton().setText(hkmName);
		// Button captions use the policy names, or the default words when companyControl found
		// none.
		panel.ctrlBeginConsolidatedBreakDown.getButton().setText(ukmName);
		panel.ctrlEndConsolidatedBreakDown.getButton().setText(ukmName);

		// そのほかの挙動
		// 入力フィールドの入力不可
		panel.ctrlConsolidatedSub.getField().setEditable(false);
		// Dependent fields start locked; only the item field is usable until a valid code is
		// entered.
		panel.ctrlConsolidatedSub.getButton().setEnabled(false);
		panel.ctrlBeginConsolidatedBreakDown.getField().setEditable(false);
		panel.ctrlBeginConsolidatedBreakDown.getButton().setEnabled(false);
		panel.ctrlEndConsolidatedBreakDown.getField().setEditable(false);
		panel.ctrlEndConsolidatedBreakDown.getButton().setEnabled(false);
		// 変更、複写、削除ボタンを非活性に
		panel.btnCopy.setEnabled(false);
		// Edit, Copy and Delete start disabled because no row exists to act on until a search
		// fills the table.
		panel.btnDelete.setEnabled(false);
		panel.btnEdit.setEnabled(false);
	}

	/**
	 * スプレッドの更新
	 * 
	 * @return 一覧部分の更新が行われたら true
	 * @throws IOException
	 */
	private boolean refresh() throws IOException {

		boolean dataExists = true;

		// サーバーに送信するデータをセット
		addSendValues("flag", "find");
		// Each filter goes through Util.avoidNull, so an unset control is still sent with the find
		// request rather than omitted.
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("kmkCode", Util.avoidNull(panel.ctrlConsolidatedItem.getValue()));
		addSendValues("hkmCode", Util.avoidNull(panel.ctrlConsolidatedSub.getValue()));
		addSendValues("beginUkmCode", Util.avoidNull(panel.ctrlBeginConsolidatedBreakDown.getValue()));
		addSendValues("endUkmCode", Util.avoidNull(panel.ctrlEndConsolidatedBreakDown.getValue()));

		// サーバーへリクエストを発行
		if (!request(TARGET_SERVLET)) {
			// On a failed request the table is left as it was and false is returned.
			errorHandler(panel);
			return false;
		}

		// 結果を格納
		Vector cells = new Vector();

		// Each result row is a List copied column by column into a Vector, the row type passed to
		// the vector data source.
		Iterator recordIte = getResultList().iterator();
		int row = 0;
		while (recordIte.hasNext()) {
			Iterator dataIte = ((List) recordIte.next()).iterator();
			Vector record = new Vector();
			int column = 0;
			while (dataIte.hasNext()) {
				record.add(column, dataIte.next());
				column++;
			}
			// 開始日の形を変形
			try {
				// Every row must have columns 7 and 8 holding strings; each date is parsed and
				// reformatted through DateUtil, and an unparsable value becomes "(Error)" instead
				// of aborting the whole list.
				record.set(7, DateUtil.toYMDString(DateUtil.toYMDDate((String) record.get(7))));
			} catch (ParseException ex) {
				record.set(7, "(Error)");
			}
			// 終了日の形を変形
			try {
				record.set(8, DateUtil.toYMDString(DateUtil.toYMDDate((String) record.get(8))));
			} catch (ParseException ex) {
				record.set(8, "(Error)");
			}
			cells.add(row, record);
			row++;
		}

		// setDataList runs even for an empty result, which clears the grid and disables Edit, Copy
		// and Delete before the warning appears.
		setDataList(cells);
		recordCount = cells.size();

		// For example, 3 rows returned give recordCount 3 and true; 0 rows show W00084, move focus
		// to the item field and return false.
		dataExists = recordCount > 0;
		if (!dataExists) {
			showMessage(panel, "W00084", getWord("C10073") + getWord("C00500"));
			panel.ctrlConsolidatedItem.requestTextFocus();
			return dataExists;
		}

		return dataExists;
	}

	/**
	 * 一覧表の作成
	 * 
	 * @param l データの値
	 */
	private void setDataList(Vector l) {

		// Spreadにデータを設定
		panel.ds.setCells(l);
		// The row count is set explicitly next to the cells, so both must be updated together
		// whenever rows change.
		panel.ds.setNumRows(l.size());
		panel.ssJournal.setDataSource(panel.ds);
		// 開始日と終了日をcell単位で中央寄せに変更
		CellStyleModel defaultStyle = panel.ssJournal.getDefaultCellStyle();
		// The centred style is copied from the table's default cell style, so only its alignment
		// differs, and it is applied with row argument -997 to the two date columns.
		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		centerStyle.setHorizontalAlignment(0);
		panel.ssJournal.setCellStyle(-997, 7, centerStyle);
		panel.ssJournal.setCellStyle(-997, 8, centerStyle);

		// 変更、複写、削除ボタンを活性化
		panel.btnCopy.setEnabled(l.size() > 0);
		panel.btnDelete.setEnabled(l.size() > 0);
		panel.btnEdit.setEnabled(l.size() > 0);
	}

	/**
	 * 選択行の情報を取得
	 * 
	 * @return 選択行の情報
	 * @throws ParseException
	 */
	private Map getSelectedRecord() throws ParseException {

		// 選択行番号の取得
		int nomRow = panel.ssJournal.getCurrentRow();

		// スプレッドのデータを取得
		TableDataModel model = panel.ssJournal.getDataSource();
		// These keys match the ones modify reads back from the dialog's data list, with both dates
		// converted from display strings back to Date.
		Map map = new HashMap();
		map.put("kmkCode", model.getTableDataItem(nomRow, 1));
		map.put("hkmCode", model.getTableDataItem(nomRow, 2));
		map.put("ukmCode", model.getTableDataItem(nomRow, 3));
		map.put("ukmName", model.getTableDataItem(nomRow, 4));
		map.put("ukmName_S", model.getTableDataItem(nomRow, 5));
		map.put("ukmName_K", model.getTableDataItem(nomRow, 6));
		// toYMDDate throws ParseException for a cell that refresh marked "(Error)", so such a row
		// cannot be opened for edit or copy.
		map.put("strDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 7)));
		map.put("endDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 8)));

		return map;

	}

	/**
	 * 追加・更新・複写処理
	 * 
	 * @param map 引数用データリスト
	 * @param isInsert 追加でtrue
	 * @throws IOException
	 */
	private void modify(Map map, boolean isInsert) throws IOException {

		// サーバーに送信するデータをセット
		addSendValues("flag", isInsert ? "insert" : "update");
		// The login company is sent with every insert or update, whatever the dialog holds.
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("kmkCode", (String) map.get("kmkCode"));
		addSendValues("hkmCode", (String) map.get("hkmCode"));
		addSendValues("ukmCode", (String) map.get("ukmCode"));
		addSendValues("ukmName", (String) map.get("ukmName"));
		addSendValues("ukmName_S", (String) map.get("ukmName_S"));
		addSendValues("ukmName_K", (String) map.get("ukmName_K"));
		// Dates are sent as toYMDHMSString text, while the grid shows toYMDString text, so the
		// formats differ between request and display.
		addSendValues("strDate", DateUtil.toYMDHMSString((Date) map.get("strDate")));
		addSendValues("endDate", DateUtil.toYMDHMSString((Date) map.get("endDate")));
		addSendValues("prgID", PROGRAM_ID);

		// リクエスト
		modified = request(TARGET_SERVLET);
		if (!modified) {
			errorHandler(panel);
			return;
		}
	}

	/**
	 * スプレッドの行を編集
	 * 
	 * @param kmkCode 連結項目コード
	 * @param hkmCode 連結子科目コード
	 * @param ukmCode 連結内訳コード
	 * @param updKbn 更新区分
	 * @throws TRequestException
	 * @throws IOException
	 */
	private void modifySpreadRow(String kmkCode, String hkmCode, String ukmCode, int updKbn) throws TRequestException,
			IOException {

		// 追加された行をスプレッドに設定
		// データをスプレッドに表示
		Vector<Vector> cells = setModifyCell(kmkCode, hkmCode, ukmCode, updKbn);
		TTable ssPanelSpread = panel.ssJournal;
		// The current row is captured before setDataList resets the data source, so an update can
		// select and scroll back to the same index.
		int row = ssPanelSpread.getCurrentRow();
		setDataList(cells);
		if (cells.size() == 0) {
			// With no rows there is nothing to select, so setRowSelection is called with -999
			// instead of selectSpreadRow.
			ssPanelSpread.setRowSelection(-999, 0);
		} else {
			// 追加の場合最終行を選択、変更の場合は選択していた行を選択
			if (updKbn == INSERT_KBN) {
				if (cells.size() != 1) {
					// After an insert the appended last row is selected and scrolled to; for
					// example, 5 rows with a row height of 20 pixels give lastRow 4 and a scroll
					// value of 80, which is exact only while rows share the height of the
					// previously current row.
					int lastRow = cells.size() - 1;
					selectSpreadRow(lastRow);
					ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
				} else {
					// A single row needs no scrolling.
					selectSpreadRow(0);
				}
			} else if (updKbn == UPD_KBN) {
				// An update keeps the same row selected, since setModifyCell replaced it in place
				// at that index.
				selectSpreadRow(row);
				ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
			}
			// The horizontal scroll is reset to the left whenever at least one row remains.
			ssPanelSpread.getHorizSB().setValue(0);
		}

		// The buttons are enabled from the data source's actual row count, not from the cells
		// vector.
		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	/**
	 * スプレッドに表示させるdatasourceを設定
	 * 
	 * @param kmkCode 連結項目コード
	 * @param hkmCode 連結子科目コード
	 * @param ukmCode 連結内訳コード
	 * @param updKbn 更新区分
	 * @return セットデータ
	 * @throws IOException
	 * @throws TRequestException
	 */
	private Vector<Vector> setModifyCell(String kmkCode, String hkmCode, String ukmCode, int updKbn) throws IOException,
			TRequestException {

		String kaiCode = getLoginUserCompanyCode();
		
		// サーバーに送信するデータをセット
		addSendValues("flag", "find");
		addSendValues("kaiCode", kaiCode);
		addSendValues("kmkCode", Util.avoidNull(kmkCode));
		addSendValues("hkmCode", Util.avoidNull(hkmCode));
		// Begin and end breakdown codes are both set to the changed code, so the find request
		// targets only that breakdown under the given item and sub-item.
		addSendValues("beginUkmCode", Util.avoidNull(ukmCode));
		addSendValues("endUkmCode", Util.avoidNull(ukmCode));

		// サーバーへリクエストを発行
		if (!request(TARGET_SERVLET)) {
			// A failed request throws TRequestException, which the calling insert, update or copy
			// handler reports as E00009.
			throw new TRequestException();
		}

		// 結果を格納
		JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
		// The grid's existing cells are fetched so the re-fetched row can be appended to them or
		// put in place of one of them.
		Vector<Vector> cells = modifyDs.getCells();

		Iterator recordIte = getResultList().iterator();
		if (!recordIte.hasNext()) {
			// If the changed row cannot be found, the W00084 warning is shown and the existing
			// cells are returned unchanged.
			showMessage(panel, "W00084", getWord("C10073") + getWord("C00500"));
			panel.ctrlConsolidatedItem.requestTextFocus();
			return cells;
		}
		Vector record = new Vector();
		int row = 0;
		while (recordIte.hasNext()) {
			Iterator dataIte = ((List) recordIte.next()).iterator();
			int column = 0;
			while (dataIte.hasNext()) {
				record.add(column, dataIte.next());
				column++;
			}
			// 開始日の形を変形
			try {
				// The dates are reformatted as in refresh, so a patched row looks the same as a
				// searched one.
				record.set(7, DateUtil.toYMDString(DateUtil.toYMDDate((String) record.get(7))));
			} catch (ParseException ex) {
				record.set(7, "(Error)");
			}
			// 終了日の形を変形
			try {
				record.set(8, DateUtil.toYMDString(DateUtil.toYMDDate((String) record.get(8))));
			} catch (ParseException ex) {
				record.set(8, "(Error)");
			}

			row++;
		}
		if (updKbn == INSERT_KBN) {
			// INSERT_KBN appends at the end of the list, which is why modifySpreadRow then selects
			// the last row.
			cells.add(cells.size(), record);
		} else if (updKbn == UPD_KBN) {
			// UPD_KBN overwrites the row at the current index, so the current row must still be
			// the one that was edited.
			cells.set(panel.ssJournal.getCurrentRow(), record);
		}

		return cells;
	}

	/**
	 * 削除処理
	 */
	void delete() {

		// Nothing is sent unless the user confirms Q00016.
		if (!showConfirmMessage(panel, "Q00016", "")) {
			return;
		}

		try {
			// 選択行番号の取得
			int nomRow = panel.ssJournal.getCurrentRow();

			TableDataModel model = panel.ssJournal.getDataSource();

			// All four key columns, including the company code in column 0, are read from the
			// selected grid row rather than from the login or the filter fields.
			String kaiCode = (String) model.getTableDataItem(nomRow, 0);
			String kmkCode = (String) model.getTableDataItem(nomRow, 1);
			String hkmCode = (String) model.getTableDataItem(nomRow, 2);
			String ukmCode = (String) model.getTableDataItem(nomRow, 3);

			addSendValues("flag", "delete");
			addSendValues("kaiCode", kaiCode);
			addSendValues("kmkCode", kmkCode);
			addSendValues("hkmCode", hkmCode);
			addSendValues("ukmCode", ukmCode);

			// サーバーへリクエストを発行
			if (request(TARGET_SERVLET)) {
				// The grid changes only after the server reports the delete as successful.
				deleteSpreadRow();
			} else {
				errorHandler(panel);
			}

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}

	}

	/**
	 * 削除処理(スプレッドに反映)
	 */

	private void deleteSpreadRow() {

		// 選択行番号の取得
		int row = panel.ssJournal.getCurrentRow();

		// 削除処理
		JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
		Vector<Vector> cells = deleteDs.getCells();
		Vector rowData = cells.get(row);
		// Vector.remove(Object) drops the first element equal to the row taken from the current
		// index.
		cells.remove(rowData);

		// Cells and row count are set back and the data source reassigned, so the table shows the
		// shorter list.
		deleteDs.setCells(cells);
		deleteDs.setNumRows(cells.size());
		panel.ssJournal.setDataSource(deleteDs);
		// セルを選択
		if (cells.size() == 0) {
			panel.ssJournal.setRowSelection(-999, 0);
		} else {
			// After a delete the selection moves to the first row and both scroll bars return to
			// the start, not to the neighbour of the deleted row.
			selectSpreadRow(0);
			// スクロールの修正
			panel.ssJournal.getVertSB().setValue(0);
			panel.ssJournal.getHorizSB().setValue(0);
		}
		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	/**
	 * スプレッドの行を選択
	 * 
	 * @param row 選択位置
	 */
	private void selectSpreadRow(int row) {

		// Selection and current cell are set together; update, copy and delete later read the row
		// back through getCurrentRow.
		panel.ssJournal.setRowSelection(row, row);
		panel.ssJournal.setCurrentCell(row, 0);
	}

	/**
	 * ボタンを活性化・非活性化
	 * 
	 * @param boo true：活性、false：非活性
	 */
	void lockBtn(boolean boo) {
		// Called after local row changes; setDataList sets the same three buttons directly from
		// the list size.
		panel.btnDelete.setEnabled(boo);
		panel.btnEdit.setEnabled(boo);
		panel.btnCopy.setEnabled(boo);
	}

	/**
	 * Excel出力
	 */
	void outptExcel() {

		// 確認ダイアログを表示
		if (!showConfirmMessage(panel, "Q00011", "")) {
			return;
		}

		try {
			// フォーカスを移動
			panel.ctrlConsolidatedItem.getField().requestFocus();

			// The report request is built in a separate params map and handed to download, not
			// queued with addSendValues.
			Map params = new HashMap();
			params.put("flag", "report");
			// 表示言語
			params.put("langCode", getLoginLanguage());
			// prefixID carries both policy names joined by a comma, each passed through
			// escapeJava, which turns quotes, backslashes and non-ASCII characters into escape
			// sequences.
			params.put("prefixID", StringEscapeUtils.escapeJava(Util.avoidNull(hkmName)) + "," + StringEscapeUtils.escapeJava(Util.avoidNull(ukmName)));
			// The filter values match the ones refresh sends, so the report covers the same range
			// as the on-screen search.
			params.put("kaiCode", getLoginUserCompanyCode());
			// 連結項目コード
			params.put("kmkCode", Util.avoidNull(panel.ctrlConsolidatedItem.getValue()));
			// 連結子科目コード
			params.put("hkmCode", Util.avoidNull(panel.ctrlConsolidatedSub.getValue()));
			// 開始連結内訳コード
			params.put("beginUkmCode", Util.avoidNull(panel.ctrlBeginConsolidatedBreakDown.getValue()));
			// 終了連結内訳コード
			params.put("endUkmCode", Util.avoidNull(panel.ctrlEndConsolidatedBreakDown.getValue()));

			download(panel, TARGET_SERVLET, params);

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 企業コントロールマスタに登録された名称に基づき、指定フィールドをセットします。
	 * 
	 * @param inputName 指定フィールド
	 * @return 指定フィールドを返す
	 */
	public String companyControl(String inputName) {

		// This method runs during field initialisation, once for hkmName and once for ukmName,
		// before panel is assigned; each call sets all four policy fields as a side effect.
		try {
			// サーバーに送信するデータをセット
			addSendValues("flag", "findone");
			addSendValues("kaiCode", getLoginUserCompanyCode());

			// リクエスト
			if (!request("MPC0010ConsolidatedCompanyPolicyMasterServlet")) {
				errorHandler(panel);
			} else {
				List result = super.getResultList();
				// A null or empty result leaves the fields as they were, and the fallbacks below
				// then apply.
				if (result != null && result.size() > 0) {

					// Only the first policy row is read; its columns 2 to 5 hold the sub-item kind
					// and name and the breakdown kind and name.
					List inner = (List) result.get(0);
					hkmKbn = (String) inner.get(2);
					hkmName = (String) inner.get(3);
					ukmKbn = (String) inner.get(4);
					ukmName = (String) inner.get(5);

				}
			}
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}

		// A kind that is empty or "0", or an empty name, falls back to kind "0" and the default
		// word; for example, kind "1" with an empty name becomes kind "0" and getWord("C10051").
		if (Util.isNullOrEmpty(hkmKbn) || "0".equals(hkmKbn) || Util.isNullOrEmpty(hkmName)) {
			hkmKbn = "0";
			hkmName = getWord("C10051");
		}
		if (Util.isNullOrEmpty(ukmKbn) || "0".equals(ukmKbn) || Util.isNullOrEmpty(ukmName)) {
			ukmKbn = "0";
			ukmName = getWord("C10073");
		}
		// Only the exact string "ukmName" returns the breakdown name; any other argument returns
		// the sub-item name.
		if ("ukmName".equals(inputName)) {
			return ukmName;
		}
		return hkmName;
	}
}
