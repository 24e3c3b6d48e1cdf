/*
 * Connects a reference field's code box and button to an entity lookup. A Swing InputVerifier runs
 * code_Verify when focus leaves an editable, enabled code box. That check runs an exact-code query
 * through getEntityList and fills in the name and entity. When nothing is found and checkExist is
 * on, it shows message I00123 and keeps focus. The button builds a fresh TReferenceDialog, and the
 * dialog's buttons call back into btnSearch_Click and btnSettle_Click, which share the dialog
 * field. Listeners registered with addCallBackListener are told through fireCallBack when verify
 * or the dialog settles an input.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.model.TReferable;

/**
 * 参照フィールドのコントローラ. コードの検証(存在チェックと名称の表示)と参照ダイアログを扱う.
 * <p>
 * 既定の検証と検索は、マネージャ(getModelClass)の "get" を createCondition の条件で呼び、
 * getCodeAndNames でエンティティのコードと名称を得る. 独自に行うサブクラスはそれらのメソッドを上書きする.
 */
public abstract class TReferenceController extends TController {

	/** 参照フィールド */
	protected TReference field;

	/** 参照ダイアログ */
	protected TReferenceDialog dialog;

	/** 選ばれたエンティティ */
	protected Object entity;

	/** true: 存在しないコードをエラーとする */
	protected boolean checkExist = true;

	/** 値が決まった後のリスナ */
	protected List<TCallBackListener> callBackListenerList = new ArrayList<TCallBackListener>();

	/**
	 * コンストラクタ
	 * 
	 * @param field 参照フィールド
	 */
	public TReferenceController(TReference field) {
		this.field = field;
		// init runs inside this constructor, so a subclass that overrides it runs before the
		// subclass's own field initializers.
		init();
	}

