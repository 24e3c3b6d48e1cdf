/*
 * Drives a vessel reference field within a company: it verifies typed vessel codes, runs the
 * search dialog and applies the picked vessel back to the field. Every lookup clones the stored
 * condition and adds the field's company code and ship-build flag, then calls OwnerVesselManager's
 * get through getList. When company checking is on, a field without a company code can neither
 * verify a code nor open the dialog. The field's isRange flag relaxes the existence check for
 * unknown codes.
 */
package jp.co.zaltefen.trans2.ow.model.ui;

import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.ow.model.vessel.OwnerVessel;
import jp.co.zaltefen.trans2.ow.model.vessel.OwnerVesselManager;
import jp.co.zaltefen.trans2.ow.model.vessel.OwnerVesselSearchCondition;

/**
 * 船舶参照コントローラ
 */
public class TVesselReferenceController extends TReferenceController {

	/** 条件 */
	protected OwnerVesselSearchCondition condition;

	/** ControllerからTReferenceにキャストしたものを保持 */
	protected TVesselReference ctrl;

	/** true:会社コードのチェック有り */
	protected boolean verifyCompanyCode = true;

	/** レンジ指定可能フラグ */
	protected boolean isRange = false;

	/**
	 * コンストラクタ
	 * 
	 * @param field
	 */
	public TVesselReferenceController(TReference field) {
		super(field);
		// ControllerからTReferenceにキャストしたものを保持
		ctrl = (TVesselReference) field;
	}

	/**
	 * コンポーネントの初期化を行う。
	 */
	@Override
	public void init() {
		super.init();
		// 検索条件のインスタンスを生成
		initSearchCondition();
	}

	/**
	 * 検索条件を生成する
	 * 
	 * @return 検索条件
	 */
	protected OwnerVesselSearchCondition createSearchCondition() {
		return new OwnerVesselSearchCondition();
	}

	/**
	 * 検索条件を管理用のフィールドに格納する
	 */
	protected void initSearchCondition() {
		condition = createSearchCondition();
	}

	/**
	 * コードのVERIFYを行う。
	 * 
	 * @param comp
	 */
	public boolean code_Verify(JComponent comp) {

		// 空のときは表示しない
		if (Util.isNullOrEmpty(field.getCode())) {
			// An empty code is accepted after clear() resets the field.
			clear();
			return true;
		}
		// 値が変更されていなければ処理しない
		if (!field.code.isValueChanged()) {
			return true;
		}
		// 会社コードのチェック
		if (!companyCode_Verify()) {
			// A missing company code rejects the input and clears the field, even if the typed
			// code exists.
			clear();
			return false;
		}
		// 存在チェック
		entity = getInputtedEntity();

		if (entity != null) {
			// 自動表示
			field.code.setText(getEntity().getVESSEL_CODE());
			field.name.setText(getEntity().getVESSEL_NAMES());
			return true;
		} else {
			field.name.setText(null);

			// Rejected only when existence checking is on and the field's isRange flag is off;
			// otherwise the unknown code is accepted with a blank name and a null entity.
			if (checkExist && !ctrl.isRange) {
				// エラーメッセージ表示
				showMessage(field, "I00123");
				// フォーカス制御
				field.code.requestFocus();
				field.code.clearOldText();
				return false;
			}
		}
		return true;
	}

