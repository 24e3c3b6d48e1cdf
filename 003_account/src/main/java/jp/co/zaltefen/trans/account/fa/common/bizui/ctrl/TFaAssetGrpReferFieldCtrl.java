/*
 * Runs an asset group code field and its search dialog. verify resolves a typed code through the
 * asset group servlet and shows the short name. The dialog search fills a table, and settle copies
 * the chosen row back to the field. The field is shown only when the fixed asset control settings,
 * either passed in or fetched once, enable asset groups.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetGrpRefDialog;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetGrpRefDialog.SC;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetGrpReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TRefDialog;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetGroupMst;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAssetGroupSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 資産グループ用参照画面フィールド。
 */
public class TFaAssetGrpReferFieldCtrl extends TRefDialogCtrl {

	/** 資産グループマスタ サーブレット */
	private static final String TARGET_SERVLET = "MF0050AssetGroupMasterServlet";

	/**
	 * The control settings fetched from this servlet hold the asset group use flag that decides
	 * whether the field is visible.
	 */
	private static final String TARGET_SERVLET_FACONTROLL = "MF0010FaControllMasterServlet";

	/** フィールド */
	private TFaAssetGrpReferField field;

	/** 検索条件 */
	private FaAssetGroupSearchCondition condition;

	/** 表示対象のビーン */
	private FaAssetGroupMst bean;

	/**
	 * Set by the second constructor or fetched by getFaControll; stays null after a failed fetch,
	 * and initialize then hides the field.
	 */
	private FaControll faControll = null;

	/**
	 * コンストラクタ。
	 * 
	 * @param field
	 */
	public TFaAssetGrpReferFieldCtrl(TFaAssetGrpReferField field) {
		this.field = field;
		// Must come before getFaControll, which reads the company code from condition.
		initCondition();
		faControll = getFaControll();
		initialize();
	}

	/**
	 * Uses control settings the caller already has, so no control request is sent.
	 */
	public TFaAssetGrpReferFieldCtrl(TFaAssetGrpReferField field, FaControll faControll) {
	  this.field = field;
    initCondition();
    this.faControll = faControll;
    initialize();
  }
	
	protected void initialize() {
	  field.setVisible(faControll != null && faControll.isAssetGroupUse());
	}
	
	/**
	 * inputVerifyを実行する。
	 * 
	 * @return boolean true .. 入力検証(inputVerify)に成功した場合
	 */
	public boolean verify() {

		// Reset first so getBean reflects this call: null for empty input or a code with no match.
		try {
			// データ取得
			bean = null;

			// 何も入力されていなければtrue
			if (Util.isNullOrEmpty(field.getValue())) {

				field.getNotice().setValue("");
				field.getField().requestFocus();

				return true;

			} else {

				// 入力されていればデータ取得
				bean = getAssetGrpMstByCode(condition.getKaiCode(), field.getValue());

				// With inputVerify off, an unknown code passes and the notice is blanked; with it
				// on, the code must exist and should fall within its master period.
				if (inputVerify) {

					if (bean == null) {

						field.getNotice().setValue("");
						field.getField().clearOldText();
						showMessage(dialog, "W01118", "資産グループ");
						field.getField().requestFocus();

						return false;
					}

					if (!Util.isNullOrEmpty(condition.getTermBasisDate())) {

						Date termBasisDate = DateUtil.toYMDDate(condition.getTermBasisDate());

						// A basis date before the record's STR_DATE gives compareTo < 0, and one
						// after END_DATE gives > 0; either asks the user to accept, while the
						// boundary dates themselves pass.
						if (termBasisDate.compareTo(bean.getSTR_DATE()) < 0
								|| termBasisDate.compareTo(bean.getEND_DATE()) > 0) {

							// マスタ対象期間以外です。受け入れますか？
							if (!showConfirmMessage(dialog, "Q00042", "")) {

								field.getNotice().setValue("");
								field.getField().clearOldText();
								field.getField().requestFocus();

								return false;
							}
						}
					}
				}
			}

			// データ取得成功ならDataを設置
			if (bean != null) {
				field.getNotice().setValue(bean.getASSET_GRP_NAME_S());
			} else {
				field.getNotice().setValue("");
			}

			return true;

		} catch (Exception e) {
			// Any exception from the server lookup or the date conversion ends as error E00009 and
			// a false result.
			errorHandler(dialog, "E00009");
			return false;
		}
	}

	/**
	 * 検索条件設定。
	 * 
	 * @param msgFlg
	 */
	@Override
	public void btnSearch_Click(boolean msgFlg) {

		try {
			// The table is emptied before searching so an empty or failed search shows no stale
			// rows.
			setDataList(new Vector<Vector>());

			// The dialog filters stay in the shared condition after the search; verify is
			// unaffected because its lookup builds its own condition.
			condition.setCodeFront(dialog.txtCode.getValue());
			condition.setNamesLike(dialog.txtNames.getValue());
			condition.setNamekLike(dialog.txtNamek.getValue());

			List<FaAssetGroupMst> list = getFaAssetGrpMst(condition);

			if (list == null || list.isEmpty()) {

				if (msgFlg) {
					showMessage(dialog, "W00100", "");
				}

				// With no rows, settle is disabled, so the settle button cannot be pressed on an
				// empty table.
				dialog.btnSettle.setEnabled(false);

				return;
			}

			setDataList(getConvertedToVectorData(list));

			// Selecting the first row gives btnSettle_Click a current row to read.
			dialog.ss.setRowSelection(0, 0);
			dialog.ss.setCurrentCell(0, 0);

			dialog.btnSettle.setEnabled(true);

		} catch (Exception e) {
			errorHandler(dialog, "E00009");
		}
	}