	/**
	 * 初期化: コードの検証、ボタンの押下をつなぐ
	 */
	public void init() {
		field.btn.setLangMessageID(getButtonCaption());
		field.lbl.setLangMessageID(getButtonCaption());
		field.code.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent comp) {
				// A read-only or disabled code box always passes, so no lookup is made and focus
				// is never held there.
				if (!field.code.isEditable() || !field.code.isEnabled()) {
					return true;
				}
				return code_Verify(comp);
			}
		});
		field.btn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btn_Click();
			}
		});
	}

	/**
	 * 画面を持たない
	 * 
	 * @return null
	 */
	@Override
	public TPanelBusiness getPanel() {
		return null;
	}

	/**
	 * 開始処理は無い
	 */
	@Override
	public void start() {
		// 参照フィールドから使われるだけ
	}

	/**
	 * @return ダイアログのタイトル(単語ID)
	 */
	public abstract String getDialogCaption();

	/**
	 * @return ボタンの表示(単語ID)
	 */
	public abstract String getButtonCaption();

	/**
	 * @return 一覧の設定を保存するキー
	 */
	public String getTableKeyName() {
		// Joins the field's simple class name with the user's code, giving a separate key for each
		// field class and user pair.
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * @return 検索名称の列を表示するか
	 */
	public boolean isShow3rdColumn() {
		return true;
	}

	/**
	 * @return コードの列の幅
	 */
	public int getCodeColumnSize() {
		return 100;
	}

	/**
	 * @return 略称の列の幅
	 */
	public int getNamesColumnSize() {
		return 200;
	}

	/**
	 * @return 検索名称の列の幅
	 */
	public int getNamekColumnSize() {
		return 200;
	}

	/**
	 * @return 参照ダイアログ
	 */
	protected TReferenceDialog createDialog() {
		// The dialog's constructor reads its caption and column sizes from this controller, so
		// those getters must already answer when this is called.
		return new TReferenceDialog(this);
	}

	/**
	 * 参照ボタン: ダイアログを開いて検索する
	 */
	public void btn_Click() {
		// A new dialog is built on every click, and btnSearch_Click and btnSettle_Click work on
		// this dialog field, so they depend on this assignment.
		dialog = createDialog();
		dialog.code.setText(field.getCode());
		// The first search uses the field's current code as the prefix, so the dialog opens
		// already showing matching rows with the first one selected.
		btnSearch_Click();
		dialog.setLocationRelativeTo(field);
		dialog.setVisible(true);
	}

	/**
	 * @return true: 存在しないコードをエラーとする
	 */
	public boolean isCheckExist() {
		return checkExist;
	}

	/**
	 * @param checkExist true: 存在しないコードをエラーとする
	 */
	public void setCheckExist(boolean checkExist) {
		this.checkExist = checkExist;
	}

	/**
	 * @param listener 値が決まった後のリスナ
	 */
	public void addCallBackListener(TCallBackListener listener) {
		callBackListenerList.add(listener);
	}

	/**
	 * リスナに値が決まったことを知らせる
	 * 
	 * @param isSuccess エンティティが決まったか
	 */
	protected void fireCallBack(boolean isSuccess) {
		// Each listener receives all three callbacks in this order before the next listener is
		// called.
		for (TCallBackListener listener : callBackListenerList) {
			listener.after();
			listener.after(isSuccess);
			listener.afterVerify(isSuccess);
		}
	}

	/**
	 * @return 選ばれたエンティティ
	 */
	public Object getEntity() {
		return entity;
	}

	/**
	 * @return 新しいエンティティ
	 */
	public Object createEntity() {
		return null;
	}

	/**
	 * @return 入力中のコードと名称だけのエンティティ
	 */
	public Object getUnspecifiedEntity() {
		return null;
	}

	/**
	 * コード、名称、エンティティをクリアする
	 */
	public void clear() {
		entity = null;
		field.code.setValue("");
		field.name.setValue("");
		field.code.pushOldText();
	}

	/**
	 * @return 呼ぶマネージャのインターフェース
	 */
	protected Class getModelClass() {
		return null;
	}

	/**
	 * マネージャの "get" に渡す条件を作る
	 * 
	 * @param code コード(完全一致、nullは指定無し)
	 * @param codeLike コード(前方一致)
	 * @param namesLike 略称(部分一致)
	 * @param namekLike 検索名称(部分一致)
	 * @return 条件
	 */
	protected Object createCondition(String code, String codeLike, String namesLike, String namekLike) {
		return null;
	}

	/**
	 * @param bean エンティティ
	 * @return コード、略称、検索名称
	 */
	protected String[] getCodeAndNames(Object bean) {
		// Entities that are not TReferable give three empty strings, so the field shows blanks
		// unless a subclass overrides this.
		if (bean instanceof TReferable) {
			TReferable ref = (TReferable) bean;
			return new String[] { ref.getCode(), ref.getNames(), ref.getNamek() };
		}
		return new String[] { "", "", "" };
	}

	/**
	 * エンティティをフィールドに表示する(nullはクリア)
	 * 
	 * @param bean エンティティ
	 */
	public void showEntity(Object bean) {
		if (bean == null) {
			clear();
			return;
		}
		// values[2], the search name, is not shown in the field; only the dialog's table uses it.
		String[] values = getCodeAndNames(bean);
		field.code.setValue(values[0]);
		field.name.setValue(values[1]);
		field.code.pushOldText();
		entity = bean;
	}

	/**
	 * マネージャの "get" で一覧を得る
	 * 
	 * @param condition 条件
	 * @return 一覧
	 * @throws Exception
	 */
	protected List<?> getEntityList(Object condition) throws Exception {
		// getModelClass and createCondition both return null here, so subclasses that keep this
		// default path override them to name the manager and build its condition.
		return (List<?>) request(getModelClass(), "get", new Object[] { condition });
	}

	/**
	 * @return 入力されたコードのエンティティ(無ければnull)
	 */
	protected Object getInputtedEntity() {
		if (Util.isNullOrEmpty(field.getCode())) {
			return null;
		}
		try {
			// The exact-code condition can return several entities; only the first is used.
			List<?> list = getEntityList(createCondition(field.getCode(), null, null, null));
			return list == null || list.isEmpty() ? null : list.get(0);
		} catch (Exception e) {
			// A failed request is reported through errorHandler and then treated like an unknown
			// code, so code_Verify takes its not-found branch.
			errorHandler(e);
			return null;
		}
	}

	/**
	 * コードの検証: 変わったコードを引き当てて名称を表示する
	 * 
	 * @param comp コードの部品
	 * @return false: 存在しないコード(checkExist のとき)
	 */
	public boolean code_Verify(JComponent comp) {
		// An emptied field clears the entity; listeners hear false only if an entity had been
		// selected before.
		if (field.isEmpty()) {
			boolean changed = entity != null;
			clear();
			if (changed) {
				fireCallBack(false);
			}
			return true;
		}
		// An unchanged code skips the lookup, so tabbing through a settled field costs no request.
		if (!field.code.isValueChanged()) {
			return true;
		}
		Object bean = getInputtedEntity();
		if (bean != null) {
			showEntity(bean);
			// リスナにはコードが変わったまま知らせる(会社が変わると船を選べるようにする、など)
			field.code.clearOldText();
			fireCallBack(true);
			// Pushing the old text again after the callbacks makes the new code the baseline, so
			// the next verify with the same code takes the unchanged branch above.
			field.code.pushOldText();
			return true;
		}
		// The typed code stays in the box, but the entity and name are cleared, so getEntity
		// returns null from here on.
		entity = null;
		field.name.setValue("");
		if (checkExist) {
			// Returning false from an InputVerifier keeps focus in the code box. clearOldText
			// makes the same code count as changed, so it is looked up again on the next attempt.
			showMessage(field, "I00123");
			field.code.clearOldText();
			return false;
		}
		// With checkExist off, an unknown code is accepted with a null entity, and listeners hear
		// false.
		fireCallBack(false);
		return true;
	}

	/**
	 * ダイアログの検索
	 */
	public void btnSearch_Click() {
		try {
			// The settle button is disabled and the rows are cleared first, so an empty result or
			// an exception leaves an empty table whose settle button cannot be pressed.
			dialog.btnSettle.setEnabled(false);
			dialog.tbl.removeRow();
			// The code is passed as the prefix argument with a null exact code, so typing "A1" in
			// the dialog lists every code starting with "A1".
			List<?> list = getEntityList(createCondition(null, dialog.code.getText(), dialog.names.getText(),
				dialog.namek.getText()));
			if (list == null || list.isEmpty()) {
				return;
			}
			for (Object bean : list) {
				String[] values = getCodeAndNames(bean);
				// The entity itself goes in the hidden first column (SC.bean), which
				// btnSettle_Click reads back. values[0..2] fill the visible code, short name and
				// search name columns.
				dialog.tbl.addRow(new Object[] { bean, values[0], values[1], values[2] });
			}
			dialog.btnSettle.setEnabled(true);
			dialog.tbl.setRowSelection(0);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * ダイアログの選択: 選択行をフィールドに表示して閉じる
	 */
	public void btnSettle_Click() {
		// This is null when no row is selected; the dialog then just closes and the field keeps
		// its previous value.
		Object bean = dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
		if (bean != null) {
			showEntity(bean);
		}
		dialog.setVisible(false);
		dialog.dispose();
		// Focus goes back to the code box before listeners are told, so callbacks run with the
		// dialog already disposed.
		field.code.requestFocus();
		if (bean != null) {
			// Same changed-code notification as in code_Verify: listeners see the code as changed,
			// then the new code becomes the baseline.
			field.code.clearOldText();
			fireCallBack(true);
			field.code.pushOldText();
		}
	}
}
