/*
 * Backs the asset-kind reference field: it checks a typed code against the asset-kind master and
 * drives the field's search dialog. verify looks the code up on the server, sets inputVerifyCommit
 * and bean, and shows the short name in the notice. btnSearch_Click fills the dialog's table from
 * the shared condition, and btnSettle_Click copies the chosen row back into the field. The
 * condition gets the login company code in the constructor and keeps it, plus the last dialog
 * filters and any term basis date, across calls. Each server call queues its arguments and the
 * EVENT name before request, then reads the result object.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetKindRefDialog;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetKindReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TRefDialog;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAssetKindSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * <p>
 * TFaAssetKindReferField 用コントローラ群
 * </p>
 */
public class TFaAssetKindReferFieldCtrl extends TRefDialogCtrl {

	/** TARGET SERVLET */
	private static final String TARGET_SERVLET = "MF0020AssetKindMasterServlet";

	/** 資産区分参照コンポーネント */
	private TFaAssetKindReferField field;

	/** 検索条件 */
	private FaAssetKindSearchCondition condition;

	/** 資産区分マスタ(verify()で使用) */
	private FaAssetKindMst bean;

	/**
	 * コンストラクタ
	 * 
	 * @param field 資産区分参照コンポーネント
	 */
	public TFaAssetKindReferFieldCtrl(TFaAssetKindReferField field) {
		this.field = field;
		// The condition is built here, so the company code is fixed when the controller is
		// created.
		initCondition();
	}

	/**
	 * 初期値設定
	 */
	private void initCondition() {
		condition = new FaAssetKindSearchCondition();
		// verify reads the company code from this condition, so a condition passed to setCondition
		// must carry its own company code.
		condition.setKaiCode(super.getLoginUserCompanyCode());// 会社コード
	}

	/**
	 * @return bean
	 */
	public FaAssetKindMst getBean() {
		return bean;
	}

	/**
	 * 入力チェック
	 */
	public boolean verify() {

		try {
			// Reset before every check, so an early return leaves bean null and inputVerifyCommit
			// false unless a branch sets them.
			inputVerifyCommit = false;
			bean = null;

			// 未入力の場合
			if (Util.isNullOrEmpty(field.getValue())) {
				// Empty input counts as valid and committed; the notice and the code history are
				// cleared so no stale name stays.
				field.getNotice().setValue("");// 表示をクリア
				field.getField().clearOldText(); // コード値履歴をクリア
				inputVerifyCommit = true;
				return true;
			}

			// コードから資産区分取得
			bean = getAssetKindMstByCode(condition.getKaiCode(), field.getValue());

			// 存在チェック
			if (inputVerify) {
				// The existence check runs only while inputVerify is on; an unknown code clears
				// the field's display, shows W01118, takes focus back and leaves the input
				// uncommitted.
				if (bean == null) {
					// 存在しない場合
					field.getNotice().setValue("");// 表示をクリア
					field.getField().clearOldText();// コード値履歴をクリア
					super.showMessage(dialog, "W01118", new Object[] { "C01103" });
					field.getField().requestFocus();
					return false;
				} else {
					// The lookup itself has no date filter, so the validity period is checked
					// here, and only when a term basis date is set.
					if (!Util.isNullOrEmpty(condition.getTermBasisDate())) {
						Date termBasisDate = DateUtil.toYMDDate(condition.getTermBasisDate());
						// A date before STR_DATE or after END_DATE is out of period; because of
						// &&, the Q00040 confirmation appears only then, and answering yes falls
						// through to commit.
						if (((termBasisDate.compareTo(bean.getSTR_DATE()) < 0) || (termBasisDate.compareTo(bean.getEND_DATE()) > 0))
								&& !super.showConfirmMessage(dialog, "Q00040", new Object[] { "" })) {// 有効期間外の場合
							field.getNotice().setValue("");// 表示をクリア
							field.getField().clearOldText();// コード値履歴をクリア
							field.getField().requestFocus();
							return false;
						}
					}
				}
			} else {
				// With inputVerify off, any non-empty code commits, even one with no record; the
				// notice then goes blank below.
				inputVerifyCommit = true;
			}

			if (bean != null) {
				// 入力値確定
				inputVerifyCommit = true;
				// 表示変更
				field.getNotice().setValue(bean.getASSETKIND_NAME_S());

			} else {
				// 無い場合は空白
				field.getNotice().setValue("");

			}
			return true;
		} catch (Exception e) {
			// Any exception, including the TException from a failed request, shows E00009 and
			// rejects the input.
			errorHandler(dialog, "E00009", new Object[0]);
			return false;
		}

	}

	/**
	 * 資産区分マスタ参照ダイアログ 検索
	 */
	@Override
	public void btnSearch_Click(boolean msgFlg) {
		try {

			// データリスト初期化
			setDataList(new Vector());

			// 資産区分マスタデータ取得
			condition.setCodeFront(dialog.txtCode.getValue());// コード
			condition.setNamesLike(dialog.txtNames.getValue());// 略称
			condition.setNamekLike(dialog.txtNamek.getValue());// 検索名称

			// The dialog's code and name filters are written into the shared condition, so they
			// stay there and apply to later searches.
			List<FaAssetKindMst> list = getFaAssetKindMst(condition);

			if ((list == null) || (list.isEmpty())) {
				// msgFlg false only suppresses the warning; the settle button is disabled either
				// way, since the table was emptied first.
				if (msgFlg) {
					super.showMessage(dialog, "W00100", new Object[] { "" });
				}
				dialog.btnSettle.setEnabled(false);
				return;
			}

			// データリストセット
			setDataList(getConvertedToVectorData(list));

			// The first row is selected and made current, so settle has a row to read at once.
			dialog.ss.setRowSelection(0, 0);
			dialog.ss.setCurrentCell(0, 0);

			dialog.btnSettle.setEnabled(true);

		} catch (Exception e) {
			errorHandler(dialog, "E00009", new Object[0]);
		}
	}