	/**
	 * 検索条件設定。
	 */
	@Override
	public void btnSearch_Click() {
		btnSearch_Click(true);
	}

	/**
	 * 選択した行のcodeをフレームに設定
	 */
	@Override
	public void btnSettle_Click() {

		// 検索ボタンを押下後の検索結果一覧をTableDataModelを通して取得する。
		TableDataModel modelDetails = dialog.ss.getDataSource();

		// The code and short name are read from the same SC column positions that
		// getConvertedToVectorData filled.
		String aSSetGrpCode = (String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
				SC.assetGrpCode.ordinal());
		String aSSetGrpNameS = (String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
				SC.assetGrpNames.ordinal());

		field.setValue(aSSetGrpCode);
		field.setNoticeValue(aSSetGrpNameS);
		dialog.setVisible(false);
		field.getField().requestFocus();
	}

	/**
	 * 資産グループマスタ検索結果データリスト作成。
	 * 
	 * @param condition 検索条件
	 * @return 資産グループマスタ検索結果データリスト
	 * @throws Exception
	 */
	private List<FaAssetGroupMst> getFaAssetGrpMst(FaAssetGroupSearchCondition condition) throws Exception {

		super.addSendObject(condition);
		super.addSendValues("EVENT", "getFaAssetGroupMasterData");

		if (!request(TARGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}

		// The result is cast unchecked; verify and btnSearch_Click catch whatever this throws.
		return (List) getResultObject();
	}

	/**
	 * 資産グループマスタ取得
	 * 
	 * @param kaiCode
	 * @param assetGrpCode
	 * @return assetGrpMst 資産グループ
	 * @throws Exception
	 */
	private FaAssetGroupMst getAssetGrpMstByCode(String kaiCode, String assetGrpCode) throws Exception {

		FaAssetGroupSearchCondition condition = new FaAssetGroupSearchCondition();
		condition.setKaiCode(kaiCode);
		// Equal from and to codes narrow the range query to one code, and the first match is
		// returned.
		condition.setCodeFrom(assetGrpCode);
		condition.setCodeTo(assetGrpCode);

		List<FaAssetGroupMst> list = getFaAssetGrpMst(condition);

		if (list == null || list.size() == 0) {
			return null;
		}

		return list.get(0);
	}

	/**
	 * 資産グループデータをVectorにセットする。
	 * 
	 * @param list
	 * @return 資産グループVector
	 */
	private Vector<Vector> getConvertedToVectorData(List<FaAssetGroupMst> list) {

		Vector<Vector> cells = new Vector<Vector>();

		for (int row = 0; row < list.size(); row++) {

			FaAssetGroupMst bean = list.get(row);

			Vector<String> rowData = new Vector<String>();

			// 資産グループコード
			rowData.add(SC.assetGrpCode.ordinal(), bean.getASSET_GRP_CODE());

			// 資産グループ名称(略称)
			rowData.add(SC.assetGrpNames.ordinal(), bean.getASSET_GRP_NAME_S());

			// 資産グループ名称(検索)
			rowData.add(SC.assetGrpNamek.ordinal(), bean.getASSET_GRP_NAME_K());

			cells.add(row, rowData);
		}

		return cells;
	}

	/**
	 * SpreadSheetのDataSetを生成する。
	 * 
	 * @param cells
	 */
	private void setDataList(Vector<Vector> cells) {

		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from the SC enum, so a new column needs both an SC constant and a
		// cell filled in getConvertedToVectorData.
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);

		dialog.ss.setDataSource(ds);
	}

	/**
	 * 検索条件の初期化
	 */
	private void initCondition() {

		condition = new FaAssetGroupSearchCondition();
		condition.setKaiCode(super.getLoginUserCompanyCode());
	}

	/**
	 * 親ダイアログ取得
	 * 
	 * @return 親ダイアログ
	 */
	private Dialog getParentDialog() {
		return field.getParentDialog();
	}

	/**
	 * 親Frame取得
	 * 
	 * @return 親Frame
	 */
	private Frame getParentFrame() {
		return field.getParentFrame();
	}

	/**
	 * getDialog。
	 * 
	 * @return TRefDialog
	 */
	@Override
	public TRefDialog getDialog() {
		// A new dialog is built on each call, owned by the frame when there is one and otherwise
		// by the parent dialog.
		if (getParentFrame() != null) {
			return new TFaAssetGrpRefDialog(getParentFrame(), true, this);
		}
		return new TFaAssetGrpRefDialog(getParentDialog(), true, this);
	}

	/**
	 * @return condition を戻します。
	 */
	public FaAssetGroupSearchCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 設定する condition。
	 */
	public void setCondition(FaAssetGroupSearchCondition condition) {
		// Replacing the condition also changes the company code that verify and an uncached
		// getFaControll use.
		this.condition = condition;
	}

	/**
	 * @return bean を戻します。
	 */
	public FaAssetGroupMst getBean() {
		return bean;
	}

	
	public FaControll getFaControll() {
		
		try {
		  // The cached value is returned when present; in the first constructor the field is still
		  // null here, so a request is made.
		  if (faControll != null) {
		    return this.faControll;
		  }
			super.addSendValues("EVENT", "getFaControllMasterDataByKaiCode");
			super.addSendValues("KAI_CODE", condition.getKaiCode());
			
			if (!request(TARGET_SERVLET_FACONTROLL)) {
				throw new TException(getErrorMessage());
			}

			return (FaControll) getResultObject();
		} catch (Exception e) {
			// A failure is reported to the user and returns null, and initialize then hides the
			// field.
			errorHandler(field, "E00009");
			return null;
		}
	}
}
