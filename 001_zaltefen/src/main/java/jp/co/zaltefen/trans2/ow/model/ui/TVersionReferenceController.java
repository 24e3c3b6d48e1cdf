/*
 * Drives a version reference field: it checks typed codes, runs the search dialog and applies the
 * picked row back to the field. Typed codes go through code_Verify, which looks up the exact code
 * via getInputtedEntity; dialog work goes through btnSearch_Click and btnSettle_Click. Both paths
 * clone the stored condition before adding their own filters and send the copy through getList to
 * VersionManager's get. setEntity keeps the entity and the field's code and name boxes in step,
 * and clears everything when given null.
 */
package jp.co.zaltefen.trans2.ow.model.ui;

import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.ow.model.version.Version;
import jp.co.zaltefen.trans2.ow.model.version.VersionManager;
import jp.co.zaltefen.trans2.ow.model.version.VersionSearchCondition;

/**
 * バージョンコントローラー
 */
public class TVersionReferenceController extends TReferenceController {

	/**
	 * 条件付
	 */
	protected VersionSearchCondition condition;

	/**
	 * 名称編集可能フラグ
	 */
	protected boolean isNameEditable;

	/** ControllerからTReferenceにキャストしたものを保持 */
	protected TVersionReference ctrl;

	/**
	 * コンストラクタ
	 * 
	 * @param field
	 */
	public TVersionReferenceController(TReference field) {
		super(field);
		// ControllerからTReferenceにキャストしたものを保持
		ctrl = (TVersionReference) field;
	}

	/**
	 * 初期化
	 */
	@Override
	public void init() {
		super.init();
		// condition stays null until init runs, so the clone calls in btnSearch_Click and
		// getInputtedEntity need init to have been called first.
		condition = createSearchCondition();
	}

	/**
	 * 検索条件を生成する
	 * 
	 * @return VersionSearchCondition
	 */
	protected VersionSearchCondition createSearchCondition() {
		return new VersionSearchCondition();
	}

	/**
	 * コードTextFieldのVERIFY
	 * 
	 * @param comp
	 * @return boolean
	 */
	public boolean code_Verify(JComponent comp) {

		// Re-reads the flag from the field on every verify, so a change made on the field after
		// construction takes effect; the empty-code branch below then forces the name box back to
		// read-only.
		isNameEditable = ctrl.isNameEditable;
		field.name.setEditable(isNameEditable);

		// Empty時は何もせずに全クリア
		if (field.isEmpty()) {
			entity = null;
			field.name.setText(null);
			field.name.setEditable(false);
			return true;
		}
		// 値が変更されていなければ処理しない
		if (!field.code.isValueChanged()) {
			return true;
		}
		// 存在チェック
		entity = getInputtedEntity();

		if (entity != null) {
			// 自動表示
			setEntity((Version) entity);
			return true;
		} else {
			// An unknown code is rejected (false, focus back on the code) only when the name is
			// not editable and existence checking is on. In every other case it is accepted: the
			// message is shown and focus moves to the name box, so a name can be typed for the
			// unregistered code.
			if (!isNameEditable) {
				field.name.setText(null);

				if (checkExist) {
					// エラーメッセージ表示
					showMessage(field, "I00123");
					// フォーカス制御
					field.code.requestFocus();
					field.code.clearOldText();
					return false;
				}
			}
			// メッセージ表示後、名称にフォーカスを移す
			showMessage(field, "I00123");
			field.name.requestFocus();
			field.code.clearOldText();
			return true;
		}
	}