	/**
	 * 資産区分マスタ参照ダイアログ 検索
	 */
	@Override
	public void btnSearch_Click() {
		btnSearch_Click(true);
	}

	/**
	 * 資産区分マスタ参照ダイアログ 確定
	 */
	@Override
	public void btnSettle_Click() {

		// 選択データを取得
		TableDataModel modelDetails = dialog.ss.getDataSource();

		// The column ordinals must match the order used in getConvertedToVectorData, or the wrong
		// cells are read.
		String aSSetKindCode = (String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
				TFaAssetKindRefDialog.SC.assetKindCode.ordinal());
		String aSSetKindNameS = (String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
				TFaAssetKindRefDialog.SC.assetKindNames.ordinal());

		field.setValue(aSSetKindCode);
		field.setNoticeValue(aSSetKindNameS);

		dialog.setVisible(false);
		field.getField().requestFocus();//コンポーネントにフォーカス

	}

	/**
	 * 資産区分マスタデータ取得
	 * 
	 * @param condition 検索条件
	 * @return 資産区分マスタ
	 * @throws Exception
	 */
	private List<FaAssetKindMst> getFaAssetKindMst(FaAssetKindSearchCondition condition) throws Exception {
		// 引数を設定します。
		super.addSendObject(condition);
		// EVENT names the server-side handler; both arguments must be queued before request is
		// called.
		super.addSendValues("EVENT", "getFaAssetKindMasterData");

		// サーブレットと通信して、結果を取得いたします。
		if (!request(TARGET_SERVLET)) {
			// A failed request becomes a TException with the base class's error message, and
			// callers catch it.
			throw new TException(getErrorMessage());
		}

		// リターンパラメータを受け取ります。
		return (List<FaAssetKindMst>) super.getResultObject();
	}

	/**
	 * 資産区分マスタデータを検索
	 * 
	 * @param kaiCode 会社コード
	 * @param code 資産区分コード
	 * @return 資産区分マスタ
	 * @throws Exception
	 */
	private FaAssetKindMst getAssetKindMstByCode(String kaiCode, String code) throws Exception {

		// 資産区分条件
		FaAssetKindSearchCondition condition = new FaAssetKindSearchCondition();
		// From and to are the same code, so the range matches that one code only.
		condition.setKaiCode(kaiCode);
		condition.setCodeFrom(code);
		condition.setCodeTo(code);
		condition.setIncludeBook(true);

		List<FaAssetKindMst> list = getFaAssetKindMst(condition);

		if (list == null || list.size() == 0) {
			return null;
		}
		// If several records match, only the first is used.
		return list.get(0);
	}

	/**
	 * 検索した資産区分マスタを画面表示するようにベクターにして格納
	 * 
	 * @param list 資産区分マスタ
	 * @return ベクターリスト
	 */
	private Vector<Vector> getConvertedToVectorData(List<FaAssetKindMst> list) {

		Vector<Vector> cells = new Vector<Vector>();

		for (int row = 0; row < list.size(); row++) {
			FaAssetKindMst bean = list.get(row);

			Vector<String> rowData = new Vector<String>();

			// Vector.add(index, value) needs each index to be no larger than the current size, so
			// ordinals must be added in ascending order starting at 0.
			rowData.add(TFaAssetKindRefDialog.SC.assetKindCode.ordinal(), bean.getASSETKIND_CODE());
			rowData.add(TFaAssetKindRefDialog.SC.assetKindNames.ordinal(), bean.getASSETKIND_NAME_S());
			rowData.add(TFaAssetKindRefDialog.SC.assetKindNamek.ordinal(), bean.getASSETKIND_NAME_K());

			cells.add(row, rowData);
		}

		return cells;
	}

	/**
	 * データリストセット
	 * 
	 * @param cells
	 */
	private void setDataList(Vector<Vector> cells) {
		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count follows the size of the SC enum, so the table stays in step with the
		// row layout.
		ds.setNumColumns(TFaAssetKindRefDialog.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);

		dialog.ss.setDataSource(ds);
	}

	/**
	 * @see TRefDialogCtrl#getDialog()
	 */
	@Override
	public TRefDialog getDialog() {
		// The dialog is owned by the field's parent frame when there is one, and otherwise by its
		// parent dialog.
		if (getParentFrame() != null) {
			return new TFaAssetKindRefDialog(getParentFrame(), true, this);
		} else {
			return new TFaAssetKindRefDialog(getParentDialog(), true, this);
		}
	}

	/**
	 * コンポーネント親画面取得
	 * 
	 * @return Dialog
	 */
	private Dialog getParentDialog() {
		return field.getParentDialog();
	}

	/**
	 * コンポーネント親画面取得
	 * 
	 * @return Frame
	 */
	private Frame getParentFrame() {
		return field.getParentFrame();
	}

	/**
	 * @return the condition
	 */
	public FaAssetKindSearchCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition the condition to set
	 */
	public void setCondition(FaAssetKindSearchCondition condition) {
		this.condition = condition;
	}
}