	/**
	 * 会社コードのチェック
	 * 
	 * @return true:チェックOK
	 */
	protected boolean companyCode_Verify() {

		// Checking can be switched off through setVerifyCompanyCode; when it is on, a null or
		// empty company code on the field shows a message and fails.
		if (!verifyCompanyCode) {
			// チェック不要の場合
			return true;
		}
		if (Util.isNullOrEmpty(ctrl.companyCode)) {
			// 会社コードが未設定の場合
			showMessage(field, "I00003", "COW042");
			return false;
		}

		return true;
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

			// Copies the condition so per-search filters stay out of the stored one; company code
			// and ship-build flag are read from the field at click time, so changes made after
			// construction are used.
			OwnerVesselSearchCondition condition = getCondition().clone();
			condition.setCompanyCode(ctrl.companyCode);
			condition.setCodeLike(dialog.code.getText());
			condition.setNamesLike(dialog.names.getText());
			condition.setNamekLike(dialog.namek.getText());
			condition.setForShipBuild(ctrl.isForShipBuild);

			List<OwnerVessel> list = getList(condition);

			if (list == null || list.isEmpty()) {
				if (isCheckExist()) {
					showMessage(dialog, "I00051");
				}
				return;
			}

			for (OwnerVessel bean : list) {
				// Row layout: the bean first, which getSelectedEntity reads back through SC.bean,
				// then code, VESSEL_NAMES and VESSEL_NAMEK.
				Object[] data = new Object[] { bean, bean.getVESSEL_CODE(), bean.getVESSEL_NAMES(), bean.getVESSEL_NAMEK() };
				dialog.tbl.addRow(data);
			}

			// 選択ボタン有効化
			dialog.btnSettle.setEnabled(true);
			// 最初の行を選択状態に
			dialog.tbl.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 「選択」ボタンクリック時イベント
	 */
	public void btnSettle_Click() {
		try {
			// 選択行のデータ取得
			OwnerVessel newVessel = getSelectedEntity();

			// Picking the vessel already shown just closes the dialog; entity is left unchanged
			// and no callbacks fire.
			if (field.code.getText().equals(newVessel.getVESSEL_CODE())) {
				// 値変更なしの場合
				dialog.setVisible(false);
				dialog.dispose();

				field.code.requestFocus();
				return;
			}

			entity = getSelectedEntity();

			if (entity != null) {
				field.code.setText(getEntity().getVESSEL_CODE());
				field.name.setText(getEntity().getVESSEL_NAMES());
				field.code.pushOldText();
			}

			dialog.setVisible(false);
			dialog.dispose();

			field.code.requestFocus();

			// Listeners get after(), after(boolean) and afterVerify(boolean) in that order, only
			// after the dialog has closed, so they see the field already updated.
			if (callBackListenerList != null && !callBackListenerList.isEmpty()) {
				for (TCallBackListener listener : callBackListenerList) {
					listener.after();
					listener.after(entity != null);
					listener.afterVerify(entity != null);
				}
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 入力されたエンティティを取得
	 * 
	 * @return Entity
	 */
	protected OwnerVessel getInputtedEntity() {
		try {
			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}
			OwnerVesselSearchCondition condition = this.condition.clone();
			// Uses the same company and ship-build filters as the dialog search, so typed codes
			// and picked rows are checked against the same set of vessels.
			condition.setCompanyCode(ctrl.companyCode);
			condition.setCode(field.getCode());
			condition.setForShipBuild(ctrl.isForShipBuild);

			List<OwnerVessel> list = getList(condition);

			if (list == null || list.isEmpty()) {
				return null;
			}

			return list.get(0);

		} catch (Exception e) {
			// Failures are only printed and reported as null, so code_Verify treats them as an
			// unknown code.
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 検索条件を設定
	 * 
	 * @return 条件
	 */
	protected OwnerVesselSearchCondition getCondition() {
		return condition;
	}

	/**
	 * リスト取得。
	 * 
	 * @param condition
	 * @return リスト
	 */
	protected List<OwnerVessel> getList(OwnerVesselSearchCondition condition) {
		try {
			return (List<OwnerVessel>) request(OwnerVesselManager.class, "get", new Object[] { condition });
		} catch (Exception ex) {
			// Returns null on failure, which both callers treat as no rows.
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * 選択されたエンティティを取得
	 * 
	 * @return 選択の Entity
	 */
	protected OwnerVessel getSelectedEntity() {
		return (OwnerVessel) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	/**
	 * ダイアログのタイトル名
	 * 
	 * @return String
	 */
	public String getDialogCaption() {
		return "Vessel";
	}

	/**
	 * テーブルのキー名称を返す
	 * 
	 * @return テーブルID
	 */
	public String getTableKeyName() {
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * ボタンのキャプション
	 * 
	 * @return ボタンのキャプション
	 */
	public String getButtonCaption() {
		return "Vessel";
	}

	/**
	 * ダイヤログを生成する
	 * 
	 * @return dialog
	 */
	@Override
	protected TVesselReferenceDialog createDialog() {
		return new TVesselReferenceDialog(this);
	}

	/**
	 * ボタンクリック処理
	 */
	@Override
	public void btn_Click() {

		// Stops the dialog from opening when the company check fails; companyCode_Verify has
		// already shown the message.
		if (!companyCode_Verify()) {
			// 会社コードチェック
			return;
		}

		super.btn_Click();
	}

	/**
	 * エンティティを返す
	 * 
	 * @return 船舶エンティティ
	 */
	@Override
	public OwnerVessel getEntity() {
		return (OwnerVessel) super.getEntity();
	}

	/**
	 * エンティティを設定する
	 * 
	 * @param vessel エンティティ
	 */
	public void setEntity(OwnerVessel vessel) {

		// A null vessel resets the field through clear() rather than blanking the boxes here.
		if (vessel == null) {
			clear();
			return;
		}
		field.code.setText(vessel.getVESSEL_CODE());
		field.name.setText(vessel.getVESSEL_NAMES());

		this.entity = vessel;
	}

	/**
	 * 未指定コードの値を返す
	 * 
	 * @return 船舶エンティティ
	 */
	public Object getUnspecifiedEntity() {
		// Builds a detached vessel from the raw code and name text, for a code with no matching
		// record; only the code and short name are filled.
		OwnerVessel entity = new OwnerVessel();
		entity.setVESSEL_CODE(field.code.getText());
		entity.setVESSEL_NAME_S(field.name.getText());

		return entity;
	}

	/**
	 * @return verifyCompanyCode 会社コードのチェック有無
	 */
	public boolean isVerifyCompanyCode() {
		return verifyCompanyCode;
	}

	/**
	 * @param verifyCompanyCode 会社コードのチェック有無
	 */
	public void setVerifyCompanyCode(boolean verifyCompanyCode) {
		this.verifyCompanyCode = verifyCompanyCode;
	}
}
