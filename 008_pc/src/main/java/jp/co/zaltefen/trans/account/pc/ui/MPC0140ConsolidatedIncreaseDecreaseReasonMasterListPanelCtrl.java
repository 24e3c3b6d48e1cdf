/*
 * Drives the consolidated increase/decrease reason list. The constructor builds the panel and
 * disables edit, copy and delete, then queues init() on the event thread to attach lookup dialogs
 * to the range fields. find checks the range, and reflesh sends a find request and loads the
 * result rows into the panel. Insert, update and copy all go through edit, which opens the edit
 * dialog and sends an insert or update only if the user settles. delete and outptExcel post to the
 * same servlet. Each request is built by calling addSendValues just before request.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import com.klg.jclass.table.TableDataModel;

import java.awt.EventQueue;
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
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 連結増減事由マスタ 一覧のコントロール. 範囲で検索し、追加・変更・複写は編集ダイアログで行い、
 * 削除とリスト出力はサーブレットに頼む.
 */
public class MPC0140ConsolidatedIncreaseDecreaseReasonMasterListPanelCtrl extends TPanelCtrlBase {

	/** プログラムID */
	private static final String PROGRAM_ID = "MPC0140";

	/** サーブレット名 */
	private static final String TARGET_SERVLET = "MPC0140ConsolidatedIncreaseDecreaseReasonMasterServlet";

	/** ビュー */
	private MPC0140ConsolidatedIncreaseDecreaseReasonMasterListPanel panel;

	/**
	 * コンストラクタ
	 */
	public MPC0140ConsolidatedIncreaseDecreaseReasonMasterListPanelCtrl() {
		panel = new MPC0140ConsolidatedIncreaseDecreaseReasonMasterListPanel(this);
		// Edit, copy and delete stay disabled until a search returns at least one row.
		lockBtn(false);
		// init is deferred to the event queue, so the lookups are attached after the constructor
		// returns.
		EventQueue.invokeLater(new Runnable() {

			public void run() {
				init();
			}
		});
	}

	/**
	 * 開始・終了コードの参照を設定する
	 */
	void init() {
		// The fields are cross-linked: the begin field's lookup sends the end field's current text
		// as endCode, and the end field's lookup sends the begin field's text as beginCode.
		refField(panel.ctrlBeginReason, panel.ctrlEndReason, "endCode");
		refField(panel.ctrlEndReason, panel.ctrlBeginReason, "beginCode");
	}

