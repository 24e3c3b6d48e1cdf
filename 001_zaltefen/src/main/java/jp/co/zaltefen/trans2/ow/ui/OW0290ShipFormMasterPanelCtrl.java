/*
 * Drives the ship form master screen. It wires the panel's buttons to handlers, queries records
 * through named requests to ShipFormManager ("get", "entry", "modify", "delete", "getExcel"), and
 * opens an edit dialog for new, modify and copy. The mode field is set when the dialog opens, then
 * read by the settle handler and the input check to choose between insert and update. Modify, copy
 * and delete need a selected table row. Before use, they re-fetch that record from the server by
 * its code.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.ow.model.shipform.ShipForm;
import jp.co.zaltefen.trans2.ow.model.shipform.ShipFormManager;
import jp.co.zaltefen.trans2.ow.model.shipform.ShipFormSearchCondition;

/**
 * 船便マスタ
 */
public class OW0290ShipFormMasterPanelCtrl extends TController {

	/** 画面モード(モード判定に使用) */
	protected enum Mode {
		/** 新規 */
		NEW,
		/** 修正 */
		MODIFY,
		/** 複写 */
		COPY;
	}

	/** 本体パネル */
	protected OW0290ShipFormMasterPanel mainView = null;

	/** ダイアログ */
	protected OW0290ShipFormMasterDialog editView = null;

	/** 処理モード */
	protected Mode mode = null;

	/**
	 * 処理開始
	 */
	public void start() {
		// The panel must be created before init, because initMainView disables buttons and sets
		// focus on mainView's controls.
		try {
			// 本体パネル作成
			createMainView();

			// 初期化処理
			initMainView();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 画面コンポーネントを戻す．
	 * 
	 * @return mainView
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 本体パネルを作成する
	 */
	protected void createMainView() {
		mainView = new OW0290ShipFormMasterPanel();

		// イベント集約
		addMainViewEvent();

	}

	/**
	 * 本体パネルにイベントを追加する
	 */
	protected void addMainViewEvent() {

		// 新規ボタン
		mainView.btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Each button shows a wait cursor around its handler. Every *_Click handler
				// catches Exception itself, so the default cursor is restored after an ordinary
				// failure.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnNew_Click();
				mainView.setCursor(Cursor.getDefaultCursor());
			}
		});