	/**
	 * 「検索」ボタンクリック時イベント
	 */
	public void btnSearch_Click() {

		try {
			// 選択ボタン無効化
			dialog.btnSettle.setEnabled(false);

			// テーブルデータの完全削除
			dialog.tbl.removeRow();

			// Works on a copy so the dialog's code and name filters never end up in the condition
			// kept by this controller.
			VersionSearchCondition condition = getCondition().clone();
			condition.setVersionCodeLike(dialog.code.getText());
			condition.setVersionNameLike(dialog.names.getText());

			List<Version> list = getList(condition);

			// getList returns null after handling a failure, so a failed request is treated like
			// an empty result and the select button stays disabled.
			if (list == null || list.isEmpty()) {
				if (isCheckExist()) {
					showMessage(dialog, "I00051");
				}
				return;
			}

			for (Version bean : list) {
				Object[] data = new Object[] { bean, bean.getCode(), bean.getName() };
				dialog.tbl.addRow(data);
			}

			// 選択ボタン有効化
			dialog.btnSettle.setEnabled(true);
			// 最初の行を選択状態に
			dialog.tbl.setRowSelection(0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 「選択」ボタンクリック時イベント
	 */
	public void btnSettle_Click() {

		try {
			entity = getSelectedEntity();

			if (entity != null) {
				setEntity((Version) entity);
			}

			dialog.setVisible(false);
			dialog.dispose();

			field.code.requestFocus();

			// Each listener receives all three callbacks in this order, with true only when a row
			// was picked.
			if (callBackListenerList != null && !callBackListenerList.isEmpty()) {
				for (TCallBackListener listener : callBackListenerList) {
					listener.after();
					listener.after(entity != null);
					listener.afterVerify(entity != null);
				}
			}

			// 「選択」クリック後は値が変わるため、編集可否を取得
			isNameEditable = ctrl.isNameEditable;

			// Only ever switches editing on; a name box that is read-only is left as it is.
			if (isNameEditable) {
				field.name.setEditable(true);
			}

			// 最初の値push
			field.code.pushOldText();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 入力されたバージョンを取得
	 * 
	 * @return Version
	 */
	protected Version getInputtedEntity() {
		try {
			if (field.isEmpty()) {
				return null;
			}
			VersionSearchCondition condition = this.condition.clone();
			condition.setVersionCode(field.getCode());
			// Clears the range bounds so an exact-code lookup is not filtered out by any From–To
			// limits set on the stored condition.
			condition.setVersionCodeFrom(null);
			condition.setVersionCodeTo(null);

			List<Version> list = getList(condition);

			if (list == null || list.isEmpty()) {
				return null;
			}

			// Only the first match is used; any further rows for the same code are ignored.
			return list.get(0);

		} catch (Exception e) {
			errorHandler(e);
			return null;
		}
	}

	/**
	 * 検索条件を設定
	 * 
	 * @return 条件
	 */
	protected VersionSearchCondition getCondition() {
		return condition;
	}

	/**
	 * リスト取得。
	 * 
	 * @param condition
	 * @return リスト
	 */
	protected List<Version> getList(VersionSearchCondition condition) {
		try {
			return (List<Version>) request(getModelClass(), "get", new Object[] { condition });
		} catch (Exception e) {
			errorHandler(e);
			return null;
		}
	}

	/**
	 * リクエストを送るためのManagerクラスを取得
	 * 
	 * @return VersionManager
	 */
	protected Class getModelClass() {
		return VersionManager.class;
	}

	/**
	 * 選択されたバージョンを取得
	 * 
	 * @return Version
	 */
	protected Version getSelectedEntity() {
		return (Version) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	/**
	 * ダイアログのタイトル名
	 * 
	 * @return String
	 */
	public String getDialogCaption() {
		return "COW028"; // バージョン
	}

	/**
	 * テーブルのキー名称を返す
	 * 
	 * @return name
	 */
	public String getTableKeyName() {
		// The key is per field class and per user; for example, TVersionReference with user code
		// U01 gives TVersionReferenceU01.
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * ボタンのキャプション
	 * 
	 * @return name
	 */
	public String getButtonCaption() {
		return "COW028"; // バージョン
	}

	/**
	 * 3列目の表示フラグ
	 * 
	 * @return boolean
	 */
	public boolean isShow3rdColumn() {
		return false;
	}

	/**
	 * バージョンエンティティを返す
	 * 
	 * @return Version
	 */
	@Override
	public Version getEntity() {
		return (Version) super.getEntity();
	}

	/**
	 * バージョンエンティティを設定する
	 * 
	 * @param entity Version
	 */
	public void setEntity(Version entity) {
		if (entity == null) {
			clear();
			return;
		}
		field.code.setText(entity.getCode());
		field.name.setText(entity.getName());
		this.entity = entity;
	}

	/**
	 * バージョンエンティティをDBと同じ値に再設定する
	 */
	public void refleshEntity() {
		entity = getInputtedEntity();
		// If the code no longer matches a version, entity becomes null and setEntity clears the
		// field.
		setEntity((Version) entity);
	}
	
	/**
	 * 未指定コードの値を返す
	 * 
	 * @return Object
	 */
	public Object getUnspecifiedEntity() {
		// Builds a detached Version from whatever text is in the code and name boxes, for a code
		// that has no registered version.
		Version entity = createEntity();
		entity.setCode(field.code.getText());
		entity.setName(field.name.getText());

		return entity;
	}

	/**
	 * エンティティを生成する
	 * 
	 * @return Version
	 */
	@Override
	public Version createEntity() {
		return new Version();
	}
}