	/**
	 * @param field 参照を付ける欄
	 * @param other もう一方の範囲の欄
	 * @param otherKey もう一方の範囲を送るキー
	 */
	private void refField(jp.co.zaltefen.trans.common.gui.TButtonField field,
		final jp.co.zaltefen.trans.common.gui.TButtonField other, final String otherKey) {
		final REFDialogCtrl ref = new REFDialogCtrl(field, panel.getParentFrame());
		ref.setTargetServlet(TARGET_SERVLET);
		// The lookup title is the two words joined with no separator.
		ref.setTitleID(getWord("C10084") + getWord("C00500"));
		ref.setColumnLabels("C10084", "C10088", "C10087");
		ref.setShowsMsgOnError(false);
		ref.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				Map<String, String> keys = new HashMap<String, String>();
				keys.put("kaiCode", getLoginUserCompanyCode());
				// The other field's text is read each time a lookup is opened, not when the lookup
				// is attached.
				keys.put(otherKey, other.getField().getText());
				return keys;
			}
		});
		field.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				ref.refreshName();
				// Always returns true, so focus is never held in the field; leaving it only
				// refreshes the displayed name.
				return true;
			}
		});
	}

	/**
	 * @return 画面
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 変更・複写・削除ボタンの制御
	 * 
	 * @param boo 押せるなら true
	 */
	void lockBtn(boolean boo) {
		panel.btnEdit.setEnabled(boo);
		panel.btnCopy.setEnabled(boo);
		panel.btnDelete.setEnabled(boo);
	}

	/**
	 * 検索
	 * 
	 * @return データがあれば true
	 */
	boolean find() {
		try {
			// For example, begin "200" and end "100" fail this check: the user gets W00036, focus
			// goes back to the begin field and no request is sent.
			if (!Util.isSmallerThen(panel.ctrlBeginReason.getValue(), panel.ctrlEndReason.getValue())) {
				showMessage(panel, "W00036", new Object[] { "" });
				panel.ctrlBeginReason.requestTextFocus();
				return false;
			}
			return reflesh(true);
		} catch (Exception e) {
			// Any exception is reported as E00009 and the method returns false.
			errorHandler(panel.getParentFrame(), e, "E00009");
			return false;
		}
	}

	/**
	 * 一覧を読み直す (列: 会社、コード、名称、略称、検索名称、開始日、終了日)
	 * 
	 * @param showsNoData データがないときメッセージを出すか
	 * @return データがあれば true
	 */
	private boolean reflesh(boolean showsNoData) throws IOException, ParseException {
		addSendValues("flag", "find");
		addSendValues("kaiCode", getLoginUserCompanyCode());
		// Range values go through Util.avoidNull and are trimmed before they are sent.
		addSendValues("beginRnzCode", Util.avoidNull(panel.ctrlBeginReason.getValue()).trim());
		addSendValues("endRnzCode", Util.avoidNull(panel.ctrlEndReason.getValue()).trim());
		if (!request(TARGET_SERVLET)) {
			errorHandler(panel);
			return false;
		}
		Vector<Vector> cells = new Vector<Vector>();
		for (Iterator it = getResultList().iterator(); it.hasNext();) {
			// Each result row is copied into a new Vector so its columns can be rewritten.
			Vector<String> colum = new Vector<String>((List) it.next());
			// The begin and end date columns (5 and 6) are parsed and formatted again so they show
			// in year-month-day form.
			colum.set(5, DateUtil.toYMDString(DateUtil.toYMDDate(colum.get(5))));
			colum.set(6, DateUtil.toYMDString(DateUtil.toYMDDate(colum.get(6))));
			cells.add(colum);
		}
		panel.setDataList(cells);
		// Button state follows the result, so emptying the list also disables edit, copy and
		// delete.
		lockBtn(!cells.isEmpty());
		// Only an explicit search reports an empty result; reloads after edit or delete pass false
		// and stay silent.
		if (cells.isEmpty() && showsNoData) {
			showMessage(panel, "W00084", new Object[] { getWord("C10084") + getWord("C00500") });
			panel.ctrlBeginReason.requestTextFocus();
		}
		return !cells.isEmpty();
	}

	/**
	 * 追加
	 */
	void insert() {
		edit("C01698", null);
	}

	/**
	 * 変更
	 */
	void update() {
		edit("C00977", "update");
	}

	/**
	 * 複写
	 */
	void copy() {
		edit("C01738", "insert");
	}

	/**
	 * 編集ダイアログを開き、確定なら登録・更新して一覧を読み直す
	 * 
	 * @param titleID タイトル
	 * @param flag 選択行を渡すときのフラグ (update: 変更、insert: 複写、null: 新規)
	 */
	private void edit(String titleID, String flag) {
		try {
			MPC0140ConsolidatedIncreaseDecreaseReasonMasterEditDialogCtrl dialog = new MPC0140ConsolidatedIncreaseDecreaseReasonMasterEditDialogCtrl(
				panel.getParentFrame(), titleID);
			if (flag != null) {
				int row = panel.ssJournal.getCurrentRow();
				// For update and copy, the selected row is copied into the dialog; if the code
				// cell is empty, the method returns without showing the dialog.
				TableDataModel model = panel.ssJournal.getDataSource();
				if (Util.isNullOrEmpty(model.getTableDataItem(row, 1))) {
					return;
				}
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("rnzCode", model.getTableDataItem(row, 1));
				map.put("rnzName", model.getTableDataItem(row, 2));
				map.put("rnzNameS", model.getTableDataItem(row, 3));
				map.put("rnzNameK", model.getTableDataItem(row, 4));
				// Dates are parsed back from the displayed strings into Date objects for the
				// dialog.
				map.put("strDate", DateUtil.toYMDDate((String) model.getTableDataItem(row, 5)));
				map.put("endDate", DateUtil.toYMDDate((String) model.getTableDataItem(row, 6)));
				map.put("flag", flag);
				dialog.setValues(map);
			}
			dialog.show();
			// Return (not settled) ends here with nothing sent.
			if (!dialog.isSettle()) {
				return;
			}
			Map map = dialog.getDataList();
			// Only "update" sends update; both a new record (flag null) and a copy (flag "insert")
			// send insert.
			addSendValues("flag", "update".equals(flag) ? "update" : "insert");
			addSendValues("kaiCode", getLoginUserCompanyCode());
			addSendValues("rnzCode", (String) map.get("rnzCode"));
			addSendValues("rnzName", (String) map.get("rnzName"));
			addSendValues("rnzNameS", (String) map.get("rnzNameS"));
			addSendValues("rnzNameK", (String) map.get("rnzNameK"));
			// Dates go to the servlet as year-month-day-hour-minute-second strings.
			addSendValues("strDate", DateUtil.toYMDHMSString((Date) map.get("strDate")));
			addSendValues("endDate", DateUtil.toYMDHMSString((Date) map.get("endDate")));
			addSendValues("prgID", PROGRAM_ID);
			addSendValues("usrID", getLoginUserID());
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return;
			}
			// Reloads with the current range after a successful save.
			reflesh(false);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 削除
	 */
	void delete() {
		if (!showConfirmMessage(panel, "Q00016", new Object[] { "" })) {
			return;
		}
		try {
			int row = panel.ssJournal.getCurrentRow();
			TableDataModel model = panel.ssJournal.getDataSource();
			addSendValues("flag", "delete");
			// The company code comes from hidden column 0 of the selected row, not from the login
			// user.
			addSendValues("kaiCode", (String) model.getTableDataItem(row, 0));
			addSendValues("rnzCode", (String) model.getTableDataItem(row, 1));
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return;
			}
			// Reloads silently, so deleting the last row leaves an empty list with the buttons
			// disabled.
			reflesh(false);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * リスト出力 (Excel)
	 */
	void outptExcel() {
		try {
			if (!showConfirmMessage(panel, "Q00011", new Object[] { "" })) {
				return;
			}
			Map<String, Object> conds = new HashMap<String, Object>();
			conds.put("flag", "report");
			conds.put("langCode", getLoginLanguage());
			conds.put("kaiCode", getLoginUserCompanyCode());
			// Unlike a search, the range values are passed exactly as entered, without trimming.
			conds.put("beginRnzCode", panel.ctrlBeginReason.getValue());
			conds.put("endRnzCode", panel.ctrlEndReason.getValue());
			download(panel, TARGET_SERVLET, conds);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}
}