		// 検索ボタン
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getDefaultCursor());
			}
		});

		// 修正ボタン
		mainView.btnModify.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnModify_Click();
				mainView.setCursor(Cursor.getDefaultCursor());
			}
		});

		// 複写ボタン
		mainView.btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnCopy_Click();
				mainView.setCursor(Cursor.getDefaultCursor());
			}
		});

		// 削除ボタン
		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDelete_Click();
				mainView.setCursor(Cursor.getDefaultCursor());
			}
		});

		// エクセル参照
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getDefaultCursor());
			}
		});
	}

	/**
	 * 本体パネルの初期化を行う
	 */
	protected void initMainView() {
		// メイン - 初期化処理
		setMainButtonEnabled(false); // メインボタンの活性化制御

		// フォーカス設定
		mainView.ctrlShipFormRange.ctrlFrom.code.requestFocus();
	}

	/**
	 * 新規ボタン押下
	 */
	protected void btnNew_Click() {

		try {

			// 新規モード
			createEditView();
			// A new dialog is built on every press, and bean may be null only for NEW, because
			// initEditView returns before touching it.
			initEditView(Mode.NEW, null);

			// 画面表示
			editView.setLocationRelativeTo(null);
			editView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 検索ボタン押下
	 */
	protected void btnSearch_Click() {

		try {
			// The range is checked before the table is cleared, so an invalid range keeps the
			// previous results on screen.
			if (!mainView.ctrlShipFormRange.isSmallerFrom()) {
				// 入力Error
				showMessage(editView, "I00068");
				mainView.ctrlShipFormRange.getFieldFrom().requestFocus();
				return;
			}

			// 一覧削除
			mainView.tbl.removeRow();

			// メインボタンの活性化制御
			setMainButtonEnabled(false);

			// The table was cleared and the buttons disabled above, so an empty result or a failed
			// request leaves an empty list with modify, copy and delete off.
			ShipFormSearchCondition condition = getSearchCondition();

			// 明細取得
			List<ShipForm> list = getShipForm(condition);

			// データが無い場合
			if (list == null || list.isEmpty()) {
				// info
				showMessage(mainView, "I00022");
				return;
			}

			// データがあるの場合かつ画面にデータを表示
			for (ShipForm bean : list) {
				// Rows are added in the order the server returned them, and the first row is then
				// selected so modify, copy and delete have a target.
				mainView.tbl.addRow(getRowData(bean));
			}

			// メインボタンの活性化制御
			setMainButtonEnabled(true);

			// 先頭行を選択とする
			mainView.tbl.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 修正ボタン押下
	 */
	protected void btnModify_Click() {
		try {

			// 入力可能チェック
			if (!checkMainView()) {
				return;
			}

			// 対象行から情報を取得する
			ShipForm bean = getSelectedShipForm();

			// 修正モード
			createEditView();
			// The bean comes from a fresh server query on the selected row's code, not from the
			// table row, so the dialog shows current stored values.
			initEditView(Mode.MODIFY, bean);

			// 画面表示
			editView.setLocationRelativeTo(null);
			editView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 複写ボタン押下
	 */
	protected void btnCopy_Click() {
		try {

			// 入力可能チェック
			if (!checkMainView()) {
				return;
			}

			// 対象行から情報を取得する
			ShipForm bean = getSelectedShipForm();

			// 複写モード
			createEditView();
			// Copy fills the dialog like modify but leaves the code editable, and isInputRight
			// rejects an existing code, so the user must enter a new one.
			initEditView(Mode.COPY, bean);

			// 画面表示
			editView.setLocationRelativeTo(null);
			editView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 削除ボタン押下
	 */
	protected void btnDelete_Click() {
		try {

			// 入力可能チェック
			if (!checkMainView()) {
				return;
			}

			// The No button gets default focus; declining returns with nothing sent and the table
			// unchanged.
			if (!showConfirmMessage(FocusButton.NO, "Q00007")) { // {0} を削除します。<br>よろしいですか？
				return;
			}

			// 対象行を引き渡す
			ShipForm bean = getSelectedShipForm();
			// The delete request is sent before the row is removed, so if it throws, the row stays
			// and errorHandler reports the failure.
			deleteShipForm(bean);

			// 一覧から削除
			mainView.tbl.removeSelectedRow();

			// When the last row is gone, nothing is left to select, so modify, copy and delete are
			// disabled.
			if (mainView.tbl.getRowCount() == 0) {
				// ボタン活性化
				setMainButtonEnabled(false);
			}
			// info
			showMessage(mainView, "I00013"); // 削除しました。

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 入力可能チェック
	 * 
	 * @return true:成功
	 */
	protected boolean checkMainView() {

		// 一覧で選択行が無い場合
		if (mainView.tbl.getSelectedRow() == -1) {
			// getSelectedRow returns -1 when no row is selected.
			showMessage("I00043"); // エラーコード,出力パラメータ（パラメーター無し）
			return false;
		}

		return true;
	}

	/**
	 * エクセル出力ボタン押下
	 */
	protected void btnExcel_Click() {

		try {

			if (!showConfirmMessage(mainView, "Q00011"))// エクセル出力しますか？
			{
				return;
			}

			ShipFormSearchCondition condition = getSearchCondition();

			// データを取得
			byte[] buff = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });

			// A null or zero-length buffer is treated as no matching data and nothing is
			// previewed.
			if (buff == null || buff.length == 0) {
				showMessage(mainView, "I00022");

				return;
			}

			TPrinter printer = new TPrinter();

			// プレビュー
			printer.preview(buff, getWord("COW253") + ".xls");

		} catch (Exception e) {
			// エラー処理
			e.printStackTrace();
		}

	}

	/**
	 * 画面コンポーネントを構築する．
	 */
	protected void createEditView() {
		// A fresh dialog and fresh listeners are created each time, so input from an earlier edit
		// does not carry over.
		editView = new OW0290ShipFormMasterDialog(getCompany(), mainView.getParentFrame(), true);

		// ダイアログイベント集約
		addEditViewEvent();
	}

	/**
	 * 画面にイベントを追加
	 */
	protected void addEditViewEvent() {
		// 登録ボタン
		editView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				editView.setCursor(Cursor.getDefaultCursor());
			}
		});

		// 閉じるボタン
		editView.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnClose_Click();
				editView.setCursor(Cursor.getDefaultCursor());
			}
		});

	}

	/**
	 * 画面の初期化処理
	 * 
	 * @param mode 画面モード
	 * @param bean 船便
	 */
	protected void initEditView(Mode mode, ShipForm bean) {
		// The mode is kept in a field because btnSettle_Click and isInputRight decide insert or
		// update, and whether to check for duplicates, from it after the dialog closes.
		this.mode = mode;

		// 新規の場合、
		if (Mode.NEW == mode) {
			editView.setTitle(getWord("C01698")); // 船便新規
			return;
		}

		// 複写または修正の場合,
		if (Mode.MODIFY == mode || Mode.COPY == mode) {

			// Modify locks the code field, so the update targets the same key the record was
			// loaded with.
			if (Mode.MODIFY == mode) {
				editView.setTitle(getWord("C00977")); // 船便修正

				// 船便
				editView.ctrlCode.setEditable(false);

				editView.setEditMode();
			} else {
				editView.setTitle(getWord("C01738")); // 船便複写
			}

			// コード
			editView.ctrlCode.setValue(bean.getShipForm());
			// 名称
			editView.ctrlName.setValue(bean.getShipFormName());
			// 名称(S)
			editView.ctrlNames.setValue(bean.getShipFormNames());
			// 名称(K)
			editView.ctrlNamek.setValue(bean.getShipFormNamek());
		}
	}

	/**
	 * 登録ボタン押下
	 */
	protected void btnSettle_Click() {

		try {
			// 入力値チェック
			if (!isInputRight()) {
				return;
			}

			// 画面入力値から情報を取得
			ShipForm bean = getInputedShipForm();

			// New and copy are both sent as "entry" inserts; only modify is sent as an update. The
			// new row is appended to the table without a re-search.
			if (Mode.NEW == mode || Mode.COPY == mode) // 新規または複写の場合

			{

				// Insert予定データを登録する
				request(getModelClass(), "entry", new Object[] { bean });

				// close処理
				btnClose_Click();

				// 一覧を追加
				mainView.tbl.addRow(getRowData(bean));

				// メインボタンの活性化制御
				setMainButtonEnabled(true);

			} else if (Mode.MODIFY == mode) // 修正の場合

			{
				// Update予定データを登録する
				request(getModelClass(), "modify", new Object[] { bean });

				// 一覧へ反映させる
				mainView.tbl.modifySelectedRow(getRowData(bean));

				// close処理
				btnClose_Click();
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * closeボタン押下
	 */
	protected void btnClose_Click() {

		editView.setVisible(false);
	}

	/**
	 * 検索条件を取得
	 * 
	 * @return 検索条件
	 */
	protected ShipFormSearchCondition getSearchCondition() {

		// The search condition carries only the from/to code range entered on the panel.
		ShipFormSearchCondition condition = createShipFormSearchCondition();
		// 検索条件
		// 船便(From)
		condition.setCodeFrom(mainView.ctrlShipFormRange.getCodeFrom());
		// 船便(To)
		condition.setCodeTo(mainView.ctrlShipFormRange.getCodeTo());

		return condition;
	}

	/**
	 * インターフェース情報
	 * 
	 * @return Class
	 */
	protected Class getModelClass() {
		// Every server request in this class names a method on this class, so subclasses can point
		// the screen at another manager.
		return ShipFormManager.class;

	}

	/**
	 * 入力値から情報を取得
	 * 
	 * @return 船便情報
	 */
	protected ShipForm getInputedShipForm() {

		ShipForm bean = createShipForm();

		// 船便
		bean.setShipForm(editView.ctrlCode.getValue());
		// 名称
		bean.setShipFormName(editView.ctrlName.getValue());
		// 名称(S)
		bean.setShipFormNames(editView.ctrlNames.getValue());
		// 名称(K)
		bean.setShipFormNamek(editView.ctrlNamek.getValue());

		return bean;
	}

	/**
	 * 検索条件を作成
	 * 
	 * @return 検索条件
	 */
	protected ShipFormSearchCondition createShipFormSearchCondition() {

		return new ShipFormSearchCondition();
	}

	/**
	 * 船便を作成
	 * 
	 * @return 船便
	 */
	protected ShipForm createShipForm() {

		return new ShipForm();
	}

	/**
	 * 画面の一覧に表示するデータを取得
	 * 
	 * @param bean 船便情報
	 * @return 一覧データ一行
	 */
	protected List<Object> getRowData(ShipForm bean) {

		List<Object> list = new ArrayList<Object>();
		// 船便
		list.add(bean.getShipForm());
		// 名称
		list.add(bean.getShipFormName());
		// 名称(S)
		list.add(bean.getShipFormNames());
		// 名称(K)
		list.add(bean.getShipFormNamek());

		// The bean itself is added as a fifth element after the four column values.
		list.add(bean);

		return list;
	}

	/**
	 * ボタンの活性化制御
	 * 
	 * @param blnEnabled 活性化する場合true
	 */
	protected void setMainButtonEnabled(boolean blnEnabled) {
		// 修正
		mainView.btnModify.setEnabled(blnEnabled);

		// 複写
		mainView.btnCopy.setEnabled(blnEnabled);

		// 削除
		mainView.btnDelete.setEnabled(blnEnabled);
	}

	/**
	 * 検索結果を取得する
	 * 
	 * @param condition 検索条件
	 * @return 検索結果
	 * @throws Exception
	 */
	protected List<ShipForm> getShipForm(ShipFormSearchCondition condition) throws Exception {

		// The cast is unchecked and the result may be null, so each caller tests for both null and
		// empty.
		@SuppressWarnings("unchecked")
		List<ShipForm> list = (List<ShipForm>) request(getModelClass(), "get", new Object[] { condition });

		return list;
	}

	/**
	 * 選択行から船便を取得する
	 * 
	 * @return 船便
	 * @throws Exception
	 */
	protected ShipForm getSelectedShipForm() throws Exception {
		ShipFormSearchCondition condition = createShipFormSearchCondition();

		// 選択行のコード
		condition.setCode((String) mainView.tbl.getSelectedRowValueAt(OW0290ShipFormMasterPanel.SC.code));

		List<ShipForm> list = getShipForm(condition);

		if (list != null && !list.isEmpty()) {
			// The code is used as the lookup key, and only the first match is used.
			return list.get(0);
		}

		// The exception reaches the calling click handler's catch, which passes it to errorHandler
		// and stops the open or delete.
		throw new TException("I00193"); // 有効データなし
	}

	/**
	 * 船便を削除する
	 * 
	 * @param bean 船便
	 * @throws Exception
	 */
	protected void deleteShipForm(ShipForm bean) throws Exception {
		request(getModelClass(), "delete", new Object[] { bean });
	}

	/**
	 * @return 登録可能な状態である場合True
	 * @throws Exception
	 */
	protected boolean isInputRight() throws Exception {

		// コード入力の場合
		if (Util.isNullOrEmpty(editView.ctrlCode.getValue())) {
			// エラーメッセージ
			// 仕訳{0}：{1}は必須入力項目です。
			showMessage(editView, "I00037", "COW249");
			// Checks run in this order: code, duplicate code, name, short name, kana name. The
			// first failure shows its message, focuses that field and returns false.
			editView.ctrlCode.requestTextFocus();
			return false;
		}

		// 新規の場合、
		if (Mode.NEW == mode || Mode.COPY == mode) {

			// データが存在の場合
			ShipFormSearchCondition condition = createShipFormSearchCondition();

			// Only new and copy query for an existing record with this code; modify skips this
			// because its code field is locked.
			condition.setCode(editView.ctrlCode.getValue());
			List<ShipForm> dataList = getShipForm(condition);

			if (dataList != null && !dataList.isEmpty()) {
				// 同じデータ存在するエラーメッセージ
				// 既にコードが存在しています。{0}：{1}
				showMessage(editView, "I00148", "COW249");
				editView.ctrlCode.requestTextFocus();
				return false;
			}
		}

		// 名称が空の場合
		if (Util.isNullOrEmpty(editView.ctrlName.getValue())) {
			// 仕訳{0}：{1}は必須入力項目です。
			showMessage(editView, "I00037", "COW250");
			editView.ctrlName.requestTextFocus();
			return false;
		}

		// 名称(S)が空の場合
		if (Util.isNullOrEmpty(editView.ctrlNames.getValue())) {
			// 仕訳{0}：{1}は必須入力項目です。
			showMessage(editView, "I00037", "COW251");
			editView.ctrlNames.requestTextFocus();
			return false;
		}

		// 名称(K)が空の場合
		if (Util.isNullOrEmpty(editView.ctrlNamek.getValue())) {
			// 仕訳{0}：{1}は必須入力項目です。
			showMessage(editView, "I00037", "COW252");
			editView.ctrlNamek.requestTextFocus();
			return false;
		}

		// Reached only when all four fields are non-empty and, for new or copy, no record with the
		// code exists.
		return true;
	}
}
